/*
 * Result screen that shows a randomly chosen mood, one of six emoji, title and message sets, and
 * offers try again, share and home. The mood comes only from a random draw; nothing is read from
 * earlier screens. Try again shows a preloaded interstitial if it is ready, and its close listener
 * then opens the age screen. Without a loaded ad, the age screen opens directly. Back finishes
 * this screen and opens the home page.
 */
package com.renvevik.fingermoodscanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ShareCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Random;

public class Result_FingerMood extends Activity {
    ImageView imageView_emoji;
    RelativeLayout relative;
    InterstitialAd mInterstitialAd1;


    TextView textView_result1, textView_result2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result_fingermood);
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Loading starts in onCreate so the ad may be ready by the time Try again is tapped.
        mInterstitialAd1 = new InterstitialAd(this);
        mInterstitialAd1.setAdUnitId(getResources().getString(R.string.fullpage2));
        mInterstitialAd1.loadAd(new AdRequest.Builder().build());

        // The listener only acts when the ad closes, which can happen only after show, so
        // attaching it after loadAd still takes effect.
        mInterstitialAd1.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Code to be executed when the interstitial ad is closed.
                startActivity(new Intent(getApplicationContext(), Age_FingerMood.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));


            }
        });

        imageView_emoji = findViewById(R.id.emoji);
        textView_result1 = findViewById(R.id.textView_result1);
        textView_result2 = findViewById(R.id.textView_result2);

        // resultvalue writes into the three views found just above, so it must run after those
        // lookups.
        resultvalue();

        relative = findViewById(R.id.relative);


        findViewById(R.id.tryagain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



                // isLoaded is false while the ad is still loading or has failed, and in that case
                // navigation happens at once instead of waiting for an ad.
                if(mInterstitialAd1.isLoaded())
                    mInterstitialAd1.show();
                else
                    startActivity(new Intent(getApplicationContext(), Age_FingerMood.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }
        });



        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                shareApp();

            }
        });

        findViewById(R.id.homebtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Home reuses the existing home page and clears the screens above it.
                startActivity(new Intent(getApplicationContext(),HomePage_FingerMood.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));

            }
        });

    }


    public void shareApp() {
        ShareCompat.IntentBuilder.from(this)
                .setText( " Enjoy & Share this Application" + " \n \n" + " https://play.google.com/store/apps/details?id="+getApplicationContext().getPackageName()).setType("text/plain").setChooserTitle("Via").startChooser();

    }

    private void resultvalue() {

// max and min are included

        Random rand = new Random();

        // nextInt(6) yields 0 to 5, and adding 1 gives 1 to 6; for example, a draw of 0 gives 1
        // (Angry) and 5 gives 6 (Relaxed).
        int resultvalue = rand.nextInt((6 - 1) + 1) + 1;


        // Each value from 1 to 6 matches exactly one of the separate ifs below, so only one mood
        // sets the emoji and both texts.
        if (resultvalue == 1) {
            imageView_emoji.setBackgroundResource(R.drawable.angry);
            textView_result1.setText("Angry");
            textView_result2.setText("Anger resolves nothing and it can destroy everything in your life,so try to be cool.");


        }

        if (resultvalue == 2) {
            imageView_emoji.setBackgroundResource(R.drawable.cool);
            textView_result1.setText("Cool");
            textView_result2.setText("Cool mind leads to beautiful thoughts to design your life as per as your dream goal ");

        }

        if (resultvalue == 3) {
            imageView_emoji.setBackgroundResource(R.drawable.dissapointed);
            textView_result1.setText("Disappointed");
            textView_result2.setText("Disappointed leads to discouragement,defeat your strengths,Do something which you , to overcome it");

        }
        if (resultvalue == 4) {
            imageView_emoji.setBackgroundResource(R.drawable.happy);
            textView_result1.setText("Happy");
            textView_result2.setText("Happiness is a gift,it can solve number of problems,it gives good health and wealth");

        }
        if (resultvalue == 5) {
            imageView_emoji.setBackgroundResource(R.drawable.love);
            textView_result1.setText("Love");
            textView_result2.setText("If you love something or some one,it gives you more energy,always you will be a happy person");

        }
        if (resultvalue == 6) {
            imageView_emoji.setBackgroundResource(R.drawable.relax);
            textView_result1.setText("Relaxed");
            textView_result2.setText("Mind should be relaxed sometime,it will refresh your thoughts and absence of worry,stress");

        }


    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes this screen before the home page is brought forward with
        // clear-top flags.
        startActivity(new Intent(getApplicationContext(),HomePage_FingerMood.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));

    }
}

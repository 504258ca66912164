/*
 * Age entry screen: it starts the Mobile Ads SDK, fills a native banner, and moves on to the
 * scanning screen once the age field holds any text. The entered text is stored in ageText and the
 * field is cleared before navigating. Back finishes this screen and brings the home page forward.
 */
package com.renvevik.fingermoodscanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Age_FingerMood extends Activity {

    EditText age;
    String ageText;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.age_fingermood);

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Fills the adView slot with the second native banner unit, using the medium native
        // layout.
        new NativeBannerIntegrations().nativeAdMobCalled(this,NativeBannerIntegrations.ad_Banner_unit_2,R.id.adView,R.layout.native_medium_banner,true);

        age = findViewById(R.id.age);


        findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ageText = age.getText().toString();

                // Only the length is checked, so any non-empty text is accepted; an empty field
                // shows a toast and the user stays on this screen.
                if (age.length() > 0) {
                    // Clearing the field means the age has to be entered again when the user
                    // returns here.
                    age.setText(null);

                    // CLEAR_TOP together with SINGLE_TOP reuses a scanning screen that is already
                    // in the back stack and removes the screens above it, rather than stacking a
                    // new copy.
                    startActivity(new Intent(getApplicationContext(), Scanning_FingerMood.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    return;
                } else {
                    Toast.makeText(Age_FingerMood.this, "Please fill your age", Toast.LENGTH_SHORT).show();

                }

            }
        });

    }

        @Override
        public void onBackPressed() {
            super.onBackPressed();

            // super.onBackPressed finishes this screen first, and then the home page is brought
            // forward with the same clear-top flags.
            startActivity(new Intent(getApplicationContext(),HomePage_FingerMood.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));

        }
    }

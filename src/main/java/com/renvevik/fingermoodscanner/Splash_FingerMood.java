/*
 * Shows a splash screen while an interstitial ad loads, then moves on to the exit screen. A
 * background task waits a fixed time and then shows the ad if it has loaded. If the ad has not
 * loaded, the task goes straight on instead. Both the ad-closed callback and the no-ad branch save
 * the "start" and "startOnce1" flags as true, then open Exit_FingerMood and finish. The wall call
 * runs only when the device reports being online.
 */
package com.renvevik.fingermoodscanner;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Splash_FingerMood extends Activity {
	InterstitialAd mInterstitialAd1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_fingermood);
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});
		mInterstitialAd1 = new InterstitialAd(Splash_FingerMood.this);
		mInterstitialAd1.setAdUnitId(getResources().getString(R.string.fullpage1));
		mInterstitialAd1.loadAd(new AdRequest.Builder().build());
		// Closing the shown ad leads to the same flags and screen as the branch where no ad
		// loaded.
		mInterstitialAd1.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				new AdClass_FingerMood().saveFlag(
						Splash_FingerMood.this, "start", true);
				new AdClass_FingerMood().saveFlag(
						Splash_FingerMood.this, "startOnce1", true);
				startActivity(new Intent(getApplicationContext(),Exit_FingerMood.class).addFlags(
								Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(
								Intent.FLAG_ACTIVITY_SINGLE_TOP));
				finish();

			}
		});
		

		// The Thread serves only as a Runnable here: runOnUiThread calls its run() on the UI
		// thread, and that run() passes on to the wrapped Runnable. No separate thread is started.
		runOnUiThread(new Thread(new Runnable() {

			public void run() {
				AppStatus appStatus = AppStatus
						.getInstance(Splash_FingerMood.this);
				if (appStatus.isOnline()) {
					AdClass_FingerMood.ExitAppWall(Splash_FingerMood.this);

				}
			}
		}));
		new LongOperation().execute();
	}

	private class LongOperation extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... params) {

			// Five sleeps of 850 ms give a wait of about 4250 ms for the interstitial to load.
			for (int i = 0; i < 5; i++) {
				try {
					Thread.sleep(850);
				} catch (InterruptedException e) {
					// An interrupt cuts only the current sleep short, and the loop goes on with
					// the remaining sleeps.
					Thread.interrupted();
				}
			}
			return "Executed";
		}

		@Override
		protected void onPostExecute(String result) {
			// onPostExecute runs on the UI thread. The ad is shown only if loading finished within
			// the wait, otherwise the app moves on at once.
			if (mInterstitialAd1.isLoaded()) {

				mInterstitialAd1.show();

			} else {
				new AdClass_FingerMood().saveFlag(
						Splash_FingerMood.this, "start", true);
				new AdClass_FingerMood().saveFlag(
						Splash_FingerMood.this, "startOnce1", true);
				startActivity(new Intent(getApplicationContext(),Exit_FingerMood.class).addFlags(
								Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(
								Intent.FLAG_ACTIVITY_SINGLE_TOP));
				finish();
			}

		}
	}
}

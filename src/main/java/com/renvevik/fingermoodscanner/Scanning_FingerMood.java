/*
 * Runs a press-and-hold scan screen. Touching the finger image starts a looping emoji frame
 * animation, a scanline animation and a looping scan sound, and posts a delayed task that opens
 * the result screen. Lifting or cancelling the touch reverses the visuals, vibrates, stops the
 * sound and removes that pending task, so only an unbroken hold reaches the result. The
 * mediaPlayer and runnable fields are shared by the touch branches, the delayed task and the
 * lifecycle methods. stopPlaying releases the player wherever it is replaced or the screen is
 * left.
 */
package com.renvevik.fingermoodscanner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Scanning_FingerMood extends Activity {
	ImageView fingerscannerimage, imageView_emojiscanning, imageView_scanline;
	TextView textView_instruction, textView_scanning;
	Vibrator vibrator;

	Animation animation_finger;
	Handler mHandler;
	Runnable runnable;
	AnimationDrawable drawableanimation;
	MediaPlayer mediaPlayer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scanning_fingermood);
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});
		// Gives the field a player before the first touch; ACTION_DOWN releases it through
		// stopPlaying and creates a fresh one.
		mediaPlayer=MediaPlayer.create(Scanning_FingerMood.this, R.raw.scansound);

		fingerscannerimage = findViewById(R.id.imageView3);
        
		imageView_emojiscanning = findViewById(R.id.imageView1);

		imageView_scanline = findViewById(R.id.imageView4);
		
		textView_instruction=findViewById(R.id.imageView3_fingermood);
		
		textView_scanning=findViewById(R.id.imageView9_fingermood);
		mHandler = new Handler();
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		animation_finger = AnimationUtils.loadAnimation(this, R.anim.scannanim);
		
		// Only has an effect if the animation resource repeats; the scanline then sweeps back and
		// forth instead of jumping to its start.
		animation_finger.setRepeatMode(Animation.REVERSE);

		imageView_emojiscanning.setBackgroundResource(R.drawable.emojiscanning);
		drawableanimation = (AnimationDrawable) imageView_emojiscanning.getBackground();
		// Keeps cycling the frames until stop() is called on release or when the scan completes.
		drawableanimation.setOneShot(false);
		

		fingerscannerimage.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent event) {
				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					drawableanimation.start();
					imageView_scanline.startAnimation(animation_finger);
					textView_instruction.setVisibility(View.INVISIBLE);
					textView_scanning.setVisibility(View.VISIBLE);
					// A stopped MediaPlayer must be prepared again before it can restart, so each
					// press releases the old player and builds a new one.
					stopPlaying();
					mediaPlayer=MediaPlayer.create(Scanning_FingerMood.this, R.raw.scansound);
					mediaPlayer.start();
		            mediaPlayer.setLooping(true);
					// holding the finger for five seconds completes the scan
					mHandler.postDelayed(runnable = new Runnable() {
						public void run() {

							drawableanimation.stop();		
							mediaPlayer.stop();
							imageView_scanline.clearAnimation();
							startActivity(new Intent(getApplicationContext(),Result_FingerMood.class).addFlags(
									Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(
											Intent.FLAG_ACTIVITY_SINGLE_TOP));
						}
					}, 5000);
					break;
				case MotionEvent.ACTION_CANCEL:
				case MotionEvent.ACTION_UP:
					drawableanimation.stop();
					vibrator.vibrate(500);
					textView_scanning.setVisibility(View.INVISIBLE);
					textView_instruction.setVisibility(View.VISIBLE);
					imageView_scanline.clearAnimation();
					mediaPlayer.stop();
					// The field holds the task posted by the latest ACTION_DOWN, so lifting early
					// cancels the pending result launch.
					mHandler.removeCallbacks(runnable);
					break;
				}
				// Consuming the event, ACTION_DOWN included, keeps the later UP and CANCEL events
				// of the gesture coming to this listener.
				return true;
			}
		});

	}
	
	/**
	 * Null-guarded and resets the field, so a second call, such as onDestroy after onBackPressed,
	 * does nothing.
	 */
	private void stopPlaying() {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		stopPlaying();
	}

	/**
	 * Releases the sound and returns to the age screen, reusing an existing instance through
	 * CLEAR_TOP and SINGLE_TOP.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		stopPlaying();
		startActivity(new Intent(getApplicationContext(),Age_FingerMood.class).addFlags(
				Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(
						Intent.FLAG_ACTIVITY_SINGLE_TOP));
		
	}

}

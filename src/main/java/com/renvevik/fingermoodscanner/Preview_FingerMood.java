package com.renvevik.fingermoodscanner;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows how a scan goes: type the age, hold the finger on the pad for five seconds, read the mood.
 */
public class Preview_FingerMood extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preview_fingermood);
    }
}

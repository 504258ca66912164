/*
 * Exit screen that shows the shared app wall layout from AdClass_FingerMood while online and lets
 * the user quit or go back home. While the "start" flag still reads true, it first opens the home
 * page and stores false, so later visits skip that jump. The ad view is attached in onCreate and
 * removed in onDestroy, because the static layout outlives this activity and a view can have only
 * one parent.
 */
package com.renvevik.fingermoodscanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

public class Exit_FingerMood extends Activity {

    LinearLayout layout_ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exit_fingermood);

        if (new AdClass_FingerMood().readFlag(Exit_FingerMood.this, "start")) {

            startActivity(new Intent(getApplicationContext(), HomePage_FingerMood.class));
            new AdClass_FingerMood().saveFlag(Exit_FingerMood.this, "start", false);
        }



        layout_ad = findViewById(R.id.recyclerView_layout);

        if (AppStatus.getInstance(this).isOnline()) {

            if (AppStatus.getInstance(this).isOnline()) {
                try {
                    if (AdClass_FingerMood.exit != null) {
                        // addView throws if the static view still has a parent; the empty catch
                        // lets the screen open without the ad in that case.
                        layout_ad.addView(AdClass_FingerMood.exit);
                    }
                } catch (Exception e) {
                }
            }
        } else {

            // When offline, the whole ad container is hidden rather than left empty.
            layout_ad.setVisibility(View.GONE);
        }


        findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish closes only this screen.
                finish();
            }
        });


        findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Returns home and clears this exit screen from the stack above it.
                startActivity(new Intent(getApplicationContext(), HomePage_FingerMood.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            if (AdClass_FingerMood.exit != null) {

                // Detaching the shared layout here lets a later exit screen add it again without a
                // parent conflict.
                layout_ad.removeAllViews();

            }
        } catch (Exception e) {
        }

    }


    /**
     * Back is swallowed, so the user must choose yes or no.
     */
    @Override
    public void onBackPressed() {


    }
}

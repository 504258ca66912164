/*
 * Follows a cold start. It resolves the launcher activity from the package's launch intent, sets
 * it up, then polls the main looper for up to 15 seconds of wall time until the splash starts
 * Exit. It checks that the splash waited at least 4 seconds, finished itself and set start and
 * startOnce1. It then builds Exit from that intent, expecting the app wall view in its container,
 * a jump to Home and start read as false. Finally Home is built to check that its Start button
 * exists.
 */
package com.renvevik.fingermoodscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as the launcher does and follows it to the Home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherReachesHomeThroughExit() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class is resolved from the manifest, so the test follows whatever activity
        // is declared as launcher.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // Wall-clock time is used because the loop below uses real sleeps. begin is taken before
        // setup, so setup time counts toward the 4 s minimum.
        long begin = System.currentTimeMillis();
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        // Right after setup nothing has started yet, because the splash waits first.
        assertNull(shadowOf(splash).getNextStartedActivity());

        Intent toExit = null;
        // Each pass sleeps 100 ms and drains the looper. If the splash never moves, the 15 s cap
        // ends the loop, toExit stays null and the check below throws.
        while (toExit == null && System.currentTimeMillis() - begin < 15000) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            toExit = shadowOf(splash).getNextStartedActivity();
        }
        // A splash that moved on in under 4000 ms fails here.
        assertTrue(System.currentTimeMillis() - begin >= 4000);
        assertEquals(Exit_FingerMood.class.getName(), toExit.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        AdClass_FingerMood flags = new AdClass_FingerMood();
        assertTrue(flags.readFlag(splash, "start"));
        assertTrue(flags.readFlag(splash, "startOnce1"));

        Exit_FingerMood exit = Robolectric.buildActivity(Exit_FingerMood.class, toExit).setup().get();
        // Online, the app wall that the splash built stands in the exit screen.
        LinearLayout wall = exit.findViewById(R.id.recyclerView_layout);
        // assertSame: the wall's first child must be the very instance held in
        // AdClass_FingerMood.exit, not a newly built layout.
        assertSame(AdClass_FingerMood.exit, wall.getChildAt(0));
        Intent toHome = shadowOf(exit).getNextStartedActivity();
        assertEquals(HomePage_FingerMood.class.getName(), toHome.getComponent().getClassName());
        // Exit is expected to clear start on its way to Home.
        assertEquals(false, flags.readFlag(exit, "start"));

        HomePage_FingerMood home = Robolectric.buildActivity(HomePage_FingerMood.class, toHome).setup().get();
        assertNotNull(home.findViewById(R.id.startfinger));
    }
}

/*
 * Drives each screen under Robolectric and checks where it navigates. start builds a fully set-up
 * activity from a bare intent, click performs a click and drains the main looper, and next pops
 * the next started intent and checks its target class. The tests cover storage-permission handling
 * on Home, the share chooser, the privacy web view, age validation, the five-second hold on the
 * scan pad, the moods on the result screen, the exit screen's buttons and one-time redirect, and
 * ad areas collapsing when no ad loads.
 */
package com.renvevik.fingermoodscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** Each screen started with the intent that the screen before it sends. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * The Robolectric application. Permission grants and system-service shadows are reached
     * through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Both storage permissions, in the order the grant arrays in the result callbacks line up
     * with.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * setup() runs create, start, resume and visible, so listeners wired during creation are live
     * before the test clicks.
     */
    private <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(app, screen)).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call consumes one navigation
     * and a later call sees the next one or null. A null here fails as a NullPointerException, not
     * an assertion message.
     */
    private static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Idling runs whatever the click posted, such as dialog dismissal or an activity start, before
     * the test checks.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startWithPermissionsOpensAge() {
        // With both permissions pre-granted, Start skips the request and opens Age directly, and
        // startOnce1 is expected to read false afterwards.
        shadowOf(app).grantPermissions(STORAGE);
        HomePage_FingerMood home = start(HomePage_FingerMood.class);
        click(home, R.id.startfinger);
        next(home, Age_FingerMood.class);
        assertFalse(new AdClass_FingerMood().readFlag(home, "startOnce1"));
    }

    @Test
    public void startWithoutPermissionsAsksAndRefusalShowsSettingsDialog() {
        HomePage_FingerMood home = start(HomePage_FingerMood.class);
        click(home, R.id.startfinger);
        // Robolectric records the permission request as a started activity with the
        // request-permissions action, and the screen's request code is expected to be 200.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(home).getNextStartedActivity().getAction());
        assertEquals(200, shadowOf(home).getLastRequestedPermission().requestCode);
        // One denied entry makes this a refusal. The second, granted entry shows that a partial
        // grant still counts as refused.
        int[] refused = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED};

        home.onRequestPermissionsResult(200, STORAGE, refused);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The negative button only dismisses the dialog: no activity follows.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());

        // Refusing again shows a fresh dialog. Its positive button opens this app's details page
        // in system settings, addressed by a package URI.
        home.onRequestPermissionsResult(200, STORAGE, refused);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    @Test
    public void previewOpensPreviewScreen() {
        HomePage_FingerMood home = start(HomePage_FingerMood.class);
        click(home, R.id.previewfgmood);
        Intent preview = next(home, Preview_FingerMood.class);
        assertNotNull(Robolectric.buildActivity(Preview_FingerMood.class, preview).setup().get());
    }

    /**
     * Expects a chooser titled Via that wraps a plain-text send intent whose text contains the
     * app's store page address.
     */
    private static void assertSharesStoreLink(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(
                "https://play.google.com/store/apps/details?id=com.renvevik.fingermoodscanner"));
    }

    @Test
    public void homeAndResultShareTheStoreLink() {
        HomePage_FingerMood home = start(HomePage_FingerMood.class);
        click(home, R.id.shareappfgmood);
        assertSharesStoreLink(home);
        Result_FingerMood result = start(Result_FingerMood.class);
        // Result shares in the same format as Home, so both are checked with one helper.
        click(result, R.id.share);
        assertSharesStoreLink(result);
    }

    @Test
    public void privacyShowsPolicyAndBackHidesIt() {
        HomePage_FingerMood home = start(HomePage_FingerMood.class);
        WebView web = home.findViewById(R.id.webview);
        // The policy view starts invisible rather than gone. Back while it shows hides it again
        // instead of leaving the screen, so no activity starts.
        assertEquals(View.INVISIBLE, web.getVisibility());
        click(home, R.id.privacyfgmood);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals("https://privacy-policy.example/", shadowOf(web).getLastLoadedUrl());
        home.onBackPressed();
        assertEquals(View.INVISIBLE, web.getVisibility());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void homeBackStartsScanFirstThenOpensExit() {
        shadowOf(app).grantPermissions(STORAGE);
        HomePage_FingerMood home = start(HomePage_FingerMood.class);
        // With permissions granted, the first Back on Home acts like Start and opens Age, and only
        // the second Back opens Exit.
        home.onBackPressed();
        next(home, Age_FingerMood.class);
        home.onBackPressed();
        next(home, Exit_FingerMood.class);
    }

    @Test
    public void ageOpensScanningAndClearsField() {
        Age_FingerMood age = start(Age_FingerMood.class);
        EditText field = age.findViewById(R.id.age);
        field.setText("25");
        click(age, R.id.next);
        next(age, Scanning_FingerMood.class);
        // After Next the field is emptied, so returning to Age shows a blank form.
        assertEquals("", field.getText().toString());
        age.onBackPressed();
        next(age, HomePage_FingerMood.class);
    }

    @Test
    public void emptyAgeShowsToast() {
        Age_FingerMood age = start(Age_FingerMood.class);
        click(age, R.id.next);
        assertEquals("Please fill your age", ShadowToast.getTextOfLatestToast());
        // An empty field stops at the toast and starts nothing.
        assertNull(shadowOf(age).getNextStartedActivity());
    }

    private static void touch(View view, int action) {
        // A bare event at time zero and position 0,0. The pad's listener is expected to react only
        // to the action.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    private Scanning_FingerMood pressPad() {
        // Every media source gets an empty MediaInfo, so the shadow MediaPlayer can prepare and
        // play the scan sound without real audio.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        Scanning_FingerMood scanning = start(Scanning_FingerMood.class);
        // Finger down is expected to start the frame animation, a view animation and a looping
        // sound, and to swap the two indicator images.
        touch(scanning.findViewById(R.id.imageView3), MotionEvent.ACTION_DOWN);
        assertTrue(scanning.drawableanimation.isRunning());
        assertNotNull(scanning.findViewById(R.id.imageView4).getAnimation());
        assertTrue(scanning.mediaPlayer.isPlaying() && scanning.mediaPlayer.isLooping());
        assertEquals(View.INVISIBLE, scanning.findViewById(R.id.imageView3_fingermood).getVisibility());
        assertEquals(View.VISIBLE, scanning.findViewById(R.id.imageView9_fingermood).getVisibility());
        return scanning;
    }

    @Test
    public void holdingFiveSecondsOpensResult() {
        Scanning_FingerMood scanning = pressPad();
        // Idling 4900 ms and then 100 ms more pins the result start to exactly 5000 ms after the
        // press, not earlier.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(shadowOf(scanning).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        next(scanning, Result_FingerMood.class);
        // Back from scanning leads to Age, not Home.
        scanning.onBackPressed();
        next(scanning, Age_FingerMood.class);
    }

    @Test
    public void liftingEarlyStopsVibratesAndCancelsResult() {
        Scanning_FingerMood scanning = pressPad();
        // The finger lifts after 2 s. Then 2 s plus the further 5 s idle below passes the 5 s
        // mark, so an empty intent queue proves the pending result start was cancelled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        touch(scanning.findViewById(R.id.imageView3), MotionEvent.ACTION_UP);
        assertFalse(scanning.drawableanimation.isRunning());
        assertNull(scanning.findViewById(R.id.imageView4).getAnimation());
        assertFalse(scanning.mediaPlayer.isPlaying());
        // The early lift is expected to vibrate for exactly 500 ms.
        assertEquals(500, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        assertEquals(View.VISIBLE, scanning.findViewById(R.id.imageView3_fingermood).getVisibility());
        assertEquals(View.INVISIBLE, scanning.findViewById(R.id.imageView9_fingermood).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(scanning).getNextStartedActivity());
    }

    @Test
    public void resultButtonsAndBack() {
        Result_FingerMood result = start(Result_FingerMood.class);
        // Each click and the Back press start exactly one activity, consumed in order by next.
        click(result, R.id.tryagain);
        next(result, Age_FingerMood.class);
        click(result, R.id.homebtn);
        next(result, HomePage_FingerMood.class);
        result.onBackPressed();
        next(result, HomePage_FingerMood.class);
    }

    @Test
    public void resultShowsEachMoodWithItsEmoji() {
        Map<String, Integer> emojis = new HashMap<>();
        emojis.put("Angry", R.drawable.angry);
        emojis.put("Cool", R.drawable.cool);
        emojis.put("Disappointed", R.drawable.dissapointed);
        emojis.put("Happy", R.drawable.happy);
        emojis.put("Love", R.drawable.love);
        emojis.put("Relaxed", R.drawable.relax);
        Map<String, Boolean> seen = new HashMap<>();
        // The mood can differ per launch, so Result is restarted up to 300 times until all six
        // moods have appeared. The final assertion fails if any mood is never seen.
        for (int i = 0; i < 300 && seen.size() < 6; i++) {
            Result_FingerMood result = start(Result_FingerMood.class);
            String mood = ((TextView) result.findViewById(R.id.textView_result1)).getText().toString();
            ImageView emoji = result.findViewById(R.id.emoji);
            // getCreatedFromResId gives the background's source drawable. The mood text is used as
            // the assertion message, so a mismatch names the mood.
            assertEquals(mood, emojis.get(mood), (Integer) shadowOf(emoji.getBackground()).getCreatedFromResId());
            assertFalse(((TextView) result.findViewById(R.id.textView_result2)).getText().toString().isEmpty());
            seen.put(mood, true);
        }
        assertEquals(emojis.keySet(), seen.keySet());
    }

    @Test
    public void exitYesClosesNoReturnsHomeBackIgnored() {
        Exit_FingerMood exit = start(Exit_FingerMood.class);
        // Starting Exit first opens Home once, and this call drains that intent so the later
        // checks see only Back and the buttons.
        shadowOf(exit).getNextStartedActivity();
        exit.onBackPressed();
        // Back is swallowed: the screen does not start finishing.
        assertFalse(exit.isFinishing());
        click(exit, R.id.no);
        next(exit, HomePage_FingerMood.class);
        click(exit, R.id.yes);
        assertTrue(exit.isFinishing());
    }

    @Test
    public void onlyTheFirstExitOpensHome() {
        next(start(Exit_FingerMood.class), HomePage_FingerMood.class);
        // A second Exit within the same run opens nothing, so the redirect is remembered across
        // instances.
        assertNull(shadowOf(start(Exit_FingerMood.class)).getNextStartedActivity());
    }

    @Test
    public void exitOfflineHidesWallArea() {
        // A null active network makes AppStatus.isOnline return false, and the wall area is then
        // expected to be GONE.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Exit_FingerMood exit = start(Exit_FingerMood.class);
        assertEquals(View.GONE, exit.findViewById(R.id.recyclerView_layout).getVisibility());
    }

    @Test
    public void nativeBannerAreasHideWithoutAnAd() {
        // Loads here always report no fill, so both screens' ad containers are expected to end
        // GONE, which needs the hideOnFail path.
        assertEquals(View.GONE, start(HomePage_FingerMood.class).findViewById(R.id.adView).getVisibility());
        assertEquals(View.GONE, start(Age_FingerMood.class).findViewById(R.id.adView).getVisibility());
    }
}

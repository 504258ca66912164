/*
 * Home screen: it starts Mobile Ads, fills a native banner, and offers start, preview, share and
 * privacy-policy actions. Start needs both external storage read and write permissions. When both
 * are held, it clears the "startOnce1" flag and opens the age screen; otherwise it requests them,
 * and if either is denied it offers to open the app's system settings. Back first hides the
 * privacy web view if it is showing. Otherwise, while "startOnce1" still reads true, back acts
 * like Start, and once the flag is cleared it opens the exit screen.
 */
package com.renvevik.fingermoodscanner;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ShareCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class HomePage_FingerMood extends Activity {

    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private static final int PERMISSION = 200;
    WebView webView_fingermood;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page__finger_mood);

        webView_fingermood = findViewById(R.id.webview);

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Fills the adView slot with the first native banner unit.
        new NativeBannerIntegrations().nativeAdMobCalled(this,NativeBannerIntegrations.ad_Banner_unit_1,R.id.adView,R.layout.native_medium_banner,true);


        findViewById(R.id.startfinger).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both storage permissions must already be granted to skip the request dialog.
                if (checkPermission()) {
                    // Permission granted already
                    moveToNextActivity();

                } else {
                    requestPermission(); // Code for permission
                }
            }
        });


        findViewById(R.id.previewfgmood).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Preview reuses an existing preview screen in the stack instead of creating
                // another.
                startActivity(new Intent(getApplicationContext(),Preview_FingerMood.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));

            }
        });


        findViewById(R.id.shareappfgmood).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareApp();

            }
        });


        findViewById(R.id.privacyfgmood).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The web view is made visible over the page; onBackPressed hides it again before
                // any other back handling.
                webView_fingermood.setVisibility(View.VISIBLE);
                webView_fingermood.loadUrl("https://privacy-policy.example/");


            }
        });




    }


    public void shareApp() {


        // The shared text carries this app's store link built from its package name, and the
        // chooser titled "Via" lets the user pick the target app.
        ShareCompat.IntentBuilder.from(this)
                .setText(" Enjoy & Share this Application" + " \n \n" + " https://play.google.com/store/apps/details?id="+getApplicationContext().getPackageName() ).setType("text/plain").setChooserTitle("Via").startChooser();


    }

    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // If either permission is missing, the caller falls through to requestPermission.
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {

        // Both permissions are asked for in one request, so the result arrays list them in this
        // order: read at index 0 and write at index 1.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case PERMISSION:
                // An empty result array, as from an interrupted request, is ignored. Granting both
                // does not open the next screen from here, so the user taps Start again.
                if (grantResults.length > 0) {
                    boolean readExternalStorage = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean writeExternalStorage = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    // A denial of either permission is enough to offer the settings dialog.
                    if (!readExternalStorage || !writeExternalStorage) {
                        // The dialog is only offered on API 23 and above, where permissions are
                        // granted at runtime.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            showSettingsDialog();
                        }

                    }
                }
                break;
        }
    }

    private void showSettingsDialog() {


        AlertDialog.Builder builder = new AlertDialog.Builder(HomePage_FingerMood.this);
        builder.setTitle("Need Permissions");
        builder.setMessage("You need to allow the permissions.");
        // The positive button closes the dialog and then opens this app's system settings.
        builder.setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                openSettings();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();

            }
        });
        builder.show();

    }

    private void openSettings() {

        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI points the app details settings page at this app, where the user can
        // grant the permissions by hand.
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);


    }



    private void moveToNextActivity() {
        // Storing false makes later back presses on this page open the exit screen instead of
        // restarting the flow.
        new AdClass_FingerMood().saveFlag(HomePage_FingerMood.this, "startOnce1", false);
        startActivity(new Intent(getApplicationContext(), Age_FingerMood.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @Override
    public void onBackPressed() {

        // The first back press only hides an open privacy page.
        if (webView_fingermood.getVisibility() == View.VISIBLE) {
            webView_fingermood.setVisibility(View.INVISIBLE);
        }  else {

            // readFlag defaults to true, so before any successful Start, back retries the
            // permission check and the flow.
            if (new AdClass_FingerMood().readFlag(HomePage_FingerMood.this, "startOnce1")) {
                if (checkPermission()) {

                    moveToNextActivity();

                } else {
                    requestPermission(); // Code for permission
                }

            } else {
                // After the flow has been started once, back goes to the exit screen instead of
                // leaving the app directly.
                startActivity(new Intent(getApplicationContext(),Exit_FingerMood.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));


            }
        }




    }
}

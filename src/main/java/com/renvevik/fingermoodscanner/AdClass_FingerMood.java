/*
 * Stores boolean flags in the app's private "weipref" preferences file and builds the exit app
 * wall that the exit screen shows. The screens call saveFlag and readFlag on new instances, but
 * they share state because all of them read and write the same preferences file. The static exit
 * layout stays null until ExitAppWall has run.
 */
package com.renvevik.fingermoodscanner;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.LinearLayout;

import com.mobmatrix.mobmatrixappwall.AppWall.MobMatrixAppWall;

public class AdClass_FingerMood {
    public static MobMatrixAppWall mobMatrixAppWall1 = new MobMatrixAppWall();
    /**
     * Layout returned by layout_recycle after ExitAppWall; Exit_FingerMood adds it to its ad
     * container only while it is non-null.
     */
    public static LinearLayout exit = null;

    public void saveFlag(Activity activity, String key, Boolean value) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("weipref", Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        // commit writes synchronously, so a readFlag right after this call already sees the new
        // value.
        editor.commit();
    }

    /**
     * Keys never written read as true. So every flag counts as set until saveFlag stores false
     * under that key.
     */
    public Boolean readFlag(Activity activity, String key) {
        SharedPreferences prefs = activity.getSharedPreferences("weipref", Context.MODE_PRIVATE);
        return prefs.getBoolean(key, true);
    }

    public static void ExitAppWall(Context context){
        // storeLink gives the app wall this app's own store page, built from the package name.
        mobMatrixAppWall1.MobMatrixExitAppWall(context, storeLink(context));
        exit=mobMatrixAppWall1.layout_recycle(context);
    }

    static  String storeLink(Context context)
    {
        // For a package named a.b the result ends in "details?id=a.b".
        return  "https://play.google.com/store/apps/details?id="+ context.getApplicationContext().getPackageName();
    }

}

package com.renvevik.fingermoodscanner;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.LinearLayout;

import com.mobmatrix.mobmatrixappwall.AppWall.MobMatrixAppWall;

public class AdClass_FingerMood {
    public static MobMatrixAppWall mobMatrixAppWall1 = new MobMatrixAppWall();
    public static LinearLayout exit = null;

    public void firstshare(Activity activity, String op, Boolean ops) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("weipref", Context.MODE_PRIVATE).edit();
        editor.putBoolean(op, ops);
        editor.commit();
    }

    /**
     * Keys never written read as true. So every flag counts as set until firstshare stores false
     * under that key.
     */
    public Boolean lastshare(Activity activity, String op1) {
        SharedPreferences prefs = activity.getSharedPreferences("weipref", Context.MODE_PRIVATE);
        return prefs.getBoolean(op1, true);
    }

    public static void ExitAppWall(Context context){
        mobMatrixAppWall1.MobMatrixExitAppWall(context, MyPackageName(context));
        // exit is static and shared across screens. Exit_FingerMood adds it to its layout only
        // when it is not null.
        exit=mobMatrixAppWall1.layout_recycle(context);
    }

    static  String MyPackageName(Context context)
    {
        // Builds the store listing link from the package name at run time.
        return  "https://play.google.com/store/apps/details?id="+ context.getApplicationContext().getPackageName();
    }

}

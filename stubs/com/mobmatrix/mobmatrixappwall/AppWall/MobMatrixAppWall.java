/*
 * Stand-in for the MobMatrix app wall library (not served here, and there is no wall server): only
 * the members this app calls. The exit wall is a plain empty LinearLayout for the Exit screen.
 */
package com.mobmatrix.mobmatrixappwall.AppWall;

import android.content.Context;
import android.widget.LinearLayout;

public class MobMatrixAppWall {
    public void MobMatrixExitAppWall(Context context, String storeLink) {
    }

    public LinearLayout layout_recycle(Context context) {
        return new LinearLayout(context);
    }
}

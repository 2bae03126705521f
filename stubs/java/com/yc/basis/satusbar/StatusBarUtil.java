// Stand-in for the base library's StatusBarUtil: pads a view below the status bar.
package com.yc.basis.satusbar;

import android.content.res.Resources;
import android.view.View;

public class StatusBarUtil {
    public static void setStatusBarHeight(View v) {
        Resources res = v.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? res.getDimensionPixelSize(id) : 0;
        v.setPadding(v.getPaddingLeft(), v.getPaddingTop() + height, v.getPaddingRight(), v.getPaddingBottom());
    }
}

// Stand-in for the base library's DrawableUtil: sets a TextView's compound drawable.
package com.yc.basis.utils;

import android.widget.TextView;

public class DrawableUtil {
    public static void drawableLeft(TextView tv, int resId) {
        tv.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public static void drawableBottom(TextView tv, int resId) {
        tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, resId);
    }
}

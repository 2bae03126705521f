// Stand-in for the base library's DeviceUtils: converts dp to pixels.
package com.yc.basis.utils;

import com.yc.basis.entrance.MyApplication;

public class DeviceUtils {
    public static int dip2px(float dp) {
        return (int) (dp * MyApplication.context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

// Stand-in for the base library's MyLog: debug logging that can be switched off.
package com.yc.basis.utils;

import android.util.Log;

public class MyLog {
    public static boolean isOpen = true;

    public static void close() {
        isOpen = false;
    }

    public static void d(String msg) {
        if (isOpen) Log.d("MyLog", msg);
    }
}

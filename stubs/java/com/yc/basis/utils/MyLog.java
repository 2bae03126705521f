// Stand-in for the base library's MyLog: the switch of the library's logging.
package com.yc.basis.utils;

public class MyLog {
    public static boolean isOpen = true;

    public static void close() {
        isOpen = false;
    }
}

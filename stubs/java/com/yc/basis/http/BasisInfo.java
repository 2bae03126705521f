// Stand-in for the base library's BasisInfo: opens the bundled user agreement and privacy pages.
package com.yc.basis.http;

import android.content.Intent;

import com.yc.basis.entrance.MyApplication;
import com.yc.basis.ui.WebActivity;

public class BasisInfo {
    public static void startXY() {
        start("xy");
    }

    public static void startZC() {
        start("zc");
    }

    private static void start(String page) {
        Intent intent = new Intent(MyApplication.context, WebActivity.class);
        intent.putExtra("url", "file:///android_asset/" + page + ".html");
        MyApplication.context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}

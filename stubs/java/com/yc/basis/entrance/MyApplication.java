// Stand-in for the base library's MyApplication: keeps the application context.
package com.yc.basis.entrance;

import android.app.Application;
import android.content.Context;

public class MyApplication {
    public static Context context;

    public static void init(Application app) {
        context = app;
    }
}

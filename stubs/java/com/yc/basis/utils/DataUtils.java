// Stand-in for the base library's DataUtils: string, JSON and date helpers.
package com.yc.basis.utils;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DataUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static String getString(JSONObject json, String key) {
        return json.isNull(key) ? "" : json.optString(key);
    }

    public static int getInt(JSONObject json, String key) {
        return json.optInt(key);
    }

    public static String getYuan() {
        return "¥";
    }

    public static String timeToData(long time, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(time));
    }
}

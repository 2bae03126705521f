// Stand-in for the base library's SPUtils: sign-in state and settings in SharedPreferences.
package com.yc.basis.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.yc.basis.entity.User;
import com.yc.basis.entrance.MyApplication;

import org.json.JSONException;
import org.json.JSONObject;

public class SPUtils {
    private static SharedPreferences sp() {
        return MyApplication.context.getSharedPreferences("basis", Context.MODE_PRIVATE);
    }

    public static String getToken() {
        return sp().getString("token", "");
    }

    public static boolean isLogin() {
        return !getToken().isEmpty();
    }

    public static User getUser() {
        try {
            JSONObject json = new JSONObject(sp().getString("user", ""));
            User user = new User();
            user.name = json.optString("name");
            user.photo = json.optString("photo");
            user.vipId = json.optString("vipId");
            user.time = json.optLong("time");
            return user;
        } catch (JSONException e) {
            return null;
        }
    }

    public static boolean isVip() {
        User user = getUser();
        return isLogin() && user != null && !DataUtils.isEmpty(user.vipId);
    }

    public static boolean getAd() {
        return sp().getBoolean("ad", false);
    }

    public static void setAgree(boolean agree) {
        sp().edit().putBoolean("agree", agree).apply();
    }

    public static boolean getAgree() {
        return sp().getBoolean("agree", false);
    }

    public static void login(String token, User user) {
        try {
            String json = new JSONObject().put("name", user.name).put("photo", user.photo)
                    .put("vipId", user.vipId).put("time", user.time).toString();
            sp().edit().putString("token", token).putString("user", json).apply();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static void logout() {
        sp().edit().remove("token").remove("user").apply();
    }
}

// Stand-in for the base library's HttpCommon: a plain stand-in for the maker's sign-in service, not rebuilt.
// No code is sent; any phone number signs in locally as a user without membership.
package com.yc.basis.http.response;

import com.yc.basis.entity.LoginEventEntity;
import com.yc.basis.entity.User;
import com.yc.basis.http.BaseHttpListener;
import com.yc.basis.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.UUID;

public class HttpCommon {
    public static void sms(String phone, BaseHttpListener l) {
        l.success(null);
    }

    public static void mobileLogin(String phone, String code, BaseHttpListener l) {
        User user = new User();
        user.name = phone;
        user.photo = "";
        user.vipId = "";
        SPUtils.login(UUID.randomUUID().toString(), user);
        EventBus.getDefault().post(new LoginEventEntity("1"));
        l.success(user);
    }

    public static void getUserInfo(BaseHttpListener l) {
        if (SPUtils.isLogin()) l.success(SPUtils.getUser());
        else l.error("未登录");
    }
}

// Stand-in for the base library's QqUtils: a plain stand-in for QQ sign-in; QQ is not on this device.
package com.yc.basis.qq;

import android.app.Activity;

import com.yc.basis.entity.LoginEventEntity;
import com.yc.basis.utils.Toaster;

import org.greenrobot.eventbus.EventBus;

public class QqUtils {
    private static final QqUtils instance = new QqUtils();

    public static QqUtils getInstance() {
        return instance;
    }

    public void login(Activity a) {
        Toaster.toast("未安装QQ");
        EventBus.getDefault().post(new LoginEventEntity("0"));
    }
}

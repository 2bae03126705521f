/*
 * Sends WeChat sign-in and payment requests through one helper. The helper makes the API object,
 * checks that WeChat is installed and registers the app id. A payment copies each signed field of
 * the server's order entity into a PayReq unchanged.
 */
package com.yc.guitarteaching.pay;

import android.app.Activity;
import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yc.basis.entity.WeChatPayEntity;
import com.yc.basis.utils.Toaster;

/**
 * WeChat sign-in and payment requests; nothing is sent when WeChat is not installed.
 */
public class WeChatPay {

    public static void weChatLogin(Context context) {
        IWXAPI api = api(context, null);
        if (api == null) return;
        SendAuth.Req req = new SendAuth.Req();
        // Asks for the user-info scope. The state value "login" comes back with the sign-in reply.
        req.scope = "snsapi_userinfo";
        req.state = "login";
        api.sendReq(req);
    }

    public static void pay(Activity activity, WeChatPayEntity entity) {
        // The API is registered under the order's own app id, so the registered id matches the
        // appId sent in the request.
        IWXAPI api = api(activity, entity.appId);
        if (api == null) return;
        PayReq req = new PayReq();
        req.appId = entity.appId;
        req.partnerId = entity.partnerId;
        req.prepayId = entity.prepayId;
        req.packageValue = entity.packageValue;
        req.nonceStr = entity.nonceStr;
        req.timeStamp = entity.timeStamp;
        req.sign = entity.sign;
        api.sendReq(req);
    }

    private static IWXAPI api(Context context, String appId) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        // Both callers return as soon as this gives null, so the toast is the only feedback they
        // get.
        if (!api.isWXAppInstalled()) {
            Toaster.toast("未安装微信");
            return null;
        }
        api.registerApp(appId);
        return api;
    }
}

// Stand-in for the WeChat OpenSDK's WXAPIFactory (the served SDK fails the JVM's verifier): a plain
// stand-in that asks the PackageManager for WeChat and carries no request to it.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            public boolean isWXAppInstalled() {
                try {
                    context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            public boolean registerApp(String id) {
                return isWXAppInstalled();
            }

            // Nothing reaches WeChat here, unlike the SDK; true means installed.
            public boolean sendReq(BaseReq req) {
                return isWXAppInstalled();
            }
        };
    }
}

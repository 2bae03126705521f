// Stand-in for the WeChat OpenSDK's IWXAPI (the served SDK fails the JVM's verifier).
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean isWXAppInstalled();

    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);
}

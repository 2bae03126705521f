// Stand-in for the WeChat OpenSDK's PayReq (the served SDK fails the JVM's verifier): a pay request.
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId, partnerId, prepayId, packageValue, nonceStr, timeStamp, sign;
}

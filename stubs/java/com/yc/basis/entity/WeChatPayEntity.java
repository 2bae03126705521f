// Stand-in for the base library's WeChatPayEntity: the fields of a WeChat pay request.
package com.yc.basis.entity;

public class WeChatPayEntity {
    public String appId, partnerId, prepayId, packageValue, nonceStr, timeStamp, sign;
}

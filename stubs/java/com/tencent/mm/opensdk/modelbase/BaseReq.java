// Stand-in for the WeChat OpenSDK's BaseReq (the served SDK fails the JVM's verifier): a request to WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}

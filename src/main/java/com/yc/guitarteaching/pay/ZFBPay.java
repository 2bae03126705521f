/*
 * Runs an Alipay payment off the main thread and reports the outcome on EventBus. startAlipay
 * stores the activity and order string in static fields, then starts a thread running payRunnable.
 * That thread calls the blocking PayTask.payV2 and sends its result map to mHandler. mHandler is
 * created at class initialization, so it handles messages on the Looper of the thread that first
 * uses ZFBPay. There it wraps the map in PayResult and posts a PayEntity whose text reports
 * success only for status "9000".
 */
package com.yc.guitarteaching.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.yc.basis.entity.PayEntity;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ZFBPay {

    private static final int SDK_PAY_FLAG = 1001;

    private static Activity myActivity;

    private static String orderInfo = "";

    public static void startAlipay(Activity activity, String info) {
        myActivity = activity;
        // Both fields must be set before the thread starts, because the worker reads them when it
        // runs.
        orderInfo = info;
        new Thread(payRunnable).start();
    }

    /**
     * 支付工作线程
     */
    private static Runnable payRunnable = new Runnable() {

        @Override
        public void run() {
            PayTask payTask = new PayTask(myActivity);
            Map<String, String> result = payTask.payV2(orderInfo, true);

            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        }
    };

    private static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        EventBus.getDefault().post(new PayEntity("支付成功"));
                    } else {
                        EventBus.getDefault().post(new PayEntity("支付失败"));
                    }
                    break;
                default:
                    break;
            }
        }

    };


}

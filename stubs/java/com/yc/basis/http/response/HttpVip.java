// Stand-in for the base library's HttpVip: a plain stand-in for the maker's billing service, not rebuilt.
// It never makes anyone a member; orders carry no real ids or keys.
package com.yc.basis.http.response;

import com.yc.basis.entity.VipEntity;
import com.yc.basis.entity.WeChatPayEntity;
import com.yc.basis.http.BaseHttpListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class HttpVip {
    public interface PayTypeListener {
        void weChat(WeChatPayEntity e);

        void aliPay(String orderInfo);

        void error();
    }

    public static class PayType {
        public boolean isWxPay, isZfbPay;
    }

    public static void getVipList(BaseHttpListener l) {
        String[][] rows = {{"月度会员", "30"}, {"季度会员", "68"}, {"年度会员", "198"}};
        List<VipEntity> list = new ArrayList<>();
        for (int i = 0; i < rows.length; i++) {
            VipEntity vip = new VipEntity();
            vip.id = String.valueOf(i + 1);
            vip.name = rows[i][0];
            vip.zfbMoney = vip.wxMoney = rows[i][1];
            list.add(vip);
        }
        l.success(list);
    }

    public static void getPayType(PayType type) {
        type.isWxPay = type.isZfbPay = true;
    }

    public static void order(VipEntity vip, boolean weChat, PayTypeListener l) {
        if (weChat) {
            WeChatPayEntity e = new WeChatPayEntity();
            e.appId = e.sign = "";
            e.partnerId = uuid();
            e.prepayId = uuid();
            e.nonceStr = uuid();
            e.packageValue = "Sign=WXPay";
            e.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
            l.weChat(e);
            return;
        }
        try {
            l.aliPay("out_trade_no=" + uuid() + "&total_amount=" + vip.zfbMoney + "&subject=" + URLEncoder.encode(vip.name, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            l.error();
        }
    }

    private static String uuid() {
        return UUID.randomUUID().toString();
    }
}

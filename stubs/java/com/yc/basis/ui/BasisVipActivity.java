// Stand-in for the base library's BasisVipActivity: membership packages, pay buttons, pay results.
package com.yc.basis.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.yc.basis.base.BasisBaseActivity;
import com.yc.basis.base.CommonAdapter;
import com.yc.basis.entity.PayEntity;
import com.yc.basis.entity.User;
import com.yc.basis.entity.VipEntity;
import com.yc.basis.http.BaseHttpListener;
import com.yc.basis.http.response.HttpCommon;
import com.yc.basis.http.response.HttpVip;
import com.yc.basis.utils.DataUtils;
import com.yc.basis.utils.SPUtils;
import com.yc.basis.utils.Toaster;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public abstract class BasisVipActivity extends BasisBaseActivity {
    protected HttpVip.PayTypeListener typeListener;
    protected TextView zfbZf, wxZf;
    protected View wxZfLayout, zfbZfLayout;
    protected CommonAdapter<VipEntity> adapter;
    protected List<VipEntity> mData = new ArrayList<>();
    protected int index;
    protected HttpVip.PayType payType = new HttpVip.PayType();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initData() {
        HttpVip.getPayType(payType);
        wxZfLayout.setVisibility(payType.isWxPay ? View.VISIBLE : View.GONE);
        zfbZfLayout.setVisibility(payType.isZfbPay ? View.VISIBLE : View.GONE);
        HttpVip.getVipList(new BaseHttpListener() {
            @Override
            public void success(Object data) {
                mData.clear();
                mData.addAll((List<VipEntity>) data);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void error(String msg) {
            }
        });
        zfbZf.setOnClickListener(v -> pay(false));
        wxZf.setOnClickListener(v -> pay(true));
    }

    private void pay(boolean weChat) {
        if (!SPUtils.isLogin()) {
            login();
        } else if (!mData.isEmpty()) {
            showLoadLayout();
            HttpVip.order(mData.get(index), weChat, typeListener);
        }
    }

    protected abstract void login();

    public void setIndex(int i) {
        index = i;
        adapter.notifyDataSetChanged();
    }

    protected void setTitleText(String text) {
        setTitle(text);
    }

    protected void setTimeText(User user, TextView tv) {
        if (user == null) tv.setText("未登录");
        else if (SPUtils.isVip() && user.time > 1000) tv.setText("会员到期时间:" + DataUtils.timeToData(user.time, "yyyy-MM-dd"));
        else tv.setText("未开通会员");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEntity e) {
        Toaster.toast(e.msg);
        if ("支付成功".equals(e.msg)) HttpCommon.getUserInfo(new BaseHttpListener() {
            @Override
            public void success(Object data) {
                adapter.notifyDataSetChanged();
            }

            @Override
            public void error(String msg) {
            }
        });
    }
}

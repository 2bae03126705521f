/*
 * Membership screen that lists purchasable packages in a grid, shows the signed-in user's current
 * package and expiry, and starts payment. initView binds the views and an adapter over the
 * inherited package list. It also installs typeListener, whose callbacks hand the order to
 * WeChatPay or ZFBPay. initData either asks a guest to log in or shows the stored user and then
 * refreshes it from the server. A login event, delivered on the main thread, later reloads the
 * user and the time text.
 */
package com.yc.guitarteaching.ui;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.yc.basis.base.CommonAdapter;
import com.yc.basis.base.ViewHolder;
import com.yc.basis.entity.LoginEventEntity;
import com.yc.basis.entity.User;
import com.yc.basis.entity.VipEntity;
import com.yc.basis.entity.WeChatPayEntity;
import com.yc.basis.http.BaseHttpListener;
import com.yc.basis.http.response.HttpCommon;
import com.yc.basis.http.response.HttpVip;
import com.yc.basis.ui.BasisVipActivity;
import com.yc.basis.utils.DataUtils;
import com.yc.basis.utils.SPUtils;
import com.yc.basis.utils.Toaster;
import com.yc.guitarteaching.R;
import com.yc.guitarteaching.dialog.LoginDialog;
import com.yc.guitarteaching.pay.WeChatPay;
import com.yc.guitarteaching.pay.ZFBPay;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 会员中心
 */

public class VipActivity extends BasisVipActivity {
    private TextView time;
    private GridView gv;
    private TextView vipName;
    private User user;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_vip);
        // Every callback, error included, calls removeLoadLayout, so the loading overlay is
        // dismissed whether or not a payment screen opens.
        typeListener = new HttpVip.PayTypeListener() {
            @Override
            public void weChat(WeChatPayEntity weChatPayEntity) {
                WeChatPay.pay(VipActivity.this, weChatPayEntity);
                removeLoadLayout();
            }

            @Override
            public void aliPay(String orderInfo) {
                ZFBPay.startAlipay(VipActivity.this, orderInfo);
                removeLoadLayout();
            }

            @Override
            public void error() {
                removeLoadLayout();
            }
        };
        vipName = findViewById(R.id.tv_vip_name);
        time = findViewById(R.id.tv_vip_time);
        // zfbZf, wxZf and their layouts, like typeListener, adapter, mData, index and payType, are
        // inherited from BasisVipActivity; this method fills the views from activity_vip.
        zfbZf = findViewById(R.id.tv_vip_zfb);
        wxZf = findViewById(R.id.tv_vip_wx);
        wxZfLayout = findViewById(R.id.fl_vip_wx);
        zfbZfLayout = findViewById(R.id.fl_vip_zfb);
        gv = findViewById(R.id.gv_vip);
        adapter = new CommonAdapter<VipEntity>(this, mData, R.layout.activity_vip_item) {
            @Override
            public void convert(ViewHolder holder, VipEntity vipEntity, int position) {
                View layout = holder.getView(R.id.ll_vip_item);
                TextView name = holder.getView(R.id.tv_vip_item_name);
                TextView zfb = holder.getView(R.id.tv_vip_item_zfb);
                TextView wx = holder.getView(R.id.tv_vip_item_wx);
                ImageView tj = holder.getView(R.id.iv_vip_tj);
                // The highlighted cell follows the inherited index, which setIndex changes when a
                // grid item is clicked.
                layout.setSelected(position == index);
                name.setText(vipEntity.name);
                zfb.setText(DataUtils.getYuan() + vipEntity.zfbMoney);
                wx.setText(DataUtils.getYuan() + vipEntity.wxMoney);
                // Each price line is hidden when payType turns that payment kind off.
                wx.setVisibility(payType.isWxPay ? View.VISIBLE : View.GONE);
                zfb.setVisibility(payType.isZfbPay ? View.VISIBLE : View.GONE);
                // vipName is set as a side effect of binding: it changes only when the cell whose
                // id equals user.vipId is drawn, and stays untouched while user is null or has an
                // empty vipId.
                if (user != null && !DataUtils.isEmpty(user.vipId)) {
                    if (user.vipId.equals(vipEntity.id)) {
                        vipName.setText(vipEntity.name);
                    }
                }
                // the last package is marked as recommended
                if (position == mData.size() - 1) {
                    // With four packages, only position 3 shows tj; every other cell hides it, so
                    // reused item views don't keep the badge.
                    tj.setVisibility(View.VISIBLE);
                } else {
                    tj.setVisibility(View.GONE);
                }
            }
        };
        gv.setAdapter(adapter);
        gv.setOnItemClickListener((parent, view, position, id) -> setIndex(position));
    }

    @Override
    protected void initData() {
        super.initData();
        setTitleText("会员中心");
        if (!SPUtils.isLogin()) {
            new LoginDialog(this).myShow();
        } else {
            user = SPUtils.getUser();
            // The stored user is shown at once; after getUserInfo succeeds SPUtils is read again
            // and the text is redrawn, while an error keeps the earlier text.
            setTimeText(user, time);
            HttpCommon.getUserInfo(new BaseHttpListener() {
                @Override
                public void success(Object entity) {
                    user = SPUtils.getUser();
                    setTimeText(user, time);
                }

                @Override
                public void error(String msg) {
                }
            });
        }
    }

    /**
     * Runs on the main thread so it can touch views; only flag "1" counts as success and reloads
     * user, but the time text is redrawn in both cases.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventEntity eventEntity) {
        if ("1".equals(eventEntity.flag)) {
            Toaster.toast("登录成功");
            user = SPUtils.getUser();
        } else {
            Toaster.toast("登录失败");
        }
        setTimeText(user, time);
    }

    @Override
    protected void login() {
        new LoginDialog(this).myShow();
    }

    @Override
    public void baseClick(View view) {

    }
}

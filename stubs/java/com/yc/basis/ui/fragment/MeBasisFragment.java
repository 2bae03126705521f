// Stand-in for the base library's MeBasisFragment: the "me" tab with user, login and membership rows.
package com.yc.basis.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yc.basis.base.BaseFragment;
import com.yc.basis.entity.LoginEventEntity;
import com.yc.basis.utils.DeviceUtils;
import com.yc.basis.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class MeBasisFragment extends BaseFragment {
    protected ImageView userPhoto;
    protected TextView userName, login, vip;
    protected View vipKg;

    protected abstract void setUser();

    protected abstract void setVipText();

    protected abstract void login();

    protected abstract void startVipActivity();

    protected void vivo() {
    }

    @Override
    protected int setLayout() {
        return 0;
    }

    @Override
    protected View contentView(LayoutInflater inflater, ViewGroup root) {
        Context c = inflater.getContext();
        int pad = DeviceUtils.dip2px(16), size = DeviceUtils.dip2px(64);
        LinearLayout layout = new LinearLayout(c);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        userPhoto = new ImageView(c);
        layout.addView(userPhoto, size, size);
        userName = new TextView(c);
        login = new TextView(c);
        vipKg = new CheckBox(c) {
            @Override
            public void setSelected(boolean selected) {
                super.setSelected(selected);
                setChecked(selected);
            }
        };
        vipKg.setClickable(false);
        vip = new TextView(c);
        for (View v : new View[]{userName, login, vipKg, vip}) {
            v.setPadding(0, pad / 2, 0, pad / 2);
            layout.addView(v);
        }
        login.setOnClickListener(this);
        vip.setOnClickListener(this);
        return layout;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEventEntity e) {
        refresh();
    }

    private void refresh() {
        setUser();
        setVipText();
    }

    @Override
    public void baseClick(View v) {
        if (v == vip) {
            startVipActivity();
        } else if (SPUtils.isLogin()) {
            SPUtils.logout();
            refresh();
        } else {
            login();
        }
    }
}

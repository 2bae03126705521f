/*
 * Fills the profile page with guest or signed-in details and membership text, opens the login
 * dialog for guests and starts VipActivity on request.
 */
package com.yc.guitarteaching.ui.fragment;

import android.content.Intent;

import com.yc.basis.entity.User;
import com.yc.basis.ui.fragment.MeBasisFragment;
import com.yc.basis.utils.DataUtils;
import com.yc.basis.utils.GlideUtil;
import com.yc.basis.utils.SPUtils;
import com.yc.guitarteaching.R;
import com.yc.guitarteaching.dialog.LoginDialog;
import com.yc.guitarteaching.ui.VipActivity;

public class MeFragment extends MeBasisFragment {

    @Override
    protected void setUser() {
        vivo();
        // An empty token means guest, with the default photo and a login label; otherwise the
        // stored user's photo and name are shown with a logout label.
        if (DataUtils.isEmpty(SPUtils.getToken())) {
            userPhoto.setImageResource(R.drawable.user_default);
            userName.setText("未登录");
            login.setText("登录");
        } else {
            User user = SPUtils.getUser();
            GlideUtil.userPhoto(user.photo, userPhoto);
            userName.setText(user.name);
            login.setText("退出登录");
        }
    }

    @Override
    protected void setVipText() {
        if (SPUtils.isVip()) {
            vipKg.setSelected(SPUtils.getAd());
            long time = SPUtils.getUser().time;
            // An expiry time of 1000 or less shows the bare title; for example, time 0 gives
            // "会员中心" with no date.
            if (time > 1000) {
                vip.setText("会员中心    到期时间:" + DataUtils.timeToData(time, "yyyy-MM-dd"));
            } else {
                vip.setText("会员中心");
            }
        } else {
            // Non-members always get an unselected vipKg, whatever getAd returns.
            vipKg.setSelected(false);
            vip.setText("会员中心");
        }
    }

    @Override
    protected void login() {
        if (!SPUtils.isLogin()) {
            new LoginDialog(getActivity()).myShow();
        }
    }

    @Override
    protected void startVipActivity() {
        startActivity(new Intent(getContext(), VipActivity.class));
    }
}

/*
 * Login sheet at the bottom of the screen offering QQ, WeChat and phone login plus a cancel
 * button. Each choice starts its login path and then closes the dialog.
 */
package com.yc.guitarteaching.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.yc.basis.dialog.BaseDialog;
import com.yc.basis.qq.QqUtils;
import com.yc.guitarteaching.R;
import com.yc.guitarteaching.pay.WeChatPay;
import com.yc.guitarteaching.ui.LoginActivity;

public class LoginDialog extends BaseDialog implements View.OnClickListener {
    public LoginDialog(@NonNull Context context) {
        super(context);

    }

    @Override
    protected void initView() {
        setContentView(R.layout.dialog_login);
        setWidth();
        setGravity(Gravity.BOTTOM);
        findViewById(R.id.iv_login_qq).setOnClickListener(this);
        findViewById(R.id.iv_login_wx).setOnClickListener(this);
        findViewById(R.id.iv_login_sj).setOnClickListener(this);
        findViewById(R.id.iv_dialog_cancel).setOnClickListener(this);
    }

    /**
     * Shortcut that builds and shows a new dialog from any context.
     */
    public static void login(Context context){
        new LoginDialog(context).myShow();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_dialog_cancel:myDismiss();break;
            // The QQ path casts context to Activity, so this cast fails unless the dialog was
            // built from an Activity.
            case R.id.iv_login_qq:QqUtils.getInstance().login((Activity) context);myDismiss();break;
            case R.id.iv_login_wx:WeChatPay.weChatLogin(context);myDismiss();break;
            // Phone login opens LoginActivity rather than a third-party flow.
            case R.id.iv_login_sj:
                context.startActivity(new Intent(context, LoginActivity.class));
                myDismiss();break;
        }
    }


}

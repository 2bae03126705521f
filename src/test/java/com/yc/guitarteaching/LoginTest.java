/*
 * Checks both ways of signing in. Each choice in the login dialog must close it; QQ and WeChat
 * toast that they are missing, and only the phone choice opens LoginActivity. Phone login is
 * checked input by input: the agreement links, the phone number, the send countdown, the code,
 * consent, and the final sign-in.
 */
package com.yc.guitarteaching;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.yc.basis.utils.SPUtils;
import com.yc.guitarteaching.dialog.LoginDialog;
import com.yc.guitarteaching.ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Test
    public void loginDialogOffersQqWeChatPhoneAndCancel() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Matched by index with toasts. A null means that no toast is checked for that choice.
        int[] choices = {R.id.iv_login_qq, R.id.iv_login_wx, R.id.iv_login_sj, R.id.iv_dialog_cancel};
        String[] toasts = {"未安装QQ", "未安装微信", null, null};
        for (int i = 0; i < choices.length; i++) {
            // Each round gets a new dialog, because every choice dismisses the one it belongs to.
            LoginDialog dialog = new LoginDialog(activity);
            dialog.myShow();
            dialog.findViewById(choices[i]).performClick();
            assertFalse(dialog.isShowing());
            assertTrue(toasts[i] == null || ShadowToast.showedToast(toasts[i]));
        }
        // After all four choices exactly one activity was started, the phone login screen.
        Intent phone = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), phone.getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void phoneLoginChecksEachInputThenSignsIn() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = activity.findViewById(R.id.et_login_phone);
        EditText code = activity.findViewById(R.id.et_login_yzm);
        TextView send = activity.findViewById(R.id.tv_login_send);
        TextView xy = activity.findViewById(R.id.tv_login_xy);
        TextView login = activity.findViewById(R.id.tv_login_dl);

        // The agreement text carries clickable spans. The first opens xy.html and the second
        // zc.html from the app's assets, each passed as the "url" extra and started from the
        // application.
        ClickableSpan[] links = ((Spanned) xy.getText()).getSpans(0, xy.length(), ClickableSpan.class);
        for (int i = 0; i < 2; i++) {
            links[i].onClick(xy);
            Intent page = shadowOf(activity.getApplication()).getNextStartedActivity();
            assertEquals("file:///android_asset/" + (i == 0 ? "xy" : "zc") + ".html", page.getStringExtra("url"));
        }

        // Ten digits are rejected by both send and login, and send stays enabled.
        phone.setText("1380013800");
        send.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(send.isEnabled());
        login.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        phone.setText("13800138000");
        send.performClick();
        // The looper must run before the success toast can be read. Send then stays disabled while
        // its countdown runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        assertFalse(send.isEnabled());
        // After 61 simulated seconds the countdown has ended: the label reads "获取" again and send
        // is enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取", send.getText().toString());
        assertTrue(send.isEnabled());

        // Five digits fail the code check. Six digits pass it but then meet the consent check, and
        // the user is still signed out.
        code.setText("12345");
        login.performClick();
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        code.setText("123456");
        login.performClick();
        assertEquals("请先阅读和同意协议", ShadowToast.getTextOfLatestToast());
        assertFalse(SPUtils.isLogin());
        // Tapping the agreement text gives consent. Login then succeeds, stores the session and
        // finishes the screen.
        xy.performClick();
        login.performClick();
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(SPUtils.isLogin());
        assertTrue(activity.isFinishing());
    }
}

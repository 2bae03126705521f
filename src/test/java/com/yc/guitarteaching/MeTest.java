/*
 * Checks that the Me tab follows the sign-in state through the events that sign-in and sign-out
 * produce. It covers the logged-out view with its login dialog, a plain member, a member with an
 * expiry date, the link to the VIP page, and logging out.
 */
package com.yc.guitarteaching;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.yc.basis.entity.LoginEventEntity;
import com.yc.basis.entity.User;
import com.yc.basis.utils.DataUtils;
import com.yc.basis.utils.SPUtils;
import com.yc.guitarteaching.dialog.LoginDialog;
import com.yc.guitarteaching.ui.VipActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MeTest {
    /**
     * Stores the user first and then posts the event "1", the same order in which a real sign-in
     * would reach the tab.
     */
    private void signIn(String vipId, long time) {
        User user = new User();
        user.name = "小明";
        user.photo = "";
        user.vipId = vipId;
        user.time = time;
        SPUtils.login("token", user);
        EventBus.getDefault().post(new LoginEventEntity("1"));
    }

    @Test
    public void meTabFollowsSignInAndMembership() throws Exception {
        Host.serve();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tv_main_three).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View me = activity.findViewById(R.id.fl_main);
        assertNotNull(Host.text(me, "未登录"));
        Host.text(me, "登录").performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
        // An empty vipId shows the name and the bare "会员中心" label.
        signIn("", 0);
        assertNotNull(Host.text(me, "小明"));
        assertNotNull(Host.text(me, "会员中心"));
        // A fixed time in milliseconds. The label adds four spaces and the date, formatted with
        // the same DataUtils call.
        long time = 1893456000000L;
        signIn("1", time);
        assertNotNull(Host.text(me, "会员中心    到期时间:" + DataUtils.timeToData(time, "yyyy-MM-dd")));
        // With a time of 1000 ms the label is back to bare "会员中心". Tapping it still opens
        // VipActivity.
        signIn("1", 1000);
        Host.text(me, "会员中心").performClick();
        assertEquals(VipActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Host.text(me, "退出登录").performClick();
        assertNotNull(Host.text(me, "未登录"));
        assertFalse(SPUtils.isLogin());
    }
}

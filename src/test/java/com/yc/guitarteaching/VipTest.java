/*
 * Checks the VIP screen. A logged-out user gets a login dialog, and login events update the status
 * line. The three packages show prices, a badge and a selection. Both pay buttons must fail
 * without changing membership, and ZFBPay's handler must treat each Alipay status as paid or not
 * paid.
 */
package com.yc.guitarteaching;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.yc.basis.entity.LoginEventEntity;
import com.yc.basis.entity.User;
import com.yc.basis.utils.SPUtils;
import com.yc.guitarteaching.dialog.LoginDialog;
import com.yc.guitarteaching.pay.ZFBPay;
import com.yc.guitarteaching.ui.VipActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class VipTest {
    /**
     * Signs in before the activity is built, so it starts without the login dialog.
     */
    private VipActivity signedIn() {
        User user = new User();
        user.name = "小明";
        SPUtils.login("token", user);
        return Robolectric.buildActivity(VipActivity.class).setup().get();
    }

    @Test
    public void loggedOutAsksToLogInAndLoginEventsAreAnswered() {
        VipActivity activity = Robolectric.buildActivity(VipActivity.class).setup().get();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
        TextView time = activity.findViewById(R.id.tv_vip_time);
        // Event "0" means the sign-in failed: the screen toasts and keeps "未登录".
        EventBus.getDefault().post(new LoginEventEntity("0"));
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertEquals("未登录", time.getText().toString());
        User user = new User();
        // A signed-in user with no vipId followed by event "1" gives the success toast and
        // "未开通会员".
        SPUtils.login("token", user);
        EventBus.getDefault().post(new LoginEventEntity("1"));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("未开通会员", time.getText().toString());
    }

    @Test
    public void packagesShowPricesSelectAndPayThroughBothChannels() throws Exception {
        VipActivity activity = signedIn();
        assertEquals("未开通会员", ((TextView) activity.findViewById(R.id.tv_vip_time)).getText().toString());
        GridView grid = activity.findViewById(R.id.gv_vip);
        assertEquals(3, grid.getChildCount());
        View first = grid.getChildAt(0);
        // The first package shows ¥30 for both channels. Only the third carries the recommended
        // badge.
        assertEquals("¥30", ((TextView) first.findViewById(R.id.tv_vip_item_zfb)).getText().toString());
        assertEquals("¥30", ((TextView) first.findViewById(R.id.tv_vip_item_wx)).getText().toString());
        assertEquals(View.GONE, first.findViewById(R.id.iv_vip_tj).getVisibility());
        assertEquals(View.VISIBLE, grid.getChildAt(2).findViewById(R.id.iv_vip_tj).getVisibility());
        // The first package is selected by default. A click on position 1 moves the selection
        // there once the looper runs.
        assertTrue(first.findViewById(R.id.ll_vip_item).isSelected());
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(grid.getChildAt(1).findViewById(R.id.ll_vip_item).isSelected());
        assertFalse(grid.getChildAt(0).findViewById(R.id.ll_vip_item).isSelected());

        activity.findViewById(R.id.tv_vip_wx).performClick();
        // Matches WeChatPay, which only toasts when WeChat is missing.
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.tv_vip_zfb).performClick();
        // The Alipay call fails here. Its failure toast arrives later, from the main looper, and
        // membership stays off.
        Host.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SPUtils.isVip());
    }

    @Test
    public void alipayStatus9000IsPaidAndAnyOtherIsNot() {
        signedIn();
        // ZFBPay's private static handler is read by reflection, so results can be fed in without
        // the SDK.
        Handler handler = ReflectionHelpers.getStaticField(ZFBPay.class, "mHandler");
        String[][] cases = {{"9000", "支付成功"}, {"6001", "支付失败"}};
        for (String[] c : cases) {
            // Message 1001 carries the SDK's result map, and PayResult reads its resultStatus.
            // 9000 must toast success and 6001 failure.
            handler.handleMessage(Message.obtain(handler, 1001, Map.of("resultStatus", c[0], "result", "")));
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
    }
}

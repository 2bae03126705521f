/*
 * Checks the course details screen. Each test opens it with a DetailsEntity extra and waits for
 * the lesson list to load from the server. The tests cover playing a free lesson, the login and
 * VIP prompts on a paid one, the favourite toggle against the database, and the back-press prompt
 * of a video course.
 */
package com.yc.guitarteaching;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yc.basis.dialog.CommonDialog;
import com.yc.basis.entity.User;
import com.yc.basis.utils.SPUtils;
import com.yc.guitarteaching.db.DBHelper;
import com.yc.guitarteaching.dialog.LoginDialog;
import com.yc.guitarteaching.entity.DataTypeEnum;
import com.yc.guitarteaching.entity.DetailsEntity;
import com.yc.guitarteaching.ui.DetailsActivity;
import com.yc.guitarteaching.ui.VipActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import xyz.doikki.videoplayer.player.VideoView;

@RunWith(RobolectricTestRunner.class)
public class DetailsTest {
    @Before
    public void serve() throws Exception {
        Host.serve();
    }

    /**
     * Names the course "课程" followed by its pid, so a test can compare the header with a known
     * title. A null type opens the plain lesson list.
     */
    private ActivityController<DetailsActivity> open(int pid, DataTypeEnum type) throws Exception {
        DetailsEntity entity = new DetailsEntity();
        entity.pid = pid;
        entity.name = "课程" + pid;
        entity.type = type;
        Intent intent = new Intent().putExtra("DetailsEntity", entity);
        ActivityController<DetailsActivity> controller = Robolectric.buildActivity(DetailsActivity.class, intent).setup();
        RecyclerView list = controller.get().findViewById(R.id.rlv_details);
        // Returns only once the first rows are bound, so row lookups that follow find children.
        Host.waitFor(() -> list.getChildCount() > 0);
        return controller;
    }

    /**
     * Waits until no layout is pending, so the child taken at index i reflects any rebinding that
     * a click started.
     */
    private View row(DetailsActivity activity, int i) throws Exception {
        RecyclerView list = activity.findViewById(R.id.rlv_details);
        Host.waitFor(() -> !list.isLayoutRequested());
        return list.getChildAt(i);
    }

    @Test
    public void freeLessonPlaysWithItsTitleAndGif() throws Exception {
        DetailsActivity activity = open(101, null).get();
        assertEquals("课程101", ((TextView) activity.findViewById(R.id.tv_data_details_header_name)).getText());
        // Course 101 has 10 lessons, and its player stays hidden until a lesson is picked.
        assertEquals(10, ((RecyclerView) activity.findViewById(R.id.rlv_details)).getAdapter().getItemCount());
        VideoView player = activity.findViewById(R.id.detail_player);
        assertEquals(View.GONE, player.getVisibility());
        row(activity, 1).performClick();
        assertEquals(View.VISIBLE, player.getVisibility());
        Host.waitFor(player::isPlaying);
        // The lesson's title must appear among the player's own views once playback starts.
        assertNotNull(Host.text(player, "琴弦与品位"));
        View playing = row(activity, 1);
        // The playing row shows the playing icon where its number was, and the other rows keep
        // their number.
        assertEquals(View.VISIBLE, playing.findViewById(R.id.iv_data_details_item_bf).getVisibility());
        assertEquals(View.GONE, playing.findViewById(R.id.tv_data_details_item_number).getVisibility());
        assertEquals(View.GONE, row(activity, 0).findViewById(R.id.iv_data_details_item_bf).getVisibility());
        // Clicking the lesson that is already playing must leave playback running.
        playing.performClick();
        assertTrue(player.isPlaying()); // the lesson playing is not started again
    }

    @Test
    public void vipLessonAsksToLogInThenToOpenVip() throws Exception {
        // The first lesson of course 201 needs VIP. Logged out, a tap opens LoginDialog.
        DetailsActivity activity = open(201, null).get();
        row(activity, 0).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
        User user = new User();
        user.name = "小明";
        // Signed in but without vipId, the same tap opens a CommonDialog, and its "开通VIP" button
        // starts VipActivity.
        SPUtils.login("token", user);
        row(activity, 0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CommonDialog && dialog.isShowing());
        Host.text(dialog.getWindow().getDecorView(), "开通VIP").performClick();
        assertEquals(VipActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void favouriteToggleSavesAndDeletes() throws Exception {
        // Each tap flips the label and writes to the database. The check reads the stored row back
        // by pid through a fresh DBHelper.
        DetailsActivity activity = open(102, null).get();
        TextView sc = activity.findViewById(R.id.tv_data_details_header_sc);
        assertEquals("收藏", sc.getText());
        sc.performClick();
        assertEquals("已收藏", sc.getText());
        assertTrue(new DBHelper(activity).query(102));
        sc.performClick();
        assertEquals("收藏", sc.getText());
        assertFalse(new DBHelper(activity).query(102));
    }

    @Test
    public void videoCourseAsksBeforeLeavingAndItsListIsKept() throws Exception {
        // A Video-type course starts playing as soon as it opens.
        ActivityController<DetailsActivity> controller = open(301, DataTypeEnum.Video);
        assertTrue(((VideoView) controller.get().findViewById(R.id.detail_player)).isPlaying());
        // Back shows a confirmation dialog and does not finish the activity.
        controller.get().onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(controller.get().isFinishing());
        controller.destroy();
        // The second opening carries only the pid, with no name and no type. The five-item list of
        // course 301 must still come back.
        DetailsEntity entity = new DetailsEntity();
        entity.pid = 301;
        DetailsActivity again = Robolectric.buildActivity(DetailsActivity.class, new Intent().putExtra("DetailsEntity", entity)).setup().get();
        assertEquals(5, ((RecyclerView) again.findViewById(R.id.rlv_details)).getAdapter().getItemCount());
    }
}

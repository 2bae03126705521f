/*
 * Checks app start: logging is off and the video player uses the Ijk factory. Tapping each tab
 * must leave its own fragment as the only visible one.
 */
package com.yc.guitarteaching;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.yc.basis.utils.MyLog;
import com.yc.guitarteaching.ui.fragment.MeFragment;
import com.yc.guitarteaching.ui.fragment.OneFragment;
import com.yc.guitarteaching.ui.fragment.TwoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import xyz.doikki.videoplayer.ijk.IjkPlayerFactory;
import xyz.doikki.videoplayer.player.VideoViewManager;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startShowsCoursesAndEachTabShowsItsFragment() throws Exception {
        Host.serve();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(MyLog.isOpen);
        assertTrue(VideoViewManager.getConfig().mPlayerFactory instanceof IjkPlayerFactory);
        // The order two, three, one makes every tab both appear and be hidden at least once.
        int[] tabs = {R.id.tv_main_two, R.id.tv_main_three, R.id.tv_main_one};
        Class<?>[] shown = {TwoFragment.class, MeFragment.class, OneFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Only fragments added so far are listed, so a tab never opened is not checked.
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) assertEquals(f.getClass() == shown[i], f.isVisible());
        }
    }
}

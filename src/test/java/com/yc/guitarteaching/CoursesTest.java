/*
 * Checks the courses tab against the local content server. The category strip and the pager must
 * stay in step when a chip is tapped or the page is swiped. A category grid must page, refresh and
 * open a course. A server error must reach both the listener and a toast.
 */
package com.yc.guitarteaching;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.yc.basis.http.BaseHttpListener;
import com.yc.guitarteaching.entity.DetailsEntity;
import com.yc.guitarteaching.http.response.HttpData;
import com.yc.guitarteaching.ui.DetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CoursesTest {
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        // The server must be running before the activity is built, because the first tab sends its
        // requests as soon as it starts.
        Host.serve();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Gives the index of the first category chip drawn in the highlight colour, or -1 when none
     * is. Each direct child of the list is taken to be a TextView.
     */
    private int highlighted(RecyclerView types) {
        int main = activity.getResources().getColor(R.color.main_color);
        for (int i = 0; i < types.getChildCount(); i++) {
            if (((TextView) types.getChildAt(i)).getCurrentTextColor() == main) return i;
        }
        return -1;
    }

    @Test
    public void categoriesLoadAndTapAndSwipeMoveOneHighlight() throws Exception {
        RecyclerView types = activity.findViewById(R.id.rlv_one_type);
        ViewPager pager = activity.findViewById(R.id.vp_one);
        // Four categories load, and the pager gets one page for each.
        Host.waitFor(() -> types.getChildCount() == 4);
        assertEquals(4, pager.getAdapter().getCount());
        // Once loading ends, no ProgressBar is left anywhere in the tab container.
        assertNull(Host.find(activity.findViewById(R.id.fl_main), v -> v instanceof ProgressBar));
        assertEquals("指弹", ((TextView) types.getChildAt(1)).getText().toString());
        // Tapping the third chip moves the pager to page 2. Swiping to page 3 then moves the
        // highlight to the fourth chip, so both directions are checked.
        types.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(2, highlighted(types));
        pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, highlighted(types));
    }

    @Test
    public void categoryPageLoadsMoreRefreshesAndOpensACourse() throws Exception {
        Host.waitFor(() -> activity.findViewById(R.id.rlv_one_pager) != null);
        RecyclerView grid = activity.findViewById(R.id.rlv_one_pager);
        // The first page holds 10 courses. Scrolling to the end loads 3 more, for 13 in all.
        Host.waitFor(() -> grid.getAdapter().getItemCount() == 10);
        grid.scrollBy(0, 10000);
        Host.waitFor(() -> grid.getAdapter().getItemCount() == 13);
        // The refresh listener is read from the SwipeRefreshLayout's private field, so a refresh
        // runs without a gesture. It must cut the list back to the first 10.
        SwipeRefreshLayout.OnRefreshListener refresh = ReflectionHelpers.getField(grid.getParent(), "mListener");
        refresh.onRefresh();
        Host.waitFor(() -> grid.getAdapter().getItemCount() == 10);
        // The grid scrolls back to the top and the looper runs, so child 1 is laid out and can be
        // clicked.
        grid.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        grid.getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), intent.getComponent().getClassName());
        DetailsEntity entity = (DetailsEntity) intent.getSerializableExtra("DetailsEntity");
        // The started intent carries the course's pid, name and thumbnail url as a DetailsEntity.
        assertEquals(102, entity.pid);
        assertEquals("握琴姿势", entity.name);
        assertEquals("http://media.invalid/thumbs/102.jpg", entity.photo);
    }

    @Test
    public void serverErrorReachesListenerAndToast() throws Exception {
        // A one-element array, because the anonymous listener can only write to a captured array
        // slot, not to a local variable.
        String[] error = new String[1];
        // An empty type on page 1 is sent straight through HttpData. The server answers it with an
        // error.
        HttpData.jitaList("", 1, new BaseHttpListener() {
            public void success(Object data) {
            }

            public void error(String msg) {
                error[0] = msg;
            }
        });
        Host.waitFor(() -> error[0] != null);
        // The listener's message starts with the HTTP status 400, and the toast shows the same
        // text.
        assertTrue(error[0].startsWith("400"));
        assertEquals(error[0], ShadowToast.getTextOfLatestToast());
    }
}

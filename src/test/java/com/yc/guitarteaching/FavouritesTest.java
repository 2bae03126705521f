/*
 * Checks the favourites store and the tab that shows it. DBHelper keeps one row per pid, newest
 * first, and the tab reads the store again each time it is shown. Tapping an entry must open that
 * course.
 */
package com.yc.guitarteaching;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yc.guitarteaching.db.DBHelper;
import com.yc.guitarteaching.entity.DetailsEntity;
import com.yc.guitarteaching.entity.GuitarEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    /**
     * Built on the application context that Robolectric sets up for each test.
     */
    private DBHelper db = new DBHelper(RuntimeEnvironment.getApplication());

    private DetailsEntity course(int pid, String name) throws InterruptedException {
        Thread.sleep(2); // a later save gets a later time
        DetailsEntity entity = new DetailsEntity();
        entity.pid = pid;
        entity.name = name;
        return entity;
    }

    /**
     * Flattens each row into pid followed by name, so the course with pid 2 named B reads "2B".
     */
    private List<String> stored() {
        List<String> list = new ArrayList<>();
        for (GuitarEntity entity : db.getDataEntities()) list.add(entity.id + entity.name);
        return list;
    }

    @Test
    public void storeKeepsOneRowPerPidNewestFirst() throws Exception {
        // Saving pid 1 again still returns true, yet it keeps the first row. The name stays A and
        // the row stays behind pid 2.
        assertTrue(db.save(course(1, "A")));
        assertTrue(db.save(course(2, "B")));
        assertTrue(db.save(course(1, "C")));
        assertEquals(List.of("2B", "1A"), stored());
        // update rewrites the name and moves pid 1 to the front, so its time is renewed.
        db.update(course(1, "D"));
        assertEquals(List.of("1D", "2B"), stored());
        db.delete(2);
        assertFalse(db.query(2));
        assertEquals(List.of("1D"), stored());
    }

    @Test
    public void favouritesTabReadsTheStoreEachTimeAndOpensACourse() throws Exception {
        // The server is needed because MainActivity loads the courses tab as it starts.
        Host.serve();
        db.save(course(101, "认识吉他"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tv_main_two).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = activity.findViewById(R.id.rlv_two);
        assertEquals(1, grid.getAdapter().getItemCount());
        // A save made while the tab is shown is not seen yet. Switching to another tab and back
        // makes the tab read the store again.
        db.save(course(102, "握琴姿势"));
        activity.findViewById(R.id.tv_main_one).performClick();
        activity.findViewById(R.id.tv_main_two).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, grid.getChildCount());
        // Newest first, so the course saved last is child 0.
        assertEquals("握琴姿势", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_one_item_name)).getText());
        grid.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(102, ((DetailsEntity) intent.getSerializableExtra("DetailsEntity")).pid);
    }
}

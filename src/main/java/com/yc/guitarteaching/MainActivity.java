/*
 * Switches the launcher screen between three tab fragments in one container. Each click goes
 * through baseClick, which turns the view id into an index, and then through show, which builds a
 * single fragment transaction. A fragment is added the first time its tab is picked and is hidden,
 * not removed, afterwards.
 */
package com.yc.guitarteaching;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.yc.basis.base.BasisBaseActivity;
import com.yc.guitarteaching.ui.fragment.MeFragment;
import com.yc.guitarteaching.ui.fragment.OneFragment;
import com.yc.guitarteaching.ui.fragment.TwoFragment;

/**
 * Launcher: three tabs (courses, favourites, me) over one container; only the shown tab is resumed,
 * so each tab's onResume runs whenever it is shown again.
 */
public class MainActivity extends BasisBaseActivity {
    /**
     * Matched by index with tabs: fragments[i] is the page for tabs[i], so the two arrays must
     * keep the same length and order.
     */
    private Fragment[] fragments = {new OneFragment(), new TwoFragment(), new MeFragment()};
    private int[] tabs = {R.id.tv_main_one, R.id.tv_main_two, R.id.tv_main_three};

    @Override
    protected void initView() {
        setContentView(R.layout.activity_main);
        // The activity itself is the listener, and clicks come back through baseClick.
        for (int id : tabs) findViewById(id).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        show(0);
    }

    /**
     * An index outside 0..2 shows nothing: every added fragment is hidden and every tab label
     * turns grey.
     */
    private void show(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            Fragment fragment = fragments[i];
            if (i == index) {
                // Adds the fragment only on its first showing, so each fragment instance sits in
                // the container once.
                if (!fragment.isAdded()) transaction.add(R.id.fl_main, fragment);
                transaction.show(fragment).setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
            } else if (fragment.isAdded()) {
                // Capping at STARTED pauses the hidden fragment, so it gets onResume again when it
                // is shown.
                transaction.hide(fragment).setMaxLifecycle(fragment, Lifecycle.State.STARTED);
            }
            ((TextView) findViewById(tabs[i])).setTextColor(getResources().getColor(i == index ? R.color.main_color : R.color.color_999999));
        }
        // commit schedules the transaction and does not run it at once, so the new tab appears
        // only after the main looper runs.
        transaction.commit();
    }

    @Override
    public void baseClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            // An id that matches no tab leaves the current tab shown.
            if (tabs[i] == v.getId()) show(i);
        }
    }
}

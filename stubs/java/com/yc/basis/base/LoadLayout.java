// Stand-in for the base library's loading layout: a full-size spinner layer that blocks touches.
package com.yc.basis.base;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

class LoadLayout {
    static void show(ViewGroup parent) {
        if (find(parent) != null) return;
        FrameLayout layout = new FrameLayout(parent.getContext());
        layout.setTag(LoadLayout.class);
        layout.setClickable(true);
        layout.addView(new ProgressBar(parent.getContext()), new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        parent.addView(layout, -1, -1);
    }

    static void remove(ViewGroup parent) {
        parent.removeView(find(parent));
    }

    private static View find(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++)
            if (parent.getChildAt(i).getTag() == LoadLayout.class) return parent.getChildAt(i);
        return null;
    }
}

// Stand-in for the base library's list refresh: pull to refresh and load more on scroll.
package com.yc.basis.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.yc.basis.http.BaseHttpListener;

import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

class Refresher extends BaseHttpListener {
    private final IntSupplier page;
    private final IntConsumer setPage;
    private final Runnable getData;
    private final BiConsumer<Boolean, Object> onSuccess;
    private final Consumer<String> onFailure;
    private SwipeRefreshLayout swipe;
    private boolean loading;

    Refresher(IntSupplier page, IntConsumer setPage, Runnable getData, BiConsumer<Boolean, Object> onSuccess, Consumer<String> onFailure) {
        this.page = page;
        this.setPage = setPage;
        this.getData = getData;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    void attach(View root) {
        RecyclerView rv = find(root);
        ViewGroup parent = (ViewGroup) rv.getParent();
        int i = parent.indexOfChild(rv);
        ViewGroup.LayoutParams lp = rv.getLayoutParams();
        parent.removeViewAt(i);
        swipe = new SwipeRefreshLayout(root.getContext());
        swipe.addView(rv, -1, -1);
        parent.addView(swipe, i, lp);
        swipe.setOnRefreshListener(this::refresh);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView v, int dx, int dy) {
                if (dy > 0 && !v.canScrollVertically(1) && !loading) load(page.getAsInt() + 1);
            }
        });
    }

    void refresh() {
        swipe.setRefreshing(true);
        load(1);
    }

    private void load(int p) {
        setPage.accept(p);
        loading = true;
        getData.run();
    }

    @Override
    public void success(Object data) {
        done();
        onSuccess.accept(page.getAsInt() == 1, data);
    }

    @Override
    public void error(String msg) {
        done();
        if (page.getAsInt() > 1) setPage.accept(page.getAsInt() - 1);
        onFailure.accept(msg);
    }

    private void done() {
        loading = false;
        swipe.setRefreshing(false);
    }

    private static RecyclerView find(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView rv = find(((ViewGroup) v).getChildAt(i));
                if (rv != null) return rv;
            }
        return null;
    }
}

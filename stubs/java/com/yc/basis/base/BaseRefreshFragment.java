// Stand-in for the base library's BaseRefreshFragment: a fragment with a paged, refreshable list.
package com.yc.basis.base;

import com.yc.basis.http.BaseHttpListener;

public abstract class BaseRefreshFragment extends BaseFragment {
    protected int pageIndex = 1;
    private final Refresher refresher = new Refresher(() -> pageIndex, p -> pageIndex = p, this::getData, this::onSuccess, this::onFailure);
    protected BaseHttpListener httpListener = refresher;

    @Override
    void ready() {
        refresher.attach(getView());
    }

    protected void autoRefresh() {
        refresher.refresh();
    }

    protected abstract void getData();

    protected abstract void onSuccess(boolean isRefresh, Object data);

    protected abstract void onFailure(String msg);
}

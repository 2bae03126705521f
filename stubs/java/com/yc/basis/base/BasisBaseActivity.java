// Stand-in for the base library's BasisBaseActivity: view/data setup, click routing, loading layer.
package com.yc.basis.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

public abstract class BasisBaseActivity extends FragmentActivity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        ready();
        initData();
    }

    void ready() {
    }

    protected abstract void initView();

    protected abstract void initData();

    public abstract void baseClick(View v);

    @Override
    public void onClick(View v) {
        baseClick(v);
    }

    public void showLoadLayout() {
        LoadLayout.show(findViewById(android.R.id.content));
    }

    public void removeLoadLayout() {
        LoadLayout.remove(findViewById(android.R.id.content));
    }

    public void setTextBlack(boolean black) {
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(black ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}

// Stand-in for the base library's BaseFragment: view/data setup, click routing, loading layer.
package com.yc.basis.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    protected abstract int setLayout();

    protected View contentView(LayoutInflater inflater, ViewGroup root) {
        return inflater.inflate(setLayout(), root, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        root.addView(contentView(inflater, root));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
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

    public <T extends View> T findViewById(int id) {
        return getView().findViewById(id);
    }

    public void showLoadLayout() {
        LoadLayout.show((ViewGroup) getView());
    }

    public void removeLoadLayout() {
        LoadLayout.remove((ViewGroup) getView());
    }
}

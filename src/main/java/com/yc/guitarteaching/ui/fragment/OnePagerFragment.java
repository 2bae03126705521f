/*
 * Paged two-column grid of entries for a single category, whose id the parent sets before display.
 * getData requests page pageIndex of that category through the inherited httpListener. onSuccess
 * replaces the list on refresh and appends to it otherwise, while failures leave the list as it
 * is.
 */
package com.yc.guitarteaching.ui.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.basis.base.BaseRefreshFragment;
import com.yc.guitarteaching.R;
import com.yc.guitarteaching.adapter.OneAdapter;
import com.yc.guitarteaching.entity.DetailsEntity;
import com.yc.guitarteaching.entity.GuitarEntity;
import com.yc.guitarteaching.http.response.HttpData;
import com.yc.guitarteaching.ui.DetailsActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class OnePagerFragment extends BaseRefreshFragment {
    private RecyclerView rlv;
    private List<GuitarEntity> mData = new ArrayList<>();
    private OneAdapter adapter;
    private String id;

    @Override
    protected int setLayout() {
        return R.layout.fragment_one_pager;
    }

    /**
     * Must be called before the first load, since getData passes id straight to the request.
     */
    public void setId(String id) {
        this.id = id;
    }

    @Override
    protected void initView() {
        rlv = findViewById(R.id.rlv_one_pager);
        rlv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new OneAdapter(getContext(), mData);
        rlv.setAdapter(adapter);

    }

    @Override
    protected void initData() {
        // A tap copies id, name and photo into a DetailsEntity for DetailsActivity; id must hold a
        // decimal integer, or Integer.parseInt throws NumberFormatException.
        adapter.setRecyclerOnIntemClickListener((view, position) -> {
            Intent intent = new Intent(getContext(), DetailsActivity.class);
            DetailsEntity entity = new DetailsEntity();
            entity.pid = Integer.parseInt(mData.get(position).id);
            entity.name = mData.get(position).name;
            entity.photo = mData.get(position).photo;
            intent.putExtra("DetailsEntity", entity);
            startActivity(intent);
        });
        autoRefresh();
    }

    @Override
    protected void getData() {
        HttpData.jitaClass(id, pageIndex, httpListener);
    }

    @Override
    protected void onFailure(String msg) {

    }

    @Override
    protected void onSuccess(boolean isRefresh, Object data) {
        // For example, a refresh returning 10 items leaves 10, and a following page of 10 makes
        // 20.
        if (isRefresh) {
            mData.clear();
        }
        mData.addAll((Collection<GuitarEntity>) data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void baseClick(View v) {

    }
}

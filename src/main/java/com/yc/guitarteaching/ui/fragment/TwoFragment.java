/*
 * Shows the entries stored through DBHelper in a two-column grid and opens DetailsActivity for a
 * tapped one. The list is rebuilt from the database on every onResume, so entries changed
 * elsewhere appear when the page returns.
 */
package com.yc.guitarteaching.ui.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.basis.base.BaseFragment;
import com.yc.basis.satusbar.StatusBarUtil;
import com.yc.guitarteaching.R;
import com.yc.guitarteaching.adapter.OneAdapter;
import com.yc.guitarteaching.db.DBHelper;
import com.yc.guitarteaching.entity.DetailsEntity;
import com.yc.guitarteaching.entity.GuitarEntity;
import com.yc.guitarteaching.ui.DetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class TwoFragment extends BaseFragment {
    private RecyclerView rlv;
    private List<GuitarEntity> mData = new ArrayList<>();
    private OneAdapter adapter;
    private DBHelper dbHelper;

    @Override
    protected int setLayout() {
        return R.layout.fragment_two;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarHeight(findViewById(R.id.tv_two_title));
        rlv = findViewById(R.id.rlv_two);
        rlv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        dbHelper = new DBHelper(getContext());
        adapter = new OneAdapter(getContext(), mData);
        rlv.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // reload the stored entries each time the page is shown
        mData.clear();
        mData.addAll(dbHelper.getDataEntities());
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        // Same conversion as in the category pages: id is parsed as a decimal integer, so a
        // non-numeric id throws NumberFormatException, and name and photo are copied into the
        // DetailsEntity extra.
        adapter.setRecyclerOnIntemClickListener((view, position) -> {
            Intent intent = new Intent(getContext(), DetailsActivity.class);
            DetailsEntity entity = new DetailsEntity();
            entity.pid = Integer.parseInt(mData.get(position).id);
            entity.name = mData.get(position).name;
            entity.photo = mData.get(position).photo;
            intent.putExtra("DetailsEntity", entity);
            startActivity(intent);
        });
    }

    @Override
    public void baseClick(View v) {

    }
}

/*
 * Category browser made of a horizontal type list above a pager with one OnePagerFragment per
 * category. onResume fetches categories while the list is still empty, so a failed load is retried
 * on the next resume. On success the types and the page fragments are built in the same order,
 * which lets a list position double as a pager position. The item-click and page-change listeners
 * keep typeAdapter.index and the current page in step.
 */
package com.yc.guitarteaching.ui.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.basis.base.BaseFragment;
import com.yc.basis.http.BaseHttpListener;
import com.yc.basis.satusbar.StatusBarUtil;
import com.yc.basis.widget.ViewPagerFixed;
import com.yc.guitarteaching.R;
import com.yc.guitarteaching.adapter.TypeAdapter;
import com.yc.guitarteaching.entity.GuitarEntity;
import com.yc.guitarteaching.http.response.HttpData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class OneFragment extends BaseFragment {
    private RecyclerView rlvType;
    private TypeAdapter typeAdapter;
    private List<GuitarEntity> types = new ArrayList<>();
    protected FragmentPagerAdapter adapter;
    protected ViewPagerFixed pager;
    protected List<BaseFragment> mData = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.fragment_one;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarHeight(findViewById(R.id.tv_one_title));
        rlvType = findViewById(R.id.rlv_one_type);
        rlvType.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        typeAdapter = new TypeAdapter(getContext(), types);
        rlvType.setAdapter(typeAdapter);
        pager = findViewById(R.id.vp_one);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches RESUMED; the
        // others stop at STARTED.
        adapter = new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return mData.get(position);
            }

            @Override
            public int getCount() {
                return mData.size();
            }

        };
        pager.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Tapping a type moves the pager to the same position and redraws the list so the
        // highlight moves with it.
        typeAdapter.setRecyclerOnIntemClickListener((view, position) -> {
            typeAdapter.index = position;
            pager.setCurrentItem(position);
            typeAdapter.notifyDataSetChanged();
        });
        // Swiping the pager feeds back into the list, so both selection paths end with the same
        // index.
        pager.addOnPageChangeListener(new ViewPagerFixed.pageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                typeAdapter.index = position;
                typeAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A non-empty list means the categories are already loaded, so returning to this page does
        // not fetch them again.
        if (types.size() == 0)
            getData();
    }

    private void getData() {
        showLoadLayout();
        HttpData.jitaClass("", 1, new BaseHttpListener() {
            @Override
            public void success(Object entity) {
                types.clear();
                types.addAll((Collection<GuitarEntity>) entity);
                // one page per category
                for (int i = 0; i < types.size(); i++) {
                    // Each page gets its category id here, because OnePagerFragment passes that id
                    // to its own requests.
                    OnePagerFragment fragment = new OnePagerFragment();
                    fragment.setId(types.get(i).id);
                    mData.add(fragment);
                }
                // The pager adapter is notified after mData is filled, so getCount reflects the
                // new pages.
                removeLoadLayout();
                adapter.notifyDataSetChanged();
                typeAdapter.notifyDataSetChanged();

            }

            @Override
            public void error(String msg) {
                removeLoadLayout();
            }
        });
    }

    @Override
    public void baseClick(View v) {

    }
}

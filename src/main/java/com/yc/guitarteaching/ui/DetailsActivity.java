/*
 * Shows one lesson's detail page: header text, background image, a favorite toggle stored through
 * DBHelper, and a paged item list fetched with HttpData.jitaList using the lesson's pid as
 * class_id. Loaded pages are kept in a static map keyed by pid, which onDestroy writes and
 * initData reads. Reopening the same lesson in the same process therefore restores items and page
 * index instead of refetching. For video lessons the first item auto-plays after a load. Back
 * presses go first to the player, then to an exit-confirmation dialog.
 */
package com.yc.guitarteaching.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.basis.base.BaseRefreshActivity;
import com.yc.basis.dialog.BaseDialogListener;
import com.yc.basis.dialog.CommonDialog;
import com.yc.basis.satusbar.StatusBarUtil;
import com.yc.basis.utils.DrawableUtil;
import com.yc.basis.utils.GlideUtil;
import com.yc.guitarteaching.R;
import com.yc.guitarteaching.adapter.DetailsAdapter;
import com.yc.guitarteaching.db.DBHelper;
import com.yc.guitarteaching.entity.DataListCaheEntity;
import com.yc.guitarteaching.entity.DataTypeEnum;
import com.yc.guitarteaching.entity.DetailsEntity;
import com.yc.guitarteaching.http.response.HttpData;
import com.yc.guitarteaching.utils.VideoPlayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xyz.doikki.videoplayer.player.VideoView;

public class DetailsActivity extends BaseRefreshActivity {

    private ImageView back , bg;
    private RecyclerView rlv;
    private List<DetailsEntity> mData = new ArrayList<>();
    private DetailsAdapter adapter;
    private VideoView detailPlayer;
    private DBHelper dbHelper;
    private DetailsEntity detailsEntity;
    private VideoPlayUtils videoPlayUtils;
    /**
     * Shared by every instance and kept for the life of the process; for example, key 12 holds
     * lesson 12's items and the page index reached when it was last closed.
     */
    private static Map<Integer, DataListCaheEntity> caheEntityMap = new HashMap<>();
    private TextView name , desc , sc;
    private CommonDialog dialog;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_data_details);

        dialog = new CommonDialog(this);
        dialog.setDesc("正在学习课程，是否中途退出。");
        dialog.setBaseDialogListener(new BaseDialogListener() {
            @Override
            public void ok(Object data) {
                finish();
            }
        });

        // Every later method reads detailsEntity, so the launching Intent must carry it under this
        // key.
        detailsEntity = (DetailsEntity) getIntent().getSerializableExtra("DetailsEntity");
        dbHelper = new DBHelper(this);
        name = findViewById(R.id.tv_data_details_header_name);
        desc = findViewById(R.id.tv_data_details_header_desc);
        sc = findViewById(R.id.tv_data_details_header_sc);
        back = findViewById(R.id.iv_back);
        bg = findViewById(R.id.iv_data_details_bg);
        back.setOnClickListener(this);

        rlv = findViewById(R.id.rlv_details);
        rlv.setLayoutManager(new LinearLayoutManager(this));

        adapter = new DetailsAdapter(this , mData);
        rlv.setAdapter(adapter);

        detailPlayer = findViewById(R.id.detail_player);
        videoPlayUtils = new VideoPlayUtils(detailPlayer , this);

        // Favorite state is looked up by pid, the same key save and delete use in baseClick; the
        // label, icon and color set here match those baseClick sets after a toggle.
        if(dbHelper.query(detailsEntity.pid)){
            sc.setText("已收藏");
            DrawableUtil.drawableLeft(sc , R.drawable.shoucang_hui);
            sc.setTextColor(getResources().getColor(R.color.color_999999));
        } else {
            sc.setText("收藏");
            DrawableUtil.drawableLeft(sc , R.drawable.shoucang_lan);
            sc.setTextColor(getResources().getColor(R.color.main_color));
        }
        sc.setOnClickListener(this);

        GlideUtil.loadImage(detailsEntity.photo , bg);


    }

    @Override
    protected void initData() {
        setTextBlack(false);
        StatusBarUtil.setStatusBarHeight(findViewById(R.id.iv_back));

        name.setText(detailsEntity.name);
        desc.setText(detailsEntity.desc);

        // A cached entry with items restores them and pageIndex, so the next page request
        // continues where the earlier visit stopped. An empty or absent entry falls back to
        // autoRefresh.
        if(caheEntityMap.get(detailsEntity.pid) != null){

            DataListCaheEntity entity = caheEntityMap.get(detailsEntity.pid);
            if(entity.mData.size() > 0){
                mData.clear();
                mData.addAll(entity.mData);
                adapter.notifyDataSetChanged();
                pageIndex = entity.index;
            } else {
                autoRefresh();
            }
        } else {
            autoRefresh();
        }
    }

    /**
     * Starts the given item in the player, records its url in the adapter, and redraws the list so
     * rows rebind against that url.
     */
    public void playIndex(DetailsEntity entity, int i) {

        // the same video is already playing
        if(entity.url.equals(adapter.url) && detailPlayer.isPlaying()){
            return;
        }
        // The url is read from mData at position i, so callers must pass an entity together with
        // its own index in mData.
        adapter.url = mData.get(i).url;
        detailPlayer.setVisibility(View.VISIBLE);
        videoPlayUtils.setUp(entity.url , entity.name);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onFailure(String msg) {

    }

    @Override
    public void baseClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_data_details_header_sc:
                if(dbHelper.query(detailsEntity.pid)){
                    dbHelper.delete(detailsEntity.pid);
                    sc.setText("收藏");
                    DrawableUtil.drawableLeft(sc , R.drawable.shoucang_lan);
                    sc.setTextColor(getResources().getColor(R.color.main_color));
                } else {
                    dbHelper.save(detailsEntity);
                    sc.setText("已收藏");
                    DrawableUtil.drawableLeft(sc , R.drawable.shoucang_hui);
                    sc.setTextColor(getResources().getColor(R.color.color_999999));
                }

                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The player sees the back press first; when it returns true it has consumed the press and
        // nothing else happens.
        if (detailPlayer.onBackPressed()) {
            return;
        }
        // Video lessons ask before leaving, and the dialog's ok callback finishes the activity;
        // other types close at once.
        if(detailsEntity.type == DataTypeEnum.Video){
            dialog.myShow();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        detailPlayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        detailPlayer.resume();
    }

    @Override
    protected void onDestroy() {

        // Only a non-empty list is cached, so a visit that loaded nothing leaves any earlier entry
        // for this pid untouched.
        if(mData.size() > 0){
            DataListCaheEntity entity = caheEntityMap.get(detailsEntity.pid);
            if(entity != null){
                entity.index = pageIndex;
                entity.mData.clear();
                entity.mData.addAll(mData);
            } else {
                entity = new DataListCaheEntity();
                entity.index = pageIndex;
                entity.mData.clear();
                entity.mData.addAll(mData);
            }
            // Both a reused and a new entry are stored under pid, replacing the previous mapping.
            caheEntityMap.put(detailsEntity.pid , entity);
        }

        // The cache is written before teardown, and the player is released after super.onDestroy.
        dbHelper.close();
        super.onDestroy();
        detailPlayer.release();
    }

    @Override
    protected void getData() {
        // pid is sent as a string class_id, e.g. pid 7 becomes "7"; pageIndex comes from the base
        // class.
        HttpData.jitaList(detailsEntity.pid + "" , pageIndex ,httpListener);
    }

    @Override
    protected void onSuccess(boolean isRefresh, Object data) {
        // A refresh replaces the list, while a later page appends to it.
        if (isRefresh) {
            mData.clear();
        }
        mData.addAll((List<DetailsEntity>) data);
        adapter.notifyDataSetChanged();

        // Runs after every successful load. On later pages item 0 is unchanged, so playIndex
        // returns early while it is still playing.
        if(detailsEntity.type == DataTypeEnum.Video && mData.size() > 0){
            playIndex(mData.get(0) , 0);
        }
        removeLoadLayout();
    }
}

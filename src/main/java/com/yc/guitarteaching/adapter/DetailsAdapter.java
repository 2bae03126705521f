/*
 * Lists the lessons of one course, numbering them and marking the one whose url matches the public
 * url field with an animated play icon. Tapping a row with status 1 requires login and then VIP,
 * so it shows LoginDialog or a shared dialog that opens VipActivity. Any other tap on a row that
 * is not already playing hands the entity and its position to DetailsActivity.playIndex.
 */
package com.yc.guitarteaching.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yc.basis.base.RecyclerViewHolder;
import com.yc.basis.dialog.BaseDialogListener;
import com.yc.basis.dialog.CommonDialog;
import com.yc.basis.utils.DataUtils;
import com.yc.basis.utils.GlideUtil;
import com.yc.basis.utils.SPUtils;
import com.yc.guitarteaching.R;
import com.yc.guitarteaching.dialog.LoginDialog;
import com.yc.guitarteaching.entity.DetailsEntity;
import com.yc.guitarteaching.ui.DetailsActivity;
import com.yc.guitarteaching.ui.VipActivity;

import java.util.List;

public class DetailsAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    private DetailsActivity context ;
    private List<DetailsEntity> mData ;
    /**
     * Url of the item treated as now playing; null or empty marks none. Changing it only affects
     * rows as they are rebound, so callers must notify the adapter.
     */
    public String url ;
    private CommonDialog commonDialog ;
    public DetailsAdapter(DetailsActivity mContext, List<DetailsEntity> mData) {
        this.context = mContext ;
        this.mData = mData ;
        // One dialog is built here and reused for every VIP prompt instead of one per click.
        commonDialog = new CommonDialog(mContext);
        commonDialog.setDesc(mContext.getString(R.string.vip_desc));
        commonDialog.setOk("开通VIP");
        commonDialog.setBaseDialogListener(new BaseDialogListener() {
            @Override
            public void ok(Object o) {
                context.startActivity(new Intent(context, VipActivity.class));
            }
        });
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       View view = LayoutInflater.from(context).inflate(R.layout.activity_data_details_item,parent,false);
       return new ListHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
       final DetailsEntity entity = mData.get(position);
       ListHolder listHolder = (ListHolder) holder ;
       listHolder.name.setText(entity.name);
       GlideUtil.filletPhoto(entity.photo, R.drawable.moren_da,listHolder.photo,6);
       listHolder.time.setText(entity.time);
       // Shows a one-based number, so position 0 displays 1.
       listHolder.count.setText((position+1)+"");
       if(entity.status==1){
           listHolder.vip.setVisibility(View.VISIBLE);
       }else {
           listHolder.vip.setVisibility(View.GONE);
       }
       // The play icon replaces the number on the matching row. Both visibilities are set in each
       // branch because holders are recycled and may still carry the other state.
       if(!DataUtils.isEmpty(url)&&url.equals(entity.url)){
           listHolder.state.setVisibility(View.VISIBLE);
           listHolder.count.setVisibility(View.GONE);
           GlideUtil.loadImageGif(R.drawable.play_gif,listHolder.state);
       }else {
           listHolder.state.setVisibility(View.GONE);
           listHolder.count.setVisibility(View.VISIBLE);
       }

       listHolder.itemView.setOnClickListener(view -> {
           // Login is checked before VIP, so a logged-out user sees the login dialog even when the
           // item would also need VIP.
           if(entity.status==1&& !SPUtils.isLogin()){
               new LoginDialog(context).myShow();
           }else if(entity.status==1&& !SPUtils.isVip()){
               commonDialog.myShow();
           }else {
               // Tapping the row that is already playing does nothing.
               if( !mData.get(position).url.equals(url)){
                   context.playIndex(entity,position);
               }
           }
       });

    }
    @Override
    public int getItemCount() {
        return mData.size();
    }
    // 声明对象，ViewHolder 的通用写法
    class ListHolder extends RecyclerViewHolder {
        TextView count ;
        TextView name ;
        TextView time ;
        ImageView photo ;
        ImageView state ;
        ImageView vip ;
        public ListHolder(View itemView) {
            super(itemView);
            count = getView(R.id.tv_data_details_item_number);
            name = getView(R.id.tv_data_details_item_name);
            time = getView(R.id.tv_one_data_item_desc);
            photo = getView(R.id.iv_data_details_item_icon);
            state = getView(R.id.iv_data_details_item_bf);
            vip = getView(R.id.iv_data_details_item_vip);
        }
    }
}

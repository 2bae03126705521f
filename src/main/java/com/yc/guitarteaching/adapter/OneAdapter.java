/*
 * Binds course cards: a rounded cover loaded through Glide, a VIP badge, the name and a number,
 * all inside the row layout passed to the base adapter.
 */
package com.yc.guitarteaching.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.yc.basis.base.CommonRecyclerAdapter;
import com.yc.basis.base.RecyclerViewHolder;
import com.yc.basis.utils.CenterCropRoundCornerTransform;
import com.yc.basis.utils.DeviceUtils;
import com.yc.guitarteaching.R;
import com.yc.guitarteaching.entity.GuitarEntity;

import java.util.List;

public class OneAdapter extends CommonRecyclerAdapter<GuitarEntity> {

    /**
     * Built once per adapter and applied to every load. It centre-crops the image and rounds its
     * corners by 10dp converted to pixels, shows zwt while loading and moren_da on failure, and
     * turns off the fade-in.
     */
    RequestOptions options = RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(DeviceUtils.dip2px(10)))
            .placeholder(R.drawable.zwt)
            .error(R.drawable.moren_da)
            .dontAnimate();
    public OneAdapter(Context context, List<GuitarEntity> mDatas) {
        super(context, mDatas, R.layout.fragment_one_item );
    }

    @Override
    public void convert(RecyclerViewHolder holder, GuitarEntity item, int position) {
        ImageView photo =  holder.getView(R.id.iv_one_item_icon) ;
        ImageView vip =  holder.getView(R.id.iv_one_item_vip) ;
        TextView name =  holder.getView(R.id.tv_one_item_name) ;
        TextView number =  holder.getView(R.id.tv_one_item_number) ;
        // thumbnail(0.5f) first shows a half-resolution copy of the same image until the full one
        // is ready.
        Glide.with(mContext).
                load(item.photo).thumbnail(0.5f)
                .apply(options)
                .into(photo);
        vip.setVisibility(item.isVip?View.VISIBLE:View.GONE);
        name.setText(item.name);
        number.setText(""+item.number);
    }

}

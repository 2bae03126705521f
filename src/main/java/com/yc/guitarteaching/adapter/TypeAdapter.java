/*
 * Draws category tabs and highlights the one at the public index field with the main colour and a
 * bottom drawable. Every other tab gets grey text and a different bottom drawable.
 */
package com.yc.guitarteaching.adapter;

import android.content.Context;
import android.widget.TextView;

import com.yc.basis.base.CommonRecyclerAdapter;
import com.yc.basis.base.RecyclerViewHolder;
import com.yc.basis.utils.DrawableUtil;
import com.yc.guitarteaching.R;
import com.yc.guitarteaching.entity.GuitarEntity;

import java.util.List;

public class TypeAdapter extends CommonRecyclerAdapter<GuitarEntity> {
    public TypeAdapter(Context context, List<GuitarEntity> mDatas) {
        super(context, mDatas, R.layout.fragment_one_type_item );
    }

    /**
     * Position of the selected tab, 0 by default. A change takes effect only after the adapter is
     * notified.
     */
    public int index = 0 ;
    @Override
    public void convert(RecyclerViewHolder holder, GuitarEntity item, int position) {
        TextView name =  holder.getView(R.id.tv_one_type_item) ;
        name.setText(item.name);
        if(index==position){
            name.setTextColor(mContext.getResources().getColor(R.color.main_color));
            DrawableUtil.drawableBottom(name,R.drawable.size_main);
        }else {
            name.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            DrawableUtil.drawableBottom(name,R.drawable.size_tm);
        }
    }

}

// Stand-in for the base library's CommonRecyclerAdapter: one layout per row, row taps reported.
package com.yc.basis.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {
    protected Context mContext;
    protected List<T> mDatas;
    private final int layoutId;
    private RecyclerOnIntemClickListener listener;

    public CommonRecyclerAdapter(Context context, List<T> datas, int layoutId) {
        mContext = context;
        mDatas = datas;
        this.layoutId = layoutId;
    }

    public interface RecyclerOnIntemClickListener {
        void onItemClick(View view, int position);
    }

    public void setRecyclerOnIntemClickListener(RecyclerOnIntemClickListener listener) {
        this.listener = listener;
    }

    public abstract void convert(RecyclerViewHolder holder, T item, int position);

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerViewHolder holder = new RecyclerViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
        holder.itemView.setOnClickListener(v -> {
            int p = holder.getAdapterPosition();
            if (listener != null && p != RecyclerView.NO_POSITION) listener.onItemClick(v, p);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}

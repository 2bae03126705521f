// Stand-in for the base library's RecyclerViewHolder: a row holder with cached child lookups.
package com.yc.basis.base;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public <T extends View> T getView(int id) {
        View v = views.get(id);
        if (v == null) views.put(id, v = itemView.findViewById(id));
        return (T) v;
    }
}

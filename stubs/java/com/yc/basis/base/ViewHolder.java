// Stand-in for the base library's ViewHolder: an AdapterView row with cached child lookups.
package com.yc.basis.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    final View convertView;

    ViewHolder(Context context, ViewGroup parent, int layoutId) {
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        convertView.setTag(this);
    }

    public <T extends View> T getView(int id) {
        View v = views.get(id);
        if (v == null) views.put(id, v = convertView.findViewById(id));
        return (T) v;
    }
}

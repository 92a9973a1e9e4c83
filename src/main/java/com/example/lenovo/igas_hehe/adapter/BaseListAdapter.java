/*
 * Supplies the count, item and id parts of an Android list adapter over a list given at
 * construction, and leaves getView to subclasses.
 */
package com.example.lenovo.igas_hehe.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter extends BaseAdapter {
    public Context context;
    protected List items;
    protected LayoutInflater inflater;

    public BaseListAdapter(Context ctx, List data) {
        this.context = ctx;
        // The list is kept by reference, so changes the caller makes to it show here after
        // notifyDataSetChanged.
        this.items = data;
        this.inflater = LayoutInflater.from(ctx);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position itself.
        return position;
    }
}

/*
 * Holds one inflated list row and caches the child views found in it, so an adapter's getView can
 * reuse rows and set fields by id through chained setters. get creates a holder when no recycled
 * view exists; otherwise it takes the holder back from the view's tag, which the constructor set.
 */
package com.example.lenovo.igas_hehe.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {
    private int position;
    private View root;
    private SparseArray views;

    public ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.position = position;
        this.views = new SparseArray();
        // Inflated against parent without attaching, so the parent's layout parameters apply while
        // the list stays in charge of adding the row. The tag links the row back to this holder.
        root = LayoutInflater.from(context).inflate(layoutId, parent, false);
        root.setTag(this);
    }

    public static ViewHolder get(Context context, View containerView, ViewGroup parent, int layoutId, int position) {
        ViewHolder holder;
        if (containerView == null) {
            holder = new ViewHolder(context, parent, layoutId, position);
        } else {
            // containerView must have come from getRootView of a holder, or the tag will not be a
            // ViewHolder. Only the position is updated; the cached views stay.
            holder = (ViewHolder)containerView.getTag();
            holder.position = position;
        }
        return holder;
    }

    public View getRootView() {
        return root;
    }

    public View getView(int viewId) {
        View v = (View)views.get(viewId);
        // Each id is looked up once and then cached. An id not found in the row stays null and is
        // looked up again on every call.
        if (v == null) {
            v = root.findViewById(viewId);
            views.put(viewId, v);
        }
        return v;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView iv = (ImageView)getView(viewId);
        iv.setImageResource(resId);
        return this;
    }

    public ViewHolder setTypeface(int viewId, Typeface typeface) {
        TextView tv = (TextView)getView(viewId);
        tv.setTypeface(typeface);
        return this;
    }

    public ViewHolder setText(int viewId, String text) {
        TextView tv = (TextView)getView(viewId);
        tv.setText(text);
        return this;
    }

    public ViewHolder setTextColor(int viewId, int color) {
        TextView tv = (TextView)getView(viewId);
        tv.setTextColor(color);
        return this;
    }

    public ViewHolder setVisibility(int viewId, int visibility) {
        View v = getView(viewId);
        v.setVisibility(visibility);
        return this;
    }
}

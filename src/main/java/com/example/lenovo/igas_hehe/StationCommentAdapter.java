/*
 * Renders station comments as list rows on the detail screen, filling each comment_item layout
 * from one StationComment taken from the adapter's items by position.
 */
package com.example.lenovo.igas_hehe;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.example.lenovo.igas_hehe.adapter.BaseListAdapter;
import com.example.lenovo.igas_hehe.adapter.ViewHolder;

import java.util.List;

public class StationCommentAdapter extends BaseListAdapter {

    final Station_detail_sample activity;

    public StationCommentAdapter(Station_detail_sample station_detail_sample, Context context, List list) {
        super(context, list);
        this.activity = station_detail_sample;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // All four views are set on every call, so a reused row never keeps another comment's
        // values.
        ViewHolder holder = ViewHolder.get(context, view, parent, R.layout.comment_item, position);
        StationComment stationComment = (StationComment) items.get(position);

        // Every row shows the same bundled avatar; no per-user image is loaded.
        holder.setImageResource(R.id.user_avatar, R.drawable.avater);
        holder.setText(R.id.user_name, stationComment.nickname);
        holder.setText(R.id.comment_time, stationComment.time);
        holder.setText(R.id.user_comment, stationComment.comment);
        return holder.getRootView();
    }
}

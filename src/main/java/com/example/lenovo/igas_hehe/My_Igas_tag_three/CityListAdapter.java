/*
 * Feeds the offline-map city list, where each entry of cities is a HashMap of row values. getView
 * binds one entry to a recycled item_lv_offline_map row through a CityViewHolder kept in the
 * view's tag. setCities can swap the list reference, and the count, item and view lookups all read
 * whichever list is current. An item's id is just its position.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import com.example.lenovo.igas_hehe.R;

public class CityListAdapter extends BaseAdapter {
    final MyOfflineMapActivity activity;
    /**
     * Rows are HashMaps with the keys city_name, download_state, size and img. The list is held by
     * reference, so the caller's later edits are what getCount and getView see.
     */
    private ArrayList cities;

    public CityListAdapter(MyOfflineMapActivity activity, ArrayList cities) {
        super();
        this.activity = activity;
        this.cities = cities;
    }

    /**
     * Only replaces the reference and does not notify the list view, so rows already on screen
     * keep their old content until the view rebinds them.
     */
    public void setCities(ArrayList cities) {
        this.cities = cities;
    }

    public int getCount() {
        return this.cities.size();
    }

    public Object getItem(int index) {
        return this.cities.get(index);
    }

    public long getItemId(int index) {
        return index;
    }

    public View getView(int index, View view, ViewGroup viewgroup) {
        HashMap map = (HashMap)cities.get(index);
        CityViewHolder holder;
        // A null view means there is no row to recycle. The row is inflated and its child views
        // are looked up once, so later calls with a recycled row skip findViewById.
        if(view == null) {
            holder = new CityViewHolder(this);
            view = View.inflate(this.activity, R.layout.item_lv_offline_map, null);
            holder.nameView = (TextView)view.findViewById(R.id.name);
            holder.stateView = (TextView)view.findViewById(R.id.item_download_state);
            holder.sizeView = (TextView)view.findViewById(R.id.item_download_size);
            holder.progressLayout = (LinearLayout)view.findViewById(R.id.item_download_can);
            // The icon is looked up inside progressLayout, not in the whole row.
            holder.iconView = (ImageView)holder.progressLayout.findViewById(R.id.img);
            view.setTag(holder);
        } else {
            holder = (CityViewHolder)view.getTag();
        }

        holder.nameView.setText((String)map.get("city_name"));
        String state = (String)map.get("download_state");
        // Rows in the "下载中" state are drawn red. All other rows,
        // including a null state, are blue.
        if(state != null && state.equals("下载中")) {
            holder.stateView.setTextColor(Color.RED);
        } else {
            holder.stateView.setTextColor(0xff6699ff);
        }

        holder.stateView.setText(state);
        holder.sizeView.setText((String)map.get("size"));
        // img must hold an Integer drawable id; a missing key makes the unboxing throw.
        holder.iconView.setImageResource(((Integer)map.get("img")).intValue());
        return view;
    }
}

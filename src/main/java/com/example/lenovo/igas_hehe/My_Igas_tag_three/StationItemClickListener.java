/*
 * Item click handler for the favorites list. It takes the tapped GasStation from
 * My_collection.stations and opens Station_detail_sample with the station serialized under
 * station_data and is_From_My_collection set to true.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.example.lenovo.igas_hehe.R;
import com.example.lenovo.igas_hehe.Station_detail_sample;
import com.example.lenovo.igas_hehe.model.GasStation;

/**
 * 加油站列表项点击事件
 * 点击后跳转到加油站详情页
 */
class StationItemClickListener implements AdapterView.OnItemClickListener {
    final My_collection activity;

    StationItemClickListener(My_collection ctx) {
        this.activity = ctx;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 获取点击的加油站数据
        GasStation selectedStation = (GasStation) activity.stations.get(position);

        // 准备传递给详情页的数据
        Bundle extras = new Bundle();
        extras.putSerializable("station_data", selectedStation);

        Intent detailIntent = new Intent(activity, Station_detail_sample.class);
        detailIntent.putExtras(extras);
        detailIntent.putExtra("is_From_My_collection", true);
        activity.startActivity(detailIntent);
        // Unlike the other navigation handlers, this one does not finish the collection screen, so
        // back returns to it.
        activity.overridePendingTransition(R.anim.forward_in, R.anim.forward_out);
    }
}

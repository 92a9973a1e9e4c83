/*
 * Handles a tap on a row of the offline map screen's hot-city list. A row whose download_state is
 * empty is marked "下载中" and the list refreshed. The header state changes too when the header shows
 * that city, and the download starts through host.startDownload. A row already marked "已下载" only
 * gets a toast, and rows in any other state are ignored.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import java.util.HashMap;

class OfflineCityItemClickListener implements AdapterView.OnItemClickListener {
    final MyOfflineMapActivity host;

    OfflineCityItemClickListener(MyOfflineMapActivity host) {
        this.host = host;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // The unchecked cast expects each item to be a map holding city_name, download_state and
        // an Integer city_id.
        HashMap<String, Object> item = (HashMap<String, Object>) host.hotCityItems.get(pos);
        String state = (String) item.get("download_state");
        if (state.equals("")) {
            if (((String) item.get("city_name")).equals(host.cityNameText.getText())) {
                host.cityStateText.setText("下载中");
            }
            // The row is marked before the download starts, so tapping it again while it reads
            // "下载中" matches neither branch and does nothing.
            item.put("download_state", "下载中");
            host.hotCityAdapter.notifyDataSetChanged();
            int id_offline = (Integer) item.get("city_id");
            host.startDownload(id_offline, 1);
        } else if (state.equals("已下载")) {
            Toast.makeText(host, "已下载该离线地图包", Toast.LENGTH_SHORT).show();
        }
    }
}

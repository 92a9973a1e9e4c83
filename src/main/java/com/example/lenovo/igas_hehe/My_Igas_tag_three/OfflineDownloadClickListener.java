/*
 * Starts the offline map download for the city shown in the header, host.currentCityId.
 * host.updateInfos is scanned first, and a matching city at ratio 100 counts as already downloaded
 * and only shows a toast. Otherwise the matching hot-city row is marked "下载中", the header state
 * turns red, and startDownload runs.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import com.baidu.mapapi.map.offline.MKOLUpdateElement;

import java.util.ArrayList;
import java.util.HashMap;

class OfflineDownloadClickListener implements View.OnClickListener {
    final MyOfflineMapActivity host;

    OfflineDownloadClickListener(MyOfflineMapActivity host) {
        this.host = host;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onClick(View v) {
        boolean downloaded = false;
        if (host.updateInfos != null) {
            for (MKOLUpdateElement e : (ArrayList<MKOLUpdateElement>) host.updateInfos) {
                if (e.cityName.equals(host.cityNameText.getText())) {
                    // Only a ratio of exactly 100 counts as downloaded. A partial entry, such as
                    // ratio 40, falls through and starts the download again. A null updateInfos
                    // skips this check.
                    if (e.ratio == 100) {
                        downloaded = true;
                        Toast.makeText(host, "已下载该离线地图包", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
        if (!downloaded) {
            // Only the first row with the same city name is marked. When no row matches, the
            // header is still updated and the download still starts.
            for (int i = 0; i < host.hotCityItems.size(); i++) {
                HashMap<String, Object> item = (HashMap<String, Object>) host.hotCityItems.get(i);
                if (((String) item.get("city_name")).equals(host.cityNameText.getText())) {
                    item.put("download_state", "下载中");
                    host.hotCityAdapter.notifyDataSetChanged();
                    break;
                }
            }
            host.cityStateText.setText("下载中");
            host.cityStateText.setTextColor(Color.RED);
            host.startDownload(host.currentCityId, 1);
        }
    }
}

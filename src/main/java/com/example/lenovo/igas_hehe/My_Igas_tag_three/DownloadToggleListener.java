/*
 * Flips the offline map screen between its city list and its download management layout each time
 * the toggle view is clicked. The activity's showingCityList flag tells which layout is on screen.
 * The activity owns all of this state; the listener only reads and writes its fields and relabels
 * the toggle.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import android.view.View;
import android.widget.TextView;

class DownloadToggleListener implements View.OnClickListener {
    final MyOfflineMapActivity activity;
    final TextView toggleView;

    DownloadToggleListener(MyOfflineMapActivity activity, TextView view) {
        this.activity = activity;
        this.toggleView = view;
    }

    @Override
    public void onClick(View view) {
        if (activity.showingCityList) {
            // Switch to download management view
            activity.updateInfos = activity.offlineMap.getAllUpdateInfo();
            activity.hotCityItems = activity.buildCityItems(activity.hotCities);
            activity.hotCityAdapter.setCities(activity.hotCityItems);
            activity.hotCityAdapter.notifyDataSetChanged();
            // Exactly one of the two layouts is shown at a time.
            activity.hotCityLayout.setVisibility(View.GONE);
            activity.downloadLayout.setVisibility(View.VISIBLE);
            activity.showingCityList = false;
            this.toggleView.setText("\u4e0b\u8f7d\u7ba1\u7406");
        } else {
            // Switch back to city list view
            activity.hotCityLayout.setVisibility(View.VISIBLE);
            activity.downloadLayout.setVisibility(View.GONE);
            activity.showingCityList = true;
            this.toggleView.setText("\u57ce\u5e02\u5217\u8868");
        }
    }
}

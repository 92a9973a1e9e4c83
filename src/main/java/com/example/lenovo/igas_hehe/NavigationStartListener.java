/*
 * Opens NaviActivity when the navigation SDK is ready to show its guidance screen.
 */
package com.example.lenovo.igas_hehe;

import android.content.Intent;
import android.os.Bundle;

import com.baidu.navisdk.BaiduNaviManager;

class NavigationStartListener implements BaiduNaviManager.OnStartNavigationListener {
    final Station_introduction activity;

    NavigationStartListener(Station_introduction station_introduction) {
        this.activity = station_introduction;
    }

    @Override
    public void onJumpToNavigator(Bundle configParams) {
        Intent intent = new Intent(activity, NaviActivity.class);
        // The SDK's config bundle is copied whole into the intent, so NaviActivity receives every
        // parameter the SDK supplied.
        intent.putExtras(configParams);
        activity.startActivity(intent);
    }

    @Override
    public void onJumpToDownloader() {
    }
}

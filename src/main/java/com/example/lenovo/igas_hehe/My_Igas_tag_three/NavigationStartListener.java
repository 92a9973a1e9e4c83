/*
 * Baidu navigation start callback for My_collection: when the SDK asks to show the navigator, it
 * opens NaviActivity carrying the SDK's bundle as extras, and it ignores requests to show the
 * downloader.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import android.content.Intent;
import android.os.Bundle;

import com.baidu.navisdk.BaiduNaviManager;
import com.example.lenovo.igas_hehe.NaviActivity;

/**
 * 导航启动回调接口
 * 处理导航引擎启动时的跳转逻辑
 */
class NavigationStartListener implements BaiduNaviManager.OnStartNavigationListener {
    final My_collection activity;

    NavigationStartListener(My_collection ctx) {
        this.activity = ctx;
    }

    @Override
    public void onJumpToNavigator(Bundle navData) {
        // 跳转到导航页面
        Intent navIntent = new Intent(activity, NaviActivity.class);
        // putExtras copies the SDK's entries into the intent, so NaviActivity receives the data
        // unchanged.
        navIntent.putExtras(navData);
        activity.startActivity(navIntent);
    }

    @Override
    public void onJumpToDownloader() {
        // 不处理下载页面跳转
    }
}

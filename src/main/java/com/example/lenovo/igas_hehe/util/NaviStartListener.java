/*
 * Receives the outcome of launchNavigator. When the route is ready, it opens NaviActivity with the
 * bundle the navigation SDK supplied; the downloader case does nothing.
 */
package com.example.lenovo.igas_hehe.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.navisdk.BaiduNaviManager;
import com.example.lenovo.igas_hehe.NaviActivity;

class NaviStartListener implements BaiduNaviManager.OnStartNavigationListener {
    final BaiduNaviLauncherActivity activity;
    final Context context;

    NaviStartListener(BaiduNaviLauncherActivity outer, Context ctx) {
        this.activity = outer;
        this.context = ctx;
    }

    @Override
    public void onJumpToDownloader() {
    }

    @Override
    public void onJumpToNavigator(Bundle bundle) {
        // The intent is built from the caller's context but started from the launcher activity.
        Intent intent = new Intent(this.context, NaviActivity.class);
        intent.putExtras(bundle);
        this.activity.startActivity(intent);
    }
}

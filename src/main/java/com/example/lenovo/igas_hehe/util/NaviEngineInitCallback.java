/*
 * Receives engine startup events from initEngine in BaiduNaviLauncherActivity.onCreate. Only
 * success acts, by setting the activity's ready flag; start and failure do nothing.
 */
package com.example.lenovo.igas_hehe.util;

import com.baidu.navisdk.BNaviEngineManager;

class NaviEngineInitCallback implements BNaviEngineManager.NaviEngineInitListener {
    final BaiduNaviLauncherActivity activity;

    NaviEngineInitCallback(BaiduNaviLauncherActivity outer) {
        this.activity = outer;
    }

    @Override
    public void engineInitFail() {
    }

    @Override
    public void engineInitStart() {
    }

    @Override
    public void engineInitSuccess() {
        activity.ready = true;
    }
}

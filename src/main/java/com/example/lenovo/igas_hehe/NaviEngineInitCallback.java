/*
 * Tracks whether the navigation engine is ready by setting the activity's naviReady flag when
 * initialization succeeds.
 */
package com.example.lenovo.igas_hehe;

import com.baidu.navisdk.BNaviEngineManager;

class NaviEngineInitCallback implements BNaviEngineManager.NaviEngineInitListener {
    final Station_introduction activity;

    NaviEngineInitCallback(Station_introduction station_introduction) {
        this.activity = station_introduction;
    }

    @Override
    public void engineInitSuccess() {
        activity.naviReady = true;
    }

    @Override
    public void engineInitStart() {
    }

    /**
     * On failure nothing changes, so naviReady keeps its previous value.
     */
    @Override
    public void engineInitFail() {
    }
}

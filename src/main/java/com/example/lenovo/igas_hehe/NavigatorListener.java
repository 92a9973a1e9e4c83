/*
 * Route guidance listener for NaviActivity. Only two callbacks act: starting navigation dismisses
 * the SDK's wait progress dialog, and a page jump with code 1 or 2 finishes the activity. GPS,
 * location, NMEA, sensor, view-mode and yaw notifications are all ignored.
 */
package com.example.lenovo.igas_hehe;

import com.baidu.navisdk.BaiduNaviManager;
import com.baidu.navisdk.model.datastruct.LocData;
import com.baidu.navisdk.model.datastruct.SensorData;
import com.baidu.navisdk.ui.routeguide.IBNavigatorListener;

class NavigatorListener implements IBNavigatorListener {
    final NaviActivity activity;

    NavigatorListener(NaviActivity activity) {
        this.activity = activity;
    }

    @Override
    public void notifyGPSStatusData(int arg0) {
    }

    @Override
    public void notifyLoacteData(LocData arg0) {
    }

    @Override
    public void notifyNmeaData(String arg0) {
    }

    @Override
    public void notifySensorData(SensorData arg0) {
    }

    @Override
    public void notifyStartNav() {
        BaiduNaviManager.getInstance().dismissWaitProgressDialog();
    }

    @Override
    public void notifyViewModeChanged(int arg0) {
    }

    @Override
    public void onPageJump(int arg0, Object args) {
        // Both codes close the activity the same way; any other code leaves it open.
        if (1 == arg0) {
            activity.finish();
        } else if (2 == arg0) {
            activity.finish();
        }
    }

    @Override
    public void onYawingRequestStart() {
    }

    @Override
    public void onYawingRequestSuccess() {
    }
}

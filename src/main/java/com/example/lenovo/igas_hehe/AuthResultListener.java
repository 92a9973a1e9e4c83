/*
 * Receives the map SDK's key authorization result for Station_introduction; a nonzero code
 * combines a failure prefix with the text the SDK returned.
 */
package com.example.lenovo.igas_hehe;

import com.baidu.lbsapi.auth.LBSAuthManagerListener;

class AuthResultListener implements LBSAuthManagerListener {
    final Station_introduction activity;

    AuthResultListener(Station_introduction station_introduction) {
        this.activity = station_introduction;
    }

    @Override
    public void onAuthResult(int i, String s) {
        if (0 != i) {
            String str = "key校验失败, " + s;
        }
    }
}

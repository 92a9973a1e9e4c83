/*
 * Receives the key check result from the Baidu authentication manager during navigation engine
 * startup; a non-zero result code is the failure case and comes with a message.
 */
package com.example.lenovo.igas_hehe.util;

import com.baidu.lbsapi.auth.LBSAuthManagerListener;

class NaviAuthListener implements LBSAuthManagerListener {
    final BaiduNaviLauncherActivity activity;

    NaviAuthListener(BaiduNaviLauncherActivity outer) {
        this.activity = outer;
    }

    @Override
    public void onAuthResult(int resultCode, String message) {
        if (resultCode != 0) {
            String result = "key\u6821\u9a8c\u5931\u8d25, " + message;
        }
    }
}

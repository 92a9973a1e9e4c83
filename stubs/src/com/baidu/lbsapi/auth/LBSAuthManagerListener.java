// Stand-in for the Baidu key check's listener (a licence server's answer); see BaiduNaviManager.initEngine.
package com.baidu.lbsapi.auth;

public interface LBSAuthManagerListener {
    /** resultCode 0 means the key is accepted; the stand-in's licence server never accepts it. */
    void onAuthResult(int resultCode, String message);
}

/*
 * Navigation SDK callback for jumping to the offline map download; its only method is empty, so
 * the request is ignored.
 */
package com.example.lenovo.igas_hehe;

import com.baidu.navisdk.ui.widget.RoutePlanObserver;

class JumpToDownloadListener implements RoutePlanObserver.IJumpToDownloadListener {
    final NaviActivity activity;

    JumpToDownloadListener(NaviActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJumpToDownloadOfflineData() {
        // 跳转离线地图下载页面方法
    }
}

// Stand-in for the Baidu navigation SDK's route-plan observer: keeps the listener asked to open the offline
// data download.
package com.baidu.navisdk.ui.widget;

import android.app.Activity;

public class RoutePlanObserver {
    public interface IJumpToDownloadListener {
        void onJumpToDownloadOfflineData();
    }

    private final IJumpToDownloadListener jumpToDownloadListener;

    public RoutePlanObserver(Activity activity, IJumpToDownloadListener listener) {
        this.jumpToDownloadListener = listener;
    }

    public IJumpToDownloadListener getJumpToDownloadListener() {
        return jumpToDownloadListener;
    }
}

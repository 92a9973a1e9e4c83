/*
 * Hosts the navigator's view for a route started elsewhere and registers its navigator, speech and
 * route-plan listeners, all built with this activity.
 */
package com.example.lenovo.igas_hehe;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.navisdk.BaiduNaviManager;
import com.baidu.navisdk.comapi.tts.BNTTSPlayer;
import com.baidu.navisdk.ui.widget.RoutePlanObserver;
import com.umeng.analytics.MobclickAgent;

/**
 * Turn-by-turn guidance. The launcher's extras hold both points; the SDK's view shows the route
 * and its listeners report back here.
 */
public class NaviActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaiduNaviManager manager = BaiduNaviManager.getInstance();
        // The content view is the SDK's navigator view, so the layout comes from the manager, not
        // from a resource.
        setContentView(manager.createNavigatorView(this));
        manager.setNavigatorListener(new NavigatorListener(this));
        BNTTSPlayer.setPlayerListener(new TtsPlayerListener(this));
        manager.setRoutePlanObserver(new RoutePlanObserver(this, new JumpToDownloadListener(this)));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume, so the analytics agent sees each visit start and end.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}

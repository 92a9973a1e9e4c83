/*
 * Starts the Baidu navigation engine when the activity is created, and launches routes between two
 * points. Engine and key results arrive through NaviEngineInitCallback and NaviAuthListener. A
 * launched route hands off to NaviActivity through NaviStartListener.
 */
package com.example.lenovo.igas_hehe.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.Window;

import com.baidu.navisdk.BNaviEngineManager;
import com.baidu.navisdk.BNaviPoint;
import com.baidu.navisdk.BaiduNaviManager;

public class BaiduNaviLauncherActivity extends Activity {
    private BNaviEngineManager.NaviEngineInitListener engineInitListener;
    boolean ready = true;

    public BaiduNaviLauncherActivity() {
        this.engineInitListener = new NaviEngineInitCallback(this);
    }

    private String getSdcardPath() {
        // Returns null when external storage is not mounted, and that null is what initEngine
        // receives.
        String path = null;
        if (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            path = Environment.getExternalStorageDirectory().toString();
        }
        return path;
    }

    public void launchNavigation(double startLng, double startLat, double endLng, double endLat, String destName, Context context) {
        // Both points use BD09_MC coordinates, so callers must pass values in that system,
        // longitude first. The start point gets a fixed label and the end point gets destName.
        BNaviPoint startPoint = new BNaviPoint(startLng, startLat, "\u6211\u7684\u4f4d\u7f6e", BNaviPoint.CoordinateType.BD09_MC);
        BNaviPoint endPoint = new BNaviPoint(endLng, endLat, destName, BNaviPoint.CoordinateType.BD09_MC);
        BaiduNaviManager.getInstance().launchNavigator(
            this,
            startPoint,
            endPoint,
            2,
            true,
            1,
            new NaviStartListener(this, context)
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any content view is set, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        BaiduNaviManager.getInstance().initEngine(
            this,
            getSdcardPath(),
            this.engineInitListener,
            new NaviAuthListener(this)
        );
    }
}

// Stand-in for the Baidu navigation SDK (a navigation engine and the phone's GPS device): the engine init always
// succeeds, the key check is a licence server's stand-in and always refuses, and launchNavigator hands both points
// on in a Bundle; the navigator view is a plain text of the route the activity was started with, and the listeners
// given to it are only kept.
package com.baidu.navisdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.baidu.lbsapi.auth.LBSAuthManagerListener;
import com.baidu.navisdk.ui.routeguide.IBNavigatorListener;
import com.baidu.navisdk.ui.widget.RoutePlanObserver;

public class BaiduNaviManager {
    public static final int AUTH_REFUSED = 101;
    public static final String KEY_START_LONGITUDE = "start_longitude";
    public static final String KEY_START_LATITUDE = "start_latitude";
    public static final String KEY_START_NAME = "start_name";
    public static final String KEY_END_LONGITUDE = "end_longitude";
    public static final String KEY_END_LATITUDE = "end_latitude";
    public static final String KEY_END_NAME = "end_name";

    public interface OnStartNavigationListener {
        void onJumpToNavigator(Bundle configParams);

        void onJumpToDownloader();
    }

    private static BaiduNaviManager instance;
    private IBNavigatorListener navigatorListener;
    private RoutePlanObserver routePlanObserver;

    public static synchronized BaiduNaviManager getInstance() {
        if (instance == null) {
            instance = new BaiduNaviManager();
        }
        return instance;
    }

    /**
     * The activity and sdcardPath arguments are ignored, and no engine data is loaded from that
     * path, unlike the Baidu SDK. The listeners get start, then success, then AUTH_REFUSED, in
     * that order and all in one post.
     */
    public void initEngine(Activity activity, String sdcardPath,
                           final BNaviEngineManager.NaviEngineInitListener initListener,
                           final LBSAuthManagerListener authListener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                initListener.engineInitStart();
                initListener.engineInitSuccess();
                authListener.onAuthResult(AUTH_REFUSED, "licence refused");
            }
        });
    }

    /**
     * The strategy, realGps and mode arguments are ignored, and no route is planned: the Bundle
     * holds only the two points. The Baidu SDK plans a route with the given strategy before it
     * calls onJumpToNavigator. This stub never calls onJumpToDownloader.
     */
    public void launchNavigator(Activity activity, BNaviPoint start, BNaviPoint end, int strategy,
                                boolean realGps, int mode, final OnStartNavigationListener listener) {
        final Bundle bundle = new Bundle();
        bundle.putDouble(KEY_START_LONGITUDE, start.getLongitude());
        bundle.putDouble(KEY_START_LATITUDE, start.getLatitude());
        bundle.putString(KEY_START_NAME, start.getName());
        bundle.putDouble(KEY_END_LONGITUDE, end.getLongitude());
        bundle.putDouble(KEY_END_LATITUDE, end.getLatitude());
        bundle.putString(KEY_END_NAME, end.getName());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onJumpToNavigator(bundle);
            }
        });
    }

    public void dismissWaitProgressDialog() {
    }

    /** The route from the activity's extras (the Bundle launchNavigator made): each point's name and coordinates. */
    public View createNavigatorView(Activity activity) {
        // The Baidu SDK returns its route-guidance map view here. This stub returns a TextView
        // that stays empty when the activity was started without extras.
        Bundle route = activity.getIntent().getExtras();
        TextView view = new TextView(activity);
        if (route != null) {
            view.setText(route.getString(KEY_START_NAME) + " (" + route.getDouble(KEY_START_LONGITUDE) + ", "
                    + route.getDouble(KEY_START_LATITUDE) + ")\n" + route.getString(KEY_END_NAME) + " ("
                    + route.getDouble(KEY_END_LONGITUDE) + ", " + route.getDouble(KEY_END_LATITUDE) + ")");
        }
        return view;
    }

    public void setNavigatorListener(IBNavigatorListener listener) {
        navigatorListener = listener;
    }

    public IBNavigatorListener getNavigatorListener() {
        return navigatorListener;
    }

    public void setRoutePlanObserver(RoutePlanObserver observer) {
        routePlanObserver = observer;
    }

    public RoutePlanObserver getRoutePlanObserver() {
        return routePlanObserver;
    }
}

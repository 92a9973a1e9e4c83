// Stand-in for the Baidu location SDK's LocationClient, a device: on start, on each request and, while started, every
// scan span of its option (when one is set) it reports a fix to every registered listener, on the main looper. Each
// fix is read as it is reported from the system properties location.latitude, location.longitude, location.radius,
// location.province, location.city and location.address; the defaults below are a point in central Beijing.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    static final String DEFAULT_LATITUDE = "39.915";
    static final String DEFAULT_LONGITUDE = "116.404";
    static final String DEFAULT_RADIUS = "30";
    static final String DEFAULT_PROVINCE = "北京市";
    static final String DEFAULT_CITY = "北京市";
    static final String DEFAULT_ADDRESS = "北京市东城区东长安街";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = currentFix();
            for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                listener.onReceiveLocation(location);
            }
        }
    };
    private final Runnable scan = new Runnable() {
        @Override
        public void run() {
            fix.run();
            scanLater();
        }
    };

    /**
     * The context is ignored here, while the SDK's client uses it to bind its location service.
     */
    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void start() {
        started = true;
        mainHandler.post(fix);
        scanLater();
    }

    public void stop() {
        started = false;
        mainHandler.removeCallbacks(scan);
    }

    public boolean isStarted() {
        return started;
    }

    /** 0 when a fix is on its way, 1 when the client is not started. */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        mainHandler.post(fix);
        return 0;
    }

    /** The fix the device gives now, from the settings. */
    static BDLocation currentFix() {
        return new BDLocation(
                Double.parseDouble(System.getProperty("location.latitude", DEFAULT_LATITUDE)),
                Double.parseDouble(System.getProperty("location.longitude", DEFAULT_LONGITUDE)),
                Float.parseFloat(System.getProperty("location.radius", DEFAULT_RADIUS)),
                System.getProperty("location.province", DEFAULT_PROVINCE),
                System.getProperty("location.city", DEFAULT_CITY),
                System.getProperty("location.address", DEFAULT_ADDRESS));
    }

    /**
     * Any positive span repeats here, while the SDK's client repeats only for spans of 1000 ms or
     * more.
     */
    private void scanLater() {
        if (started && option.getScanSpan() > 0) {
            mainHandler.postDelayed(scan, option.getScanSpan());
        }
    }
}

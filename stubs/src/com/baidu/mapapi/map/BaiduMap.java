// Stand-in for the Baidu map SDK's BaiduMap: keeps the map's state (status, markers, my-location data,
// traffic flag, settings) and calls the app's listeners as the SDK would, a change's start at once and the rest on
// the main looper; nothing is drawn.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        boolean onMapPoiClick(MapPoi poi);
    }

    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 19f;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<Marker>();
    private MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 15f);
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private MyLocationConfiguration myLocationConfiguration;
    private boolean trafficEnabled;
    private boolean finishPending;
    private OnMapStatusChangeListener statusChangeListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;

    public MapStatus getMapStatus() {
        return status;
    }

    /**
     * Changes the status at once and tells the status listener of the change's start then; the change and its finish
     * follow on the main looper, with the status the map has by then. A change made before that joins this one.
     */
    public void setMapStatus(MapStatusUpdate update) {
        final MapStatus before = status;
        status = update.applyTo(status, MIN_ZOOM, MAX_ZOOM);
        if (finishPending) {
            return;
        }
        finishPending = true;
        if (statusChangeListener != null) {
            statusChangeListener.onMapStatusChangeStart(before);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                finishPending = false;
                if (statusChangeListener != null) {
                    statusChangeListener.onMapStatusChange(status);
                    statusChangeListener.onMapStatusChangeFinish(status);
                }
            }
        });
    }

    /**
     * No animation here: the change is applied at once, where the SDK's map moves there gradually.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    /**
     * durationMs is ignored here, while the SDK's map animates the change over that time.
     */
    public void animateMapStatus(MapStatusUpdate update, int durationMs) {
        setMapStatus(update);
    }

    public float getMaxZoomLevel() {
        return MAX_ZOOM;
    }

    public float getMinZoomLevel() {
        return MIN_ZOOM;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addOverlay(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    void removeMarker(Marker marker) {
        markers.remove(marker);
    }

    /** The markers on the map, in the order they were added. */
    public List<Marker> getMarkers() {
        return new ArrayList<Marker>(markers);
    }

    public void clear() {
        markers.clear();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    public MyLocationData getMyLocationData() {
        return myLocationData;
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
    }

    public MyLocationConfiguration getMyLocationConfiguration() {
        return myLocationConfiguration;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    /** The map counts as loaded once the main looper runs: the callback is called then. */
    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onMapLoaded();
            }
        });
    }

    /** A tap on a marker, as the user would make it: handed to the marker click listener. */
    public boolean performMarkerClick(Marker marker) {
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }

    /** A tap on an empty part of the map, as the user would make it: handed to the map click listener. */
    public void performMapClick(LatLng point) {
        if (mapClickListener != null) {
            mapClickListener.onMapClick(point);
        }
    }
}

// Stand-in for the Baidu map SDK's Marker: a point on the map with an icon and an extra Bundle; nothing is drawn.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public final class Marker {
    private final BaiduMap map;
    private LatLng position;
    private BitmapDescriptor icon;
    private Bundle extraInfo;
    private final String title;
    private final int zIndex;

    Marker(BaiduMap map, MarkerOptions options) {
        this.map = map;
        position = options.position;
        icon = options.icon;
        extraInfo = options.extraInfo;
        title = options.title;
        zIndex = options.zIndex;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }

    public String getTitle() {
        return title;
    }

    public int getZIndex() {
        return zIndex;
    }

    /** Takes this marker off its map. */
    public void remove() {
        map.removeMarker(this);
    }
}

// Stand-in for the Baidu map SDK's Projection: turns points into screen pixels and back, for the
// status the map had when it was asked (a flat projection around the map's target at the view's centre).
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {
    private final MapStatus status;
    private final int width;
    private final int height;

    Projection(MapStatus status, int width, int height) {
        this.status = status;
        this.width = width;
        this.height = height;
    }

    /** Pixels per degree at the status's zoom (256 pixels span the world at zoom 0). */
    private double scale() {
        return 256 * Math.pow(2, status.zoom) / 360.0;
    }

    public Point toScreenLocation(LatLng point) {
        double x = width / 2.0 + (point.longitude - status.target.longitude) * scale();
        double y = height / 2.0 - (point.latitude - status.target.latitude) * scale();
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public LatLng fromScreenLocation(Point point) {
        double longitude = status.target.longitude + (point.x - width / 2.0) / scale();
        double latitude = status.target.latitude - (point.y - height / 2.0) / scale();
        return new LatLng(latitude, longitude);
    }
}

// Stand-in for the Baidu map SDK's UiSettings: keeps the map's control settings; nothing is drawn.
package com.baidu.mapapi.map;

import android.graphics.Point;

public final class UiSettings {
    private boolean compassEnabled = true;
    private Point compassPosition;
    private boolean rotateGesturesEnabled = true;
    private boolean overlookingGesturesEnabled = true;

    UiSettings() {
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public boolean isCompassEnabled() {
        return compassEnabled;
    }

    public void setCompassPosition(Point position) {
        compassPosition = position;
    }

    public Point getCompassPosition() {
        return compassPosition;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    public boolean isRotateGesturesEnabled() {
        return rotateGesturesEnabled;
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
        overlookingGesturesEnabled = enabled;
    }

    public boolean isOverlookingGesturesEnabled() {
        return overlookingGesturesEnabled;
    }
}

// Stand-in for the Baidu map SDK's MapStatusUpdate: a change that BaiduMap applies to its status.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {
    final LatLng target;
    final float zoom;
    final float zoomBy;

    MapStatusUpdate(LatLng target, float zoom, float zoomBy) {
        this.target = target;
        this.zoom = zoom;
        this.zoomBy = zoomBy;
    }

    /** The status after this change; a missing target or zoom keeps the current one. */
    MapStatus applyTo(MapStatus current, float minZoom, float maxZoom) {
        LatLng newTarget = target != null ? target : current.target;
        float newZoom = (Float.isNaN(zoom) ? current.zoom : zoom) + zoomBy;
        return new MapStatus(newTarget, Math.max(minZoom, Math.min(maxZoom, newZoom)));
    }
}

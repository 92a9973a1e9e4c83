// Stand-in for the Baidu map SDK's BitmapDescriptor: names the drawable a marker would show.
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }

    /**
     * Empty here; the SDK's recycle frees the bitmap.
     */
    public void recycle() {
    }
}

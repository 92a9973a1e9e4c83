// Stand-in for the Baidu location SDK's BDLocation: one fix (position, accuracy radius, city, address).
package com.baidu.location;

public class BDLocation {
    public static final int TypeNetWorkLocation = 161;

    private final double latitude;
    private final double longitude;
    private final float radius;
    private final String province;
    private final String city;
    private final String address;

    public BDLocation(double latitude, double longitude, float radius, String province, String city, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.province = province;
        this.city = city;
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getAddrStr() {
        return address;
    }

    /**
     * Always 161 here; the SDK reports each fix's own type, for instance another code for GPS
     * fixes.
     */
    public int getLocType() {
        return TypeNetWorkLocation;
    }
}

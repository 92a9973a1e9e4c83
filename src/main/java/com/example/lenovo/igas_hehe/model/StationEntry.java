/*
 * Keeps the fields a station row needs and derives the drive time from the distance in metres.
 * favorite starts false and is set afterwards through setFavorite.
 */
package com.example.lenovo.igas_hehe.model;

import java.util.HashMap;

/**
 * One row of the station list, copied from a GasStation.
 */
public class StationEntry {
    public int stationId;
    /**
     * The station's rating, "1" to "5".
     */
    public String crowdLevel;
    public String brand;
    public double latitude;
    public double longitude;
    public String name;
    /**
     * The price of the chosen grade; empty when the station has none.
     */
    public String dieselPrice;
    /**
     * Distance text, "850m" or "2.4km".
     */
    public String distance;
    /**
     * Minutes of driving at 30 km/h over the distance, at least one.
     */
    public String driveTime;
    public boolean favorite;

    public StationEntry(int stationId, String crowdLevel, String brand, int icon, double latitude, double longitude,
                        String name, String dieselPrice, HashMap extras, String address, String distance,
                        int distanceMetres, boolean openAllDay, boolean shop, boolean restroom, boolean cvs,
                        boolean parking, boolean repair, boolean carWash, boolean atm, boolean discount,
                        String[] titles, String[] templateUrlList) {
        this.stationId = stationId;
        this.crowdLevel = crowdLevel;
        this.brand = brand;
        this.latitude = latitude;
        this.longitude = longitude;
        this.name = name;
        this.dieselPrice = dieselPrice;
        this.distance = distance;
        // Integer division by 500 metres per minute, floored at one: 2400 m gives 4, 1499 m gives
        // 2, and 300 m gives 0, which becomes 1.
        this.driveTime = Math.max(1, distanceMetres / 500) + "分钟";
    }

    /**
     * The constructor does not set this, so a row is not a favorite until this is called with
     * true.
     */
    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
}

// Stand-in for the Baidu offline-map SDK's city record: one offline map package (city id, name, size in bytes).
package com.baidu.mapapi.map.offline;

public class MKOLSearchRecord {
    public int cityID;
    public String cityName;
    public int size;

    public MKOLSearchRecord(int cityID, String cityName, int size) {
        this.cityID = cityID;
        this.cityName = cityName;
        this.size = size;
    }
}

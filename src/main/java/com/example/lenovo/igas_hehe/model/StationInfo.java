package com.example.lenovo.igas_hehe.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Station details plus an ordered list of FuelQuery entries, kept in the order they were added.
 */
public class StationInfo {
    private String name;      // 加油站名字
    private String address;   // 加油站地址
    private String telephone;   // 电话
    private String brand;     // 品牌
    private String url;

    public int getFuelCount() {
        return fuelQueries.size();
    }

    /**
     * The position is a zero-based index in add order. Anything outside 0 to getFuelCount()-1
     * throws IndexOutOfBoundsException.
     */
    public FuelQuery getFuelQuery(int position) {
        return (FuelQuery)fuelQueries.get(position);
    }

    public void addFuelQuery(FuelQuery fuelQuery) {
        fuelQueries.add(fuelQuery);
    }

    /**
     * A raw List whose cast in getFuelQuery holds only because addFuelQuery is the sole way
     * entries get in.
     */
    private List fuelQueries = new ArrayList<FuelQuery>();

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getBrand() {
        return brand;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}

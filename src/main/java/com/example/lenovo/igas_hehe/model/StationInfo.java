package com.example.lenovo.igas_hehe.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The price row of the chosen grade (its yuan, jiao and fen digits and the saving against the city
 * price) plus an ordered list of FuelQuery rows for the other grades, kept in the order they were
 * added.
 */
public class StationInfo {
    private String gasType;   // 油号
    private String yuan;      // 元
    private String jiao;      // 角
    private String fen;       // 分
    private String saving;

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

    public void setGasType(String gasType) {
        this.gasType = gasType;
    }

    public String getGasType() {
        return gasType;
    }

    public void setYuan(String yuan) {
        this.yuan = yuan;
    }

    public String getYuan() {
        return yuan;
    }

    public void setJiao(String jiao) {
        this.jiao = jiao;
    }

    public String getJiao() {
        return jiao;
    }

    public void setFen(String fen) {
        this.fen = fen;
    }

    public String getFen() {
        return fen;
    }

    public void setSaving(String saving) {
        this.saving = saving;
    }

    public String getSaving() {
        return saving;
    }
}

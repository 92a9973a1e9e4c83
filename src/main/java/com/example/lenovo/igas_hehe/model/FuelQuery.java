package com.example.lenovo.igas_hehe.model;

/**
 * Search filter values, all kept as strings. A fresh instance already carries grade "93#" and the
 * other preset codes until a setter replaces them.
 */
public class FuelQuery {
    private String fuelGrade = "93#";
    private String regionCode = "6";
    private String rangeCode = "4";
    private String sortCode = "3";
    private String priceFilter = "省￥0.30" ;

    public String getFuelGrade() {
        return fuelGrade;
    }

    public void setFuelGrade(String fuelGrade) {
        this.fuelGrade = fuelGrade;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getRangeCode() {
        return rangeCode;
    }

    public void setRangeCode(String rangeCode) {
        this.rangeCode = rangeCode;
    }

    public String getSortCode() {
        return sortCode;
    }

    public void setSortCode(String sortCode) {
        this.sortCode = sortCode;
    }

    public String getPriceFilter() {
        return priceFilter;
    }

    public void setPriceFilter(String priceFilter) {
        this.priceFilter = priceFilter;
    }
}

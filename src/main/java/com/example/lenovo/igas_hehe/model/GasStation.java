/*
 * Serializable record of one fuel station as StationParser.parseStations builds it. It holds
 * identity and coordinates, marker drawables, name, displayed grade price and address, facility
 * flags, rating and stars, distance and brand. It also holds one price string per grade, parallel
 * per-activity arrays and the service list. The constructor takes every value positionally, and
 * the getters hand them back as stored. allStations is a static list shared across the process.
 */
package com.example.lenovo.igas_hehe.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 用来标记加油站
 */
public class GasStation  implements Serializable {
    /**
     * The eight facility flags (openAllDay, shop, restroom, cvs, parking, repair, carWash, atm)
     * come straight from the constructor; parseStations passes false for every one.
     */
    private boolean restroom;
    private boolean carWash;

    private int stationId;//加油站ID

    private boolean shop;

    private boolean cvs;

    private boolean atm;

    private boolean parking;

    private boolean repair;

    /**
     * Each grade price is the server's string for that grade, or "" when parseStations found no
     * such key.
     */
    private String priceFuel0;//0#
    private String priceFuel89;//89#
    private String priceFuel90;//90#
    private String priceFuel92;//92#
    private String priceFuel93;//93#
    private String priceFuel95;
    private String priceFuel97;
    private String priceFuel98;
    /**
     * parseStations stores the -10# price here.
     */
    private String priceFuelOther;
    private String priceFuelMinus20;//-20#油的价格

    /**
     * These arrays run in parallel, index i describing activity i. From parseStations each has 100
     * slots, with null past the activity count. addresses and telephones repeat the station's own
     * values in every filled slot.
     */
    private String[] titles;
    private String[] templateUrlList;
    private String[] templateUrls;
    private String[] attentions;
    private String[] details;
    private String[] addresses;
    private String[] dateStarts;
    private String[] dateEnds;
    private String[] telephones;
    private String[] templateUrlBriefs;
    private String[] limits;
    /**
     * Entries keep the JSON quotes from the service text, so a default entry is "check" wrapped in
     * double quotes.
     */
    private String[] services;

    /**
     * The requested grade's price, which may come from a neighbouring grade when no exact match
     * existed; "" when the station had no prices.
     */
    private String price;
    private double latitude;
    private double longitude;
    /**
     * Android drawable resource ids for the normal and selected map marker.
     */
    private int icon;
    private int selectedIcon;
    private String name;
    private String address;
    private boolean openAllDay;
    private boolean discount;

    /**
     * parseStations passes a five-element array, unfilled slots holding "1".
     */
    private String[] stars;
    /**
     * Only distanceMetres and distanceText have setters. Every other field is fixed once constructed.
     */
    private int distanceMetres;
    /**
     * parseStations sets this to stars[0] rounded to a whole number, so a first star of "4.6"
     * gives "5".
     */
    private String rating;
    private String distanceText;
    private String brand;
    private HashMap extras;

    /**
     * Many neighbouring parameters share a type, so swapping two Strings or booleans still
     * compiles. Argument order must match this list exactly. Arrays are stored by reference, so
     * later writes by the caller show through the getters.
     */
    public GasStation(
            int stationId,
            double latitude,
            double longitude,
            int icon,
            int selectedIcon,
            String name,
            String price,
            String address,
            boolean openAllDay,
            boolean shop,
            boolean restroom,
            boolean CVS,
            boolean parking,
            boolean repair,
            boolean carWash,
            boolean atm,
            String rating,
            String[] stars,
            int distanceMetres,
            String distanceText,
            String brand,
            String priceFuel0,
            String priceFuel89,
            String priceFuel90,
            String priceFuel92,
            String priceFuel93,
            String priceFuel95,
            String priceFuel97,
            String priceFuel98,
            String priceFuelOther,
            String priceFuelMinus20,
            String[] titles,
            String[] templateUrlList,
            String[] templateUrls,
            String[] templateUrlBriefs,
            String[] attentions,
            String[] details,
            String[] addresses,
            String[] dateStarts,
            String[] dateEnds,
            String[] telephones,
            String[] limits,
            String[] services
    ) {

        this.stationId = stationId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.icon = icon;
        this.selectedIcon = selectedIcon;
        this.name = name;
        this.price = price;
        this.address = address;
        this.openAllDay = openAllDay;
        this.carWash = carWash;
        this.shop = shop;
        this.restroom = restroom;
        this.atm = atm;
        this.cvs = CVS;
        this.parking = parking;
        this.repair = repair;
        this.rating = rating;
        this.stars = stars;
        this.distanceMetres = distanceMetres;
        this.distanceText = distanceText;
        this.brand = brand;
        this.priceFuel0 = priceFuel0;
        this.priceFuel89 = priceFuel89;
        this.priceFuel90 = priceFuel90;
        this.priceFuel92 = priceFuel92;
        this.priceFuel93 = priceFuel93;
        this.priceFuel95=priceFuel95;
        this.priceFuel97=priceFuel97;
        this.priceFuel98=priceFuel98;
        this.priceFuelOther=priceFuelOther;
        this.priceFuelMinus20 = priceFuelMinus20;
        this.titles = titles;
        this.templateUrlList=templateUrlList;
        this.templateUrls=templateUrls;
        this.templateUrlBriefs=templateUrlBriefs;
        this.attentions=attentions;
        this.details=details;
        this.addresses=addresses;
        this.dateStarts=dateStarts;
        this.dateEnds=dateEnds;
        this.telephones=telephones;
        this.limits=limits;
        this.services=services;
    }

    public String getPriceFuel93() {
        return priceFuel93;
    }

    public String getPriceFuel95() {
        return priceFuel95;
    }

    public String getPriceFuel97() {
        return priceFuel97;
    }

    public String getPriceFuel98() {
        return priceFuel98;
    }

    public String getPriceFuelOther() {
        return priceFuelOther;
    }

    public String getPriceFuelMinus20() {
        return priceFuelMinus20;
    }

    /**
     * The array getters return the stored arrays themselves; writing into a returned array changes
     * this station.
     */
    public String[] getTitles() {return  titles;}

    public String[] getTemplateUrlList() {
        return templateUrlList;
    }

    public String[] getTemplateUrls() {
        return templateUrls;
    }

    public String[] getAttentions() {
        return attentions;
    }

    public String[] getDetails() {
        return details;
    }

    public String[] getAddresses() {
        return addresses;
    }

    public String[] getDateStarts() {
        return dateStarts;
    }

    public String[] getDateEnds() {
        return dateEnds;
    }

    public String[] getTelephones() {
        return telephones;
    }

    public String[] getLimits() {
        return limits;
    }

    public String[] getTemplateUrlBriefs() {
        return templateUrlBriefs;
    }

    public String[] getServices() {
        return services;
    }

    public double getLatitude() {
        return latitude;
    }

    /**
     * Only distance is writable after construction, so it can be recomputed from a new origin
     * without rebuilding the station.
     */
    public void setDistanceMetres(int distanceMetres) {
        this.distanceMetres = distanceMetres;
    }

    public void setDistanceText(String distanceText) {
        this.distanceText = distanceText;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public boolean isOpenAllDay() {
        return openAllDay;
    }

    public boolean isCarWash() {
        return carWash;
    }

    public boolean isShop() {
        return shop;
    }

    public boolean isRestroom() {
        return restroom;
    }

    public boolean isAtm() {
        return atm;
    }

    public boolean isCvs() {
        return cvs;
    }

    public boolean isParking() {
        return parking;
    }

    public boolean isRepair() {
        return repair;
    }

    public boolean isDiscount() {
        return discount;
    }

    public String getRating() {
        return rating;
    }

    public int getDistanceMetres() {
        return distanceMetres;
    }

    public String getDistanceText() {
        return distanceText;
    }

    public int getStationId() {
        return stationId;
    }

    public String[] getStars() {
        return stars;
    }

    public String getBrand() {
        return brand;
    }

    public HashMap getExtras() {
        return extras;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceFuel0() {
        return priceFuel0;
    }

    public String getPriceFuel89() {
        return priceFuel89;
    }

    public String getPriceFuel90() {
        return priceFuel90;
    }

    public String getPriceFuel92() {
        return priceFuel92;
    }

    /**
     * Static, so it is shared by every caller in the process and is not part of a serialized
     * GasStation. It is declared as a raw List.
     */
    public static List allStations = new ArrayList<GasStation>();
}

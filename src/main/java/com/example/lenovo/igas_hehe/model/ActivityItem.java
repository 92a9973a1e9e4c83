/*
 * Holds one promotion's station, place, price and text fields as strings. Only the image URL is
 * private behind a getter; the rest are read directly.
 */
package com.example.lenovo.igas_hehe.model;

/**
 * One promotion of one station, as the promotion list shows it and its detail screen opens it.
 */
public class ActivityItem {
    private String imageUrl;
    /**
     * Coordinates are kept as text, not as numbers.
     */
    public String longitude;
    public String latitude;
    public String name;
    /**
     * The station's price of the chosen grade, "6.58"; "0.0" when it has none.
     */
    public String price;
    /**
     * From the search point to the station, as DistanceFormatter writes it.
     */
    public String distance;
    public String url;
    public String title;
    public String attention;
    public String details;
    public String date;
    public String limit;
    public String telephone;
    public String address;

    /**
     * Takes the price in two parts and joins them with a dot without parsing, so "7" and "05"
     * become "7.05". All other arguments are stored as given.
     */
    public ActivityItem(String imageUrl, String longitude, String latitude, String name, String priceLeft,
                        String priceRight, String distance, String url, String title, String attention,
                        String details, String date, String limit, String telephone, String address) {
        this.imageUrl = imageUrl;
        this.longitude = longitude;
        this.latitude = latitude;
        this.name = name;
        this.price = priceLeft + "." + priceRight;
        this.distance = distance;
        this.url = url;
        this.title = title;
        this.attention = attention;
        this.details = details;
        this.date = date;
        this.limit = limit;
        this.telephone = telephone;
        this.address = address;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}

/*
 * Holds one image URL and title for a row of StationImageAdapter's picture list on the detail
 * screen.
 */
package com.example.lenovo.igas_hehe;

class NewsItem {
    final Station_detail_sample activity;


    String imageUrl;
    String title;

    NewsItem(Station_detail_sample station_detail_sample, String imageUrl, String title) {
        this.activity = station_detail_sample;
        this.imageUrl = imageUrl;
        this.title = title;
    }
}

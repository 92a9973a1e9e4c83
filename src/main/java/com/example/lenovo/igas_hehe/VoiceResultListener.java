/*
 * Receives voice recognition results for MainActivity. It runs a POI search in activity.city on
 * page 0, using the first recognised phrase as the keyword.
 */
package com.example.lenovo.igas_hehe;

import android.os.Bundle;

import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.voicerecognition.android.ui.DialogRecognitionListener;

import java.util.ArrayList;

class VoiceResultListener implements DialogRecognitionListener {
    final MainActivity activity;

    VoiceResultListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResults(Bundle results) {
        // A null bundle or an empty results_recognition list starts no search.
        ArrayList<String> rs = results != null ? results.getStringArrayList("results_recognition") : null;
        if (rs != null && rs.size() > 0) {
            activity.poiSearch.searchInCity(new PoiCitySearchOption().city(activity.city).keyword(rs.get(0)).pageNum(0));
        }
    }
}

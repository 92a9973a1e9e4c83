/*
 * Receives Baidu reverse-geocoding results for MainActivity. It records the returned city and
 * province on the activity and in the "local" shared preferences, so the last successful lookup
 * outlasts the activity. Forward geocoding results are dropped unhandled.
 */
package com.example.lenovo.igas_hehe;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

class ReverseGeocodeListener implements OnGetGeoCoderResultListener {
    final MainActivity activity;

    ReverseGeocodeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult arg0) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult arg0) {
        // A failed search carries no address; the stored city and province stay.
        if (arg0 == null || arg0.error != SearchResult.ERRORNO.NO_ERROR) {
            return;
        }
        // The city and province of the same result feed both the activity fields and the two
        // stored keys, so they always match after a success.
        ReverseGeoCodeResult.AddressComponent component = arg0.getAddressDetail();
        activity.screenCity = component.city;
        activity.screenProvince = component.province;
        //本地数据
        SharedPreferences data = activity.getSharedPreferences("local", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = data.edit();
        editor.putString("screen_city", activity.screenCity);
        editor.putString("screen_province", activity.screenProvince);
        // commit() writes the editor changes synchronously before the method returns.
        editor.commit();
        Log.e("geo", activity.screenCity + "  " + activity.screenProvince);
    }
}

// Stand-in for the Baidu search SDK's GeoCoder: names a point after the nearest place of the place
// list (see core.PlaceList) and answers the listener on the main looper after the call returns.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PlaceList;
import com.baidu.mapapi.utils.DistanceUtil;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option.location == null) {
            return false;
        }
        PlaceList.Place nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        for (PlaceList.Place place : PlaceList.all()) {
            double distance = DistanceUtil.getDistance(option.location, place.location);
            if (distance < nearestDistance) {
                nearest = place;
                nearestDistance = distance;
            }
        }
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.location = option.location;
        result.address = nearest.address;
        // Only province, city and district are filled here, since this stub's address component
        // has no other fields; the SDK's component also carries street name and number.
        result.addressDetail = new ReverseGeoCodeResult.AddressComponent();
        result.addressDetail.province = nearest.province;
        result.addressDetail.city = nearest.city;
        result.addressDetail.district = nearest.district;
        PlaceList.deliver(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}

/*
 * Builds the longitude, latitude and radius pairs for StationSyncTask, which makes the request and
 * handles the reply.
 */
package com.example.lenovo.igas_hehe.data;

import android.os.Handler;

import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the stations within radius kilometres of the point: a POST of longitude, latitude
 * and radius. The reply is a JSON array of stations.
 */
final class NearbyStationTask extends StationSyncTask {

    NearbyStationTask(final String url, final String longitude, final String latitude, final String radius, final Handler handler) {
        super(url, pointPairs(longitude, latitude, radius), handler);
    }

    /**
     * Static because it runs inside the super(...) call, where no instance method may be used yet.
     * Values go out in this order and as given, e.g. "116.404", "39.915", "5".
     */
    private static List pointPairs(String longitude, String latitude, String radius) {
        List<BasicNameValuePair> pairs = new ArrayList<BasicNameValuePair>();
        pairs.add(new BasicNameValuePair("longitude", longitude));
        pairs.add(new BasicNameValuePair("latitude", latitude));
        pairs.add(new BasicNameValuePair("radius", radius));
        return pairs;
    }
}

/*
 * Static entry points, each wrapping one request task in a new Thread and starting it, then
 * returning to the caller at once. Callers pass a Handler with the request values; HttpGetTask
 * reports through it. startCityQuery and startRouteQuery build the same NearbyStationTask from
 * identical arguments.
 */
package com.example.lenovo.igas_hehe.data;

import android.os.Handler;

import java.util.List;

public class NetworkStarter {
    /**
     * endpoint is appended to baseUrl with no separator added, so one of them must carry the
     * slash.
     */
    public static void startHttpGet(final String baseUrl, final Handler handler, final String endpoint) {
        new Thread(new HttpGetTask(baseUrl, endpoint, handler)).start();
    }

    public static void startCityQuery(final String baseUrl, final Handler handler, final String longitude, final String latitude, final String radius) {
        new Thread(new NearbyStationTask(baseUrl, longitude, latitude, radius, handler)).start();
    }

    public static void startStationSync(final String baseUrl, final Handler handler, final List pairs) {
        new Thread(new StationSyncTask(baseUrl, pairs, handler)).start();
    }

    public static void startSearch(final String baseUrl, final Handler handler, final String keyword) {
        new Thread(new PostTask(baseUrl, keyword, handler)).start();
    }

    public static void startRouteQuery(final String baseUrl, final Handler handler, final String longitude, final String latitude, final String radius) {
        new Thread(new NearbyStationTask(baseUrl, longitude, latitude, radius, handler)).start();
    }
}

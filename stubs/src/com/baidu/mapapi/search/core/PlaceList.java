// Part of the stand-in for the Baidu search SDK (com.baidu.mapapi.search.*): the place list the
// searches answer from, read from the file the system property search.places names (default
// stubs/data/places.txt, one place a line: name,city,district,province,address,latitude,longitude),
// and the main-looper handler that hands results to the listeners after the call returns.
package com.baidu.mapapi.search.core;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public final class PlaceList {
    public static final class Place {
        public final String name;
        public final String city;
        public final String district;
        public final String province;
        public final String address;
        public final LatLng location;

        Place(String[] fields) {
            name = fields[0];
            city = fields[1];
            district = fields[2];
            province = fields[3];
            address = fields[4];
            location = new LatLng(Double.parseDouble(fields[5]), Double.parseDouble(fields[6]));
        }

        /** The keyword is in the place's name or address. */
        public boolean matches(String keyword) {
            return keyword != null && keyword.length() > 0
                    && (name.contains(keyword) || address.contains(keyword));
        }

        /** The place lies in the city, named in full ("北京市") or short ("北京"). */
        public boolean isIn(String cityName) {
            return cityName != null && cityName.length() > 0 && city.startsWith(cityName);
        }
    }

    private static List<Place> places;
    private static Handler mainHandler;

    public static synchronized List<Place> all() {
        if (places == null) {
            String file = System.getProperty("search.places", "stubs/data/places.txt");
            List<Place> read = new ArrayList<Place>();
            try {
                for (String line : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8)) {
                    if (line.trim().length() > 0 && !line.startsWith("#")) {
                        read.add(new Place(line.trim().split(",")));
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("place list " + file + " cannot be read", e);
            }
            places = read;
        }
        return places;
    }

    /** Runs the delivery on the main looper, after the caller has returned. */
    public static synchronized void deliver(Runnable delivery) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(delivery);
    }
}

/*
 * Turns the straight-line distance between two map points, measured by Baidu's DistanceUtil, into
 * short text: metres below 1000 and kilometres at 1000 and above. applyDistance also stores the
 * result on a GasStation, while formatDistance only returns it.
 */
package com.example.lenovo.igas_hehe.util;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.example.lenovo.igas_hehe.model.GasStation;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class DistanceFormatter {
    public static GasStation applyDistance(GasStation station, LatLng from, LatLng to) {
        // Only stations whose distance is still 0 are measured. The rounded distance is then stored,
        // so a later call skips any station whose stored distance is not 0.
        if (station.getDistanceMetres() == 0) {
            // Truncated to whole metres. A distance under one metre becomes 0, so that station
            // stays unmeasured and is measured again on the next call.
            int distance = (int)DistanceUtil.getDistance(from, to);
            String distanceStr;
            if (distance < 1000) {
                distanceStr = distance + "m";
            } else if (distance % 1000 == 0) {
                int km = distance / 1000;
                distanceStr = km + "km";
            } else {
                int km = distance / 1000;
                // Locale.US fixes the decimal separator to a dot so parseDouble can read the
                // formatted text. For 1500 metres the fraction 0.5 gives 1.5km; for 1960 metres
                // 0.96 rounds to 1.0, giving 2.0km.
                DecimalFormat df = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
                double decimal = distance % 1000 / 1000.0;
                String decimalStr = df.format(decimal);
                double decimalValue = Double.parseDouble(decimalStr);
                distanceStr = (double)km + decimalValue + "km";
            }
            station.setDistanceMetres(distance);
            station.setDistanceText(distanceStr);
        }
        return station;
    }

    public static String formatDistance(LatLng from, LatLng to) {
        int distance = (int)DistanceUtil.getDistance(from, to);
        String result;
        if (distance < 1000) {
            result = distance + "m";
        } else if (distance % 1000 == 0) {
            int km = distance / 1000;
            result = km + "km";
        } else {
            int km = distance / 1000;
            DecimalFormat df = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
            double decimal = distance % 1000 / 1000.0;
            String decimalStr = df.format(decimal);
            double decimalValue = Double.parseDouble(decimalStr);
            // An int plus a double gives a double, so the text matches applyDistance; for example,
            // 2300 metres gives 2.3km.
            result = km + decimalValue + "km";
        }
        return result;
    }
}

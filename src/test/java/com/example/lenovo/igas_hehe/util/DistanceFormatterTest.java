/*
 * Checks DistanceFormatter. formatDistance writes whole metres below one kilometre and kilometres
 * from there on, and applyDistance stores text and metres on a GasStation only on its first call.
 * Test points lie due north of (0, 0), built with the map library's own distance, so each case
 * lands just over an exact metre count.
 */
package com.example.lenovo.igas_hehe.util;

import static org.junit.Assert.assertEquals;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.example.lenovo.igas_hehe.data.StationParser;
import com.example.lenovo.igas_hehe.model.GasStation;

import java.util.Locale;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DistanceFormatterTest {
    private static final LatLng ORIGIN = new LatLng(0, 0);

    /** A point due north of ORIGIN, a little over the given whole metres away. */
    private static LatLng metresNorth(int metres) {
        // Metres in one degree of latitude along the meridian, used to turn a metre count into a
        // latitude.
        double perDegree = DistanceUtil.getDistance(ORIGIN, new LatLng(1, 0));
        // The extra 0.4 m keeps the measured distance above the whole count despite rounding
        // error, yet under half a metre. So 999 stays 999 whichever way the metres are rounded.
        return new LatLng((metres + 0.4) / perDegree, 0);
    }

    @Test
    public void metresBelowOneKilometreThenKilometresWithOneDecimal() {
        assertEquals("999m", DistanceFormatter.formatDistance(ORIGIN, metresNorth(999)));
        assertEquals("1km", DistanceFormatter.formatDistance(ORIGIN, metresNorth(1000)));
        assertEquals("3km", DistanceFormatter.formatDistance(ORIGIN, metresNorth(3000)));
        assertEquals("2.4km", DistanceFormatter.formatDistance(ORIGIN, metresNorth(2360)));
        // Whole thousands of metres print without a decimal (3000 gives 3km). 2960 m is not a
        // whole thousand, so it rounds to 3.0 and keeps its decimal.
        assertEquals("3.0km", DistanceFormatter.formatDistance(ORIGIN, metresNorth(2960)));
        Locale phone = Locale.getDefault();
        // Under a German default locale a decimal would be written with a comma; the expected dot
        // shows the formatter does not follow the default locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals("2.4km", DistanceFormatter.formatDistance(ORIGIN, metresNorth(2360)));
        } finally {
            Locale.setDefault(phone);
        }
    }

    @Test
    public void applyDistanceMeasuresAStationOnlyOnce() throws Exception {
        String json = "[{\"station_id\":\"2\",\"latitude\":\"0\",\"longitude\":\"0\"}]";
        GasStation station = (GasStation) StationParser.parseStations(new JSONArray(json), "92#",
                RuntimeEnvironment.getApplication().getSharedPreferences("preference", 0)).get(0);

        DistanceFormatter.applyDistance(station, ORIGIN, metresNorth(2360));
        assertEquals("2.4km", station.getDistanceText());
        // The stored metres are whole: a measured 2360.4 becomes 2360.
        assertEquals(2360, station.getDistanceMetres());

        DistanceFormatter.applyDistance(station, ORIGIN, metresNorth(500));
        // The second call, at 500 m, leaves the first text in place.
        assertEquals("2.4km", station.getDistanceText());
    }
}

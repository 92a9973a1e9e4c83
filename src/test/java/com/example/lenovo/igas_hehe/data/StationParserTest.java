/*
 * Checks StationParser. parseStations turns a JSON array into GasStation objects for one fuel
 * grade, records in preferences when another grade stands in for the wanted one, and keeps
 * defaults for absent fields. parseActivities flattens the promotions of all stations into one
 * ActivityItem list that carries each station's price and distance from a given point. The
 * preference keys end in the station id, so parseOne's fixed id 3 makes every case write the same
 * keys.
 */
package com.example.lenovo.igas_hehe.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.baidu.mapapi.model.LatLng;
import com.example.lenovo.igas_hehe.model.ActivityItem;
import com.example.lenovo.igas_hehe.model.GasStation;
import com.example.lenovo.igas_hehe.util.DistanceFormatter;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StationParserTest {
    /**
     * These are the same preferences the parser writes, and their entries carry over between
     * parses within a test. That is why each check on is_faked_gas3 passes a default opposite to
     * the value expected.
     */
    private final SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("preference", 0);

    /**
     * Builds a one-station array with id 3 and the given price object, and parses it for fuelCode.
     */
    private GasStation parseOne(String price, String fuelCode) throws Exception {
        String json = "[{\"station_id\":\"3\",\"name\":\"崇文门加油站\",\"latitude\":\"39.901\",\"longitude\":\"116.417\","
                + "\"price\":" + price + "}]";
        return (GasStation) StationParser.parseStations(new JSONArray(json), fuelCode, preferences).get(0);
    }

    @Test
    public void gradeIsMatchedExactlyOrSubstitutedByItsNeighbour() throws Exception {
        GasStation exact = parseOne("{\"92\":\"6.85\",\"95\":\"7.29\"}", "92#");
        assertEquals("6.85", exact.getPrice());
        // The default true makes this fail unless the parser actually wrote false for an exact
        // match.
        assertFalse(preferences.getBoolean("is_faked_gas3", true));

        String neighbours = "{\"93\":\"6.95\",\"97\":\"7.40\",\"-20\":\"7.25\",\"-10\":\"7.05\"}";
        // Each case is the requested grade, the price shown and the grade recorded as substitute.
        // 92# falls back to 93#, 95# to 97# and 0# to -10#. 98# finds nothing, which leaves an
        // empty price and an empty substitute while the flag is still set.
        String[][] cases = {{"92#", "6.95", "93#"}, {"95#", "7.40", "97#"}, {"0#", "7.05", "-10#"}, {"98#", "", ""}};
        for (String[] c : cases) {
            GasStation station = parseOne(neighbours, c[0]);
            assertEquals(c[0], c[1], station.getPrice());
            assertTrue(c[0], preferences.getBoolean("is_faked_gas3", false));
            assertEquals(c[0], c[2], preferences.getString("faked_gas3", null));
        }
        GasStation station = parseOne(neighbours, "0#");
        // Besides the chosen price, each grade in the object is kept in its own field. The -10
        // value lands in the "other" field, and a grade missing from the object (92) reads as an
        // empty string.
        assertEquals("6.95", station.getPriceFuel93());
        assertEquals("7.25", station.getPriceFuelMinus20());
        assertEquals("7.05", station.getPriceFuelOther());
        assertEquals("", station.getPriceFuel92());

        // An exact grade found after a neighbour still wins and clears the substitution.
        GasStation late = parseOne("{\"0\":\"6.55\",\"-10\":\"6.90\"}", "-10#");
        assertEquals("6.90", late.getPrice());
        assertFalse(preferences.getBoolean("is_faked_gas3", true));
    }

    @Test
    public void missingFieldsKeepTheirDefaultsAndStarsFillRating() throws Exception {
        String json = "[{\"latitude\":\"39.9\",\"longitude\":\"116.4\",\"name\":\"无名站\"},"
                + "{\"station_id\":\"8\",\"latitude\":\"39.9\",\"longitude\":\"116.4\",\"price\":{\"92\":\"6.80\"},"
                + "\"stars\":{\"rating\":\"4.5\",\"service\":\"4.8\",\"environment\":\"4.6\",\"speed\":\"4.1\",\"price\":\"3.9\"},"
                + "\"service\":[\"washroom\",\"CVS\"],\"activity\":[{\"title\":\"洗车半价\",\"template_url_brief\":\"b.png\"}]}]";
        List stations = StationParser.parseStations(new JSONArray(json), "92#", preferences);

        GasStation bare = (GasStation) stations.get(0);
        // A station with no station_id gets id 1. With no price object the parser writes no
        // substitution key, so is_faked_gas1 stays absent.
        assertEquals(1, bare.getStationId());
        assertEquals("", bare.getPrice());
        // Without a stars object the rating is "1" and all five sub-scores are "1".
        assertEquals("1", bare.getRating());
        assertArrayEquals(new String[]{"1", "1", "1", "1", "1"}, bare.getStars());
        assertFalse(preferences.contains("is_faked_gas1"));
        // Services are kept as JSON text with their quotes; a station with no service array gets
        // the two defaults, check and CVS.
        assertArrayEquals(new String[]{"\"check\"", "\"CVS\""}, bare.getServices());

        GasStation rated = (GasStation) stations.get(1);
        // A rating of 4.5 becomes "4", while the five sub-scores keep their text unchanged.
        assertEquals("4", rated.getRating());
        assertArrayEquals(new String[]{"4.5", "4.8", "4.6", "4.1", "3.9"}, rated.getStars());
        assertArrayEquals(new String[]{"\"washroom\"", "\"CVS\""}, rated.getServices());
        // The detail screen reads the promotion title and image through these two getters.
        assertEquals("洗车半价", rated.getTitles()[0]);
        assertEquals("b.png", rated.getTemplateUrlBriefs()[0]);
    }

    @Test
    public void activitiesOfAllStationsAreFlattenedWithPriceAndDistance() throws Exception {
        // In this promotion template the first %s is the title and the second holds optional extra
        // fields, used below to give only the first promotion a limit.
        String promo = "{\"title\":\"%s\",\"template_url\":\"big.png\",\"template_url_list\":\"list.png\","
                + "\"attention\":\"限一次\",\"details\":\"立减\",\"date_start\":\"2025-01-01\",\"date_end\":\"2026-12-31\"%s}";
        String json = "[{\"name\":\"甲站\",\"telephone\":\"010-1\",\"address\":\"东城\",\"latitude\":\"39.915\","
                + "\"longitude\":\"116.404\",\"price\":{\"92\":\"6.85\"},\"activity\":["
                + String.format(promo, "满减", ",\"limit\":\"限汽油\"") + "," + String.format(promo, "折扣", "") + "]},"
                + "{\"name\":\"乙站\",\"telephone\":\"010-2\",\"address\":\"西城\",\"activity\":[]},"
                + "{\"name\":\"丙站\",\"telephone\":\"010-3\",\"address\":\"朝阳\",\"price\":{\"95\":\"7.29\"},"
                + "\"activity\":[" + String.format(promo, "首单", "") + "]}]";
        LatLng point = new LatLng(39.915, 116.404);
        List items = StationParser.parseActivities(new JSONArray(json), point, "92#");

        // Three items: two from the first station, none from the second station's empty activity
        // array, and one from the third.
        assertEquals(3, items.size());
        ActivityItem first = (ActivityItem) items.get(0);
        assertEquals("甲站", first.name);
        assertEquals("6.85", first.price);
        // The first station lies exactly at the query point, so its distance is "0m".
        assertEquals("0m", first.distance);
        // The date is built as start, " 至 " (to), end.
        assertEquals("2025-01-01 至 2026-12-31", first.date);
        assertEquals("限汽油", first.limit);
        assertEquals("big.png", first.url);
        // url is the large template image and getImageUrl the list image.
        assertEquals("list.png", first.getImageUrl());
        assertEquals("折扣", ((ActivityItem) items.get(1)).title);
        // A promotion without a limit field gets an empty string.
        assertEquals("", ((ActivityItem) items.get(1)).limit);

        // A station without the grade shows 0.0; one without coordinates is measured from (1, 2).
        ActivityItem last = (ActivityItem) items.get(2);
        assertEquals("丙站", last.name);
        assertEquals("0.0", last.price);
        assertEquals(DistanceFormatter.formatDistance(point, new LatLng(1, 2)), last.distance);
    }
}

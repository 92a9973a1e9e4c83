/*
 * Sets up what the station screens read before they start, and fetches their input the same way
 * the map screen does. prepare starts the backend and writes the position and fuel grade to
 * preferences. nearby then queries the backend, waits on the main looper for the reply, parses it
 * for 92# and stamps each station's distance from that position. The remaining helpers wait for or
 * read results after a screen has been driven.
 */
package com.example.lenovo.igas_hehe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.example.lenovo.igas_hehe.data.NetworkStarter;
import com.example.lenovo.igas_hehe.data.StationParser;
import com.example.lenovo.igas_hehe.model.GasStation;
import com.example.lenovo.igas_hehe.util.DistanceFormatter;

import org.json.JSONArray;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;

import static org.junit.Assert.assertTrue;

/**
 * What the station screens' tests share: the state the map screen leaves behind (position, fuel
 * grade), the stations it holds, fetched from the backend replacement and parsed as it does, and
 * small look-ups on the screens.
 */
final class StationScreens {
    static final String LONGITUDE = "116.404";
    static final String LATITUDE = "39.915";

    private StationScreens() {
    }

    static void prepare(Context context) {
        TestSupport.startBackend();
        // Device position and screen centre are written as the same point, so a distance computed
        // from either comes out the same. commit writes synchronously, so the values are stored
        // before the activity starts.
        context.getSharedPreferences("current_location", 0).edit()
                .putString("longitude", LONGITUDE).putString("latitude", LATITUDE)
                .putString("screen_longitude", LONGITUDE).putString("screen_latitude", LATITUDE).commit();
        // This is the grade the screens read from preferences; nearby below parses with the same
        // 92#.
        context.getSharedPreferences("preference", 0).edit().putString("gas_type", "92#").commit();
    }

    /** The stations within radius km, as the map screen hands them to the list. */
    static ArrayList<GasStation> nearby(Context context, String radius) throws Exception {
        // A one-element array lets the anonymous handler pass its reply out, since a captured
        // local must be effectively final.
        final String[] reply = new String[1];
        NetworkStarter.startCityQuery("http://www.fuelmap.example/api/nearby", new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                reply[0] = (String) msg.obj;
            }
        }, LONGITUDE, LATITUDE, radius);
        // The handler runs on the main looper, which advances only while await idles it, so the
        // reply can arrive only inside this wait.
        assertTrue(TestSupport.await(() -> reply[0] != null));
        // LatLng takes latitude first, hence the order swapped against the constants.
        LatLng me = new LatLng(Double.valueOf(LATITUDE), Double.valueOf(LONGITUDE));
        ArrayList<GasStation> stations = new ArrayList<GasStation>();
        for (Object parsed : StationParser.parseStations(new JSONArray(reply[0]), "92#",
                context.getSharedPreferences("preference", 0))) {
            GasStation station = (GasStation) parsed;
            // Each station's distance runs from the stored position to the station's own
            // coordinates, as the list later shows it, e.g. "616m".
            stations.add(DistanceFormatter.applyDistance(station, me, new LatLng(station.getLatitude(), station.getLongitude())));
        }
        return stations;
    }

    /** The next screen the activity starts, waiting for one started from a posted callback. */
    static Intent nextStarted(Activity activity) {
        final ShadowActivity shadow = Shadows.shadowOf(activity);
        final Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the assignment inside the
        // condition keeps the first one found for the caller.
        assertTrue(TestSupport.await(() -> (next[0] = shadow.getNextStartedActivity()) != null));
        return next[0];
    }

    static String screen(Intent intent) {
        // The greedy pattern strips everything up to the last dot, so both ".NaviActivity" and a
        // full class name give "NaviActivity".
        return intent.getComponent().getShortClassName().replaceFirst(".*\\.", "");
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Waits until the tag's last log line holds the text. */
    static boolean logged(final String tag, final String part) {
        return TestSupport.await(() -> {
            java.util.List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
            // Only the newest line of the tag is checked, so a match in an older line does not
            // count.
            return !logs.isEmpty() && logs.get(logs.size() - 1).msg.contains(part);
        });
    }
}

/*
 * Drives each NetworkStarter task against the running backend and checks what its handler
 * receives: what 0 with the body on success, what 1 with a fixed text on failure. Reply records
 * the last message on the main looper, and await runs that looper until one arrives. The tests
 * cover nearby queries and their radius, form posts over HTTP and HTTPS that later reads echo
 * back, and three different kinds of failure.
 */
package com.example.lenovo.igas_hehe.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.example.lenovo.igas_hehe.TestSupport;
import com.example.lenovo.igas_hehe.model.GasStation;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The network tasks against the running backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTasksTest {

    /** Keeps the last reply a task sends. */
    static final class Reply extends Handler {
        /**
         * -1 means no message has arrived yet; the tasks send 0 or 1, so await stops on the first
         * real reply.
         */
        int what = -1;
        String text;

        Reply() {
            // Bound to the main looper, so handleMessage runs only while TestSupport.await idles
            // it, on the test thread.
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            what = msg.what;
            text = (String) msg.obj;
        }

        Reply await() {
            assertTrue("no reply", TestSupport.await(() -> what != -1));
            return this;
        }
    }

    @Before
    public void startBackend() {
        TestSupport.startBackend();
    }

    /**
     * Parses a reply body the way the screens do, with grade 92#, and keeps only the station ids
     * in reply order.
     */
    private static List<Integer> ids(String body) throws Exception {
        List stations = StationParser.parseStations(new JSONArray(body), "92#",
                RuntimeEnvironment.getApplication().getSharedPreferences("preference", 0));
        List<Integer> ids = new ArrayList<Integer>();
        for (Object station : stations) {
            ids.add(((GasStation) station).getStationId());
        }
        return ids;
    }

    @Test
    public void nearbyQueriesAnswerTheStationsWithinTheRadius() throws Exception {
        Reply city = new Reply();
        // Both query tasks post longitude, latitude and a radius in km. The 10 km radius takes in
        // all six stations, the 2 km one only stations 1 to 3.
        NetworkStarter.startCityQuery("http://www.fuelmap.example/api/nearby", city, "116.404", "39.915", "10");
        assertEquals(0, city.await().what);
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6), ids(city.text));

        Reply route = new Reply();
        NetworkStarter.startRouteQuery("http://www.fuelapp.example/api/nearby", route, "116.404", "39.915", "2");
        assertEquals(0, route.await().what);
        assertEquals(Arrays.asList(1, 2, 3), ids(route.text));
    }

    @Test
    public void postedPairsArriveAsSentOverHttpAndHttps() throws Exception {
        List<BasicNameValuePair> comment = new ArrayList<BasicNameValuePair>();
        comment.add(new BasicNameValuePair("nickname", "测试员"));
        comment.add(new BasicNameValuePair("user_name", "13900000001"));
        comment.add(new BasicNameValuePair("station_id", "4"));
        // The & and the Chinese text check that the pairs are URL-encoded as UTF-8; a raw & would
        // split the comment into two form fields.
        comment.add(new BasicNameValuePair("comment", "柴油便宜 & 排队短"));
        Reply posted = new Reply();
        NetworkStarter.startStationSync("http://www.station-service.example/api/postcomment", posted, comment);
        assertEquals("0", new JSONObject(posted.await().text).getString("status"));

        Reply comments = new Reply();
        // The last argument is appended to the URL, which gives the comment list of station 4. The
        // new comment is stored last, so it is read from the end of the array.
        NetworkStarter.startHttpGet("http://www.fuelprice.example/api/getcomment/", comments, "4");
        JSONArray stored = new JSONArray(comments.await().text);
        JSONObject last = stored.getJSONObject(stored.length() - 1);
        assertEquals("测试员", last.getString("nickname"));
        assertEquals("柴油便宜 & 排队短", last.getString("comment"));

        Reply secure = new Reply();
        // The same sync task over https on a different host name, with a form that only updates
        // profile fields.
        NetworkStarter.startStationSync("https://www.fuelstation.example/auth/user-info", secure,
                Arrays.asList(new BasicNameValuePair("user_name", "13900000001"), new BasicNameValuePair("gender", "0")));
        assertEquals(0, secure.await().what);
        assertEquals("0", new JSONObject(secure.text).getString("status"));
    }

    @Test
    public void failuresSendTheNetworkMessage() {
        Reply missingPath = new Reply();
        // Three failure routes follow: a path the backend does not serve (404), a host that does
        // not resolve, and an empty longitude the backend cannot parse (400). Each must end in
        // message 1.
        NetworkStarter.startHttpGet("http://www.fuelprice.example/api/", missingPath, "nothing");
        Reply unknownHost = new Reply();
        NetworkStarter.startStationSync("http://www.unknown-host.example/api/queryUpdate", unknownHost,
                new ArrayList<BasicNameValuePair>());
        Reply badQuery = new Reply();
        NetworkStarter.startCityQuery("http://www.fuelsite.example/api/nearby", badQuery, "", "39.915", "10");

        for (Reply reply : new Reply[]{missingPath, unknownHost, badQuery}) {
            assertEquals(1, reply.await().what);
            // "网络状况不佳" (poor network) is the single text every failure reports, whatever the
            // cause.
            assertEquals("网络状况不佳", reply.text);
        }
    }
}

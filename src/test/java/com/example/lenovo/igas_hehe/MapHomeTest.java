/*
 * Robolectric tests of the map screen, each starting from a fresh MainActivity whose setup waits
 * for six markers. The tests drive the screen through view clicks, map calls, sensor events and
 * handler messages, and advance the main looper by hand where work is timed. Results are checked
 * on the map, in the saved preferences, in toasts and in the intents the screen starts. The search
 * and station detail screens are built from the intents MainActivity started, so the path from one
 * screen to the next is followed end to end.
 */
package com.example.lenovo.igas_hehe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.example.lenovo.igas_hehe.My_Igas_tag_three.My_Igas_New;
import com.example.lenovo.igas_hehe.model.GasStation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Jobs 3 to 9: the map home with the default fix in 北京市 and the six stations around it. */
@RunWith(RobolectricTestRunner.class)
public class MapHomeTest {
    /**
     * Rebuilt for every test by openMap.
     */
    private MainActivity main;
    /**
     * Orientation sensor registered with the sensor service in openMap; later tests feed heading
     * events to its listeners.
     */
    private final Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);

    @Before
    public void openMap() {
        TestSupport.startBackend();
        shadowOf(sensors()).addSensor(orientation);
        RuntimeEnvironment.getApplication().getSharedPreferences("preference", Context.MODE_PRIVATE)
                .edit().putString("gas_type", "95#").commit();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Setup fails unless TestSupport.await reports the six markers.
        assertTrue(TestSupport.await(() -> main.baiduMap.getMarkers().size() == 6));
    }

    private SensorManager sensors() {
        return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    }

    /**
     * Reads the GasStation stored under station_sample in the marker's extras; the index follows
     * the getMarkers order.
     */
    private GasStation station(int index) {
        return (GasStation) main.baiduMap.getMarkers().get(index).getExtraInfo().getSerializable("station_sample");
    }

    private SharedPreferences prefs(String name) {
        return main.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private boolean markersAre(int count) {
        return main.baiduMap.getMarkers().size() == count;
    }

    /**
     * Returns the drawable resource the ImageView was filled from, for comparison with R.drawable
     * ids.
     */
    private int imageOf(int id) {
        return shadowOf(((ImageView) main.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * The first fix, 39.915 and 116.404, is checked in the location data, as text in
     * current_location and as the map target; autoSearchEnabled must be false after it.
     */
    @Test
    public void fixIsSavedCentresTheMapAndShowsTheStationsOnce() {
        assertEquals(39.915, main.baiduMap.getMyLocationData().latitude, 1e-9);
        assertEquals("116.404", prefs("current_location").getString("longitude", ""));
        assertEquals("39.915", prefs("current_location").getString("latitude", ""));
        assertEquals(new LatLng(39.915, 116.404).toString(), main.baiduMap.getMapStatus().target.toString());
        assertFalse(main.autoSearchEnabled);
        assertEquals("天安门东加油站", station(0).getName());
        assertEquals("7.29", station(0).getPrice());
        assertEquals("616m", station(0).getDistanceText());
        assertEquals(6, main.stationItems.size());
        // The city arrives later than the markers, so it is awaited rather than read at once.
        assertTrue(TestSupport.await(() -> "北京市".equals(prefs("local").getString("screen_city", ""))));
        assertEquals("北京市", prefs("local").getString("screen_province", ""));
        // A failed reverse geocode, delivered by hand, must leave the saved city unchanged.
        ReverseGeoCodeResult failed = new ReverseGeoCodeResult();
        failed.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        new ReverseGeocodeListener(main).onGetReverseGeoCodeResult(failed);
        assertEquals("北京市", prefs("local").getString("screen_city", ""));
    }

    @Test
    public void badOrFailedReplyKeepsTheStations() {
        // Copied so the later comparison is against the list as it was, not against a live
        // reference.
        List<GasStation> before = new ArrayList<GasStation>(main.pendingStations);
        // A what=0 reply that is not station data and a what=1 failure are queued, then idle()
        // delivers both before the checks.
        main.httpHandler.sendMessage(Message.obtain(main.httpHandler, 0, "<html>busy</html>"));
        main.httpHandler.sendMessage(Message.obtain(main.httpHandler, 1, "网络状况不佳"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("网络状况不佳", ShadowToast.getTextOfLatestToast());
        assertEquals(before, main.pendingStations);
        assertEquals(6, main.baiduMap.getMarkers().size());
    }

    @Test
    public void markerTapFillsThePanelWhichOpensTheStationAndReloads() {
        // Marker 1 is 王府井加油站, rated 4, so star_bar_four shows the on image and star_bar_five shows
        // the plain star.
        Marker marker = main.baiduMap.getMarkers().get(1);
        assertTrue(main.baiduMap.performMarkerClick(marker));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("王府井加油站", ((TextView) main.findViewById(R.id.station_name)).getText().toString());
        assertEquals(station(1).getAddress(), ((TextView) main.findViewById(R.id.station_address)).getText().toString());
        assertEquals(R.drawable.logo_of_sinopec, imageOf(R.id.station_logo));
        assertEquals(R.drawable.image_of_prefer_gas_station_on, imageOf(R.id.star_bar_four));
        assertEquals(R.drawable.star, imageOf(R.id.star_bar_five));
        assertEquals(View.VISIBLE, main.detailPanel.getVisibility());
        assertEquals(View.GONE, main.listPanel.getVisibility());

        // nav_dialog opens the detail screen with the station and is_Main; that intent is then
        // used to build a real Station_detail_sample.
        main.findViewById(R.id.nav_dialog).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(Station_detail_sample.class.getName(), detail.getComponent().getClassName());
        assertEquals("王府井加油站", ((GasStation) detail.getSerializableExtra("station_data")).getName());
        assertTrue(detail.getBooleanExtra("is_Main", false));
        Station_detail_sample details = Robolectric.buildActivity(Station_detail_sample.class, detail).setup().get();
        // button_map goes back to MainActivity with judge set and the station's longitude.
        details.findViewById(R.id.button_map).performClick();
        Intent back = shadowOf(details).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(back.getBooleanExtra("judge", false));
        assertEquals(station(1).getLongitude(), back.getDoubleExtra("longitude", 0), 1e-9);

        // The markers are cleared by hand, so the wait below proves that nav_button reloads them.
        main.baiduMap.clear();
        main.findViewById(R.id.nav_button).performClick();
        assertTrue(TestSupport.await(() -> markersAre(6)));

        // A tap on empty map swaps the detail panel for the list panel.
        main.baiduMap.performMapClick(new LatLng(39.92, 116.40));
        assertEquals(View.GONE, main.detailPanel.getVisibility());
        assertEquals(View.VISIBLE, main.listPanel.getVisibility());

        // 崇文门加油站, rated 3, after the 4 of 王府井加油站
        main.baiduMap.performMarkerClick(main.baiduMap.getMarkers().get(2));
        assertEquals(R.drawable.star, imageOf(R.id.star_bar_four));
    }

    @Test
    public void laterFixesMoveMyLocationWithTheHeadingAndAskForNothing() {
        // Kept to show, by identity, that later fixes start no new station request.
        LatLng requested = main.lastRequestCenter;
        // values[0] of the orientation event is the heading; 90 must reach the direction in the
        // location data.
        shadowOf(sensors()).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(orientation, new float[]{90f, 0f, 0f}).build());
        // Set while the clock runs one second, and cleared in finally so it cannot leak into other
        // tests even when runFor throws.
        System.setProperty("location.latitude", "39.93");
        try {
            runFor(1000);
        } finally {
            System.clearProperty("location.latitude");
        }
        assertEquals(39.93, main.baiduMap.getMyLocationData().latitude, 1e-9);
        assertEquals(90f, main.baiduMap.getMyLocationData().direction, 0f);
        assertEquals("39.93", prefs("current_location").getString("latitude", ""));
        assertSame(requested, main.lastRequestCenter);
    }

    @Test
    public void movingFarAsksForTheStationsThereAndNearbyComesBack() {
        // A far move, to 39.1 and 117.21, must bring one station and the city 天津市, and save the
        // screen centre as text.
        main.baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(39.1, 117.21)));
        assertTrue(TestSupport.await(() -> markersAre(1)
                && "天津市".equals(prefs("local").getString("screen_city", ""))));
        assertEquals("117.21", prefs("current_location").getString("screen_longitude", ""));

        // My-location returns to the fix at zoom 14 with the six nearby stations.
        main.findViewById(R.id.bt_map_MyLocation).performClick();
        assertTrue(TestSupport.await(() -> markersAre(6)));
        MapStatus status = main.baiduMap.getMapStatus();
        assertEquals(39.915, status.target.latitude, 1e-9);
        assertEquals(14f, status.zoom, 0f);
    }

    @Test
    public void smallMoveRedrawsTheHeldStationsWithoutARequest() {
        // The first move is 0.025° of latitude from the request centre and keeps that centre, with
        // the six stations redrawn. The second move is 0.055° from the same centre and replaces
        // it.
        LatLng requested = main.lastRequestCenter;
        main.baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(39.94, 116.404)));
        TestSupport.await(() -> main.searchCenter.latitude == 39.94);
        assertSame(requested, main.lastRequestCenter);
        assertEquals(6, main.stationItems.size());

        main.baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(39.97, 116.404)));
        TestSupport.await(() -> main.searchCenter.latitude == 39.97);
        assertEquals(39.97, main.lastRequestCenter.latitude, 0);
    }

    @Test
    public void zoomStopsAtItsLimitsAndTrafficTogglesWithItsIcon() {
        // Zoom 18 plus one is 19; the next press shows a toast, disables the button and leaves the
        // zoom at 19.
        main.baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(18f));
        main.zoomInButton.performClick();
        assertEquals(19f, main.baiduMap.getMapStatus().zoom, 0f);
        main.zoomInButton.performClick();
        assertEquals("已经放至最大", ShadowToast.getTextOfLatestToast());
        assertFalse(main.zoomInButton.isEnabled());
        assertEquals(19f, main.baiduMap.getMapStatus().zoom, 0f);

        // At 4 the out button shows a toast and disables itself, and one press in, to 5, enables
        // it again.
        main.baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(4f));
        main.zoomOutButton.performClick();
        assertEquals("已经缩至最小！", ShadowToast.getTextOfLatestToast());
        assertFalse(main.zoomOutButton.isEnabled());
        main.zoomInButton.performClick();
        assertEquals(5f, main.baiduMap.getMapStatus().zoom, 0f);
        assertTrue(main.zoomOutButton.isEnabled());

        // locateButton toggles traffic and its image follows: the selected image when on, the
        // plain one when off.
        main.locateButton.performClick();
        assertTrue(main.baiduMap.isTrafficEnabled());
        assertEquals(R.drawable.locate_night_selected, imageOf(R.id.bt_map_traffic));
        main.locateButton.performClick();
        assertFalse(main.baiduMap.isTrafficEnabled());
        assertEquals(R.drawable.locate_night, imageOf(R.id.bt_map_traffic));
    }

    @Test
    public void listButtonAndTabsOpenTheirScreens() {
        ShadowActivity shadow = shadowOf(main);
        main.findViewById(R.id.title_bt).performClick();
        Intent list = shadow.getNextStartedActivity();
        assertEquals(Station_introduction.class.getName(), list.getComponent().getClassName());
        // The list screen receives all six stations as a serializable extra.
        assertEquals(6, ((List) list.getSerializableExtra("trans_data_from_main")).size());

        main.findViewById(R.id.station_activity).performClick();
        assertEquals(Station_Activity_New.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // My_Igas is started for a result with code 2; peek leaves that record in place, and
        // getNextStartedActivity then checks the class.
        main.findViewById(R.id.My_Igas).performClick();
        assertEquals(2, shadow.peekNextStartedActivityForResult().requestCode);
        assertEquals(My_Igas_New.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // near_station must start no activity.
        main.findViewById(R.id.near_station).performClick();
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void keywordSearchBringsThePlaceBackAsTheNewCentre() {
        // The search box starts Activity_search_list for result code 1 with the current city as
        // MyCity; that same intent builds the search screen.
        main.findViewById(R.id.search_box).performClick();
        ShadowActivity.IntentForResult open = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(1, open.requestCode);
        assertEquals("北京市", open.intent.getStringExtra("MyCity"));
        Activity_search_list search = Robolectric.buildActivity(Activity_search_list.class, open.intent).setup().get();
        ((TextView) search.findViewById(R.id.key_input)).setText("王府");
        final ListView rows = (ListView) search.findViewById(R.id.key_list);
        // Typing alone must fill the list; each row is a Map with key and distinct entries.
        assertTrue(TestSupport.await(() -> rows.getAdapter().getCount() == 1));
        Map row = (Map) rows.getAdapter().getItem(0);
        assertEquals("王府井", row.get("key"));
        assertEquals("北京市东城区", row.get("distinct"));

        shadowOf(rows).performItemClick(0);
        assertTrue(TestSupport.await(search::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        // The search's result intent is handed to MainActivity by hand, which must centre the map
        // and the next request on 王府井 at 39.9149.
        shadowOf(main).receiveResult(open.intent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        assertEquals(39.9149, main.baiduMap.getMapStatus().target.latitude, 1e-9);
        assertEquals(39.9149, main.lastRequestCenter.latitude, 1e-9);
    }

    @Test
    public void searchListNamesOtherCitiesOrSaysNothingWasFound() {
        Activity_search_list search = Robolectric.buildActivity(Activity_search_list.class,
                new Intent().putExtra("MyCity", "北京市")).setup().get();
        TextView input = (TextView) search.findViewById(R.id.key_input);
        // A place found only in another city gives a toast naming that city instead of being
        // listed.
        input.setText("南京东路");
        search.findViewById(R.id.search_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("在上海市,找到结果", ShadowToast.getTextOfLatestToast());

        input.setText("火星");
        search.findViewById(R.id.search_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("未找到结果", ShadowToast.getTextOfLatestToast());

        // One place matches: its second page is empty.
        input.setText("王府井大街");
        // Clears earlier toasts, since the previous one had the same text and would otherwise pass
        // the check.
        ShadowToast.reset();
        search.findViewById(R.id.next_page_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("未找到结果", ShadowToast.getTextOfLatestToast());
        assertFalse(search.isFinishing());
    }

    /**
     * Advances the main looper clock by millis, running every task due in that time.
     */
    private void runFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void voicePanelShowsThePhraseAndGoesThere() {
        // After 400 simulated ms the panel must show the speaking state; pressing the button and
        // waiting 400 ms more must yield 王府井 and the go label.
        main.findViewById(R.id.search_in_voice).performClick();
        assertEquals(View.VISIBLE, main.voiceLayout.getVisibility());
        runFor(400);
        assertEquals("当前状态:说话中", main.titleText.getText().toString());
        assertEquals("说完了", main.startButton.getText().toString());
        main.startButton.performClick();
        runFor(400);
        assertEquals("王府井", main.resultText.getText().toString());
        assertEquals("确定前往", main.startButton.getText().toString());

        // Pressing the button again closes the panel and searches the phrase, moving both the map
        // and the request centre.
        main.startButton.performClick();
        assertEquals(View.GONE, main.voiceLayout.getVisibility());
        assertTrue(TestSupport.await(() -> main.lastRequestCenter.latitude == 39.9149));
        assertEquals(39.9149, main.baiduMap.getMapStatus().target.latitude, 1e-9);
    }

    @Test
    public void closeStopsTheVoicePanelAndLongPressSearchesAtOnce() {
        main.findViewById(R.id.search_in_voice).performClick();
        runFor(100);
        // Cancelling after 100 ms must hide the panel, show the cancelled state, stop recognition
        // and leave no phrase.
        main.cancelButton.performClick();
        runFor(1000);
        assertEquals(View.GONE, main.voiceLayout.getVisibility());
        assertEquals("当前状态: 已取消", main.titleText.getText().toString());
        assertFalse(main.isVoiceRunning);
        assertEquals("", main.resultText.getText().toString());

        // A long press skips the panel; within three simulated seconds the map must be centred on
        // 王府井.
        main.findViewById(R.id.search_in_voice).performLongClick();
        runFor(3000);
        assertEquals(39.9149, main.baiduMap.getMapStatus().target.latitude, 1e-9);
    }
}

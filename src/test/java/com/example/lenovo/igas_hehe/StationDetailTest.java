/*
 * Covers the station detail screen, reached the way a user reaches it. Before each test the shared
 * preparation runs and city prices for 北京市 are stored as NDRC JSON. openFromList then opens the
 * station list with the nearby stations and taps its first row, station 1. The tests read the
 * header, the price list and its difference from the city price, the promotions, the comments, the
 * favourite toggle, navigation and feedback. Other tests cover missing city prices, a missing
 * grade or location, no extras at all, and a logged-out user.
 */
package com.example.lenovo.igas_hehe;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.baidu.navisdk.BaiduNaviManager;
import com.example.lenovo.igas_hehe.data.GasIdDbHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.example.lenovo.igas_hehe.StationListTest.drawableOf;
import static com.example.lenovo.igas_hehe.StationScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

/** Job 2: a station's details, opened from a row of the station list. */
@RunWith(RobolectricTestRunner.class)
public class StationDetailTest {
    private Context app;

    @Before
    public void prepare() {
        app = RuntimeEnvironment.getApplication();
        StationScreens.prepare(app);
        // The city prices are 92 at 7.02, 0 at 6.70 and 95 at 7.47. screen_city and
        // screen_province select 北京市 as the city those prices are looked up for.
        app.getSharedPreferences("local", 0).edit().putString("screen_city", "北京市").putString("screen_province", "北京市")
                .putString("NDRC", "{\"NDRCVersion\":\"3\",\"北京市\":{\"92\":\"7.02\",\"0\":\"6.70\",\"95\":\"7.47\"}}").commit();
    }

    /** Opens the list as the map does and taps its first row (station 1). */
    private Station_detail_sample openFromList() throws Exception {
        Intent intent = new Intent(app, Station_introduction.class);
        // The extra is filled the way the map passes it, from the nearby stations StationScreens
        // builds.
        intent.putExtra("trans_data_from_main", StationScreens.nearby(app, "3"));
        Station_introduction list = Robolectric.buildActivity(Station_introduction.class, intent).setup().get();
        ((ListView) list.findViewById(R.id.station_list)).performItemClick(null, 0, 0);
        // The detail screen is built from the exact intent the list row started, so its extras are
        // the ones the list passed.
        return Robolectric.buildActivity(Station_detail_sample.class, StationScreens.nextStarted(list)).setup().get();
    }

    @Test
    public void detailsShowTheStationAndEachRowActs() throws Exception {
        // Logged in, the feedback row opens Feedback. The last test shows the logged-out case
        // opening Log_in.
        app.getSharedPreferences("setting", 0).edit().putBoolean("LOGIN", true).commit();
        Station_detail_sample detail = openFromList();
        View screen = detail.getWindow().getDecorView();
        assertEquals("天安门东加油站", text(screen, R.id.station_name));
        assertEquals("北京市东城区东长安街12号", text(screen, R.id.address));
        assertEquals(R.drawable.cnpc_orange1, drawableOf(screen, R.id.brand_icon1));
        assertEquals(R.drawable.star, drawableOf(screen, R.id.star5));
        assertEquals("4.8", text(screen, R.id.designated_drive1));
        assertEquals("4.2", text(screen, R.id.repairman1));
        assertEquals("价格", text(screen, R.id.repairman));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.atm).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.snack).getVisibility());
        // 92# at 6.85 against the city's 7.02, then the station's other grades (0#, 95#, 98#)
        ExpandableListView prices = (ExpandableListView) screen.findViewById(R.id.gas_price_list);
        // Group 0 is the preferred 92 grade. Its view is built directly from the adapter with a
        // null convert view.
        View group = prices.getExpandableListAdapter().getGroupView(0, false, null, prices);
        assertEquals("92", text(group, R.id.gas_type));
        // The price is split into separate views: yuan 6, jiao 8 and fen 5 read back as 6.85.
        assertEquals("6.85", text(group, R.id.yuan) + "." + text(group, R.id.jiao) + text(group, R.id.fen));
        // The difference is the city price minus the station's: 7.02 − 6.85 = 0.17.
        assertEquals("0.17", text(group, R.id.save_money));
        assertEquals(3, prices.getExpandableListAdapter().getChildrenCount(0));
        // the 98# row has no city price; its view recycled for the 0# row shows the difference again
        View child = prices.getExpandableListAdapter().getChildView(0, 2, false, null, prices);
        assertEquals(View.GONE, child.findViewById(R.id.save_box).getVisibility());
        // Handing that view back for child 0, the 0 grade with a city price of 6.70, must turn the
        // save box on again.
        child = prices.getExpandableListAdapter().getChildView(0, 0, false, child, prices);
        assertEquals(View.VISIBLE, child.findViewById(R.id.save_box).getVisibility());

        ListView promotions = (ListView) screen.findViewById(R.id.gasList);
        assertEquals(1, promotions.getAdapter().getCount());
        // The single promotion row opens Activity_Detail_New with its title as news_title.
        promotions.performItemClick(null, 0, 0);
        Intent promotion = StationScreens.nextStarted(detail);
        assertEquals("Activity_Detail_New", StationScreens.screen(promotion));
        assertEquals("加油满200元减20元", promotion.getStringExtra("news_title"));

        ListView comments = (ListView) screen.findViewById(R.id.lv_comments);
        // Comments arrive from the backend after the screen opens, so their adapter is waited for.
        assertTrue(TestSupport.await(() -> comments.getAdapter() != null));
        assertEquals(2, comments.getAdapter().getCount());
        assertEquals(View.GONE, screen.findViewById(R.id.stationCommentCount).getVisibility());

        screen.findViewById(R.id.toggle_favorite).performClick();
        assertTrue(detail.isStationFavorited(1));
        // Favouriting must log, under tag msg_up, a message containing the station's name.
        assertTrue(StationScreens.logged("msg_up", "天安门东加油站"));

        screen.findViewById(R.id.reload_layout).performClick();
        Intent navi = StationScreens.nextStarted(detail);
        assertEquals("NaviActivity", StationScreens.screen(navi));
        // Navigation ends at station 1's position, 116.409, 39.911.
        assertEquals(116.409, navi.getDoubleExtra(BaiduNaviManager.KEY_END_LONGITUDE, 0), 1e-9);
        assertEquals(39.911, navi.getDoubleExtra(BaiduNaviManager.KEY_END_LATITUDE, 0), 1e-9);

        screen.findViewById(R.id.feedbackLayout).performClick();
        Intent feedback = StationScreens.nextStarted(detail);
        assertEquals("Feedback", StationScreens.screen(feedback));
        // Feedback needs the station's id, which is 1 here.
        assertEquals(1, feedback.getIntExtra("station_id", 0));

        screen.findViewById(R.id.button_map).performClick();
        // The map button just finishes the detail screen, going back rather than starting a new
        // map.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void priceDifferenceShowsOnlyWhenTheCityPriceIsKnown() throws Exception {
        // Only 92 now has a city price, so the 0 and 95 grades have nothing to compare with.
        app.getSharedPreferences("local", 0).edit()
                .putString("NDRC", "{\"NDRCVersion\":\"3\",\"北京市\":{\"92\":\"7.02\"}}").commit();
        Station_detail_sample detail = openFromList();
        ExpandableListView prices = (ExpandableListView) detail.findViewById(R.id.gas_price_list);
        ExpandableListAdapter adapter = prices.getExpandableListAdapter();
        assertEquals(View.VISIBLE, adapter.getGroupView(0, true, null, prices).findViewById(R.id.save_box).getVisibility());
        View child = adapter.getChildView(0, 0, false, null, prices);
        // The first child is the 0 grade, and with no city price for it the save box stays hidden.
        assertEquals("0", text(child, R.id.gas_type));
        assertEquals(View.GONE, child.findViewById(R.id.save_box).getVisibility());
        // expandGroup returns true only when the group changes state, so group 0 starts collapsed.
        assertTrue(prices.expandGroup(0));
    }

    @Test
    public void detailsOpenWithoutGradeFixOrExtras() throws Exception {
        // Without a preferred grade the screen still opens and shows one price group.
        app.getSharedPreferences("preference", 0).edit().remove("gas_type").commit();
        Station_detail_sample detail = openFromList();
        assertEquals(1, ((ExpandableListView) detail.findViewById(R.id.gas_price_list)).getExpandableListAdapter().getGroupCount());
        // With the stored position cleared, navigation must show a toast and start nothing.
        app.getSharedPreferences("current_location", 0).edit().clear().commit();
        detail.findViewById(R.id.reload_layout).performClick();
        assertEquals("未获取到当前位置", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());

        Station_detail_sample bare = Robolectric.buildActivity(Station_detail_sample.class,
                new Intent(app, Station_detail_sample.class)).setup().get();
        // An intent with no extras still opens the screen, which keeps its default title.
        assertEquals("油站详情", text(bare.getWindow().getDecorView(), R.id.activity_title));
    }

    @Test
    public void heartTurnsOffAgainAndLoggedOutCommentingAsksForLogIn() throws Exception {
        // A GasId row for station 1 makes the screen open favourited, showing heart_fill.
        new GasIdDbHelper(app, "Gas_station_id", null, 1).getWritableDatabase()
                .execSQL("insert into GasId (StationId) values (1)");
        app.getSharedPreferences("setting", 0).edit().putBoolean("LOGIN", false).commit();
        Station_detail_sample detail = openFromList();
        assertEquals(R.drawable.heart_fill, drawableOf(detail.getWindow().getDecorView(), R.id.toggle_favorite));
        detail.findViewById(R.id.toggle_favorite).performClick();
        assertTrue(!detail.isStationFavorited(1));
        // Unfavouriting the only collected station leaves an empty list, logged under msg_up as
        // [].
        assertTrue(StationScreens.logged("msg_up", "[]"));

        detail.findViewById(R.id.feedbackLayout).performClick();
        Intent login = StationScreens.nextStarted(detail);
        assertEquals("Log_in", StationScreens.screen(login));
        // Logged out, feedback opens Log_in and marks that it came from the details screen.
        assertTrue(login.getBooleanExtra("is_from_details", false));
    }
}

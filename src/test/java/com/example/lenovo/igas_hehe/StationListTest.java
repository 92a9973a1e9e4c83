/*
 * Tests the station list screen opened with the stations found within 3 km. Setup writes
 * preferences, fetches those stations through StationScreens, starts Station_introduction with
 * them and runs the main looper, and each test then reads and clicks the rendered rows. The first
 * test checks the header count, one row's texts and icons, view recycling, the navigation and
 * detail screens a row starts, and the back control. The second toggles the favourite mark and
 * checks the local database and the upload log both ways.
 */
package com.example.lenovo.igas_hehe;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.baidu.navisdk.BaiduNaviManager;
import com.example.lenovo.igas_hehe.data.GasIdDbHelper;
import com.example.lenovo.igas_hehe.model.GasStation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.example.lenovo.igas_hehe.StationScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the station list opened from the map's list button. */
@RunWith(RobolectricTestRunner.class)
public class StationListTest {
    private Station_introduction activity;
    private ListView list;

    @Before
    public void openList() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        StationScreens.prepare(app);
        // stations 1-4; station 4 is the cheapest, so the received (price) order is 4, 1, 2, 3
        Intent intent = new Intent(app, Station_introduction.class);
        // The map screen hands its stations over under this extra key, already parsed and with
        // distances applied.
        intent.putExtra("trans_data_from_main", StationScreens.nearby(app, "3"));
        activity = Robolectric.buildActivity(Station_introduction.class, intent).setup().get();
        list = (ListView) activity.findViewById(R.id.station_list);
        // Runs work the screen posted while starting, so the rows read through getChildAt are in
        // place before any test runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listShowsEveryStationAndEachRowActsOnItsOwnStation() {
        // The header counts every received station ("共有4个加油站", four stations in all), which agrees
        // with the adapter count checked next.
        assertEquals("共有4个加油站", text(activity.getWindow().getDecorView(), R.id.textView7));
        assertEquals(4, list.getAdapter().getCount());
        // Row 0 is expected to be station 1, the station the detail check further down opens.
        View row = list.getChildAt(0);
        assertEquals("天安门东加油站", text(row, R.id.gas_station_name));
        // The price is that of the grade prepare stored, 92#, and the distance is measured from
        // the position prepare stored.
        assertEquals("6.85", text(row, R.id.diesel_price));
        assertEquals("616m", text(row, R.id.distance_from_me));
        assertEquals("收藏", text(row, R.id.favorite_text));
        assertEquals(R.drawable.car_primary, drawableOf(row, R.id.brand_icon));
        assertEquals(R.drawable.crowd_red, drawableOf(row, R.id.crowd_level5));
        // 壳牌 sells 93# only: the row shows that price and the third brand icon
        assertEquals("6.95", text(list.getChildAt(2), R.id.diesel_price));
        assertEquals(R.drawable.car_tertiary, drawableOf(list.getChildAt(2), R.id.brand_icon));
        // the row of the station rated 5, recycled for the one rated 3
        View recycled = list.getAdapter().getView(2, list.getAdapter().getView(0, null, list), list);
        assertNull(((ImageView) recycled.findViewById(R.id.crowd_level5)).getDrawable());

        row.findViewById(R.id.drive_nav).performClick();
        // The navigation screen is started from a posted callback, so nextStarted polls the looper
        // instead of reading the started intent at once.
        Intent navi = StationScreens.nextStarted(activity);
        assertEquals("NaviActivity", StationScreens.screen(navi));
        assertEquals(116.409, navi.getDoubleExtra(BaiduNaviManager.KEY_END_LONGITUDE, 0), 1e-9);
        assertEquals(39.911, navi.getDoubleExtra(BaiduNaviManager.KEY_END_LATITUDE, 0), 1e-9);
        // The end point is station 1's coordinates, and the start longitude is the value prepare
        // stored, 116.404.
        assertEquals(116.404, navi.getDoubleExtra(BaiduNaviManager.KEY_START_LONGITUDE, 0), 1e-9);

        // Clicking row 0 must hand that row's GasStation to the detail screen as a serializable
        // extra.
        list.performItemClick(row, 0, 0);
        Intent detail = StationScreens.nextStarted(activity);
        assertEquals("Station_detail_sample", StationScreens.screen(detail));
        assertEquals(1, ((GasStation) detail.getSerializableExtra("station_data")).getStationId());

        // The view with id lin closes the screen instead of starting another one.
        activity.findViewById(R.id.lin).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void favouriteToggleStoresAndUploadsTheCollectionBothWays() {
        View row = list.getChildAt(0);
        // Each click on text_container flips the label, shows a toast, writes or deletes the local
        // row, and uploads the whole collection.
        row.findViewById(R.id.text_container).performClick();
        assertEquals("已收藏", text(row, R.id.favorite_text));
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(1, savedStations());
        // the backend answers the uploaded collection with its stations
        assertTrue(StationScreens.logged("msg_up", "天安门东加油站"));

        row.findViewById(R.id.text_container).performClick();
        assertEquals("收藏", text(row, R.id.favorite_text));
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(0, savedStations());
        // The emptied collection is uploaded as "[]", and the backend answers it with an empty
        // array, so the last msg_up line contains "[]".
        assertTrue(StationScreens.logged("msg_up", "[]"));
    }

    /**
     * Counts the rows for station 1 in table GasId of database Gas_station_id, which is the store
     * the toggle writes to.
     */
    private long savedStations() {
        SQLiteDatabase db = new GasIdDbHelper(activity, "Gas_station_id", null, 1).getReadableDatabase();
        return android.database.DatabaseUtils.queryNumEntries(db, "GasId", "StationId=1", null);
    }

    static int drawableOf(View row, int id) {
        // Returns the resource id that Robolectric's shadow recorded for the drawable, so icons
        // can be compared by R.drawable id.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}

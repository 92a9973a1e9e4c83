/*
 * Checks that the collection screen reads station ids from the GasId table and stores them as the
 * "collection" preference. It also checks that the screen syncs those ids to the backend profile
 * and lists the stations the backend returns. Rows are checked for name, brand icon and star
 * rating. A recycled row must not keep the previous station's stars. The row's detail button opens
 * navigation, and a list item opens the station's details. With no saved ids, the header shows
 * instead of the list.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.lenovo.igas_hehe.NaviActivity;
import com.example.lenovo.igas_hehe.R;
import com.example.lenovo.igas_hehe.Station_detail_sample;
import com.example.lenovo.igas_hehe.TestSupport;
import com.example.lenovo.igas_hehe.data.GasIdDbHelper;
import com.example.lenovo.igas_hehe.model.GasStation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 4: the collection sends the GasId ids to the backend and lists the stations it answers. */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest {

    @Before
    public void setUp() {
        // The backend must be running before the activity is built, because the screen loads its
        // stations from it as soon as it is set up.
        TestSupport.startBackend();
        Context app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the user name, the 92# grade and the location are
        // already stored when the activity below is created.
        app.getSharedPreferences("personal_information", 0).edit().putString("user_name", "13900000021").commit();
        app.getSharedPreferences("preference", 0).edit().putString("gas_type", "92#").commit();
        app.getSharedPreferences("current_location", 0).edit().putString("longitude", "116.404")
                .putString("latitude", "39.915").commit();
    }

    @Test
    public void listsCollectedStationsThatNavigateAndOpen() {
        // Version 1 of the "Gas_station_id" database is opened here. Ids 1 and 3 are inserted, and
        // they should come back in that order as "[1, 3]" and as rows 0 and 1 of the list.
        SQLiteDatabase db = new GasIdDbHelper(RuntimeEnvironment.getApplication(), "Gas_station_id", null, 1).getWritableDatabase();
        for (int id : new int[]{1, 3}) {
            ContentValues values = new ContentValues();
            values.put("StationId", id);
            db.insert("GasId", null, values);
        }
        // setup() runs the activity through create, start and resume. The adapter is only set once
        // the backend answers, so the test polls for it instead of reading it at once.
        My_collection collection = Robolectric.buildActivity(My_collection.class).setup().get();
        assertTrue(TestSupport.await(() -> collection.stationAdapter != null));
        assertEquals("[1, 3]", collection.getSharedPreferences("personal_information", 0).getString("collection", ""));
        ListView list = collection.stationList;
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        // Row 0 is station 1: it shows its name, the "已收藏" detail text, the PetroChina brand icon
        // and a lit fifth star, which makes it a five-star station.
        assertEquals("天安门东加油站", ((TextView) row.findViewById(R.id.station_name)).getText().toString());
        assertEquals("已收藏", ((TextView) row.findViewById(R.id.text_detail)).getText().toString());
        assertEquals(R.drawable.brand_petrochina, shadowOf(((ImageView) row.findViewById(R.id.brand_image)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.star_lit, shadowOf(((ImageView) row.findViewById(R.id.star5)).getDrawable()).getCreatedFromResId());
        View second = list.getAdapter().getView(1, null, list);
        // Row 1 is station 3, with the generic brand icon. Its fourth star has no drawable and is
        // drawn only by the unlit colour set as its background.
        assertEquals(R.drawable.brand_others, shadowOf(((ImageView) second.findViewById(R.id.brand_image)).getDrawable()).getCreatedFromResId());
        ImageView unlit = (ImageView) second.findViewById(R.id.star4);
        assertNull(unlit.getDrawable());
        assertEquals(collection.getColor(R.color.station_unlit), ((ColorDrawable) unlit.getBackground()).getColor());
        // a row of the station rated 5, recycled for the one rated 3
        View recycled = list.getAdapter().getView(1, list.getAdapter().getView(0, null, list), list);
        assertNull(((ImageView) recycled.findViewById(R.id.star4)).getDrawable());
        // The ids reach the backend profile only later, so the test polls the profile for the same
        // "[1, 3]" text.
        assertTrue(TestSupport.await(() -> LoginTest.profileOf("13900000021").contains("[1, 3]")));

        row.findViewById(R.id.button_detail).performClick();
        // The navigation screen is started asynchronously, so the test waits for it. Station 1's
        // longitude of 116.409 arrives as the "end_longitude" extra.
        assertTrue(TestSupport.await(() -> shadowOf(collection).peekNextStartedActivity() != null));
        Intent navi = shadowOf(collection).getNextStartedActivity();
        assertEquals(NaviActivity.class.getName(), navi.getComponent().getClassName());
        assertEquals(116.409, navi.getDoubleExtra("end_longitude", 0), 1e-6);

        // Clicking item 1 opens details for station 3. The whole GasStation is passed serialized,
        // and a flag marks the collection as the caller.
        shadowOf(list).performItemClick(1);
        Intent detail = shadowOf(collection).getNextStartedActivity();
        assertEquals(Station_detail_sample.class.getName(), detail.getComponent().getClassName());
        assertEquals(3, ((GasStation) detail.getSerializableExtra("station_data")).getStationId());
        assertTrue(detail.getBooleanExtra("is_From_My_collection", false));
    }

    @Test
    public void emptyCollectionShowsTheHeader() {
        // Robolectric gives each test a fresh application, so GasId is empty here and the adapter
        // has no rows to show.
        My_collection collection = Robolectric.buildActivity(My_collection.class).setup().get();
        assertTrue(TestSupport.await(() -> collection.stationAdapter != null));
        assertEquals(View.VISIBLE, collection.headerView.getVisibility());
        assertEquals(View.GONE, collection.stationList.getVisibility());
    }
}

/*
 * Checks the offline map screen. It covers the list of five hot cities, the current city taken
 * from the "current_location" preferences, and the search that swaps the city lists for matching
 * results. It also covers the download manager's pause, resume and delete cycle. Downloads advance
 * on the main looper, so the tests move its clock forward with idle instead of waiting in real
 * time. Most checks read the activity's own fields and adapters directly.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.lenovo.igas_hehe.R;

import java.time.Duration;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 7: hot and current city, search, downloads and the download manager. */
@RunWith(RobolectricTestRunner.class)
public class OfflineMapTest {
    /**
     * A new activity is built for each test after the current city is stored.
     */
    private MyOfflineMapActivity map;

    @Before
    public void setUp() {
        // The city must be stored before the activity is built, because the screen shows it and
        // its size during setup.
        RuntimeEnvironment.getApplication().getSharedPreferences("current_location", 0).edit()
                .putString("current_city", "杭州市").commit();
        map = Robolectric.buildActivity(MyOfflineMapActivity.class).setup().get();
    }

    private static void idle(int millis) {
        // Advancing the paused main looper by this much runs every task posted within that time.
        // 2500 ms is enough for a started download to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private String hotState(int position) {
        // Each hot-city item is a map with the keys city_name, size and download_state.
        // download_state is "" before any download starts.
        return (String) ((HashMap) map.hotCityItems.get(position)).get("download_state");
    }

    private String downloadRowState(int position) {
        ListView list = (ListView) map.findViewById(R.id.lv_download_show);
        // A new row view is built on every call, so the state text reflects the adapter's data at
        // that moment and not a stale view.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.state)).getText().toString();
    }

    @Test
    public void citiesDownloadAndShowTheirState() {
        assertEquals(5, map.hotCityItems.size());
        assertEquals("北京市", ((HashMap) map.hotCityItems.get(0)).get("city_name"));
        assertEquals("89.5M", ((HashMap) map.hotCityItems.get(0)).get("size"));
        assertEquals("杭州市", map.cityNameText.getText().toString());
        assertEquals("46.0M", ((TextView) map.findViewById(R.id.current_city_size)).getText().toString());
        assertEquals("", hotState(0));

        // Clicking hot city 0 and the current city's download button both switch to "下载中" at once.
        // Both read "已下载" after 2.5 s of looper time.
        shadowOf((ListView) map.findViewById(R.id.hot_city_list)).performItemClick(0);
        assertEquals("下载中", hotState(0));
        map.findViewById(R.id.current_city_download).performClick();
        assertEquals("下载中", map.cityStateText.getText().toString());
        idle(2500);
        assertEquals("已下载", hotState(0));
        assertEquals("已下载", map.cityStateText.getText().toString());
    }

    @Test
    public void searchListsMatchingCities() {
        ((EditText) map.findViewById(R.id.search_for_download_city)).setText("州");
        assertEquals(View.VISIBLE, map.searchLayout.getVisibility());
        assertEquals(View.GONE, map.scrollView.getVisibility());
        assertEquals(2, map.cityListView.getAdapter().getCount());
        // Clicking the second match and idling 2.5 s leaves the current-city state at "已下载".
        // Clearing the text brings the scroll view back.
        shadowOf(map.cityListView).performItemClick(1);
        idle(2500);
        assertEquals("已下载", map.cityStateText.getText().toString());
        ((EditText) map.findViewById(R.id.search_for_download_city)).setText("");
        assertEquals(View.VISIBLE, map.scrollView.getVisibility());
    }

    @Test
    public void downloadManagerPausesResumesAndDeletes() {
        map.findViewById(R.id.current_city_download).performClick();
        // The toggle replaces the hot-city layout with the download list and retitles the screen
        // "下载管理". The one download started above becomes its single row.
        map.findViewById(R.id.change_between_downloading_list).performClick();
        assertEquals(View.VISIBLE, map.downloadLayout.getVisibility());
        assertEquals(View.GONE, map.hotCityLayout.getVisibility());
        assertEquals("下载管理", ((TextView) map.findViewById(R.id.change_downloading_state_tx)).getText().toString());
        ListView list = (ListView) map.findViewById(R.id.lv_download_show);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("(下载中)", downloadRowState(0));
        // Clicking the row's container pauses it. After a further 1 s of looper time it is still
        // paused, so a paused download does not advance.
        list.getAdapter().getView(0, null, list).findViewById(R.id.container).performClick();
        assertEquals("(已暂停)", downloadRowState(0));
        idle(1000);
        assertEquals("(已暂停)", downloadRowState(0));
        // A second click resumes the download, which then finishes within 2.5 s.
        list.getAdapter().getView(0, null, list).findViewById(R.id.container).performClick();
        idle(2500);
        assertEquals("(已下载)", downloadRowState(0));
        // Clicking a finished row deletes it: the list empties and the offline map reports no
        // update info at all.
        list.getAdapter().getView(0, null, list).findViewById(R.id.container).performClick();
        assertEquals(0, list.getAdapter().getCount());
        assertNull(map.offlineMap.getAllUpdateInfo());

        // The toggle switches back to the hot-city layout, titled "城市列表".
        map.findViewById(R.id.change_between_downloading_list).performClick();
        assertEquals(View.VISIBLE, map.hotCityLayout.getVisibility());
        assertEquals("城市列表", ((TextView) map.findViewById(R.id.change_downloading_state_tx)).getText().toString());
        assertEquals(My_Igas_New.class.getName(), HubTest.open(MyOfflineMapActivity.class, R.id.shared_title_return));
    }
}

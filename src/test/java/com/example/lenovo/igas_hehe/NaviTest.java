/*
 * Follows a collected station from the collection list to guidance. A row is written into the
 * GasId table, and the collection list loads that station from the backend. Its navigate button
 * must start NaviActivity with start coordinates from the current_location preferences and end
 * coordinates from the station. NaviActivity is then built from that intent, and the SDK listeners
 * it registers on BaiduNaviManager are invoked by hand to check speech, the download listener and
 * page jumps.
 */
package com.example.lenovo.igas_hehe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.navisdk.BaiduNaviManager;
import com.baidu.navisdk.comapi.tts.BNTTSPlayer;
import com.example.lenovo.igas_hehe.My_Igas_tag_three.My_collection;
import com.example.lenovo.igas_hehe.data.GasIdDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 10: a collected station's navigate button reaches NaviActivity, which takes the SDK's callbacks. */
@RunWith(RobolectricTestRunner.class)
public class NaviTest {

    @Test
    public void collectionNavigatesAndNaviActivityClosesOnPageJumps() {
        TestSupport.startBackend();
        Application app = RuntimeEnvironment.getApplication();
        // These stored coordinates, kept as strings, are what the navigation intent must carry as
        // its start.
        app.getSharedPreferences("current_location", Context.MODE_PRIVATE).edit()
                .putString("longitude", "116.404").putString("latitude", "39.915").commit();
        ContentValues collected = new ContentValues();
        collected.put("StationId", 2);
        // Collecting station 2 is enough for the list to fetch it. The helper opens the
        // Gas_station_id database at version 1.
        new GasIdDbHelper(app, "Gas_station_id", null, 1).getWritableDatabase().insert("GasId", null, collected);
        final My_collection collection = Robolectric.buildActivity(My_collection.class).setup().get();
        final ListView list = (ListView) collection.findViewById(R.id.my_collection_lv);
        // The rows appear only after the backend replies, so the test polls the child count
        // instead of reading it at once.
        assertTrue(TestSupport.await(() -> list.getChildCount() > 0));

        list.getChildAt(0).findViewById(R.id.button_detail).performClick();
        // Starting navigation can also wait on work off the main thread, so the test peeks until
        // an activity is started and only then takes it.
        assertTrue(TestSupport.await(() -> shadowOf(collection).peekNextStartedActivity() != null));
        Intent navi = shadowOf(collection).getNextStartedActivity();
        assertEquals(NaviActivity.class.getName(), navi.getComponent().getClassName());
        assertEquals(116.404, navi.getDoubleExtra(BaiduNaviManager.KEY_START_LONGITUDE, 0), 1e-9);
        assertEquals(39.915, navi.getDoubleExtra(BaiduNaviManager.KEY_START_LATITUDE, 0), 1e-9);
        // The end point 116.412, 39.923 is station 2's position as the backend returns it, which
        // differs from the start stored above.
        assertEquals(116.412, navi.getDoubleExtra(BaiduNaviManager.KEY_END_LONGITUDE, 0), 1e-9);
        assertEquals(39.923, navi.getDoubleExtra(BaiduNaviManager.KEY_END_LATITUDE, 0), 1e-9);

        NaviActivity guidance = Robolectric.buildActivity(NaviActivity.class, navi).setup().get();
        // The first content child lists start and end with their coordinates, the start labelled
        // 我的位置 and the end with the station's name.
        assertEquals("我的位置 (116.404, 39.915)\n王府井加油站 (116.412, 39.923)",
                ((TextView) ((ViewGroup) guidance.findViewById(android.R.id.content)).getChildAt(0)).getText().toString());
        BaiduNaviManager manager = BaiduNaviManager.getInstance();
        // The TTS listener NaviActivity installs must report 1 for a played text, and the player
        // keeps the last text so it can be checked.
        assertEquals(1, BNTTSPlayer.getPlayerListener().playTTSText("前方路口右转", 0));
        assertEquals("前方路口右转", BNTTSPlayer.getLastText());
        assertTrue(manager.getRoutePlanObserver().getJumpToDownloadListener() instanceof JumpToDownloadListener);
        // Page jump type 3 must leave guidance open, while type 1 below must finish it, so the two
        // calls are made in this order on the same activity.
        manager.getNavigatorListener().onPageJump(3, null);
        assertFalse(guidance.isFinishing());
        manager.getNavigatorListener().onPageJump(1, null);
        assertTrue(guidance.isFinishing());
    }
}

/*
 * Covers the promotions tab and the promotion detail screen. Each test opens Station_Activity_New,
 * whose adapter stays null until the backend's reply has been turned into rows, so openTab waits
 * for it. From the tab the tests check the rows and their navigation, the empty state for a
 * far-away screen position, and the pull-to-refresh header driven by raw touch events. The detail
 * tests read the screen's fields and its navigate button, then the placeholders shown for empty
 * extras.
 */
package com.example.lenovo.igas_hehe;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.navisdk.BaiduNaviManager;
import com.example.lenovo.igas_hehe.model.ActivityItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.example.lenovo.igas_hehe.StationListTest.drawableOf;
import static com.example.lenovo.igas_hehe.StationScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 3 and 4: the promotions tab and a promotion's details. */
@RunWith(RobolectricTestRunner.class)
public class PromotionsTest {
    private Context app;

    @Before
    public void prepare() {
        app = RuntimeEnvironment.getApplication();
        // Shared preparation with the station tests, run before each test so all of them see the
        // same stored state.
        StationScreens.prepare(app);
    }

    private Station_Activity_New openTab() {
        final Station_Activity_New tab = Robolectric.buildActivity(Station_Activity_New.class).setup().get();
        // A non-null adapter is the sign that the nearby promotions have loaded; reading the list
        // before that would see no rows.
        assertTrue(TestSupport.await(() -> tab.adapter != null));
        return tab;
    }

    @Test
    public void tabListsNearbyPromotionsAndOpensThem() {
        Station_Activity_New tab = openTab();
        View screen = tab.getWindow().getDecorView();
        assertEquals("油站活动", text(screen, R.id.id_bar_title_view));
        // stations 1, 2, 4 and 6 lie within 10 km and hold five promotions
        assertEquals(5, tab.adapter.getCount());
        // A row is built straight from the adapter with no convert view, to check the text a fresh
        // row gets.
        View row = tab.adapter.getView(0, null, tab.refreshListView);
        assertEquals("天安门东加油站", text(row, R.id.activity_name));
        assertEquals("北京市东城区东长安街12号", text(row, R.id.activity_address));
        assertEquals("6.85", text(row, R.id.activity_price));

        // List position 1 must open Activity_Detail_New, with the promotion's title passed as
        // news_title.
        tab.refreshListView.performItemClick(null, 1, 0);
        Intent detail = StationScreens.nextStarted(tab);
        assertEquals("Activity_Detail_New", StationScreens.screen(detail));
        assertEquals("加油满200元减20元", detail.getStringExtra("news_title"));

        screen.findViewById(R.id.id_bottom_layout_first).performClick();
        // The first and third bottom tabs lead to the map and to the personal hub.
        assertEquals("MainActivity", StationScreens.screen(StationScreens.nextStarted(tab)));
        screen.findViewById(R.id.id_bottom_layout_third).performClick();
        assertEquals("My_Igas_New", StationScreens.screen(StationScreens.nextStarted(tab)));

        // a placeholder row (name and address "0") recycled for a promotion shows its name again
        ActivityItem placeholder = (ActivityItem) tab.adapter.getItem(0);
        // The item is changed in place inside the adapter's data, so the next getView for position
        // 0 draws the placeholder layout.
        placeholder.name = "0";
        placeholder.address = "0";
        // The view drawn for the placeholder is handed back as the convert view for row 1, so the
        // adapter has to restore the name's visibility rather than rely on a fresh view.
        View recycled = tab.adapter.getView(1, tab.adapter.getView(0, null, tab.refreshListView), tab.refreshListView);
        assertEquals(View.VISIBLE, recycled.findViewById(R.id.activity_name).getVisibility());
    }

    @Test
    public void emptyReplyShowsTheEmptyText() {
        // A screen position of 100.0, 30.0 is far from every station, so the reply has no
        // promotions.
        app.getSharedPreferences("current_location", 0).edit()
                .putString("screen_longitude", "100.0").putString("screen_latitude", "30.0").commit();
        Station_Activity_New tab = openTab();
        // An empty reply must show the empty text and hide the list instead of leaving an empty
        // list on screen.
        assertEquals(View.VISIBLE, tab.emptyText.getVisibility());
        assertEquals(View.GONE, tab.refreshListView.getVisibility());
    }

    @Test
    public void pullPastTheThresholdAndReleaseReloads() {
        final Station_Activity_New tab = openTab();
        final ReFlashListView list = tab.refreshListView;
        // The list is put at its top and the main looper run, because the pull header works from
        // there.
        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        View header = list.headerView;
        // short pull: released before the threshold, back to normal without a reload
        touch(list, MotionEvent.ACTION_DOWN, 20);
        // This is a 20 px pull from the down point at 20, short of the threshold.
        touch(list, MotionEvent.ACTION_MOVE, 40);
        assertEquals("下拉可以刷新", text(header, R.id.id_pull_to_refrsh_text_view));
        touch(list, MotionEvent.ACTION_UP, 40);
        assertEquals(list.STATE_NORMAL, list.state);

        touch(list, MotionEvent.ACTION_DOWN, 20);
        touch(list, MotionEvent.ACTION_MOVE, 40);
        // The second move goes to 90 + headerHeight, which is 70 + headerHeight past the down
        // point and so past the header's full height.
        touch(list, MotionEvent.ACTION_MOVE, 60 + list.headerHeight + 30);
        assertEquals("松开可以刷新", text(header, R.id.id_pull_to_refrsh_text_view));
        // Clearing the adapter lets the wait below see the reload assign a new one.
        tab.adapter = null;
        touch(list, MotionEvent.ACTION_UP, 60 + list.headerHeight + 30);
        // Right after release the header must show the refreshing text, before the reload has
        // finished.
        assertEquals("正在刷新...", text(header, R.id.id_pull_to_refrsh_text_view));
        assertTrue(TestSupport.await(() -> tab.adapter != null));
        assertEquals(list.STATE_NORMAL, list.state);
        // The header's time text is relative, such as 5秒前更新, in seconds, minutes or hours.
        assertTrue(text(header, R.id.id_pull_to_refresh_time_view).matches("\\d+(秒|分钟|小时)前更新"));
    }

    /**
     * Sends a single-pointer event at x = 50 with the same down time and event time. Each call
     * obtains a new event, so a sequence of calls does not share down times.
     */
    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 50, y, 0));
    }

    @Test
    public void promotionDetailsShowItsFieldsAndNavigateToIt() {
        Station_Activity_New tab = openTab();
        tab.refreshListView.performItemClick(null, 1, 0);
        Activity_Detail_New detail = Robolectric.buildActivity(Activity_Detail_New.class, StationScreens.nextStarted(tab))
                .setup().get();
        View screen = detail.getWindow().getDecorView();
        assertEquals("加油满200元减20元", text(screen, R.id.title_marker));
        assertEquals("每人每天限一次", text(screen, R.id.news_attention));
        assertEquals("单笔加油满200元立减20元", text(screen, R.id.news_detail));
        assertEquals("2025-01-01 至 2026-12-31", text(screen, R.id.news_date));
        assertEquals("限92#、95#汽油", text(screen, R.id.news_limit));
        assertEquals("010-65120001", text(screen, R.id.news_telephone));
        assertEquals("北京市东城区东长安街12号", text(screen, R.id.news_address));
        // The image loads asynchronously, so the test waits until the fade listener records the
        // promotion's image URL as shown.
        assertTrue(TestSupport.await(() -> ImageFadeListener.shownUrls.contains("http://www.fuelsite.example/images/promo.png")));

        screen.findViewById(R.id.location_linear_layout).performClick();
        Intent navi = StationScreens.nextStarted(detail);
        assertEquals("NaviActivity", StationScreens.screen(navi));
        // The end point 116.409, 39.911 is station 1's position, the same one the station detail
        // screen navigates to.
        assertEquals(116.409, navi.getDoubleExtra(BaiduNaviManager.KEY_END_LONGITUDE, 0), 1e-9);
        assertEquals(39.911, navi.getDoubleExtra(BaiduNaviManager.KEY_END_LATITUDE, 0), 1e-9);
    }

    @Test
    public void emptyPromotionFieldsShowTheirPlaceholders() {
        Intent intent = new Intent(app, Activity_Detail_New.class);
        // Every extra the detail screen reads is set to an empty string, so each field has to fall
        // back to its own placeholder.
        for (String key : new String[]{"url", "news_title", "news_attention", "news_datails", "news_date", "news_limit",
                "news_telephone", "news_address", "name"}) {
            intent.putExtra(key, "");
        }
        Activity_Detail_New detail = Robolectric.buildActivity(Activity_Detail_New.class, intent).setup().get();
        View screen = detail.getWindow().getDecorView();
        assertEquals("无标题", text(screen, R.id.title_marker));
        assertEquals("无注意事项", text(screen, R.id.news_attention));
        assertEquals("无活动说明", text(screen, R.id.news_detail));
        assertEquals("永久有效", text(screen, R.id.news_date));
        assertEquals("无人数限制", text(screen, R.id.news_limit));
        assertEquals("暂无", text(screen, R.id.news_telephone));
        assertEquals("暂无", text(screen, R.id.news_address));
        // With an empty url the image view must show the image_missing drawable.
        assertEquals(R.drawable.image_missing, drawableOf(screen, R.id.news_imageview));
    }
}

/*
 * Covers the start screen and the first-run preferences screen. Hello_igas is checked on a first
 * run, where it must fetch and store the city prices before opening Initialize_Settings, and on
 * later runs, where saved preferences send it to MainActivity. Initialize_Settings is checked for
 * its rule that a fee and a type must both be chosen, its one-highlight-per-group colours and the
 * values it saves. Last, the map it opens is built with a location fix fixed through system
 * properties.
 */
package com.example.lenovo.igas_hehe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;

import com.example.lenovo.igas_hehe.model.GasStation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1 and 2: the start screen and the first-run choice. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    /**
     * Peeking first means the wait does not use up the intent; it is taken only once it exists.
     * The waits suit screens that open their next screen after asynchronous work.
     */
    private static Intent nextScreen(final android.app.Activity activity) {
        assertTrue(TestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstRunStoresPricesAndOpensSettingsLaterRunsOpenMap() {
        TestSupport.startBackend();
        Hello_igas hello = Robolectric.buildActivity(Hello_igas.class).setup().get();
        final SharedPreferences local = hello.getSharedPreferences("local", Context.MODE_PRIVATE);
        // The stored price version must become 3 once the backend reply arrives, and the prices
        // must include 北京市.
        assertTrue(TestSupport.await(() -> "3".equals(local.getString("NDRCVersion", ""))));
        assertTrue(local.getString("NDRC", "").contains("北京市"));
        assertEquals(Initialize_Settings.class.getName(), nextScreen(hello).getComponent().getClassName());
        // Hello_igas finishes itself after starting the next screen, so a later back press cannot
        // return to it.
        assertTrue(TestSupport.await(hello::isFinishing));

        // Settings saved: the next start opens the map; with the radius lost it asks again.
        SharedPreferences preference = hello.getSharedPreferences("preference", Context.MODE_PRIVATE);
        // With both preferences present, a new start skips the settings screen.
        preference.edit().putString("gas_type", "92#").putString("radius", "6公里").commit();
        hello = Robolectric.buildActivity(Hello_igas.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextScreen(hello).getComponent().getClassName());
        // An empty radius counts as missing, so Hello_igas asks for the settings again.
        preference.edit().putString("radius", "").commit();
        hello = Robolectric.buildActivity(Hello_igas.class).setup().get();
        assertEquals(Initialize_Settings.class.getName(), nextScreen(hello).getComponent().getClassName());
    }

    @Test
    public void settingsNeedBothChoicesAndHighlightOneOfEach() throws InterruptedException {
        Initialize_Settings settings = Robolectric.buildActivity(Initialize_Settings.class).setup().get();
        settings.findViewById(R.id.Sub_fee_1).performClick();
        // With only a fee chosen, saving must show a toast and start nothing.
        settings.findViewById(R.id.to_main_button).performClick();
        assertEquals("请选择完整的偏好设置", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(settings).getNextStartedActivity());

        settings.findViewById(R.id.Sub_fee_2).performClick();
        settings.findViewById(R.id.Sub_type_3).performClick();
        // Choosing fee 2 after fee 1, and type 4 after type 3, must leave only the later choice
        // highlighted: 0xFFFFCC80 marks the chosen button and 0xFFFFF3E0 the others.
        settings.findViewById(R.id.Sub_type_4).performClick();
        assertEquals(0xFFFFF3E0, colour(settings.findViewById(R.id.Sub_fee_1)));
        assertEquals(0xFFFFCC80, colour(settings.findViewById(R.id.Sub_fee_2)));
        assertEquals(0xFFFFF3E0, colour(settings.findViewById(R.id.Sub_type_3)));
        assertEquals(0xFFFFCC80, colour(settings.findViewById(R.id.Sub_type_4)));

        settings.findViewById(R.id.to_main_button).performClick();
        SharedPreferences preference = RuntimeEnvironment.getApplication()
                .getSharedPreferences("preference", Context.MODE_PRIVATE);
        // The choices map to values: Sub_fee_2 is saved as 6公里 and Sub_type_4 as 92#.
        assertEquals("6公里", preference.getString("radius", ""));
        assertEquals("92#", preference.getString("gas_type", ""));
        Intent map = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), map.getComponent().getClassName());
        assertTrue(settings.isFinishing());

        // The first map, with a fix in 天津 and no saved position, asks once: for the fix.
        TestSupport.startBackend();
        // The map's fix is supplied through these system properties, which the finally block
        // clears so later tests keep their default fix.
        System.setProperty("location.latitude", "39.125");
        System.setProperty("location.longitude", "117.205");
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class, map).setup().get();
            // The fix is in 天津, so the map must end up with exactly one station marker.
            assertTrue(TestSupport.await(() -> main.baiduMap.getMarkers().size() == 1));
            // The sleep and idle let any delayed main-thread work run, so a second location
            // request would show up in the log count below.
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, ShadowLog.getLogsForTag("handle").size());
            // Each marker carries its GasStation under the station_sample key in its extra info.
            assertEquals("河西加油站", ((GasStation) main.baiduMap.getMarkers().get(0).getExtraInfo()
                    .getSerializable("station_sample")).getName());
        } finally {
            System.clearProperty("location.latitude");
            System.clearProperty("location.longitude");
        }
    }

    /**
     * Reads the fill colour of the button's background, which must be a GradientDrawable.
     */
    private static int colour(View view) {
        return ((GradientDrawable) view.getBackground()).getColor().getDefaultColor();
    }
}

/*
 * Checks the navigation of the hub screen, the info centre and about pages. Each entry is clicked
 * in a freshly built screen, which must finish and start the expected activity. The account entry
 * and avatar depend on the LOGIN flag in the "setting" preferences. The share entry wraps a text
 * send in a chooser. open is a shared helper, and the other tests reuse it for their back buttons.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.example.lenovo.igas_hehe.MainActivity;
import com.example.lenovo.igas_hehe.R;
import com.example.lenovo.igas_hehe.Station_Activity_New;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1 (the hub's entries) and job 8 (info centre and about, and their way back). */
@RunWith(RobolectricTestRunner.class)
public class HubTest {

    /** Clicks the view in the screen and returns the class of the screen it opened. */
    static String open(Class<? extends Activity> screen, int viewId) {
        // Each call builds a new activity, so a previous click cannot leave state behind. Every
        // navigation checked here must also finish the current screen.
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        activity.findViewById(viewId).performClick();
        assertTrue(activity.isFinishing());
        // If the click started nothing, the null intent makes getComponent throw a
        // NullPointerException, so the test errors instead of failing an assertion.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * The flag is written synchronously into "setting", so the hub built next sees it.
     */
    private static void setLogin(boolean login) {
        RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE).edit()
                .putBoolean("LOGIN", login).commit();
    }

    @Test
    public void hubOpensEachScreen() {
        // never logged in: no LOGIN yet
        assertEquals(Log_in.class.getName(), open(My_Igas_New.class, R.id.my_igas_account));
        // An explicit false must act like the missing flag: both the account entry and the avatar
        // lead to login.
        setLogin(false);
        assertEquals(Log_in.class.getName(), open(My_Igas_New.class, R.id.my_igas_account));
        assertEquals(Log_in.class.getName(), open(My_Igas_New.class, R.id.my_igas_person_image));
        // With LOGIN true, the same two entries open personal settings. The other entries are
        // checked only in this logged-in state.
        setLogin(true);
        assertEquals(Personal_settings.class.getName(), open(My_Igas_New.class, R.id.my_igas_account));
        assertEquals(Personal_settings.class.getName(), open(My_Igas_New.class, R.id.my_igas_person_image));
        assertEquals(My_collection.class.getName(), open(My_Igas_New.class, R.id.my_igas_my_collect));
        assertEquals(Information_Center.class.getName(), open(My_Igas_New.class, R.id.my_igas_information_center));
        assertEquals(Preference_New.class.getName(), open(My_Igas_New.class, R.id.my_igas_preference));
        assertEquals(MyOfflineMapActivity.class.getName(), open(My_Igas_New.class, R.id.my_igas_offline_map));
        assertEquals(Feedback.class.getName(), open(My_Igas_New.class, R.id.my_igas_feedback));
        assertEquals(About_Us_New.class.getName(), open(My_Igas_New.class, R.id.my_igas_about));
        // The two common bottom buttons open the main screen and the station list, leaving the
        // hub.
        assertEquals(MainActivity.class.getName(), open(My_Igas_New.class, R.id.commonbt_first));
        assertEquals(Station_Activity_New.class.getName(), open(My_Igas_New.class, R.id.commonbt_second));
    }

    @Test
    public void shareSendsTheAppAsText() {
        My_Igas_New hub = Robolectric.buildActivity(My_Igas_New.class).setup().get();
        hub.findViewById(R.id.my_igas_my_share).performClick();
        // Share starts a chooser, and the actual ACTION_SEND intent sits inside it as
        // EXTRA_INTENT. Its text must name the app "爱加油".
        Intent chooser = shadowOf(hub).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("爱加油"));
    }

    @Test
    public void infoCentreAndAboutReturnToTheHub() {
        // Both pages use the shared title's return button, which finishes the page and opens the
        // hub.
        assertEquals(My_Igas_New.class.getName(), open(Information_Center.class, R.id.shared_title_return));
        assertEquals(My_Igas_New.class.getName(), open(About_Us_New.class, R.id.shared_title_return));
    }
}

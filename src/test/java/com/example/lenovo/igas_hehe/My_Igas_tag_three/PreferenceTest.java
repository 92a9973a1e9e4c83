/*
 * Checks the preference screens. The grade and radius chosen on two picker screens are written
 * into both the "preference" and "personal_information" files. The preference screen shows them
 * and flags the change, and the grade is synced to the user's backend profile. Every picker button
 * must store exactly its own label. Each step builds a new screen, because every choice finishes
 * its screen and opens the preference screen again.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.example.lenovo.igas_hehe.R;
import com.example.lenovo.igas_hehe.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 6: grade and radius chosen, stored in both preference files, shown back and synced. */
@RunWith(RobolectricTestRunner.class)
public class PreferenceTest {

    @Test
    public void choicesAreStoredShownAndSynced() {
        // Only this test starts the backend, because only it checks that the choice reaches the
        // user's profile.
        TestSupport.startBackend();
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("personal_information", 0).edit().putString("user_name", "13900000031").commit();
        // nothing chosen yet: the defaults show and are stored
        Preference_New fresh = Robolectric.buildActivity(Preference_New.class).setup().get();
        // With nothing chosen, the screen shows "0#" and "10公里" and also stores the default
        // radius.
        assertEquals("0#", ((TextView) fresh.findViewById(R.id.set_gas_style)).getText().toString());
        assertEquals("10公里", ((TextView) fresh.findViewById(R.id.set_distance)).getText().toString());
        assertEquals("10公里", app.getSharedPreferences("preference", 0).getString("radius", ""));
        // The grade entry opens the grade picker. Choosing "-20#" returns to the preference screen
        // and stores the grade as "oil_choose" in the personal file.
        assertEquals(Oil_Choose.class.getName(), HubTest.open(Preference_New.class, R.id.menu1_gas));
        assertEquals(Preference_New.class.getName(), HubTest.open(Oil_Choose.class, R.id.oil_choose_20));
        assertEquals("-20#", app.getSharedPreferences("personal_information", 0).getString("oil_choose", ""));
        // Choosing six kilometres stores "6公里" in both files and sets "change_preference".
        assertEquals(Direction_Choose.class.getName(), HubTest.open(Preference_New.class, R.id.menu5_distance));
        assertEquals(Preference_New.class.getName(), HubTest.open(Direction_Choose.class, R.id.direction_choose_six));
        assertEquals("6公里", app.getSharedPreferences("personal_information", 0).getString("radius", ""));
        assertEquals("6公里", app.getSharedPreferences("preference", 0).getString("radius", ""));
        assertTrue(app.getSharedPreferences("preference", 0).getBoolean("change_preference", false));

        // A newly built preference screen shows both choices. By now "gas_type" in the preference
        // file reads "-20#" as well.
        Preference_New preference = Robolectric.buildActivity(Preference_New.class).setup().get();
        assertEquals("-20#", ((TextView) preference.findViewById(R.id.set_gas_style)).getText().toString());
        assertEquals("6公里", ((TextView) preference.findViewById(R.id.set_distance)).getText().toString());
        assertEquals("-20#", app.getSharedPreferences("preference", 0).getString("gas_type", ""));
        // The sync is asynchronous, so the test polls the backend profile for the new grade.
        assertTrue(TestSupport.await(() -> LoginTest.profileOf("13900000031").contains("-20#")));
        assertEquals(My_Igas_New.class.getName(), HubTest.open(Preference_New.class, R.id.shared_title_return));
    }

    @Test
    public void eachButtonStoresItsOwnGradeAndRadius() {
        Context app = RuntimeEnvironment.getApplication();
        // The loop covers all ten grade buttons and then the three radius buttons. For each, the
        // button's own label is compared with the value stored in both files, so a label and its
        // stored value cannot drift apart.
        int[] grades = {R.id.oil_choose_0, R.id.oil_choose_10, R.id.oil_choose_20, R.id.oil_choose_89, R.id.oil_choose_90,
                R.id.oil_choose_92, R.id.oil_choose_93, R.id.oil_choose_95, R.id.oil_choose_97, R.id.oil_choose_98};
        for (int id : grades) {
            // A fresh picker is built for each button, because a click finishes the picker.
            Oil_Choose choose = Robolectric.buildActivity(Oil_Choose.class).setup().get();
            Button button = (Button) choose.findViewById(id);
            button.performClick();
            assertEquals(button.getText().toString(), app.getSharedPreferences("preference", 0).getString("gas_type", ""));
            assertEquals(button.getText().toString(), app.getSharedPreferences("personal_information", 0).getString("oil_choose", ""));
        }
        for (int id : new int[]{R.id.direction_choose_three, R.id.direction_choose_six, R.id.direction_choose_ten}) {
            Direction_Choose choose = Robolectric.buildActivity(Direction_Choose.class).setup().get();
            Button button = (Button) choose.findViewById(id);
            button.performClick();
            assertEquals(button.getText().toString(), app.getSharedPreferences("preference", 0).getString("radius", ""));
            assertEquals(button.getText().toString(), app.getSharedPreferences("personal_information", 0).getString("radius", ""));
        }
        Oil_Choose choose = Robolectric.buildActivity(Oil_Choose.class).setup().get();
        // The grade picker's back button opens the preference screen rather than the hub.
        choose.findViewById(R.id.shared_title_return).performClick();
        assertEquals(Preference_New.class.getName(), shadowOf(choose).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Drives the personal-settings screen in Robolectric against the backend replacement, with a
 * stored profile of nickname 老王, signature 早起加油 and sex false. One test checks that the stored
 * fields fill the form and that saving writes the preferences, returns to My_Igas_New and reaches
 * the backend. One checks that logout clears the LOGIN flag. Two follow the avatar flow through
 * the chooser dialog, the pick or camera intent and the crop intent. Every test shares the
 * activity built in setUp, so each starts from the same preferences.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.lenovo.igas_hehe.R;
import com.example.lenovo.igas_hehe.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** Job 3: the profile screen shows, stores and uploads the profile; logout; a new avatar. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Built fresh by setUp before each test, after the preferences it reads have been written.
     */
    private Personal_settings settings;

    @Before
    public void setUp() {
        // The save test waits for the upload to reach this backend, so it must be running before
        // the activity is built.
        TestSupport.startBackend();
        // commit() rather than apply() makes the values visible before the activity reads them in
        // its setup. personal_sex false is the case the sex and avatar checks depend on.
        RuntimeEnvironment.getApplication().getSharedPreferences("personal_information", Context.MODE_PRIVATE).edit()
                .putString("user_name", "13900000011").putString("personal_name", "老王")
                .putString("personal_number", "早起加油").putBoolean("personal_sex", false).commit();
        // setup() runs create, start and resume, so the form is already filled from the
        // preferences when the tests look.
        settings = Robolectric.buildActivity(Personal_settings.class).setup().get();
    }

    @Test
    public void showsStoresAndUploadsTheProfile() {
        EditText nickname = (EditText) settings.findViewById(R.id.personal_settings_nickname);
        assertEquals("老王", nickname.getText().toString());
        assertEquals("早起加油", ((EditText) settings.findViewById(R.id.personal_settings_signature)).getText().toString());
        // personal_sex false has to map to spinner position 1, not 0.
        assertEquals(1, ((Spinner) settings.findViewById(R.id.personal_settings_sex)).getSelectedItemPosition());
        ImageView avatar = (ImageView) settings.findViewById(R.id.personal_settings_iv);
        // The same false sex selects the woman drawable, checked through the resource id the
        // drawable was created from.
        assertEquals(R.drawable.woman, shadowOf(avatar.getDrawable()).getCreatedFromResId());

        nickname.setText("新昵称");
        // The click has to store the edited nickname, open the hub and finish the screen; the next
        // three assertions check those steps.
        settings.findViewById(R.id.personal_save).performClick();
        assertEquals("新昵称", settings.getSharedPreferences("personal_information", 0).getString("personal_name", ""));
        assertEquals(My_Igas_New.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
        // The upload is asynchronous, so the test polls the backend's stored profile until it
        // contains the new nickname.
        assertTrue(TestSupport.await(() -> LoginTest.profileOf("13900000011").contains("新昵称")));
        // The signature was not edited, yet it must still reach the backend, so the whole profile
        // is sent and not only the changed field.
        assertTrue(LoginTest.profileOf("13900000011").contains("早起加油"));
    }

    @Test
    public void logoutClearsTheLoginFlag() {
        // The flag is set true first so that the assertion below can only pass if the click wrote
        // it.
        settings.getSharedPreferences("setting", 0).edit().putBoolean("LOGIN", true).commit();
        settings.findViewById(R.id.bt_logout).performClick();
        // The default of true makes a missing key fail too, so logout has to store false rather
        // than just remove the flag.
        assertFalse(settings.getSharedPreferences("setting", 0).getBoolean("LOGIN", true));
        Intent hub = shadowOf(settings).getNextStartedActivity();
        assertEquals(My_Igas_New.class.getName(), hub.getComponent().getClassName());
        // The hub is built from the exact intent logout sent, and its name field must show the
        // logged-out prompt.
        assertEquals("点击登录", ((TextView) Robolectric.buildActivity(My_Igas_New.class, hub).setup().get()
                .findViewById(R.id.my_igas_change_name)).getText().toString());
    }

    @Test
    public void pickedAndCroppedPictureBecomesTheAvatar() {
        settings.findViewById(R.id.personal_settings_iv).performClick();
        // Item 0 of the avatar dialog is the gallery choice, which must start an ACTION_PICK for a
        // result.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent pick = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked content URI is fed back as the result, and the screen must answer by starting
        // a crop intent.
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        Intent crop = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Bitmap picture = Bitmap.createBitmap(340, 340, Bitmap.Config.ARGB_8888);
        // The crop returns the bitmap in its data extra, as a cropping activity that returns data
        // would.
        shadowOf(settings).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        ImageView avatar = (ImageView) settings.findViewById(R.id.personal_settings_iv);
        // assertSame requires the very Bitmap instance from the crop result to end up in the
        // ImageView.
        assertSame(picture, ((BitmapDrawable) avatar.getDrawable()).getBitmap());
    }

    @Test
    public void photoIsSavedWhereItsCropReadsIt() {
        // The camera choice is tested with external storage mounted, so there is a place to write
        // the photo.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        settings.findViewById(R.id.personal_settings_iv).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent photo = shadowOf(settings).getNextStartedActivityForResult().intent;
        // A null result intent mimics a camera that writes to EXTRA_OUTPUT and returns no data, so
        // the crop can only learn where the photo is from the URI the screen chose itself.
        shadowOf(settings).receiveResult(photo, Activity.RESULT_OK, null);
        Intent crop = shadowOf(settings).getNextStartedActivityForResult().intent;
        // The crop must read from the same URI the camera was told to write to.
        assertEquals(crop.getData(), photo.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
    }
}

/*
 * Checks login by SMS code. The test waits for the code the SMS client recorded for the number,
 * types it or a wrong one, and follows the screen that opens next. A known user's backend profile
 * is copied into the personal and preference files. The saved collection, given as numbers or as
 * quoted strings, becomes the rows of GasId. A new user's local profile is uploaded. Other cases
 * covered are going on from station details to feedback, the resend countdown and the length
 * rules. profileOf reads a user's backend profile, and the other tests use it too.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Handler;
import android.widget.EditText;

import com.example.lenovo.igas_hehe.R;
import com.example.lenovo.igas_hehe.TestSupport;
import com.example.lenovo.igas_hehe.data.GasIdDbHelper;
import com.example.lenovo.igas_hehe.data.NetworkStarter;
import com.thinkland.sdk.sms.SmsClient;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 2: login by SMS code at auth/mode, and its rules. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        TestSupport.startBackend();
    }

    /** What the backend holds for a known user (auth/mode answers its profile). */
    static String profileOf(String user) {
        // The form is posted to auth/mode with a fixed password and nickname. The whole reply is
        // collected as bytes and decoded as UTF-8 only at the end, so multibyte characters split
        // across reads stay intact.
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://www.fuelstation.example/auth/mode").openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write(("user_name=" + URLEncoder.encode(user, "UTF-8") + "&password=p&nickname=n")
                    .getBytes("UTF-8"));
            InputStream in = c.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            // Any failure returns "", so callers that poll with contains() keep waiting instead of
            // failing on an exception.
            return "";
        }
    }

    private static Log_in loginWithCode(Intent intent, String typed, boolean rightCode) {
        // The SMS code is recorded under the bare digits. A number typed as "138 0013 8000" is
        // therefore looked up as "13800138000".
        String phone = typed.replace(" ", "");
        Log_in login = Robolectric.buildActivity(Log_in.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.User_PhoneNumber)).setText(typed);
        login.findViewById(R.id.get_check_code).performClick();
        // The test waits for both the recorded code and the "获取成功!" toast, so login is pressed
        // only after the send has finished.
        assertTrue(TestSupport.await(() -> SmsClient.getLastCode(phone) != null && "获取成功!".equals(ShadowToast.getTextOfLatestToast())));
        String code = SmsClient.getLastCode(phone);
        ((EditText) login.findViewById(R.id.Login_Captcha)).setText(rightCode ? code : code.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.log_in_press).performClick();
        return login;
    }

    private static Intent awaitNext(Log_in login) {
        // The next screen starts only after the backend answers, so the test polls with peek, then
        // takes the intent.
        assertTrue(TestSupport.await(() -> shadowOf(login).peekNextStartedActivity() != null));
        return shadowOf(login).getNextStartedActivity();
    }

    @Test
    public void knownUserGetsProfilePreferencesAndCollection() {
        // The spaced number must log in as 13800138000. That profile's nickname, signature, sex,
        // grade and "6公里" radius are copied into the local files.
        Log_in login = loginWithCode(new Intent(), "138 0013 8000", true);
        assertEquals(Personal_settings.class.getName(), awaitNext(login).getComponent().getClassName());
        assertTrue(login.getSharedPreferences("setting", 0).getBoolean("LOGIN", false));
        SharedPreferences personal = login.getSharedPreferences("personal_information", 0);
        assertEquals("13800138000", personal.getString("user_name", ""));
        assertEquals("油友小王", personal.getString("personal_name", ""));
        assertEquals("加满再出发", personal.getString("personal_number", ""));
        assertTrue(personal.getBoolean("personal_sex", false));
        assertEquals("92#", login.getSharedPreferences("preference", 0).getString("gas_type", ""));
        assertEquals("6公里", login.getSharedPreferences("preference", 0).getString("radius", ""));
        // the collection "[1, 2]" becomes the rows of GasId
        Cursor rows = new GasIdDbHelper(login, "Gas_station_id", null, 1).getReadableDatabase()
                .query("GasId", new String[]{"StationId"}, null, null, null, null, "StationId");
        assertEquals(2, rows.getCount());
        rows.moveToFirst();
        assertEquals(1, rows.getInt(0));
        rows.moveToNext();
        assertEquals(2, rows.getInt(0));
        rows.close();
    }

    @Test
    public void newUserUploadsLocalProfile() {
        // get() without setup() gives an activity whose onCreate has not run. It is used only as a
        // Context to store local values before the real login screen is built.
        Log_in login = Robolectric.buildActivity(Log_in.class).get();
        login.getSharedPreferences("preference", 0).edit().putString("gas_type", "95#").commit();
        login.getSharedPreferences("personal_information", 0).edit().putString("personal_number", "新人签名").commit();
        login = loginWithCode(new Intent(), "13900000001", true);
        assertEquals(Personal_settings.class.getName(), awaitNext(login).getComponent().getClassName());
        // The upload happens after the next screen starts, so the test polls. Both the local
        // signature and the 95# grade must reach the new user's profile.
        assertTrue(TestSupport.await(() -> profileOf("13900000001").contains("新人签名")));
        assertTrue(profileOf("13900000001").contains("95#"));
        // each install registers with a password of its own
        String password = login.getSharedPreferences("personal_information", 0).getString("password", null);
        assertNotNull(password);
        // Clearing the personal file leaves no stored password. Registering another number must
        // then store a different one, and the file is shared by every activity of the app.
        login.getSharedPreferences("personal_information", 0).edit().clear().commit();
        awaitNext(loginWithCode(new Intent(), "13900000006", true));
        assertNotEquals(password, login.getSharedPreferences("personal_information", 0).getString("password", null));
    }

    @Test
    public void collectionOfQuotedIdsBecomesItsRows() {
        List<NameValuePair> profile = new ArrayList<NameValuePair>();
        profile.add(new BasicNameValuePair("user_name", "13900000007"));
        // The collection is seeded as a JSON array of quoted strings, not numbers. Login must
        // still turn it into integer rows, so the first row reads 3.
        profile.add(new BasicNameValuePair("collection", "[\"3\",\"4\"]"));
        NetworkStarter.startStationSync("http://www.station-service.example/auth/user-info", new Handler(), profile);
        // The sync is asynchronous, so login is tried only once the profile shows the collection.
        assertTrue(TestSupport.await(() -> profileOf("13900000007").contains("collection")));
        Log_in login = loginWithCode(new Intent(), "13900000007", true);
        awaitNext(login);
        Cursor rows = new GasIdDbHelper(login, "Gas_station_id", null, 1).getReadableDatabase()
                .query("GasId", new String[]{"StationId"}, null, null, null, null, "StationId");
        assertEquals(2, rows.getCount());
        assertTrue(rows.moveToFirst());
        assertEquals(3, rows.getInt(0));
        rows.close();
    }

    @Test
    public void loginFromStationDetailsGoesOnToItsFeedback() {
        // The login screen reads "is_from_details" with an s. It must pass the Feedback screen
        // "is_from_detail" without it, together with station id 3.
        Intent intent = new Intent().putExtra("is_from_details", true).putExtra("station_id", 3);
        Intent next = awaitNext(loginWithCode(intent, "13900000002", true));
        assertEquals(Feedback.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("is_from_detail", false));
        assertEquals(3, next.getIntExtra("station_id", 0));
    }

    @Test
    public void wrongCodeFails() {
        Log_in login = loginWithCode(new Intent(), "13900000003", false);
        assertTrue(TestSupport.await(() -> "验证失败".equals(ShadowToast.getTextOfLatestToast())));
        // On a failed check, nothing is started, and only the "验证失败" toast shows.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void sendingCountsDownThenOffersAgain() {
        Log_in login = Robolectric.buildActivity(Log_in.class).setup().get();
        // The countdown is shortened to 2 seconds before the click, so the whole disable and
        // re-enable cycle fits in the wait.
        login.countdownSeconds = 2;
        ((EditText) login.findViewById(R.id.User_PhoneNumber)).setText("13900000004");
        login.findViewById(R.id.get_check_code).performClick();
        assertTrue(TestSupport.await(() -> !login.codeButton.isEnabled()));
        assertTrue(login.codeButtonText.getText().toString().endsWith("秒后重新获取"));
        // While the countdown runs, the button stays disabled and its text ends in "秒后重新获取". Once
        // it ends, the text is "重新获取" and the button is enabled again.
        assertTrue(TestSupport.await(() -> "重新获取".equals(login.codeButtonText.getText().toString())));
        assertTrue(login.codeButton.isEnabled());
    }

    @Test
    public void numberMustHaveElevenDigitsAndCodeSix() {
        Log_in login = Robolectric.buildActivity(Log_in.class).setup().get();
        EditText phone = (EditText) login.findViewById(R.id.User_PhoneNumber);
        // Ten digits are refused by both buttons with the same toast, and no code is recorded for
        // that number.
        phone.setText("1390000000");
        login.findViewById(R.id.get_check_code).performClick();
        assertEquals("号码长度不正确，请输入11位手机号码", ShadowToast.getTextOfLatestToast());
        assertNull(SmsClient.getLastCode("1390000000"));
        login.findViewById(R.id.log_in_press).performClick();
        assertEquals("号码长度不正确，请输入11位手机号码", ShadowToast.getTextOfLatestToast());
        // The toast is reset so the next assertion can only match a toast raised by the second
        // login press.
        ShadowToast.reset();
        phone.setText("13900000005");
        ((EditText) login.findViewById(R.id.Login_Captcha)).setText("12345");
        login.findViewById(R.id.log_in_press).performClick();
        assertEquals("验证码长度不正确，请输入六位验证码", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }
}

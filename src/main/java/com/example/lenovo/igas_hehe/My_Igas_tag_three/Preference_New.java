/*
 * Preference screen that shows the chosen fuel type and search radius. Each onCreate merges the
 * saved values, preferring "personal_information" and falling back to the "preference" file, and
 * writes the result into "preference". It then posts the result with the user name through
 * NetworkStarter and fills the two text views. Tapping either row opens its chooser and finishes
 * this screen; the title-bar return and the back key both reopen My_Igas_New.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import com.example.lenovo.igas_hehe.R;
import com.example.lenovo.igas_hehe.data.NetworkStarter;

public class Preference_New extends Activity {

	private TextView title_text;
	private LinearLayout title_return;

	private RelativeLayout gasStyle;
	private RelativeLayout nearestDistance;
	private TextView gasStyleText;
	private TextView distanceText;

	/**
	 * Passed to NetworkStarter.startStationSync for the preference upload made in onCreate.
	 */
	private Handler handler = new SignInLogHandler(this);


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.preference_new);

		title_text = (TextView) findViewById(R.id.shared_title_title);
		title_text.setText("偏好设置");

		title_return = (LinearLayout) findViewById(R.id.shared_title_return);
		title_return.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Preference_New.this,
						My_Igas_New.class);
				startActivity(intent);
				overridePendingTransition(R.anim.anim_in_1, R.anim.anim_out_4);
				finish();
			}

		});

		// Get the choice of gasStyle and the nearest distance.
		gasStyle = (RelativeLayout) findViewById(R.id.menu1_gas);
		// This screen is finished when a chooser opens, so its values are read, merged and
		// uploaded again only when a new instance is created.
		gasStyle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Preference_New.this,
						Oil_Choose.class);
				startActivity(intent);
				overridePendingTransition(R.anim.anim_in_1, R.anim.anim_out_4);
				finish();

			}
		});

		nearestDistance = (RelativeLayout) findViewById(R.id.menu5_distance);
		nearestDistance.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Preference_New.this,
						Direction_Choose.class);
				startActivity(intent);
				overridePendingTransition(R.anim.anim_in_1, R.anim.anim_out_4);
				finish();
			}
		});

		// The TextView to show the choices.
		gasStyleText = (TextView) findViewById(R.id.set_gas_style);
		distanceText = (TextView) findViewById(R.id.set_distance);

		SharedPreferences pref = getSharedPreferences("preference",
				Context.MODE_PRIVATE);
		// values saved in personal_information take precedence
		SharedPreferences pref_personal = getSharedPreferences(
				"personal_information", Context.MODE_PRIVATE);
		// Values in personal_information win. An empty value falls back to the "preference" file, and
		// with neither the defaults 0# and 10公里 apply.
		String gasType = pref_personal.getString("oil_choose","");
		String rangeString = pref_personal.getString("radius", "");
		// For example, suppose "oil_choose" is unset and "radius" is "5公里" in
		// personal_information, and "preference" is empty. Then gasType becomes "0#" and
		// rangeString stays "5公里".
		if (gasType.equals("")) {
			gasType = pref.getString("gas_type", "0#");
		}
		if (rangeString.equals("")) {
			rangeString = pref.getString("radius", "10公里");
		}
		Boolean change_Pref = Boolean.valueOf(pref.getBoolean(
				"change_preference", false));

		// Writes the merged values into "preference".
		SharedPreferences.Editor editor = pref.edit();
		// After this write, "preference" holds the merged result, so the defaults on the reads
		// below never apply.
		editor.putString("gas_type", gasType);
		editor.putString("radius", rangeString);
		Log.e("hahaha", gasType);
		Log.e("hahaha", rangeString);
		editor.commit();
		// write to server
		String preference = pref.getString("gas_type", "0#");
		String distance = pref.getString("radius", "10公里");
		String user_name = pref_personal.getString("user_name", "default");

		// put throws only for a null name or a non-finite number, and neither can happen with
		// these two literal names and string values.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("oil_choose", preference);
			jsonObject.put("radius", distance);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		BasicNameValuePair name = new BasicNameValuePair("user_name", user_name);
		// The whole preference goes as one "prefer" field holding the JSON text, for example
		// {"oil_choose":"0#","radius":"10公里"}.
		BasicNameValuePair prefer = new BasicNameValuePair("prefer",
				jsonObject.toString());

		List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		list.add(name);
		list.add(prefer);
		Log.d("Login_data", list.toString());
		String url = "https://www.fuelstation.example/auth/user-info";
		NetworkStarter.startStationSync(url, handler, list);

		// The screen shows the merged values, which are the same ones just saved and sent.
		gasStyleText.setText(gasType);
		distanceText.setText(rangeString);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back-key event is handled here, and returning true consumes it. Repeats
		// from a held key go to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			Intent intent = new Intent(Preference_New.this, My_Igas_New.class);
			startActivity(intent);
			overridePendingTransition(R.anim.anim_in_1, R.anim.anim_out_4);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each resume and pause is reported to the analytics agent.
		com.umeng.analytics.MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPause(this);
	}
}

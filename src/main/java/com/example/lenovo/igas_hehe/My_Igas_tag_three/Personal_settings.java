/*
 * Profile editor for nickname, signature, gender and a cropped avatar. The text fields and the
 * gender spinner are filled from the "personal_information" preferences. A gender change is
 * committed as soon as it is picked, but the nickname and signature are saved only by
 * submitProfile, which the save button, the title-bar return and the back key all call.
 * submitProfile also posts the profile through NetworkStarter and then returns to My_Igas_New.
 * Picking or shooting a photo comes back to onActivityResult as request code 0 or 1; both feed
 * cropImage, whose result arrives as code 2.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

import com.example.lenovo.igas_hehe.R;
import com.example.lenovo.igas_hehe.data.NetworkStarter;

public class Personal_settings extends Activity implements
		AdapterView.OnItemSelectedListener {
	private TextView titleView;
	private LinearLayout personalCenterLayout;

	/**
	 * Both point at "personal_information". editor_2 is created once in onCreate and reused by
	 * submitProfile.
	 */
	SharedPreferences pref_2;
	SharedPreferences.Editor editor_2;

	private EditText nickname;
	private EditText signature;
	private Spinner spinner;

	private List listData;
	private ArrayAdapter arrayAdapter;
	private ImageView imageview;
	/**
	 * Copy of the "first_3" flag from "isFirstRun". A successful crop clears it, and onStop writes
	 * true back only while it is still set.
	 */
	private boolean isFrist_3;
	private Button save;

	/**
	 * Dialog choices in order: index 0 picks a stored image and index 1 takes a photo, matching
	 * the cases in the dialog's click handler.
	 */
	private String[] menu_Array = new String[] { "选择本地图片", "拍照" };

	/**
	 * Holds the last cropped avatar once request code 2 returns.
	 */
	private Drawable drawable = null;

	/**
	 * Passed to NetworkStarter.startStationSync by submitProfile.
	 */
	private Handler handler_WriteToServer = new NicknameUploadHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal_settings);
		// Defaults to true when the key has never been written.
		isFrist_3 = getSharedPreferences("isFirstRun", Context.MODE_PRIVATE)
				.getBoolean("first_3", true);

		pref_2 = getSharedPreferences("personal_information", MODE_PRIVATE);
		editor_2 = pref_2.edit();
		imageview = (ImageView) findViewById(R.id.personal_settings_iv);
		imageview.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// show all Capture method in dialog
				AlertDialog choose_Dialog = new AlertDialog.Builder(
						Personal_settings.this)
						.setTitle("更换团队LOGO")
						.setItems(menu_Array,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										switch (which) {
										case 0:
											// local picture
											Intent intent_local = new Intent(
													Intent.ACTION_PICK,
													android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
											// Request code 0 makes onActivityResult pass the
											// picked image's URI to cropImage.
											startActivityForResult(
													intent_local, 0);
											break;
										case 1:
											// photograph
											Intent intent_photo = new Intent(
													"android.media.action.IMAGE_CAPTURE");
											// The camera saves into DCIM/image.jpg, which request code 1 crops.
											intent_photo.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(
													Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "image.jpg")));
											startActivityForResult(
													intent_photo, 1);
											break;
										default:
											break;
										}
									}
								}).create();

				choose_Dialog.show();
			}

		});

		findViewById(R.id.bt_logout).setOnClickListener(new LogoutClickListener(this));
		save = (Button) findViewById(R.id.personal_save);
		save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submitProfile();
			}
		});

		nickname = (EditText) findViewById(R.id.personal_settings_nickname);
		Log.d("login_psnick",
				pref_2.getString("personal_name",
						pref_2.getString("user_name", "1223")));
		// Shows the saved nickname. When no nickname has been saved it shows the login
		// "user_name", and it shows a literal only when neither exists.
		nickname.setText(pref_2.getString("personal_name",
				pref_2.getString("user_name", "123")));

		signature = (EditText) findViewById(R.id.personal_settings_signature);
		// "personal_number" holds the signature. When it is absent, the field is prefilled with
		// the same placeholder that submitProfile saves for an empty signature.
		signature.setText(pref_2.getString("personal_number", "编辑个性签名"));

		titleView = (TextView) findViewById(R.id.shared_title_title);
		personalCenterLayout = (LinearLayout) findViewById(R.id.shared_title_return);
		titleView.setText("个人中心");
		// Like the save button and the back key, the title-bar return goes through submitProfile.
		personalCenterLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				submitProfile();
			}

		});

		// the drop-down list of gender
		spinner = (Spinner) findViewById(R.id.personal_settings_sex);
		listData = new ArrayList();
		listData.add("男");
		listData.add("女");
		arrayAdapter = new ArrayAdapter<String>(Personal_settings.this,
				android.R.layout.simple_spinner_item, listData);
		arrayAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(arrayAdapter);
		// A missing "personal_sex" counts as true, so by default index 0 ("男") and the man_3
		// avatar are shown. A stored false selects index 1 and the woman avatar.
		if (!pref_2.getBoolean("personal_sex", true)) {
			spinner.setSelection(1, true);
			imageview.setImageResource(R.drawable.woman);
		} else {
			spinner.setSelection(0, true);
			imageview.setImageResource(R.drawable.man_3);
		}

		spinner.setOnItemSelectedListener(this);

	}

	/**
	 * Persists the choice at once without waiting for submitProfile: "女" stores false and any
	 * other entry stores true. The matching default avatar then replaces whatever image is shown,
	 * including a cropped one.
	 */
	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {

		SharedPreferences.Editor editor = getSharedPreferences(
				"personal_information", MODE_PRIVATE).edit();
		String gender = (String) arrayAdapter.getItem(arg2);
		if (gender.equals("女")) {
			editor.putBoolean("personal_sex", false);
			imageview.setImageResource(R.drawable.woman);
		} else {
			editor.putBoolean("personal_sex", true);
			imageview.setImageResource(R.drawable.man_3);
		}
		editor.commit();

	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}

	/**
	 * Replaces the default back behaviour: instead of just closing, back saves, uploads and opens
	 * My_Igas_New through submitProfile.
	 */
	@Override
	public void onBackPressed() {
		submitProfile();
	}

	/**
	 * Commits the text fields first, then reads every uploaded value back from pref_2. The request
	 * therefore carries what was just stored, plus the saved gender, user_name and password.
	 */
	public void submitProfile() {

		String nickname_String = nickname.getText().toString();
		// An empty nickname is stored as the placeholder "点击设置昵称" rather than an empty string. The
		// signature below does the same with "编辑个性签名".
		if (nickname_String.equals("")) {
			nickname_String = "点击设置昵称";
		}
		Log.d("login_cn", "int");
		editor_2.putString("personal_name", nickname_String);

		String signature_String = signature.getText().toString();
		if (signature_String.equals("")) {
			signature_String = "编辑个性签名";
		}

		editor_2.putString("personal_number", signature_String);

		editor_2.commit();

		// write to server

		String sex = Boolean
				.valueOf(pref_2.getBoolean("personal_sex", true)) ? "1" : "0";

		// From here on, nickname and signature name the request pairs and hide the EditText fields
		// of the same names.
		BasicNameValuePair nickname = new BasicNameValuePair("nickname",
				pref_2.getString("personal_name", "游客"));
		BasicNameValuePair user_name = new BasicNameValuePair("user_name",
				pref_2.getString("user_name", "default"));
		// sex is "1" when "personal_sex" is true or unset ("男") and "0" when it is false.
		BasicNameValuePair gender = new BasicNameValuePair("gender", sex);
		BasicNameValuePair signature = new BasicNameValuePair("signature",
				pref_2.getString("personal_number", "编辑个性签名"));
		BasicNameValuePair password = new BasicNameValuePair("password",
				pref_2.getString("password", ""));

		// Pairs are sent in the order nickname, user_name, password, signature, gender.
		List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		list.add(nickname);
		list.add(user_name);
		list.add(password);
		list.add(signature);
		list.add(gender);
		String url = "https://www.fuelstation.example/auth/user-info";
		NetworkStarter.startStationSync(url, handler_WriteToServer, list);

		// The request is started before this activity finishes and hands over to My_Igas_New.
		Intent intent = new Intent(Personal_settings.this, My_Igas_New.class);
		startActivity(intent);
		overridePendingTransition(R.anim.anim_in_1, R.anim.anim_out_4);
		finish();

	}

	/**
	 * Asks a crop activity for a square 1:1 crop scaled to 340 by 340 pixels. return-data true
	 * makes it return the bitmap in the result extras under "data", which request code 2 reads.
	 */
	public void cropImage(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 340);
		intent.putExtra("outputY", 340);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 2);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// local picture
		case 0:
			// Any result other than RESULT_CANCELED is taken to carry the picked image's URI in
			// data.
			if (resultCode != RESULT_CANCELED) {

				Uri uri = data.getData();
				cropImage(uri);
			}
			break;
		// take photo
		case 1:
			// Here the image is read from the file the camera was told to write. The same
			// DCIM/image.jpg path is rebuilt and cropped, but only when external storage is
			// mounted.
			if (resultCode != RESULT_CANCELED) {
				String sdStatus = Environment.getExternalStorageState();
				if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
					// SD card
					Toast.makeText(getApplicationContext(), "未找到存储卡，无法存储照片！",
							Toast.LENGTH_SHORT).show();
				} else {
					File path = Environment
							.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
					File file = new File(path, "image.jpg");
					Uri uri = Uri.fromFile(file);

					cropImage(uri);
				}
			}

			break;
		// from cropImage
		case 2:
			// Both data and its extras must be present before the bitmap is read.
			if (resultCode != RESULT_CANCELED && data != null) {
				Bundle extras = data.getExtras();
				if (extras != null) {
					Bitmap bitmap = extras.getParcelable("data");
					drawable = new BitmapDrawable(getResources(), bitmap);

					// clear the first-run flag
					SharedPreferences.Editor editor = getSharedPreferences(
							"isFirstRun", Context.MODE_PRIVATE).edit();

					// Clearing the flag both in memory and in the file stops onStop from writing
					// true back.
					if (isFrist_3) {
						isFrist_3 = false;
						editor.putBoolean("first_3", false);
					}
					editor.commit();

					// Display the cropped image
					imageview.setImageDrawable(drawable);
				}
			}
			break;

		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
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

	@Override
	protected void onStop() {
		// Runs on every stop. While no crop has succeeded, the flag is written as true again;
		// after a crop, nothing is put and the commit changes nothing.
		super.onStop();
		SharedPreferences.Editor editor = getSharedPreferences("isFirstRun",
				Context.MODE_PRIVATE).edit();
		if (isFrist_3) {
			editor.putBoolean("first_3", true);
		}
		editor.commit();
	}
}

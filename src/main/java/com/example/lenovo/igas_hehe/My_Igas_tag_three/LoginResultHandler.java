/*
 * Handles the reply that finishes a login on Log_in. what == 1 only shows the timeout toast.
 * Otherwise the LOGIN flag is set and the reply is parsed as JSON. With no status, the profile,
 * preferences and favourite station ids sent by the server are copied into SharedPreferences and
 * the GasId table. With a status, the local profile is posted to the server instead, and the reply
 * goes to host.countdownHandler. Either way the screen then opens Feedback or Personal_settings
 * and finishes, while a JSON error clears LOGIN and keeps the screen open.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.example.lenovo.igas_hehe.data.GasIdDbHelper;
import com.example.lenovo.igas_hehe.data.NetworkStarter;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

class LoginResultHandler extends Handler {
    final Log_in host;

    LoginResultHandler(Log_in host) {
        this.host = host;
    }

    @Override
    public void handleMessage(final Message msg) {
        super.handleMessage(msg);
        JSONObject json;
        if (msg.what == 1) {
            Toast.makeText(host.getApplicationContext(), "服务器连接超时",
                    Toast.LENGTH_SHORT).show();
        } else {
            // LOGIN is committed before the reply is parsed. Only the JSONException branch at the
            // end sets it back to false.
            host.getSharedPreferences("setting", Context.MODE_PRIVATE).edit().putBoolean("LOGIN",true).commit();
            Log.d("msg_login", msg.obj.toString());
            String msgResult = msg.obj.toString();
            try {
                Log.d("js", msgResult);
                json = new JSONObject(msgResult);
                // A missing, null or empty status becomes "none" and selects the download branch.
                // Any non-empty value selects the upload branch, whatever it says. For example,
                // {"nickname":"a"} downloads and {"status":"x"} uploads.
                String status = (!json.isNull("status") && !json.getString("status").equals("")) ? json.getString("status")
                        : "none";
                String nickname = "default";
                if (status.equals("none")) {
                    Log.d("login", "login");
                    SharedPreferences sharedPreferences = host.getSharedPreferences("personal_information", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();

                    // Each field below is written only when present and non-empty. A reply that
                    // omits a field leaves the stored value as it was.
                    if (!json.isNull("nickname") && !json.getString("nickname").equals("")) {
                        nickname = json.getString("nickname");
                        editor.putString("personal_name", nickname).commit();
                        Log.d("login_ls", sharedPreferences.getString("personal_name", "wocaon") + nickname);
                    }

                    // "prefer" is a nested JSON object held as a string. It must contain both
                    // oil_choose and radius, otherwise getString throws. Values committed before
                    // that point, such as LOGIN and the nickname, then stay written even though
                    // the login counts as failed.
                    if (!json.isNull("prefer") && !json.getString("prefer").equals("")) {
                        JSONObject preferJson;
                        String preference = json.getString("prefer");
                        Log.d("login_prefer", preference);
                        preferJson = new JSONObject(preference);
                        SharedPreferences preferPreference = host.getSharedPreferences("preference", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editorPreference = preferPreference.edit();
                        // The server's oil_choose is stored under the local key gas_type, which
                        // the upload branch reads back and sends as oil_choose.
                        String sOilChoose = preferJson.getString("oil_choose");
                        String sRadius = preferJson.getString("radius");
                        Log.d("login_ro", sRadius + sOilChoose);
                        editorPreference.putString("radius", sRadius).commit();
                        editorPreference.putString("gas_type", sOilChoose).commit();
                    }
                    if (!json.isNull("gender") && !json.getString("gender").equals("")) {
                        // Only the exact string "1" stores true; "0", "2" or any other non-empty
                        // value stores false.
                        Boolean gender = json.getString("gender").equals("1");
                        if (gender) {
                            sharedPreferences.edit().putBoolean("personal_sex", true).commit();
                        } else {
                            sharedPreferences.edit().putBoolean("personal_sex", false).commit();
                        }
                    }
                    if (!json.isNull("signature") && !json.getString("signature").equals("")) {
                        String signature = json.getString("signature");
                        // The signature is kept under personal_number, the key the upload branch
                        // reads and sends back as "signature".
                        sharedPreferences.edit().putString("personal_number", signature).commit();
                    }
                    // An empty list "[]" is skipped entirely, so the GasId table keeps whatever
                    // rows it had.
                    if (!json.isNull("collection") && !json.getString("collection").equals("") &&
                            !json.getString("collection").equals("[]")) {
                        String collection = json.getString("collection");
                        Log.e("collection", collection);
                        sharedPreferences.edit().putString("collection", collection).commit();
                        // Brackets are cut, the rest is split on commas, then quotes and spaces
                        // are removed. For example, ["12", "7"] becomes "12" and "7". Each entry
                        // must then be a decimal integer for Integer.valueOf.
                        String collections = collection.substring(1, collection.length() - 1);
                        String[] strTemp = collections.split("\\,");
                        for (int i = 0; i < strTemp.length; i++) {
                            strTemp[i] = strTemp[i].replace("\"", "").trim();
                        }
                        // read int from strTemp
                        GasIdDbHelper dbHelper = new GasIdDbHelper(host,
                                "Gas_station_id",
                                null, 1);
                        SQLiteDatabase db = dbHelper.getWritableDatabase();
                        int stationId;
                        // All rows are deleted first, so after the loop the table holds exactly
                        // the ids in this reply.
                        db.delete("GasId", null, null);
                        for (String aStrTemp : strTemp) {
                            stationId = Integer.valueOf(aStrTemp);
                            ContentValues values = new ContentValues();
                            values.put("StationId", stationId);
                            db.insert("GasId", null, values);
                            values.clear();
                        }
                        db.close();
                        dbHelper.close();

                        Log.d("login_collection", strTemp.toString());
                    }
                    Log.d("login_nickname", nickname);
                } else {
                    // If the sign flag
                    Log.d("login", "sign");
                    // Upload branch: every stored value falls back to a default when unset. Those
                    // defaults are gas type "0#", radius "10公里", user "default", gender true (sent
                    // as "1"), an empty collection, and the placeholder signature.
                    SharedPreferences sharedPreferences_p = host.getSharedPreferences("preference",
                            Context.MODE_PRIVATE);
                    SharedPreferences sharedPreferences_n = host.getSharedPreferences("personal_information", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences_n.edit();
                    String oilChoose = sharedPreferences_p.getString("gas_type", "0#");
                    String radius = sharedPreferences_p.getString("radius", "10公里");
                    String userName = sharedPreferences_n.getString("user_name", "default");
                    Boolean sex = sharedPreferences_n.getBoolean("personal_sex", true);
                    // The collection string is sent as stored, in the same bracketed form the
                    // download branch saves.
                    String json_collection = sharedPreferences_n.getString("collection", "");
                    String personal_gender = (sex) ? "1" : "0";
                    String number = sharedPreferences_n.getString("personal_number", "编辑个性签名");
                    // oil_choose and radius are packed into one JSON string sent as "prefer", the
                    // shape the download branch parses.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("oil_choose", oilChoose);
                    jsonObject.put("radius", radius);
                    BasicNameValuePair collectList = new BasicNameValuePair("collection", json_collection);
                    BasicNameValuePair user_name = new BasicNameValuePair("user_name", userName);
                    BasicNameValuePair preference = new BasicNameValuePair("prefer", jsonObject.toString());
                    BasicNameValuePair gender = new BasicNameValuePair("gender", personal_gender);
                    BasicNameValuePair signature = new BasicNameValuePair("signature", number);
                    List<NameValuePair> data = new ArrayList<>();
                    data.add(user_name);
                    data.add(preference);
                    data.add(gender);
                    data.add(signature);
                    data.add(collectList);
                    Log.d("Login_data", data.toString());

                    // start network handler now
                    NetworkStarter.startStationSync("http://www.station-service.example/auth/user-info",
                            host.countdownHandler, data);
                }
                if (host.isFromDetail) {
                    Log.d("log_ifuck", "213");
                    // Feedback gets is_from_detail and station_id, so its send button posts a
                    // comment for this station and returns the text.
                    Intent toDetail = new Intent(host, Feedback.class);
                    toDetail.setClass(host, Feedback.class);
                    toDetail.putExtra("is_from_detail", true);
                    toDetail.putExtra("station_id", host.stationId);
                    // Feedback's result goes on to the station's details, which started this screen.
                    toDetail.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                    host.startActivity(toDetail);
                } else {
                    Log.d("log_ifuck", "312");
                    Intent intent = new Intent(host, Personal_settings.class);
                    host.startActivity(intent);
                }
                // Reached after either branch, once the next screen has been started. Only a
                // JSONException skips it.
                host.finish();
            } catch (JSONException e) {
                // Only parse errors land here. LOGIN set at the start is cleared again, and the
                // login screen stays open.
                host.getSharedPreferences("setting", Context.MODE_PRIVATE).edit().putBoolean("LOGIN", false).commit();
                Toast.makeText(host.getApplicationContext(), "登录失败", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
    }
}

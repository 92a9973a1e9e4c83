/*
 * Handles the server's version reply for the detail screen and caches the NDRC payload locally.
 * The message text is parsed as JSON. Its NDRC field is either "0", meaning no update, or a nested
 * JSON string. In the nested case, its NDRCVersion is stored alongside the raw NDRC text in the
 * "local" preferences.
 */
package com.example.lenovo.igas_hehe;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

class NdrcVersionHandler extends Handler {
    final Station_detail_sample stationActivity;

    NdrcVersionHandler(Station_detail_sample station_detail_sample) {
        this.stationActivity = station_detail_sample;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        Log.d("sda", msg.obj.toString());

        // An empty reply skips all parsing.
        if (!msg.obj.equals("")) {


            String NDRCVersion;
            JSONObject jsonObject3;
            String NDRC = null;
            try {


                jsonObject3 = new JSONObject(msg.obj.toString());
                NDRC = jsonObject3.getString("NDRC");

                if (NDRC.equals("0")) {
                    Log.d("update", "noneed");
                } else {

                    // NDRC is itself JSON text, so it is parsed a second time; e.g. an NDRC value
                    // of {"NDRCVersion":"3"} stores "3" as the version.
                    JSONObject jsonObject5 = new JSONObject(NDRC);
                    NDRCVersion = jsonObject5.getString("NDRCVersion");

                    Log.d("ndv", NDRCVersion);

                    SharedPreferences sharedPreferences3 = stationActivity.getSharedPreferences("local", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences3.edit();
                    // The two values are committed separately: the version first, then the full
                    // NDRC text.
                    editor.putString("NDRCVersion", NDRCVersion).commit();
                    editor.putString("NDRC", NDRC).commit();


                }


            } catch (JSONException e) {
                // Malformed JSON or a missing NDRC or NDRCVersion key ends here, before anything
                // is stored.
                e.printStackTrace();
            }


        }

    }
}

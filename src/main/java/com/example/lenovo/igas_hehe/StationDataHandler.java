/*
 * Handles station request results for Station_Activity_New. Message code 1 carries text that is
 * shown as a toast. Any other code carries a JSON array string that is parsed into the activity's
 * station list, wrapped in a new StationAdapter and shown in refreshListView, with an empty-state
 * text when nothing was parsed.
 */
package com.example.lenovo.igas_hehe;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.example.lenovo.igas_hehe.data.StationParser;

import org.json.JSONArray;
import org.json.JSONException;

class StationDataHandler extends Handler {
    final Station_Activity_New activity;

    StationDataHandler(Station_Activity_New activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        String val = (String) msg.obj;
        Log.d("activity_today", "12312312" + val);
        activity.loadPreferences();

        if (msg.what == 1) {
            Toast.makeText(activity.getApplicationContext(),
                    msg.obj.toString(), Toast.LENGTH_SHORT)
                    .show();
        } else {
            JSONArray jsonArray = null;
            try {
                // If the string is not a JSON array, the constructor throws before clear(), so the
                // previous stations stay and are shown again under the new adapter.
                jsonArray = new JSONArray(val);
                Log.e("aaa", val);
                // The old list object is emptied before stations is pointed at the parser's new
                // list, so an adapter still holding the old list sees it empty.
                activity.stations.clear();
                activity.stations = StationParser.parseActivities(
                        jsonArray, activity.currentLocation, activity.gasType);


            } catch (JSONException e) {
                Toast.makeText(activity.getApplicationContext(), "网络状况不佳", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
            if (activity.stations.size() != 0) {
                Log.d("size", "yes");
            }

            // A fresh adapter is built because stations may now refer to a different list object
            // than the previous adapter holds.
            activity.adapter = new StationAdapter(activity, activity.stations);
            activity.emptyLayout.setVisibility(View.GONE);
            activity.refreshListView.setVisibility(View.VISIBLE);
            // With no stations the list is hidden and emptyText is shown; emptyLayout is hidden in
            // either case.
            if (activity.stations.size() == 0) {
                Log.d("size", "no");
                activity.refreshListView.setVisibility(View.GONE);
                activity.emptyText.setVisibility(View.VISIBLE);
            }
            activity.refreshListView.setAdapter(activity.adapter);
            activity.refreshListView.onRefreshComplete();


            // Focus and selection are set only after the new adapter is attached and the refresh
            // is marked complete.
            activity.refreshListView.requestFocusFromTouch();
            activity.refreshListView.setSelection(1);
        }
    }
}

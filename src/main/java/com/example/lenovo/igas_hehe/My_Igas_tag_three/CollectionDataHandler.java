/*
 * Handles the server reply for the favorites screen on the Handler's thread: a message with what 1
 * shows msg.obj as a toast, and any other value is parsed as a JSON array of stations into
 * activity.stations. After parsing, the list view is rebound to a fresh StationListAdapter.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.example.lenovo.igas_hehe.data.StationParser;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 收藏数据加载处理器
 * 处理服务器返回的收藏加油站数据
 */
class CollectionDataHandler extends Handler {
    final My_collection activity;

    CollectionDataHandler(My_collection ctx) {
        this.activity = ctx;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        String logTag = "handle";
        String responseData = (String) msg.obj;

        // 错误响应
        if (msg.what == 1) {
            Toast.makeText(activity.getApplicationContext(), msg.obj.toString(), Toast.LENGTH_SHORT).show();
            return;
        }

        // 成功响应 - 解析收藏数据
        Log.e(logTag, responseData);
        JSONArray stationArray;
        try {
            // The old list is cleared before parsing, so if the JSON is malformed the catch leaves
            // stations empty and the empty-list branch below shows the header.
            activity.stations.clear();
            stationArray = new JSONArray(msg.obj.toString());
            SharedPreferences gasPrefs = activity.getSharedPreferences("preference", Context.MODE_PRIVATE);
            // parseStations returns a new list that replaces the field; it is given the activity's
            // gasType and the "preference" store.
            activity.stations = StationParser.parseStations(stationArray, activity.gasType, gasPrefs);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 空列表处理
        if (activity.stations.size() == 0) {
            activity.stationList.setVisibility(View.GONE);
            activity.headerView.setVisibility(View.VISIBLE);
        }

        // The adapter shares activity.stations, so item clicks index the same list it displays.
        activity.stationAdapter = new StationListAdapter(activity, activity.getApplicationContext(), activity.stations);
        activity.stationList.setAdapter(activity.stationAdapter);
    }
}

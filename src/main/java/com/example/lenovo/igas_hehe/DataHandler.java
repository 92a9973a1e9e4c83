/*
 * Turns an HTTP reply delivered through this Handler into station markers on MainActivity's map. A
 * message with what == 1 carries error text, which is shown as a short toast. Any other message
 * carries a JSON array that StationParser turns into GasStation objects using activity.gasType and
 * the "preference" settings. The result replaces activity.pendingStations and is passed to
 * updateMarkers. If the array fails to parse, the list held before the reply is put back and drawn
 * instead.
 */
package com.example.lenovo.igas_hehe;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.example.lenovo.igas_hehe.data.StationParser;
import com.example.lenovo.igas_hehe.model.GasStation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

class DataHandler extends Handler{
    final MainActivity activity;

    DataHandler(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        String JsonData=(String)msg.obj;
        if (msg.what == 1){
            //Http返回了异常信息，直接提示
            Toast.makeText(activity.getApplicationContext(), msg.obj.toString(), Toast.LENGTH_SHORT).show();
        }else {
            //解析失败时恢复原来的数据
            List<GasStation> sample = new ArrayList<GasStation>(activity.pendingStations);
            activity.loadPreferences();
            SharedPreferences discount = activity.getSharedPreferences("preference", Context.MODE_PRIVATE);

            //正常处理信息
            Log.e("handle", JsonData);
            boolean abort = false;
            try {
                activity.pendingStations.clear();
                JSONArray stationsJSON = new JSONArray(msg.obj.toString());
                activity.pendingStations = StationParser.parseStations(stationsJSON, activity.gasType, discount);
            }
            catch (JSONException j){
                abort = true;
                j.printStackTrace();
            }
            if (abort)
                activity.pendingStations = sample;
            activity.updateMarkers(activity.pendingStations);
        }
    }

}

/*
 * Handles the reply to a version check for Hello_igas. A what == 1 message is shown as a toast.
 * Otherwise a non-empty reply is read as a JSON object whose "NDRC" field is either "0", in which
 * case nothing is stored, or a nested JSON object in string form. In the nested case, its
 * "NDRCVersion" value and the whole NDRC string are saved in the "local" preferences.
 */
package com.example.lenovo.igas_hehe;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

class VersionHandler extends Handler{
    final Hello_igas activity;

    VersionHandler(Hello_igas activity){
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Log.d("sda",msg.obj.toString());
        if (msg.what == 1){
            //Http返回了异常信息，直接提示
            Toast.makeText(activity.getApplication(), msg.obj.toString(), Toast.LENGTH_SHORT).show();
        }else {
            //正常处理信息
            if (!msg.obj.equals("")){
                try {
                    //拆包
                    JSONObject version = new JSONObject(msg.obj.toString());
                    String NDRC = version.getString("NDRC");
                    if (NDRC.equals("0")){
                        Log.d("update","noneed");
                    }else {
                        JSONObject NDRCVersion = new JSONObject(NDRC);
                        String ndv = NDRCVersion.getString("NDRCVersion");
                        Log.d("ndv",ndv);

                        //存储版本号并存储
                        SharedPreferences.Editor NDRCeditor = activity.getSharedPreferences("local", Context.MODE_PRIVATE).edit();
                        NDRCeditor.putString("NDRCVersion", ndv).commit();
                        NDRCeditor.putString("NDRC", NDRC).commit();

                    }
                }
                catch (JSONException j){
                    j.printStackTrace();
                }
            }
        }
    }
}

/*
 * Start screen that asks the server for station-data updates and checks whether the stored
 * preferences are complete. It sends the locally saved "NDRCVersion" to the update endpoint, with
 * VersionHandler as the reply handler. It then loads the layout, decides first run from the
 * "setting" flag or from missing preferences, and starts UpdateRunnable on a new thread.
 */
package com.example.lenovo.igas_hehe;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import com.example.lenovo.igas_hehe.data.NetworkStarter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class Hello_igas extends Activity {

    boolean firstRun;
    Handler updateHandler = new VersionHandler(this);

    private void startUpdateThread() {
        new Thread(new UpdateRunnable(this)).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 从本地获得网点数据版本号
        SharedPreferences local_sp = getSharedPreferences("local", MODE_PRIVATE);
        // Defaults to "0" when nothing is stored, so the first launch asks for updates from
        // version 0.
        String original_version = local_sp.getString("NDRCVersion", "0");
        // 创建网数据版本号网络请求参数
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        BasicNameValuePair updateVersionPair = new BasicNameValuePair("NDRCVersion", original_version);
        params.add(updateVersionPair);

        // 发送网络同步请求
        NetworkStarter.startStationSync("http://www.fuelstation.example/api/queryUpdate", updateHandler, params);

        setContentView(R.layout.hello_igas);
        SharedPreferences setting = getSharedPreferences("setting", MODE_PRIVATE);
        firstRun = setting.getBoolean("FIRST", true);
        SharedPreferences preference = getSharedPreferences("preference", MODE_PRIVATE);
        String gas_type = preference.getString("gas_type", "");
        String radius = preference.getString("radius", "");
        //如果用户的偏好设置出错需要重新设置
        if (gas_type.equals("") || radius.equals("")) {
            firstRun = true;
        }
        if (firstRun) {
            // Each value is written with its own commit, and LOGIN and USERNAME are reset along
            // with FIRST. The firstRun field stays true on this object after the flag is saved as
            // false.
            setting.edit().putBoolean("FIRST", false).commit();
            setting.edit().putBoolean("LOGIN", false).commit();
            setting.edit().putString("USERNAME", "admin").commit();
        }

        startUpdateThread();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

}

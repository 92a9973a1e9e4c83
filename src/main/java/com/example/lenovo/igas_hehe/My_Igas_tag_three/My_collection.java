/*
 * Builds the collection screen and starts two requests from the ids in the local GasId table.
 * onCreate sets up the title, list and navigation engine, reads every StationId, saves the id list
 * as text in personal_information, then sends that same text to two endpoints, one with
 * collectionHandler and one with uploadHandler. The fields are left for the handlers and
 * listeners, which all receive this activity. navigateTo takes a station's coordinates and needs a
 * fix saved earlier in current_location.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.navisdk.BNaviPoint;
import com.baidu.navisdk.BaiduNaviManager;
import com.example.lenovo.igas_hehe.R;
import com.example.lenovo.igas_hehe.data.GasIdDbHelper;
import com.example.lenovo.igas_hehe.data.NetworkStarter;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * Lists the collected stations: the ids in GasId are stored as the user's collection, sent to the
 * backend, and the stations it answers are shown; a row's button navigates there.
 */
public class My_collection extends TrackedActivity {
    List stations = new ArrayList();
    String gasType;
    ListView stationList;
    View headerView;
    StationListAdapter stationAdapter;
    Typeface digitFont;
    boolean isReady = false;
    /**
     * Both handlers hold this activity; onCreate passes collectionHandler with the station request
     * and uploadHandler with the collection upload.
     */
    private Handler collectionHandler = new CollectionDataHandler(this);
    private Handler uploadHandler = new UploadLogHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_collection);
        ((TextView) findViewById(R.id.shared_title_title)).setText("我的收藏");
        findViewById(R.id.shared_title_return).setOnClickListener(new BackToHomeClickListener(this));
        digitFont = Typeface.createFromAsset(getAssets(), "fonts/DS-DIGI.TTF");
        // The grade falls back to "0#" when no choice was saved in preference.
        gasType = getSharedPreferences("preference", MODE_PRIVATE).getString("gas_type", "0#");
        headerView = findViewById(R.id.my_collection_no_collection);
        stationList = (ListView) findViewById(R.id.my_collection_lv);
        stationList.setOnItemClickListener(new StationItemClickListener(this));
        // Passes null instead of a directory when external storage is not mounted.
        String sdcardPath = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                ? Environment.getExternalStorageDirectory().toString() : null;
        BaiduNaviManager.getInstance().initEngine(this, sdcardPath, new NaviEngineInitCallback(this),
                new AuthResultListener(this));

        // Holds Integer ids in table order. ids.toString() gives the list text used three times
        // below: rows 3 and 17 give "[3, 17]", and an empty table gives "[]".
        List ids = new ArrayList();
        SQLiteDatabase db = new GasIdDbHelper(this, "Gas_station_id", null, 1).getWritableDatabase();
        Cursor cursor = db.query("GasId", null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            ids.add(cursor.getInt(cursor.getColumnIndex("StationId")));
        }
        cursor.close();
        SharedPreferences personal = getSharedPreferences("personal_information", MODE_PRIVATE);
        // commit writes synchronously, so the stored collection matches the text sent below.
        personal.edit().putString("collection", ids.toString()).commit();
        // The same user_name pair object goes into both request lists.
        BasicNameValuePair userName = new BasicNameValuePair("user_name", personal.getString("user_name", "default"));
        List query = new ArrayList();
        query.add(userName);
        // A missing password is sent as an empty value.
        query.add(new BasicNameValuePair("password", personal.getString("password", "")));
        query.add(new BasicNameValuePair("stationIds", ids.toString()));
        NetworkStarter.startStationSync("http://www.fuelprice.example/api/stations", collectionHandler, query);
        List upload = new ArrayList();
        upload.add(userName);
        upload.add(new BasicNameValuePair("collection", ids.toString()));
        NetworkStarter.startStationSync("https://www.fuelstation.example/auth/user-info", uploadHandler, upload);
    }

    void navigateTo(double longitude, double latitude, String name) {
        SharedPreferences location = getSharedPreferences("current_location", MODE_PRIVATE);
        // Without a saved longitude there is no start point, so a toast is shown instead of
        // starting navigation.
        if (!location.contains("longitude")) {
            Toast.makeText(this, "未获取到当前位置", Toast.LENGTH_SHORT).show();
            return;
        }
        // The start point is parsed from the saved strings and given the same coordinate type as
        // the station, so both points are in one system.
        BNaviPoint start = new BNaviPoint(Double.valueOf(location.getString("longitude", "")),
                Double.valueOf(location.getString("latitude", "")), "我的位置", BNaviPoint.CoordinateType.BD09_MC);
        BNaviPoint end = new BNaviPoint(longitude, latitude, name, BNaviPoint.CoordinateType.BD09_MC);
        BaiduNaviManager.getInstance().launchNavigator(this, start, end, 2, true, 1, new NavigationStartListener(this));
    }
}

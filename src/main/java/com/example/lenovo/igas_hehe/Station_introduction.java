/*
 * Shows the gas stations handed over by the main screen as a list and can start route navigation
 * to one of them. onCreate reads the serialized list from the intent, copies each GasStation into
 * a StationEntry in stations, and sorts stations with the ID comparator for the adapter; the
 * received list itself is sorted by price. The navigation engine is initialised in onCreate, and
 * launchNavigation later builds a route from the position stored in the current_location
 * preferences. Clicks, engine callbacks and the handler are delegated to listener classes that
 * keep a reference to this activity.
 */
package com.example.lenovo.igas_hehe;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.navisdk.BNaviEngineManager;
import com.baidu.navisdk.BNaviPoint;
import com.baidu.navisdk.BaiduNaviManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Station_introduction extends Activity {
    //数据库
    com.example.lenovo.igas_hehe.data.GasIdDbHelper dbHelper;
    private LinearLayout backToMap;
    /**
     * Holds the StationEntry copies; the adapter displays this list, and the header count in
     * initViews reads its size.
     */
    List stations = new ArrayList();

    private StationListAdapter mStationListAdapter;//适配器
    private TextView stationNumber;
    private ListView stationList;//加油站列表
    private List stationsFromMainActivity = new ArrayList();//接收到的数据列表
    /**
     * Assigned the very list object from the intent in onCreate, so the price sort reorders
     * stationsFromMainActivity too.
     */
    List stationlistSorted = new ArrayList();//排序后的数据列表
    private TextView mainTitle;
    boolean naviReady = true;

    private void initViews() {
        // Reads stations.size(), so initViews must run after onCreate fills stations; called
        // earlier, the header would read 共有0个加油站.
        stationNumber=(TextView)findViewById(R.id.textView7);
        stationNumber.setText("共有"+String.valueOf(stations.size())+"个加油站");
        mainTitle=(TextView)findViewById(R.id.textView8);
        mainTitle.setText("油站列表");
        backToMap=(LinearLayout)findViewById(R.id.lin);
        // Tapping this layout is handled by HomeClickListener.
        backToMap.setOnClickListener(new HomeClickListener(this));
    }

    /**
     * Created as a field initialiser, so it already exists when onCreate passes it to initEngine.
     */
    private BNaviEngineManager.NaviEngineInitListener mNaviEngineInitListener =
            new NaviEngineInitCallback(this);

    /**
     * 导航一
     *
     * @param e
     * @param n
     * @param name
     */
    final void launchNavigation(final double e, final double n, String name) {


        // The position is stored under these keys by the first fix; before it there is no start.
        SharedPreferences data;//本地数据，用来获得当前位置
        data = getSharedPreferences("current_location", MODE_PRIVATE);
        // Without the key, the method shows a toast and returns before any navigator call.
        if (!data.contains("longitude")) {
            Toast.makeText(this, "未获取到当前位置", Toast.LENGTH_SHORT).show();
            return;
        }
        // Both coordinates are stored as strings and parsed here. The end point takes e and n in
        // the same longitude and latitude slots, and both points use BD09_MC coordinates.
        double longitude = Double.valueOf(data.getString("longitude", ""));
        double latitude = Double.valueOf(data.getString("latitude", ""));
        BNaviPoint mStartPoint = new BNaviPoint(longitude, latitude, "我的位置", BNaviPoint.CoordinateType.BD09_MC);
        BNaviPoint mEndPoint = new BNaviPoint(e, n, name, BNaviPoint.CoordinateType.BD09_MC);


        // The start point is the stored position labelled 我的位置, and the end point carries the
        // station name passed in; NavigationStartListener receives this activity.
        BaiduNaviManager.getInstance().launchNavigator(this,
                mStartPoint, //起点
                mEndPoint, //终点
                2,
                true,
                1,
                new NavigationStartListener(this));

    }

    /**
     * 取得sdcard路径
     *
     * @return sdcard路径
     */
    private String getSdcardPath() {
        // Returns null unless the external storage state equals MEDIA_MOUNTED, ignoring case; that
        // value goes straight into initEngine in onCreate.
        String sdcardPath = null;
        boolean sdcardExist = Environment.getExternalStorageState()
                .equalsIgnoreCase(Environment.MEDIA_MOUNTED);
        if (sdcardExist) {
            sdcardPath = Environment.getExternalStorageDirectory().toString();
        }
        return sdcardPath;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below.
        setContentView(R.layout.activity_station_introduction);
        //数据库
        dbHelper = new com.example.lenovo.igas_hehe.data.GasIdDbHelper(this, "Gas_station_id", null, 1);
        //导航
        BaiduNaviManager.getInstance().initEngine(this, getSdcardPath(),
                mNaviEngineInitListener, new AuthResultListener(this));

        stationList = (ListView) findViewById(R.id.station_list);
        // The extra is cast straight to a raw List, and its elements are cast to GasStation in the
        // loop.
        stationsFromMainActivity = (List) getIntent().getSerializableExtra("trans_data_from_main");//从主界面传来的数据
        // Both fields now name the same list, so the later price sort applies to the received
        // data.
        stationlistSorted = stationsFromMainActivity;
        // Copies every GasStation field by field into a new StationEntry, in constructor order, so
        // stations holds separate objects with the same data.
        for (int i = 0; i < stationlistSorted.size(); i++) {
            com.example.lenovo.igas_hehe.model.GasStation tmpStation = (com.example.lenovo.igas_hehe.model.GasStation) stationlistSorted.get(i);
            stations.add(new com.example.lenovo.igas_hehe.model.StationEntry(
                    tmpStation.getStationId(),
                    tmpStation.getRating(),
                    tmpStation.getBrand(),
                    tmpStation.getIcon(),
                    tmpStation.getLatitude(),
                    tmpStation.getLongitude(),
                    tmpStation.getName(),
                    tmpStation.getPrice(),
                    tmpStation.getExtras(),
                    tmpStation.getAddress(),
                    tmpStation.getDistanceText(),
                    tmpStation.getDistanceMetres(),
                    tmpStation.isOpenAllDay(),
                    tmpStation.isShop(),
                    tmpStation.isRestroom(),
                    tmpStation.isCvs(),
                    tmpStation.isParking(),
                    tmpStation.isRepair(),
                    tmpStation.isCarWash(),
                    tmpStation.isAtm(),
                    tmpStation.isDiscount(),
                    tmpStation.getTitles(),
                    tmpStation.getTemplateUrlList()));
        }

        // Runs after the copy loop, so the station count in the header is correct.
        initViews();


        //进行一个小的对比，排序
        com.example.lenovo.igas_hehe.data.compare.StationIdComparator com = new com.example.lenovo.igas_hehe.data.compare.StationIdComparator();
        com.example.lenovo.igas_hehe.data.compare.StationPriceComparator com_price =
                new com.example.lenovo.igas_hehe.data.compare.StationPriceComparator();
        // stations gets the ID order shown by the adapter. The following price sort reorders only
        // the received list, which no longer shares elements with stations.
        Collections.sort(stations, com);
        Collections.sort(stationlistSorted, com_price);

        //适配器
        mStationListAdapter = new StationListAdapter(this, this, stations);
        // The adapter wraps stations in their ID order.
        stationList.setAdapter(mStationListAdapter);


        // Row taps are handled by StationListItemClickListener with this activity.
        stationList.setOnItemClickListener(new StationListItemClickListener(this));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("lifetime", "LonDestroy");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Umeng page session reporting, paired with the onResume call.
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the Umeng session that onPause ends.
        com.umeng.analytics.MobclickAgent.onResume(this);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Lifecycle logging under the tag lifetime, like onStop and onDestroy.
        Log.e("lifetime", "LonStart");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("lifetime", "LonStop");
    }


    /**
     * Created as a field initialiser along with the activity instance, before onCreate runs.
     */
    Handler handler = new UpdateHandler(this);


}

/*
 * Shows a refreshable list of activity items for the saved screen coordinates. onCreate loads the
 * gas-type and location preferences, sets the title and bottom tabs, and registers itself as the
 * list's refresh Callback and item-click listener. It then starts a network query that reports
 * back through a StationDataHandler. A pull-to-refresh repeats the same query, and tapping a row
 * opens a detail screen with that item's fields.
 */
package com.example.lenovo.igas_hehe;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.example.lenovo.igas_hehe.data.NetworkStarter;
import com.example.lenovo.igas_hehe.model.ActivityItem;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class Station_Activity_New extends Activity implements AdapterView.OnItemClickListener,Callback{
    private TextView titleView;
    private LinearLayout firstTab;
    private LinearLayout secondTab;
    private LinearLayout thirdTab;
    ReFlashListView refreshListView;
    String gasType;
    private String longitude;
    private String latitude;
    LatLng currentLocation;
    private String screenLongitude;
    private String screenLatitude;
    /**
     * onItemClick reads this list at position - 1, so entry i must match list row i + 1.
     */
    List stations = new ArrayList();
    StationAdapter adapter;
    LinearLayout emptyLayout;
    TextView emptyText;
    /**
     * Created with this activity and passed to every startRouteQuery call, for both the first load
     * and each refresh.
     */
    Handler handler = new StationDataHandler(this);

    final void loadPreferences()
    {
        SharedPreferences preferences = getSharedPreferences("preference", MODE_PRIVATE);
        gasType=preferences.getString("gas_type","");
        SharedPreferences location_preferences =getSharedPreferences("current_location", MODE_PRIVATE);
        longitude=location_preferences.getString("longitude","");
        latitude=location_preferences.getString("latitude","");
        // Both saved coordinates must parse with Double.valueOf; note that latitude comes first in
        // the LatLng.
        currentLocation=new LatLng(Double.valueOf(latitude),Double.valueOf(longitude));
        // Only the screen coordinates, not the device ones, are sent by the queries below.
        screenLongitude=location_preferences.getString("screen_longitude","");
        screenLatitude=location_preferences.getString("screen_latitude","");}

    @Override
    public void onBackPressed()
    {
        // Back opens the home screen instead of calling super, so this activity is not finished.
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addCategory(Intent.CATEGORY_HOME);
        startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.station_newslist);
        // Must run before the query below, which reads the screen coordinates it sets.
        loadPreferences();
        ((LinearLayout)findViewById(R.id.bottom)).setVisibility(View.INVISIBLE);
        ((ImageView)findViewById(R.id.imageView1)).setImageResource(R.drawable.station_fire_orange);
        ((TextView)findViewById(R.id.textView1)).setTextColor(Color.parseColor("#F28E0B"));
        titleView = (TextView)findViewById(R.id.id_bar_title_view);
        titleView.setText("油站活动");
        firstTab = (LinearLayout)findViewById(R.id.id_bottom_layout_first);
        firstTab.setOnClickListener(new OpenMapClickListener(this));
        secondTab = (LinearLayout)findViewById(R.id.id_bottom_layout_second);
        secondTab.setOnClickListener(new NoOpClickListener(this));
        thirdTab= (LinearLayout)findViewById(R.id.id_bottom_layout_third);
        thirdTab.setOnClickListener(new OpenMyIgasClickListener(this));
        refreshListView = (ReFlashListView)findViewById(R.id.lv_station_list);
        // This activity receives onRefresh when a pull is released past the threshold.
        refreshListView.setInterface(this);
        emptyText = (TextView)findViewById(R.id.txtEmpty);
        emptyLayout = (LinearLayout) findViewById(R.id.layoutEmpty);
        refreshListView.setOnItemClickListener(this);
        // The first load; onRefresh sends the identical request with the coordinates read at
        // creation, never re-reading preferences.
        NetworkStarter.startRouteQuery("http://www.fuelapp.example/api/nearby", handler,screenLongitude,screenLatitude,"10");
    }

    @Override
    public void onRefresh(){
        NetworkStarter.startRouteQuery("http://www.fuelapp.example/api/nearby",handler,screenLongitude,screenLatitude,"10");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // 列表第一项为下拉刷新的header
        ActivityItem station = (ActivityItem)stations.get(position-1);
        Bundle bundle = new Bundle();
        bundle.putString("url",station.url);
        bundle.putString("news_title", station.title);
        bundle.putString("news_attention",station.attention);
        bundle.putString("news_datails",station.details);
        bundle.putString("news_date",station.date);
        bundle.putString("news_limit",station.limit);
        bundle.putString("news_telephone",station.telephone);
        bundle.putString("news_address",station.address);
        bundle.putString("longitude",station.longitude);
        bundle.putString("latitude",station.latitude);
        bundle.putString("name",station.name);
        // The detail screen receives every field as a string extra under the keys above.
        Intent detail_intent = new Intent(this,Activity_Detail_New.class);
        detail_intent.putExtras(bundle);
        startActivity(detail_intent);
        // The slide-in transition is applied right after startActivity so it takes effect for this
        // launch.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Returning true consumes the menu key, so the framework never handles it.
        if ((keyCode == KeyEvent.KEYCODE_MENU))
        {
            // 监控/拦截菜单键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Pause and resume are reported to the analytics agent in step with the activity
        // lifecycle.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onResume(this);
    }


}

/*
 * Hosts the Baidu map and hands every map, search, voice, sensor and button callback to a listener
 * class that holds this activity and works through its package-visible fields. LocationFixListener
 * fills startPoint, searchCenter and city from each fix. Station queries go out through
 * NetworkStarter, and their replies arrive on httpHandler. updateMarkers draws a station list as
 * markers and keeps stationItems in step with them. refreshIfMoved and lastRequestCenter decide
 * whether a moved centre needs a new query. The lifecycle methods pass start, stop, pause, resume
 * and destroy on to the sensor, map view, location client, searches and analytics.
 */
package com.example.lenovo.igas_hehe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.voicerecognition.android.VoiceRecognitionClient;
import com.baidu.voicerecognition.android.VoiceRecognitionConfig;
import com.example.lenovo.igas_hehe.data.NetworkStarter;
import com.example.lenovo.igas_hehe.model.GasStation;
import com.example.lenovo.igas_hehe.util.DistanceFormatter;
import com.example.lenovo.igas_hehe.util.OrientationSensor;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Map home: shows the stations near the user's position or near the point searched, the station
 * panel of a tapped marker, the voice search panel and the bottom tabs.
 */
public class MainActivity extends Activity {
    /** A centre closer than this (metres) to the last request keeps the stations held. */
    static final double REFRESH_DISTANCE = 5000;

    Context appContext;
    Intent launchIntent;
    /**
     * Every NetworkStarter query from this activity and from LocationFixListener is given this
     * handler, so all station replies come back here.
     */
    Handler httpHandler = new DataHandler(this);

    MapView mapView;
    BaiduMap baiduMap;
    LocationClient locationClient;
    GeoCoder geoCoder;
    PoiSearch poiSearch;
    VoiceRecognitionClient voiceClient;
    OrientationSensor orientationSensor;
    MyLocationConfiguration.LocationMode locationMode = MyLocationConfiguration.LocationMode.NORMAL;
    // null keeps the map's own my-location icon.
    BitmapDescriptor locationIcon;

    /**
     * startPoint is the user's position that distances are measured from, and searchCenter is the
     * point stations are requested around. lastRequestCenter is the centre of the last query and
     * stays null until the first one.
     */
    LatLng startPoint;
    LatLng endPoint;
    LatLng searchCenter;
    LatLng lastRequestCenter;
    double currentLatitude;
    double currentLongitude;
    float direction;
    float radius;
    String city;
    String address;
    String screenCity;
    String screenProvince;
    String stationName;
    String gasType;

    /**
     * Starts true, so the first location fix centres the map and loads stations;
     * LocationFixListener clears it after that one use.
     */
    boolean autoSearchEnabled = true;
    boolean hasResult;
    boolean movingToMarker;
    boolean trafficEnabled;
    boolean isVoiceRunning;
    int voiceMode;

    List<GasStation> pendingStations = new ArrayList<GasStation>();
    /**
     * Holds exactly the stations drawn by the last updateMarkers call, in marker order.
     */
    ArrayList<GasStation> stationItems = new ArrayList<GasStation>();

    View listPanel;
    View detailPanel;
    View voiceLayout;
    ImageButton locateButton;
    Button zoomInButton;
    Button zoomOutButton;
    Button startButton;
    Button cancelButton;
    TextView titleText;
    TextView resultText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        appContext = getApplicationContext();
        launchIntent = getIntent();
        // The last saved position stands until the first fix arrives.
        SharedPreferences location = getSharedPreferences("current_location", MODE_PRIVATE);
        // LocationFixListener saves the coordinates as text. The literal defaults apply when no
        // fix was ever saved, and a stored value that is not a number would make Double.valueOf
        // throw.
        startPoint = new LatLng(Double.valueOf(location.getString("latitude", "39.915")),
                Double.valueOf(location.getString("longitude", "116.404")));
        // searchCenter starts at the saved position, so any query made before the first fix asks
        // around it.
        searchCenter = startPoint;
        loadPreferences();

        mapView = (MapView) findViewById(R.id.igas_bmapView);
        baiduMap = mapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setOnMapLoadedCallback(new MapLoadedListener(this));
        baiduMap.setOnMapStatusChangeListener(new MapStatusChangeListener(this));
        baiduMap.setOnMarkerClickListener(new MarkerClickListener(this));
        baiduMap.setOnMapClickListener(new MapClickListener(this));

        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new ReverseGeocodeListener(this));
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(new PoiSearchResultListener(this));

        listPanel = findViewById(R.id.station_column);
        detailPanel = findViewById(R.id.nav_dialog);
        voiceLayout = findViewById(R.id.voice_box);
        locateButton = (ImageButton) findViewById(R.id.bt_map_traffic);
        zoomInButton = (Button) findViewById(R.id.zoomin);
        zoomOutButton = (Button) findViewById(R.id.zoomout);
        titleText = (TextView) findViewById(R.id.Status);
        resultText = (TextView) findViewById(R.id.Result);
        startButton = (Button) findViewById(R.id.Start);
        cancelButton = (Button) findViewById(R.id.Cancel);

        // Every listener is given this activity and acts through its fields. search_in_voice gets
        // both a click and a long-click listener.
        findViewById(R.id.search_box).setOnClickListener(new SearchClickListener(this));
        findViewById(R.id.search_in_voice).setOnClickListener(new SearchOpenClickListener(this));
        findViewById(R.id.search_in_voice).setOnLongClickListener(new VoiceSearchLongClickListener(this));
        startButton.setOnClickListener(new SearchConfirmClickListener(this));
        cancelButton.setOnClickListener(new SearchCloseClickListener(this));
        locateButton.setOnClickListener(new TrafficToggleListener(this));
        zoomInButton.setOnClickListener(new ZoomInClickListener(this));
        zoomOutButton.setOnClickListener(new ZoomOutClickListener(this));
        findViewById(R.id.bt_map_MyLocation).setOnClickListener(new NearbyClickListener(this));
        findViewById(R.id.title_bt).setOnClickListener(new StationIntroClickListener(this));
        findViewById(R.id.near_station).setOnClickListener(new MainNoOpClickListener(this));
        findViewById(R.id.station_activity).setOnClickListener(new StationActivityClickListener(this));
        findViewById(R.id.My_Igas).setOnClickListener(new NewIgasClickListener(this));

        voiceClient = VoiceRecognitionClient.getInstance(this);
        orientationSensor = new OrientationSensor(this);
        orientationSensor.setListener(new MainRotationCallback(this));

        // The location client is set up and started last, because LocationFixListener writes into
        // baiduMap, geoCoder and httpHandler, which are created above.
        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(new LocationFixListener(this));
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // Fixes are requested in bd09ll coordinates, the same system the Baidu map and
        // DistanceUtil use.
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        // One fix every 1000 ms, and each fix rewrites the marker and the saved preferences.
        option.setScanSpan(1000);
        locationClient.setLocOption(option);
        locationClient.start();
    }

    /** Reads the preferred gas type, in the "92#" form the station parser takes. */
    void loadPreferences() {
        // With no saved choice, the default 0# is returned.
        gasType = getSharedPreferences("preference", MODE_PRIVATE).getString("gas_type", "0#");
    }

    /** Asks the backend for the stations around the map centre; DataHandler takes the reply. */
    void requestNearbyStations() {
        // lastRequestCenter is set before the query is sent, so refreshIfMoved measures from this
        // centre even while the reply is still pending.
        lastRequestCenter = searchCenter;
        // Longitude goes before latitude, both as text, the same order LocationFixListener uses.
        NetworkStarter.startCityQuery("http://www.fuelmap.example/api/nearby", httpHandler,
                String.valueOf(searchCenter.longitude), String.valueOf(searchCenter.latitude), "10");
    }

    /**
     * Requests new stations once the centre is REFRESH_DISTANCE away from the last request.
     * Returns true when the stations held still cover the centre and can be drawn at once.
     */
    boolean refreshIfMoved() {
        // Example: with lastRequestCenter 3000 m from searchCenter, the held stations stay and
        // true is returned. At 6000 m, or while lastRequestCenter is still null, a new query goes
        // out and false is returned.
        if (lastRequestCenter != null
                && DistanceUtil.getDistance(lastRequestCenter, searchCenter) < REFRESH_DISTANCE) {
            return true;
        }
        requestNearbyStations();
        return false;
    }

    /** One marker per station, with the distance from the user's position set on each. */
    void updateMarkers(List<GasStation> stations) {
        // clear removes every overlay on the map, and stationItems is emptied with it, so the list
        // and the markers always match.
        baiduMap.clear();
        stationItems.clear();
        for (GasStation station : stations) {
            LatLng point = new LatLng(station.getLatitude(), station.getLongitude());
            // The distance runs from startPoint, which is the last fix or the saved position, and
            // is written onto the station object itself.
            DistanceFormatter.applyDistance(station, startPoint, point);
            Bundle extras = new Bundle();
            // The station rides in the marker's extra info, so whatever handles a marker tap can
            // read it back under this key.
            extras.putSerializable("station_sample", station);
            baiduMap.addOverlay(new MarkerOptions().position(point)
                    .icon(BitmapDescriptorFactory.fromResource(station.getIcon())).extraInfo(extras));
            stationItems.add(station);
        }
    }

    void showListPanel() {
        detailPanel.setVisibility(View.GONE);
        listPanel.setVisibility(View.VISIBLE);
        // hasResult goes false whenever the list panel replaces the detail panel.
        hasResult = false;
    }

    /** Starts recognition for the voice panel, or stops the one running. */
    void toggleVoiceInput() {
        // While recognition runs, a call stops it instead of starting a second one.
        if (isVoiceRunning) {
            voiceClient.stopVoiceRecognition();
            return;
        }
        // The previous result text is cleared, and each start uses a fresh default
        // VoiceRecognitionConfig.
        resultText.setText("");
        voiceClient.startVoiceRecognition(new VoiceStatusListener(this), new VoiceRecognitionConfig());
    }

    /** Shows the first phrase of a recognition result. */
    void showRecognitionResult(Object result) {
        // The result is cast to a List and only its first entry is shown; a null or empty list
        // leaves the text as it was.
        List phrases = (List) result;
        if (phrases != null && phrases.size() > 0) {
            resultText.setText(phrases.get(0).toString());
        }
    }

    void resetVoiceButton() {
        startButton.setText("开始");
    }

    /** A place picked in Activity_search_list (request 1) becomes the centre of a new request. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled, so a cancelled pick leaves the map
        // unchanged. Missing coordinate extras default to 0.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            searchCenter = new LatLng(data.getDoubleExtra("latitude", 0), data.getDoubleExtra("longitude", 0));
            // A picked place is always queried directly, without the REFRESH_DISTANCE check in
            // refreshIfMoved.
            requestNearbyStations();
            showListPanel();
            // The picked point becomes the map target at zoom 14 in a single status update.
            baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(
                    new MapStatus.Builder().target(searchCenter).zoom(14F).build()));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The sensor runs only between onStart and onStop, so direction updates only arrive while
        // the screen is visible.
        orientationSensor.start();
    }

    @Override
    protected void onStop() {
        orientationSensor.stop();
        super.onStop();
    }

    @Override
    protected void onPause() {
        // The map view is paused before super.onPause and resumed after super.onResume.
        mapView.onPause();
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        // The location client stops first, so no fix reaches LocationFixListener while the map and
        // the searches are being torn down.
        locationClient.stop();
        baiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        geoCoder.destroy();
        poiSearch.destroy();
        super.onDestroy();
    }
}

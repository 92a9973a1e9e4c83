/*
 * Manages offline downloads through a single MKOfflineMap. That map is initialised with this
 * activity as its listener and destroyed in onDestroy. onCreate looks up the city saved in
 * current_location, builds the hot city rows, and then calls onGetOfflineMapState itself so the
 * screen shows the saved state at once. Every later state callback rebuilds both the download rows
 * and the hot city rows from the map's update info and refreshes the adapters. startDownload,
 * pauseDownload and deleteDownload only send commands to the map, and the changes they cause show
 * up through that callback.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.offline.MKOLSearchRecord;
import com.baidu.mapapi.map.offline.MKOLUpdateElement;
import com.baidu.mapapi.map.offline.MKOfflineMap;
import com.baidu.mapapi.map.offline.MKOfflineMapListener;
import com.example.lenovo.igas_hehe.R;
import com.example.lenovo.igas_hehe.model.DownloadInfo;
import com.example.lenovo.igas_hehe.model.DownloadStatus;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Offline maps: the current city and the hot cities with their download state and size, a city
 * search, and the download manager (pause, resume, delete). The toggle switches the two lists.
 */
public class MyOfflineMapActivity extends TrackedActivity implements MKOfflineMapListener {
    MKOfflineMap offlineMap = new MKOfflineMap();
    boolean showingCityList = true;
    /**
     * updateInfos holds MKOLUpdateElement entries and hotCities holds MKOLSearchRecord entries.
     * hotCityItems and downloadItems are the row data built from them.
     */
    ArrayList updateInfos;
    ArrayList hotCities;
    ArrayList hotCityItems;
    /**
     * Created once and refilled in place by onGetOfflineMapState, never replaced.
     */
    ArrayList downloadItems = new ArrayList();
    CityListAdapter hotCityAdapter;
    CityListAdapter searchAdapter;
    DownloadListAdapter downloadAdapter;
    View hotCityLayout;
    View downloadLayout;
    View searchLayout;
    ScrollView scrollView;
    ListView cityListView;
    EditText searchInput;
    TextView cityNameText;
    TextView cityStateText;
    /**
     * Stays 0 when the saved city is not found by searchCity.
     */
    int currentCityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_offline_map);
        ((TextView) findViewById(R.id.shared_title_title)).setText("离线地图");
        findViewById(R.id.shared_title_return).setOnClickListener(new ReturnClickListener(this));
        findViewById(R.id.change_between_downloading_list).setOnClickListener(
                new DownloadToggleListener(this, (TextView) findViewById(R.id.change_downloading_state_tx)));
        hotCityLayout = findViewById(R.id.city_list);
        downloadLayout = findViewById(R.id.download_manage);
        searchLayout = findViewById(R.id.search_city_list);
        scrollView = (ScrollView) findViewById(R.id.scroll_view);
        cityListView = (ListView) findViewById(R.id.lv_search_result_show);
        searchInput = (EditText) findViewById(R.id.search_for_download_city);
        searchInput.addTextChangedListener(new SearchTextWatcher(this));
        cityNameText = (TextView) findViewById(R.id.current_city);
        cityStateText = (TextView) findViewById(R.id.current_city_state);
        // Must run before any other call on offlineMap; it registers this activity as the map's
        // listener.
        offlineMap.init(this);

        // The city is empty when no fix has stored current_city yet. The saved name shows first
        // and is replaced by the map's own city name if the search finds it.
        String city = getSharedPreferences("current_location", MODE_PRIVATE).getString("current_city", "");
        cityNameText.setText(city);
        // searchCity gives null when nothing matches, and then currentCityId stays 0 and the size
        // label is left unset.
        ArrayList found = searchCity(city);
        if (found != null) {
            MKOLSearchRecord record = (MKOLSearchRecord) found.get(0);
            currentCityId = record.cityID;
            cityNameText.setText(record.cityName);
            ((TextView) findViewById(R.id.current_city_size)).setText(formatSize(record.size));
        }
        findViewById(R.id.current_city_download).setOnClickListener(new OfflineDownloadClickListener(this));

        // hotCities is kept so that every state callback can rebuild the rows from it.
        hotCities = offlineMap.getHotCityList();
        hotCityItems = buildCityItems(hotCities);
        hotCityAdapter = new CityListAdapter(this, hotCityItems);
        ListView hotCityList = (ListView) findViewById(R.id.hot_city_list);
        hotCityList.setAdapter(hotCityAdapter);
        // Must follow setAdapter, because the height is measured from the adapter's rows.
        fixListViewHeight(hotCityList);
        hotCityList.setOnItemClickListener(new OfflineCityItemClickListener(this));
        downloadAdapter = new DownloadListAdapter(this, this);
        ((ListView) findViewById(R.id.lv_download_show)).setAdapter(downloadAdapter);
        // Called directly once, so the current city's state and the download list are filled
        // before any callback arrives.
        onGetOfflineMapState(MKOfflineMap.TYPE_DOWNLOAD_UPDATE, currentCityId);
    }

    @Override
    public void onGetOfflineMapState(int type, int state) {
        // The whole update list is read again each time. type and state are not used, so every
        // event causes a full rebuild.
        updateInfos = offlineMap.getAllUpdateInfo();
        downloadItems.clear();
        if (updateInfos != null) {
            for (Object info : updateInfos) {
                MKOLUpdateElement e = (MKOLUpdateElement) info;
                DownloadInfo item = new DownloadInfo(e.cityName, e.cityID, e.ratio, formatSize(e.size), null);
                // Any status other than FINISHED or SUSPENDED is shown as DOWNLOADING.
                item.setStatus(e.status == MKOLUpdateElement.FINISHED ? DownloadStatus.FINISHED
                        : e.status == MKOLUpdateElement.SUSPENDED ? DownloadStatus.PAUSE : DownloadStatus.DOWNLOADING);
                downloadItems.add(item);
            }
        }
        downloadAdapter.notifyDataSetChanged();
        // The rows are built again and handed over through setCities, because each row's state and
        // icon are fixed when the row is built.
        hotCityItems = buildCityItems(hotCities);
        hotCityAdapter.setCities(hotCityItems);
        hotCityAdapter.notifyDataSetChanged();
        cityStateText.setText(stateOf(currentCityId));
    }

    ArrayList searchCity(String name) {
        return offlineMap.searchCity(name);
    }

    /** One row map per city: city_id, city_name, size, download_state and the img resource. */
    ArrayList buildCityItems(ArrayList cities) {
        ArrayList items = new ArrayList();
        for (Object city : cities) {
            MKOLSearchRecord record = (MKOLSearchRecord) city;
            HashMap<String, Object> item = new HashMap<String, Object>();
            String state = stateOf(record.cityID);
            item.put("city_id", record.cityID);
            item.put("city_name", record.cityName);
            item.put("size", formatSize(record.size));
            item.put("download_state", state);
            // An empty state means the city has no update record and gets the start icon; any
            // record, even a finished one, gets the downloading icon.
            item.put("img", state.equals("") ? R.drawable.download_start : R.drawable.downloading);
            items.add(item);
        }
        return items;
    }

    private String stateOf(int cityId) {
        MKOLUpdateElement e = offlineMap.getUpdateInfo(cityId);
        // With no update record the state is empty, which is the value buildCityItems checks.
        if (e == null) {
            return "";
        }
        return e.status == MKOLUpdateElement.FINISHED ? "已下载"
                : e.status == MKOLUpdateElement.SUSPENDED ? "已暂停" : "下载中";
    }

    private static String formatSize(int bytes) {
        // Bytes become megabytes with one decimal: 5242880 gives 5.0M, and 1572864 gives 1.5M.
        return String.format("%.1fM", bytes / 1048576.0);
    }

    void startDownload(int cityId, int mode) {
        // The same call both starts and resumes a download; mode only picks the toast text, and 1
        // means a new download.
        offlineMap.start(cityId);
        Toast.makeText(this, mode == 1 ? "开始下载" : "继续下载", Toast.LENGTH_SHORT).show();
    }

    void pauseDownload(int cityId) {
        // Only sends the command; the rows change when onGetOfflineMapState next runs.
        offlineMap.pause(cityId);
    }

    void deleteDownload(int cityId) {
        offlineMap.remove(cityId);
    }

    /** Gives a list inside the scroll view the height of all its rows. */
    static void fixListViewHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // getView gets no recycled view, so every row is inflated once just to be measured.
            View row = adapter.getView(i, null, listView);
            // Passing 0 for both specs measures each row unconstrained, so it reports its natural
            // height.
            row.measure(0, 0);
            // Example: three rows of 100 px with 2 px dividers add up to 306 px.
            height += row.getMeasuredHeight() + listView.getDividerHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = height;
        listView.setLayoutParams(params);
    }

    @Override
    protected void onDestroy() {
        // Releases the offline map; offlineMap must not be used after this.
        offlineMap.destroy();
        super.onDestroy();
    }
}

/*
 * Lets the user look up a place: typed keywords produce Baidu suggestions in a list, and a city
 * POI search returns its first hit to the caller. onCreate takes the starting city from the
 * "MyCity" extra. initViews creates PoiSearch and SuggestionSearch with this activity as their
 * result listener and attaches the text watcher and item click listener. onGetSuggestionResult
 * rebuilds the rows behind resultAdapter and remembers the first suggestion's city, which
 * searchButtonProcess then uses instead of the starting city. onGetPoiResult either finishes with
 * RESULT_OK and the first POI's location or shows a toast. Both search objects are destroyed in
 * onDestroy.
 */
package com.example.lenovo.igas_hehe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

public class Activity_search_list extends Activity implements
        OnGetPoiSearchResultListener, OnGetSuggestionResultListener {
    private ListView resultList;
    private LinearLayout searchLayout;
    private SimpleAdapter resultAdapter;

    PoiSearch poiSearch = null;
    SuggestionSearch suggestionSearch = null;
    AutoCompleteTextView keywordInput = null;
    private ArrayAdapter suggestAdapter = null;
    /**
     * Zero-based result page sent with every search. Only goToNextPage changes it, and nothing
     * here resets it.
     */
    int pageNum = 0;
    String city;
    /**
     * Stays null until the first suggestion result arrives; after that it replaces the starting
     * city in searches.
     */
    private String suggestCity = null;

    /**
     * Raw list of HashMap rows that resultAdapter reads directly, so changing it and then calling
     * notifyDataSetChanged refreshes the ListView.
     */
    ArrayList suggestions = new ArrayList();

    private void initViews() {
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);
        suggestionSearch = SuggestionSearch.newInstance();
        suggestionSearch.setOnGetSuggestionResultListener(this);

        keywordInput = (AutoCompleteTextView) findViewById(R.id.key_input);

        suggestAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1);

        // Keys and view ids pair up by position: "pic" goes to item_pic, "key" to key and
        // "distinct" to distinct. The stored "city" key is not displayed.
        resultAdapter = new SimpleAdapter(this, this.suggestions,
                R.layout.street_info,

                new String[] { "pic", "key", "distinct" },
                new int[] { R.id.item_pic, R.id.key, R.id.distinct });
        resultList = (ListView) findViewById(R.id.key_list);
        resultList.setAdapter(resultAdapter);
        resultList.setOnItemClickListener(new SearchResultClickListener(this));

        keywordInput.addTextChangedListener(new KeywordTextWatcher(this));

        // 返回按钮
        searchLayout = (LinearLayout) findViewById(R.id.btn_clear);
        searchLayout.setOnClickListener(new SearchBackClickListener(this));
    }

    /**
     * Advances the page and reruns the search with the current keyword, so repeated calls request
     * pages 1, 2, 3 and so on.
     */
    public void goToNextPage(View v) {
        pageNum++;
        searchButtonProcess(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_list);
        Intent intent = getIntent();
        city = intent.getStringExtra("MyCity");
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Releases the SDK search objects, which were created in initViews and would otherwise
        // outlive the activity.
        poiSearch.destroy();
        suggestionSearch.destroy();
        super.onDestroy();
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult result) {
        if (result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(
                    this,
                    result.getName() + ": " + result.getAddress(),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onGetPoiResult(PoiResult result) {
        // A null result and RESULT_NOT_FOUND get the same toast and leave the screen open.
        if (result == null
                || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            Toast.makeText(this, "未找到结果", Toast.LENGTH_LONG).show();
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            // Only the first POI of the page is used. Its address, a newline and the POI object's
            // string form make up the returned address text.
            String address = result.getAllPoi().get(0).address + "\n"
                    + result.getAllPoi().get(0);
            LatLng latLong = result.getAllPoi().get(0).location;

            double longitude = latLong.longitude;
            double latitude = latLong.latitude;

            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putDouble("longitude", longitude);
            bundle.putDouble("latitude", latitude);
            bundle.putString("address", address);
            intent.putExtras(bundle);
            // The extras are "longitude" and "latitude" as doubles, plus "address".
            this.setResult(RESULT_OK, intent);
            this.finish();

            return;
        }
        // For an ambiguous keyword the toast lists the suggested cities. For example, cities A and
        // B give "在A,B,找到结果", with a trailing comma after the last city. Any other error code does
        // nothing.
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {

            // 当输入关键字在本市没有找到，但在其他城市找到时，返回包含该关键字信息的城市列表
            String strInfo = "在";
            for (CityInfo cityInfo : result.getSuggestCityList()) {
                strInfo += cityInfo.city;
                strInfo += ",";
            }
            strInfo += "找到结果";
            Toast.makeText(this, strInfo, Toast.LENGTH_LONG)
                    .show();
        }
    }

    @Override
    public void onGetSuggestionResult(SuggestionResult res) {
        // A null response leaves the current list as it is.
        if (res == null || res.getAllSuggestions() == null) {
            return;
        }
        this.suggestions.clear();
        // The first suggestion's city is saved so that the next POI search runs in that city.
        suggestCity = res.getAllSuggestions().get(0).city;
        suggestAdapter.clear();
        for (SuggestionResult.SuggestionInfo info : res.getAllSuggestions()) {
            HashMap map = new HashMap();

            // Suggestions with a null key are skipped, so the list can have fewer rows than the
            // response has entries.
            if (info.key != null) {

                map.put("pic", R.drawable.search4);
                map.put("key", info.key);
                map.put("city", info.city);
                // The second line joins city and district with no separator, e.g. 北京市 and 海淀区 give
                // 北京市海淀区.
                map.put("distinct", info.city + info.district);
                this.suggestions.add(map);
            }
            // Every suggestion is logged, including the ones skipped above.
            Log.e("key", String.valueOf(info.key));
            Log.e("dis", String.valueOf(info.district));

        }
        resultAdapter.notifyDataSetChanged();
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

    public void searchButtonProcess(View v) {

        // Once any suggestion has arrived its city wins, so the Intent's city is only used for
        // searches made before that.
        if (suggestCity != null) {
            city = suggestCity;
        }

        // The keyword is read from the input at call time, together with the current pageNum.
        poiSearch.searchInCity(new PoiCitySearchOption().city(city)
                .keyword(keywordInput.getText().toString()).pageNum(pageNum));
    }
}

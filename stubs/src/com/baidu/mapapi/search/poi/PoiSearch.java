// Stand-in for the Baidu search SDK's PoiSearch: searches the place list (see core.PlaceList) and
// answers the listener on the main looper after the call returns.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PlaceList;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /**
     * The places of the city whose name or address holds the keyword, one page of them; when the
     * city has none but other cities do, AMBIGUOUS_KEYWORD with those cities; else RESULT_NOT_FOUND.
     */
    public boolean searchInCity(PoiCitySearchOption option) {
        List<PoiInfo> inCity = new ArrayList<PoiInfo>();
        Map<String, CityInfo> otherCities = new LinkedHashMap<String, CityInfo>();
        for (PlaceList.Place place : PlaceList.all()) {
            if (!place.matches(option.keyword)) {
                continue;
            }
            if (place.isIn(option.city)) {
                PoiInfo info = new PoiInfo();
                info.name = place.name;
                info.address = place.address;
                info.city = place.city;
                info.location = place.location;
                inCity.add(info);
            } else {
                CityInfo city = otherCities.get(place.city);
                if (city == null) {
                    city = new CityInfo();
                    city.city = place.city;
                    otherCities.put(place.city, city);
                }
                city.num++;
            }
        }
        final PoiResult result = new PoiResult();
        int from = option.pageNum * option.pageCapacity;
        if (from < inCity.size()) {
            result.pois = new ArrayList<PoiInfo>(
                    inCity.subList(from, Math.min(inCity.size(), from + option.pageCapacity)));
            result.totalPoiNum = inCity.size();
            result.currentPageNum = option.pageNum;
        } else if (inCity.isEmpty() && !otherCities.isEmpty()) {
            result.error = SearchResult.ERRORNO.AMBIGUOUS_KEYWORD;
            result.suggestCities = new ArrayList<CityInfo>(otherCities.values());
        } else {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        PlaceList.deliver(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}

// Stand-in for the Baidu search SDK's SuggestionSearch: suggests places of the place list (see
// core.PlaceList) whose name holds the keyword, the given city's first, and answers the listener
// on the main looper after the call returns.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.search.core.PlaceList;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {
    private OnGetSuggestionResultListener listener;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        List<SuggestionResult.SuggestionInfo> inCity = new ArrayList<SuggestionResult.SuggestionInfo>();
        List<SuggestionResult.SuggestionInfo> elsewhere = new ArrayList<SuggestionResult.SuggestionInfo>();
        for (PlaceList.Place place : PlaceList.all()) {
            if (option.keyword != null && option.keyword.length() > 0 && place.name.contains(option.keyword)) {
                // Each suggestion carries only key, city, district and point; the SDK's
                // SuggestionInfo also has a uid, which this stub's class lacks.
                SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
                info.key = place.name;
                info.city = place.city;
                info.district = place.district;
                info.pt = place.location;
                (place.isIn(option.city) ? inCity : elsewhere).add(info);
            }
        }
        inCity.addAll(elsewhere);
        final SuggestionResult result = new SuggestionResult();
        if (inCity.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.suggestions = inCity;
        }
        PlaceList.deliver(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetSuggestionResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}

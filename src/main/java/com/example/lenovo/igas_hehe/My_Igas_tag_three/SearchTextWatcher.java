/*
 * Reruns the city search each time the search input changes, and swaps the activity's list between
 * the search results and its scroll view.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import java.util.ArrayList;

class SearchTextWatcher implements TextWatcher {
    final MyOfflineMapActivity activity;

    SearchTextWatcher(MyOfflineMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String query = activity.searchInput.getText().toString();
        ArrayList results = activity.searchCity(query);
        if (results != null) {
            ArrayList items = activity.buildCityItems(results);
            // A new CityListAdapter and a new CityItemClickListener bound to the same items are
            // built on every edit. fixListViewHeight runs after setAdapter, so it sees the new
            // adapter.
            activity.searchAdapter = new CityListAdapter(activity, items);
            activity.cityListView.setAdapter(activity.searchAdapter);
            MyOfflineMapActivity.fixListViewHeight(activity.cityListView);
            activity.cityListView.setOnItemClickListener(new CityItemClickListener(this, items));
            // Search results are shown only when the search returned at least one city; an empty
            // list, like a null result, brings back the scroll view.
            if (results.size() != 0) {
                activity.scrollView.setVisibility(View.GONE);
                activity.searchLayout.setVisibility(View.VISIBLE);
            } else {
                activity.searchLayout.setVisibility(View.GONE);
                activity.scrollView.setVisibility(View.VISIBLE);
            }
        } else {
            activity.searchLayout.setVisibility(View.GONE);
            activity.scrollView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }
}

/*
 * Handles a tap on a city row by reading that row's "city_id" and asking the owning watcher's
 * activity to start a download for it, with 1 as the second argument.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.HashMap;

class CityItemClickListener implements AdapterView.OnItemClickListener {
    final SearchTextWatcher owner;
    final ArrayList cities;

    CityItemClickListener(SearchTextWatcher owner, ArrayList cities) {
        this.owner = owner;
        this.cities = cities;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is used directly as an index into cities, so that list must be in the order the
        // rows are shown. Each entry must be a HashMap holding an Integer "city_id", or the cast
        // or the unboxing throws.
        int cityID = (Integer)((HashMap)cities.get(position)).get("city_id");
        owner.activity.startDownload(cityID, 1);
    }
}

/*
 * Opens Activity_Detail_New for the promotion item tapped in the detail screen's list. The tapped
 * position indexes a set of parallel arrays on the GasStation, so item i's url, title, notes,
 * dates, limits, phone and address all come from index i. These go into a bundle with the
 * station's coordinates and name, and the detail screen is started with request code 1.
 */
package com.example.lenovo.igas_hehe;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.example.lenovo.igas_hehe.model.GasStation;

class StationItemClickListener implements AdapterView.OnItemClickListener {
    final Station_detail_sample activity;
    final GasStation station;

    StationItemClickListener(Station_detail_sample station_detail_sample, GasStation gas) {
        this.activity = station_detail_sample;
        this.station = gas;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, Activity_Detail_New.class);

        // Every array must be at least position+1 long; a shorter one throws
        // ArrayIndexOutOfBoundsException before the screen opens.
        String news_url = station.getTemplateUrls()[position];
        String news_title = station.getTitles()[position];
        String news_attention = station.getAttentions()[position];
        String news_datails = station.getDetails()[position];
        // Start and end dates are joined into one range string; e.g. start A and end B become "A 至
        // B".
        String news_date = station.getDateStarts()[position] + " 至 " + station.getDateEnds()[position];
        String news_limit = station.getLimits()[position];
        String news_telephone = station.getTelephones()[position];
        String news_address = station.getAddresses()[position];
        // Coordinates travel as strings under the longitude and latitude keys.
        String longitude = String.valueOf(station.getLongitude());
        String latitude = String.valueOf(station.getLatitude());
        String name = station.getName();

        // put news info to extra
        Bundle bundle = new Bundle();
        bundle.putString("url", news_url);
        bundle.putString("news_title", news_title);
        bundle.putString("news_attention", news_attention);
        bundle.putString("news_datails", news_datails);
        bundle.putString("news_date", news_date);
        bundle.putString("news_limit", news_limit);
        bundle.putString("news_telephone", news_telephone);
        bundle.putString("news_address", news_address);
        bundle.putString("longitude", longitude);
        bundle.putString("latitude", latitude);
        bundle.putString("name", name);
        intent.putExtras(bundle);

        // start detail activity
        intent.putExtra("is_From_Station_detail", true);
        // Request code 1 is the code the detail screen receives back in onActivityResult.
        activity.startActivityForResult(intent, 1);

        // push right animation
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}

/*
 * Builds the station list rows and keeps the favorite set synchronised with the server. Each row
 * shows a brand icon, the name, the diesel price in a digital font, distance, drive time and a
 * five-step crowd meter. It also reads the row's favorite state from the local GasId table and
 * wires a navigation button and a favorite toggle. uploadFavoriteStations, called by the favorite
 * listeners, reads every stored id and sends up to nine of them with the stored user name, with
 * the reply going to the activity's handler.
 */
package com.example.lenovo.igas_hehe;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.example.lenovo.igas_hehe.adapter.BaseListAdapter;
import com.example.lenovo.igas_hehe.adapter.ViewHolder;
import com.example.lenovo.igas_hehe.data.GasIdDbHelper;
import com.example.lenovo.igas_hehe.data.NetworkStarter;
import com.example.lenovo.igas_hehe.model.StationEntry;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class StationListAdapter extends BaseListAdapter {

    /**
     * The owning screen; this adapter and its listeners read and write its stations list, dbHelper
     * and handler.
     */
    final Station_introduction activity;
    private Typeface typeface;


    public StationListAdapter(Station_introduction station_introduction, Context context, List list) {
        super(context, list);
        this.activity = station_introduction;
        // The font is loaded once per adapter and applied to every price view.
        typeface = Typeface.createFromAsset(station_introduction.getAssets(), "fonts/DS-DIGI.TTF");
    }

    /**
     * Sends the current favorite ids to the server. It reopens the GasId database through a new
     * helper stored on the activity and copies every StationId into an array. It keeps at most the
     * first nine in table order and sends them in the list's toString form. E.g. stored ids 3, 7
     * and 12 give stationIds "[3, 7, 12]", and an empty table sends "[]".
     */
    final void uploadFavoriteStations() {

        // Replaces the activity's helper, so getView's later database calls go through this new
        // instance.
        activity.dbHelper = new GasIdDbHelper(activity, "Gas_station_id", null, 1);
        SQLiteDatabase sqLiteDatabase = activity.dbHelper.getWritableDatabase();
        int i = 0;
        Cursor cursorID = sqLiteDatabase.query("GasId",
                null, null, null, null, null, null, null);

        // Ids are kept as strings, in the cursor's order.
        String stationId[] = new String[100];
        if (cursorID.moveToFirst()) {
            do {
                String id = String.valueOf(cursorID.getInt(cursorID.getColumnIndex("StationId")));
                stationId[i] = id;
                Log.e("id", "id is " + id);
                i++;
            } while (cursorID.moveToNext());
        }
        cursorID.close();
        int len = i;
        List<String> names = new ArrayList<String>();
        // at most the first nine favorite stations are sent
        for (int j = 0; j < 9; j++) {
            // The loop runs nine times but copies only indices below len, so fewer stored ids send
            // fewer entries.
            if (j < len) {

                if (stationId[j].equals("")) {
                }


                names.add(stationId[j]);

            }

        }
        Log.e("handle", names.toString());
        BasicNameValuePair stations = new BasicNameValuePair("stationIds", names.toString());
        SharedPreferences sharedPreferences = activity.getSharedPreferences("personal_information", Context.MODE_PRIVATE);
        // An absent user name is sent as "0".
        BasicNameValuePair user_name = new BasicNameValuePair("user_name", sharedPreferences.getString("user_name", "0"));
        BasicNameValuePair password = new BasicNameValuePair("password", "<password>");
        List<BasicNameValuePair> pairs = new ArrayList<>();
        pairs.add(user_name);

        pairs.add(password);
        pairs.add(stations);
        NetworkStarter.startStationSync("http://www.fuelapp.example/api/stations", activity.handler, pairs);

    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, view, parent, R.layout.gas_station, position);
        final StationEntry station = (StationEntry) items.get(position);

        String brand = station.brand;
        // Two specific brand strings each get their own icon; any other brand, including an empty
        // one, gets the third icon.
        if (brand.equals("中石油")) {
            holder.setImageResource(R.id.brand_icon, R.drawable.car_primary);
        } else if (brand.equals("中石化")) {
            holder.setImageResource(R.id.brand_icon, R.drawable.car_secondary);
        } else {
            holder.setImageResource(R.id.brand_icon, R.drawable.car_tertiary);
        }

        holder.setText(R.id.gas_station_name, station.name);
        // An empty diesel price hides the whole diesel container; the price text is set in both
        // cases.
        if (station.dieselPrice.equals("")) {
            holder.setVisibility(R.id.diesel_container, View.GONE);
        } else {
            holder.setVisibility(R.id.diesel_container, View.VISIBLE);
        }
        holder.setText(R.id.diesel_price, station.dieselPrice);
        holder.setText(R.id.distance_from_me, station.distance);
        holder.setText(R.id.drive_time, station.driveTime);
        holder.setTypeface(R.id.diesel_price, typeface);
        String crowd = station.crowdLevel;
        // each level also lights up all lower levels; a recycled row's levels are cleared first
        for (int level : new int[]{R.id.crowd_level1, R.id.crowd_level2, R.id.crowd_level3, R.id.crowd_level4, R.id.crowd_level5}) {
            // Clearing to resource 0 blanks all five icons, so a reused row never keeps another
            // station's meter.
            holder.setImageResource(level, 0);
        }
        // Cases fall through without a break until "1", so "3" lights levels 3, 2 and 1. Any other
        // value, such as "0" or "6", matches no case and leaves all five blank.
        switch (crowd) {
            case "5":
                holder.setImageResource(R.id.crowd_level5, R.drawable.crowd_red);
            case "4":
                holder.setImageResource(R.id.crowd_level4, R.drawable.crowd_red);
            case "3":
                holder.setImageResource(R.id.crowd_level3, R.drawable.crowd_red);
            case "2":
                holder.setImageResource(R.id.crowd_level2, R.drawable.crowd_red);
            case "1":
                holder.setImageResource(R.id.crowd_level1, R.drawable.crowd_red);
                break;


        }


        // A new listener is attached on each bind, capturing this row's station.
        holder.getView(R.id.drive_nav).setOnClickListener(new MapLocateClickListener(this, station));

        final ViewHolder holder1 = holder;

        // determine whether the station is favorite station from local database
        SQLiteDatabase sqLiteDatabase = activity.dbHelper.getWritableDatabase();
        // Runs one query per bind; a stored id marks both this entry and the activity's entry at
        // the same position as favorite.
        Cursor FAVcursor = sqLiteDatabase.query("GasId",
                null,
                "StationId=?",
                new String[]{String.valueOf(station.stationId)},
                null,
                null,
                null,
                null);
        // This only ever sets the flag to true; a station missing from the table keeps whatever
        // in-memory flag it already had.
        if (FAVcursor.getCount() != 0) {
            station.favorite = true;
            ((StationEntry) activity.stations.get(position)).favorite = true;
        }
        FAVcursor.close();

        // show the favorite state
        if (station.favorite) {
            holder1.setImageResource(R.id.saved_button, R.drawable.list_saved);
            holder1.setTextColor(R.id.favorite_text, Color.parseColor("#F28E0B"));
            holder1.setText(R.id.favorite_text, "已收藏");
        } else {
            holder1.setImageResource(R.id.saved_button, R.drawable.list_unsaved);
            holder1.setTextColor(R.id.favorite_text, Color.parseColor("#999999"));
            holder1.setText(R.id.favorite_text, "收藏");
        }


        // The toggle gets the same database handle used for the lookup, plus the row position, so
        // it can update the activity's entry by index.
        holder1.getView(R.id.text_container).setOnClickListener(new FavoriteButtonListener(this, station, holder, position, sqLiteDatabase));
        return holder.getRootView();
    }
}

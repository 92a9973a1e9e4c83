/*
 * Toggles a station row's favorite state when its favorite area is tapped in the station list. It
 * flips the row's icon, label colour and text, and updates both the row's StationEntry and the
 * activity's entry at the same position. It then adds or removes the id in the local GasId table,
 * and in both cases ends by having the adapter upload the whole favorite set.
 */
package com.example.lenovo.igas_hehe;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.lenovo.igas_hehe.adapter.ViewHolder;
import com.example.lenovo.igas_hehe.model.StationEntry;

class FavoriteButtonListener implements View.OnClickListener {
    final StationListAdapter adapter;
    final StationEntry station;
    final ViewHolder holder;
    /**
     * Row index into adapter.activity.stations; it must still point at this station when the click
     * arrives, because that entry is updated by index.
     */
    final int position;
    final SQLiteDatabase database;

    FavoriteButtonListener(StationListAdapter stationListAdapter, StationEntry stationEntry, ViewHolder viewHolder, int i, SQLiteDatabase sqLiteDatabase) {
        this.adapter = stationListAdapter;
        this.station = stationEntry;
        this.holder = viewHolder;
        this.position = i;
        this.database = sqLiteDatabase;
    }

    @Override
    public void onClick(View v) {
        int station_id = station.stationId;
        String text = ((TextView) holder.getView(R.id.favorite_text)).getText().toString();
        // The entry's in-memory flag, not the database, decides which way the toggle goes.
        if (!station.favorite) {
            holder.setImageResource(R.id.saved_button, R.drawable.list_saved);
            holder.setTextColor(R.id.favorite_text, Color.parseColor("#F28E0B"));
            holder.setText(R.id.favorite_text, "已收藏");
            station.setFavorite(true);
            // keep the activity's station list in sync
            ((StationEntry) adapter.activity.stations.get(position)).setFavorite(true);
            Toast.makeText(adapter.context, "已收藏", Toast.LENGTH_SHORT).show();

            // save the favorite station to local database when favorite
            Cursor query = database.query("GasId", null, "StationId=?", new String[]{String.valueOf(station_id)}, null, null, null, null);
            if (query.getCount() == 0) {
                ContentValues values = new ContentValues();
                values.put("StationId", station_id);
                database.insert("GasId", null, values);
                values.clear();
            }
            query.close();
        } else {
            holder.setImageResource(R.id.saved_button, R.drawable.list_unsaved);
            holder.setTextColor(R.id.favorite_text, Color.parseColor("#999999"));
            holder.setText(R.id.favorite_text, "收藏");
            station.setFavorite(false);
            ((StationEntry) adapter.activity.stations.get(position)).setFavorite(false);
            Toast.makeText(adapter.context, "取消收藏", Toast.LENGTH_SHORT).show();
            // Deleting an id that isn't stored removes nothing and raises no error.
            database.delete("GasId",
                    "StationId = ?",
                    new String[]{String.valueOf(station_id)});
        }
        // Runs after either branch, so the server always receives the list as it stands after this
        // change.
        adapter.uploadFavoriteStations();
    }
}

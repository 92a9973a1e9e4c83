/*
 * Toggles favorite state for the station shown on the detail screen, deciding by the activity's
 * isStationFavorited check rather than an in-memory flag. It swaps the favorite button image,
 * deletes or inserts the id in the local GasId table, and then asks the activity to upload the
 * updated favorites.
 */
package com.example.lenovo.igas_hehe;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

class FavoriteToggleListener implements View.OnClickListener {
    final Station_detail_sample activity;
    final int stationId;
    final SQLiteDatabase database;

    FavoriteToggleListener(Station_detail_sample station_detail_sample, int station_id, SQLiteDatabase readableDatabase) {
        this.activity = station_detail_sample;
        this.stationId = station_id;
        this.database = readableDatabase;
    }

    @Override
    public void onClick(View v) {
        // unfavorite station in local database
        if (activity.isStationFavorited(stationId)) {
            // The image changes before the database does, so the button shows the new state
            // straight away.
            activity.favoriteButton.setImageResource(R.drawable.unsaved);
            // delete the Station id in local db
            database.delete("GasId",
                    "StationId = ?",
                    new String[]{String.valueOf(stationId)});

            activity.uploadFavoriteStations();
        }
        // favorite station in local database
        else {
            activity.favoriteButton.setImageResource(R.drawable.saved);
            // save the station id to the local database if it is not there yet
            Cursor cursor = database.query("GasId",
                    null,
                    "StationId=?",
                    new String[]{String.valueOf(stationId)},
                    null,
                    null,
                    null,
                    null);
            // A zero count means the id is absent; this check keeps at most one row per station.
            if (cursor.getCount() == 0) {
                ContentValues values = new ContentValues();
                values.put("StationId", stationId);
                database.insert("GasId", null, values);
                values.clear();

            }
            cursor.close();

            // Both branches upload only after the local change, so the server sees the final list.
            activity.uploadFavoriteStations();
        }
    }
}

/*
 * Opens the database and creates the GasId table the first time it is used.
 */
package com.example.lenovo.igas_hehe.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The local store of the stations the user has saved: table GasId, one StationId per row.
 */
public class GasIdDbHelper extends SQLiteOpenHelper {

    public GasIdDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is new. StationId has no unique constraint, so the same
        // id can be stored twice.
        db.execSQL("create table GasId (id integer primary key autoincrement, StationId integer)");
    }

    /**
     * Does nothing, so raising the version keeps the existing table as it is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

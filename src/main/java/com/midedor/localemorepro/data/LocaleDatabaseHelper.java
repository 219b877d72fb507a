/*
 * Creates and opens a single-table SQLite database holding locale rows: language, country,
 * variant, model and other.
 */
package com.midedor.localemorepro.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class LocaleDatabaseHelper extends SQLiteOpenHelper {

    public LocaleDatabaseHelper(Context context) {
        super(context, "LocaleSetting.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper runs onCreate only when the database file does not yet exist, so
        // editing this statement leaves existing tables unchanged.
        db.execSQL("CREATE TABLE locale(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,language TEXT,country TEXT,variant TEXT,model INTEGER,other TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

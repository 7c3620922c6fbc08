package com.galvator.shoppingguide.model.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The searched words kept on the device, each once; searching a word again makes it the newest.
 */
public class SearchHistoryDb extends SQLiteOpenHelper {

    public SearchHistoryDb(Context context) {
        super(context, "search_history.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE history (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT UNIQUE)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // Each call opens the database and closes it again, so a closed screen leaves nothing open.
    public void add(String name) {
        // REPLACE drops the old row of the word, so the new row gets the highest id.
        getWritableDatabase().execSQL("INSERT OR REPLACE INTO history (name) VALUES (?)", new Object[]{name});
        close();
    }

    /**
     * The words, newest first.
     */
    public List<String> getAll() {
        List<String> names = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT name FROM history ORDER BY id DESC", null);
        while (cursor.moveToNext()) {
            names.add(cursor.getString(0));
        }
        cursor.close();
        close();
        return names;
    }

    public void clear() {
        getWritableDatabase().execSQL("DELETE FROM history");
        close();
    }
}

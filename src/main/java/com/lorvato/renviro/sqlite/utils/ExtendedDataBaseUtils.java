/*
 * Gives read access to ExtendedData.db. initialize stores the file's path in a static field and
 * starts DatabaseInitTask on a new thread. Each instance then opens the file at that stored path,
 * so initialize must have run first.
 */
package com.lorvato.renviro.sqlite.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.words.core.sqlite.utils.DatabaseInitTask;

public class ExtendedDataBaseUtils {
    public SQLiteDatabase database;
    public static String dbPath;

    public static void initialize(Context context) {
        dbPath = context.getDatabasePath("ExtendedData.db").getPath();
        new Thread(new DatabaseInitTask(context)).start();
    }

    public ExtendedDataBaseUtils(Context context) {
        database = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
    }

    /**
     * Returns the newtranslation value of the first row for the word. It returns an empty string
     * when no row matches or the query fails.
     */
    public String queryNewTranslation(String word) {
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("select * from new_translation where word = ? limit 1", new String[]{word});
            if (cursor.getCount() > 0) {
                cursor.moveToNext();
                String newTranslation = cursor.getString(cursor.getColumnIndex("newtranslation"));
                cursor.close();
                return newTranslation;
            }
            cursor.close();
            return "";
        } catch (Exception e) {
            e.printStackTrace();
            if (cursor != null) {
                cursor.close();
            }
            return "";
        }
    }
}

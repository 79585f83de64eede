/*
 * Creates and writes the short-list table in an SQLite database at version 1. SQLiteOpenHelper
 * runs onCreate the first time the file is opened. insertShortList gets the writable database on
 * each call, so no open or close step is needed before it.
 */
package com.zaldetec.teluguwordbook.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's SQLite database. The short list holds each sentence and meaning pair once: the UNIQUE
 * constraint makes a second insert of the same pair return -1.
 */
public class DbManager extends SQLiteOpenHelper {
    public DbManager(Context context) {
        super(context, "teluguwordbook.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Uniqueness is on the pair, so one sentence with two different meanings is stored twice;
        // SQLite also treats NULLs as distinct, so pairs holding a null value can repeat.
        db.execSQL("CREATE TABLE short_list (_id INTEGER PRIMARY KEY AUTOINCREMENT, meaning TEXT,"
                + " sentence TEXT, UNIQUE (meaning, sentence))");
    }

    /**
     * With the version fixed at 1 this body never runs, and an existing table is left as it is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public long insertShortList(String meaning, String sentence) {
        ContentValues values = new ContentValues();
        values.put("meaning", meaning);
        values.put("sentence", sentence);
        // SQLiteDatabase.insert logs a constraint failure rather than throwing, so the -1 result
        // is the only sign a pair was not added.
        return getWritableDatabase().insert("short_list", null, values);
    }
}

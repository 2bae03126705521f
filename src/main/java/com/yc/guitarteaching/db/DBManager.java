/*
 * Creates History.db at schema version 1 with one history table. An autoincrement id is its key,
 * pid identifies the item, and the remaining columns hold its display data.
 */
package com.yc.guitarteaching.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBManager extends SQLiteOpenHelper {
    public DBManager(Context context) {
        super(context, "History.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql = "create table history (id integer primary key autoincrement,"
                + "pid integer,"
        + "name varchar(100),"
        + "value varchar(2000),"
        + "time varchar(20)," //历史记录时间
        + "image varchar(100)," //封面图数据
        + "banner varchar(100),"
        + "type integer,"
        + "count integer)" ;
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}

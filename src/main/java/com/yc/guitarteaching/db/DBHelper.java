/*
 * Reads and writes the history table created by DBManager, holding one open database per instance
 * until close is called. save inserts a row for a pid only when none exists. update rewrites every
 * row with that pid and stamps it with the current time. getDataEntities returns one entry per
 * pid, newest first.
 */
package com.yc.guitarteaching.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.yc.basis.utils.Toaster;
import com.yc.guitarteaching.entity.DetailsEntity;
import com.yc.guitarteaching.entity.GuitarEntity;

import java.util.ArrayList;
import java.util.List;

public class DBHelper {
    private SQLiteDatabase db ;

    public DBHelper(Context context) {
        // getReadableDatabase normally returns a writable database, and the insert, update and
        // delete calls below rely on that.
        db = new DBManager(context).getReadableDatabase();
    }

    public List<GuitarEntity> getDataEntities (){
        List<GuitarEntity> guitarEntities = new ArrayList<>();
        try {
            // Grouping by pid collapses repeated rows for the same item, and ordering by max(time)
            // puts the most recently touched one first.
            String sql = "select * from history"+" group by pid order by max(time) desc";
            Cursor cursor = db.rawQuery(sql,null);
            if(cursor.moveToFirst()){
                do {
                    GuitarEntity entity = new GuitarEntity();
                    entity.id = cursor.getInt(cursor.getColumnIndex("pid"))+"";
                    entity.name = cursor.getString(cursor.getColumnIndex("name"));
                    entity.photo = cursor.getString(cursor.getColumnIndex("image"));
                    guitarEntities.add(entity);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }catch (Exception e){
            e.printStackTrace();
            Toaster.toast("获取收藏数据错误");
        }
        return guitarEntities ;
    }
    public void update(DetailsEntity entity){
        // bound values, so quotes in names or descriptions cannot break the statement
        ContentValues values = new ContentValues();
        values.put("name", entity.name);
        // The time is the current epoch milliseconds, stored as text.
        values.put("time", System.currentTimeMillis()+"");
        values.put("value", entity.desc);
        values.put("image", entity.photo);
        values.put("banner", entity.banner);
        values.put("type", entity.getTypeState());
        values.put("count", entity.count);
        values.put("pid", entity.pid);
        db.update("history", values, "pid=?", new String[]{String.valueOf(entity.pid)});
    }
    public boolean query(int pid){
        String sql = "SELECT * FROM history where pid="+pid  ;
        Cursor cursor = db.rawQuery(sql,null);
        if(cursor.moveToFirst()){
            cursor.close();
            return true ;
        }
        cursor.close();
        return false ;
    }
    public boolean save(DetailsEntity entity){
        // An existing pid counts as success and leaves the stored row unchanged. Banner, type and
        // count are only ever written by update.
        if(query(entity.pid))return true ;
        ContentValues values = new ContentValues();
        values.put("name", entity.name);
        values.put("time", System.currentTimeMillis()+"");
        values.put("value", entity.desc);
        values.put("pid", entity.pid);
        values.put("image",entity.photo);
        return db.insert("history", null, values) > 0;
    }
    public void delete(int pid){
        String sql = "delete from history "+" where pid="+pid ;
        db.execSQL(sql);
    }

    public void close(){
        if(db!=null)db.close();
    }

}

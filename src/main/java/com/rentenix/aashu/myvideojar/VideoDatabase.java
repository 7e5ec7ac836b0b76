/*
 * Keeps watch history and liked videos in a local SQLite file, AIOV.db, through SQLiteOpenHelper.
 * Both save methods keep a single row per video id, give a re-saved video a new highest id, and
 * trim the table near 100 rows. The get methods return cursors newest first, and the caller must
 * close them. Tables are created on first open, and all of them are dropped and recreated when the
 * version number changes.
 */
package com.rentenix.aashu.myvideojar;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

public class VideoDatabase extends SQLiteOpenHelper {
    public VideoDatabase(Context context) {
        // Version 1; raising it runs onUpgrade, which discards all saved data.
        super(context, "AIOV.db", null, 1);
    }

    public boolean saveToHistory(String title,String videoid,String thumbnailurl,String type,String viewcount,String videourl){
        // Only the calendar day is kept, formatted year-month-day.
        String savedate=new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String tempId=null;

        SQLiteDatabase db = this.getWritableDatabase();
        // Removing any old row first means the update below matches nothing and the insert always
        // runs. A re-watched video therefore gets a new, higher id and sorts first in getHistory.
        db.delete("aiovhistory","videoid = ?",new String[]{videoid});
        ContentValues contentValues = new ContentValues();
        contentValues.put("title", title);
        contentValues.put("videoid", videoid);
        contentValues.put("thumbnailurl",thumbnailurl);
        contentValues.put("type",type);
        contentValues.put("viewcount",viewcount);
        contentValues.put("url",videourl);
        contentValues.put("savedate",savedate);
        int updatedRows=db.update("aiovhistory", contentValues,"videoid = ? ", new String[]{videoid});
        if(updatedRows<=0){
            db.insert("aiovhistory", null, contentValues);
        }
        Cursor res=db.query("aiovhistory",null,null,null,null,null,null);
        // When the table holds 100 rows or more after the insert, one row is deleted: the first
        // one the unordered query returns. A save removes at most one row, so 100 rows drop to 99.
        if (res.moveToFirst() && res.getCount()>99) {
            tempId=res.getString(res.getColumnIndex("id"));
            db.delete("aiovhistory","id=?",new String[]{tempId});
        }
        res.close();
        // Always returns true; the database stays open until the helper is closed.
        return true;
    }
    /**
     * Same steps as saveToHistory, applied to the liked table, including the move to newest and
     * the trim near 100 rows.
     */
    public boolean saveToLiked(String title,String videoid,String thumbnailurl,String type,String viewcount,String videourl){
        String savedate=new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String tempId=null;

        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("aiovliked","videoid = ?",new String[]{videoid});
        ContentValues contentValues = new ContentValues();
        contentValues.put("title", title);
        contentValues.put("videoid", videoid);
        contentValues.put("thumbnailurl",thumbnailurl);
        contentValues.put("type",type);
        contentValues.put("viewcount",viewcount);
        contentValues.put("url",videourl);
        contentValues.put("savedate",savedate);
        int updatedRows=db.update("aiovliked", contentValues,"videoid = ? ", new String[]{videoid});
        if(updatedRows<=0){
            db.insert("aiovliked", null, contentValues);
        }
        Cursor res=db.query("aiovliked",null,null,null,null,null,null);
        if (res.moveToFirst() && res.getCount()>99) {
            tempId=res.getString(res.getColumnIndex("id"));
            db.delete("aiovliked","id=?",new String[]{tempId});
        }
        res.close();
        return true;
    }
    public Cursor getHistory(){
        SQLiteDatabase db= this.getReadableDatabase();
        // Sorted newest first by id. Columns follow onCreate's order, id then videoid, title,
        // thumbnailurl, type, viewcount, url and savedate, which WatchedClickListener reads by
        // position. The caller owns and must close the cursor.
        Cursor res=db.rawQuery("select * from aiovhistory order by id DESC",null);
        return res;
    }
    public Cursor getLiked(){
        SQLiteDatabase db= this.getReadableDatabase();
        Cursor res=db.rawQuery("select * from aiovliked order by id DESC",null);
        return res;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(
                "create table aiovprofile" +
                        "(id integer primary key, name text,email text,phone text,password text)"
        );
        // id is an integer primary key, so SQLite assigns new rows increasing ids, giving the
        // order used by the get methods.
        db.execSQL(
                "create table aiovhistory" +
                        " (id integer primary key, videoid text,title text,thumbnailurl text,type text,viewcount text,url text,savedate text)"
        );
        db.execSQL(
                "create table aiovliked" +
                        " (id integer primary key, videoid text,title text,thumbnailurl text,type text,viewcount text,url text,savedate text)"
        );
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops every table, so the history and liked lists are lost.
        db.execSQL("DROP TABLE IF EXISTS aiovprofile");
        db.execSQL("DROP TABLE IF EXISTS aiovhistory");
        db.execSQL("DROP TABLE IF EXISTS aiovliked");
        onCreate(db);
    }

}

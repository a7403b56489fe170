// Stand-in for the maker's library: the app's product database.
package com.iit.brandapp.data.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.iit.brandapp.data.models.Product;
import com.iit.brandapp.data.models.ProductVideo;

import java.util.ArrayList;
import java.util.List;

public class AppRecordDAO {

    public static class DatabaseHelper extends SQLiteOpenHelper {
        public DatabaseHelper(Context context) {
            super(context, "app_record.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE product (pid INTEGER PRIMARY KEY, name TEXT, sub_name TEXT,"
                    + " description TEXT, mini_program_id TEXT)");
            db.execSQL("CREATE TABLE product_video (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " pid INTEGER, title TEXT, url TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    public static Product getProductDetailByProductID(Context context, int pid) {
        try (DatabaseHelper helper = new DatabaseHelper(context);
             Cursor c = helper.getReadableDatabase().rawQuery("SELECT pid, name, sub_name, description,"
                     + " mini_program_id FROM product WHERE pid = ?", new String[]{String.valueOf(pid)})) {
            return c.moveToFirst() ? new Product(c.getInt(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4)) : null;
        }
    }

    public static List<ProductVideo> getProductVideoByProductID(Context context, int pid) {
        List<ProductVideo> videos = new ArrayList<>();
        try (DatabaseHelper helper = new DatabaseHelper(context);
             Cursor c = helper.getReadableDatabase().rawQuery("SELECT title, url FROM product_video"
                     + " WHERE pid = ? ORDER BY id", new String[]{String.valueOf(pid)})) {
            while (c.moveToNext()) {
                videos.add(new ProductVideo(c.getString(0), c.getString(1)));
            }
        }
        return videos;
    }
}

/*
 * SQLite store with two tables of the same shape, one for favorite stations and one for recently
 * played stations. Each insert checks the table size first: when it holds 200 rows or more, the
 * row with the lowest auto-increment ID, which is the oldest, is deleted. Reads return rows newest
 * first. getDBList returns only the recent stations, and any recent station whose name matches a
 * favorite takes on that favorite's stored data.
 */
package com.jalmelix.radio.base;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import com.jalmelix.radio.adapters.RadioModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * One shared helper; the context from the first getInstance call is the one it keeps.
     */
    private static DatabaseHelper database_instance = null;

    public DatabaseHelper(Context context) {
        super(context, "RadioList.db", null, 1);
    }

    public static DatabaseHelper getInstance(Context context) {
        if (database_instance == null) {
            database_instance = new DatabaseHelper(context);
        }
        return database_instance;
    }

    /**
     * For example, with 200 favorites stored, the row with the lowest ID is deleted and the new
     * one inserted, so 200 rows remain. It returns false if any step throws.
     */
    public boolean InsertFavoriteItemMaxCheck(String name, String category, String url, String logo, String isFavorite) {
        boolean res = false;
        try {
            SQLiteDatabase db = getReadableDatabase();
            Cursor cur = db.rawQuery("SELECT * FROM Favorite_list_table", null);
            // At 200 entries, drop the oldest one before inserting
            if (cur.getCount() >= 200) {
                Cursor cursor = db.rawQuery("SELECT MIN(ID) FROM Favorite_list_table", null);
                db.delete("Favorite_list_table", "ID=?", new String[]{String.valueOf(cursor.moveToFirst() ? cursor.getInt(0) : 0)});
                cursor.close();
            }
            cur.close();
            res = insertFavoriteItem(name, category, url, logo, isFavorite);
            db.close();
        } catch (Exception e) {
            Log.d("Exception occured", "Exception occured " + e);
        }
        return res;
    }

    public boolean InsertRecentItemMaxCheck(String name, String category, String url, String logo, String isFavorite) {
        boolean res = false;
        try {
            SQLiteDatabase db = getReadableDatabase();
            Cursor cur = db.rawQuery("SELECT * FROM Recent_list_table", null);
            // At 200 entries, drop the oldest one before inserting
            if (cur.getCount() >= 200) {
                Cursor cursor = db.rawQuery("SELECT MIN(ID) FROM Recent_list_table", null);
                db.delete("Recent_list_table", "ID=?", new String[]{String.valueOf(cursor.moveToFirst() ? cursor.getInt(0) : 0)});
                cursor.close();
                db.close();
            } else {
                db.close();
            }
            cur.close();
            res = insertRecentItem(name, category, url, logo, isFavorite);
        } catch (Exception e) {
            Log.d("Exception occured", "Exception occured " + e);
        }
        return res;
    }

    /**
     * Matches the name exactly, with no trimming or case folding; any exception counts as not
     * found.
     */
    public boolean checkIfFavoriteExist(String name) {
        boolean found = false;
        try {
            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor = db.rawQuery("SELECT NAME FROM Favorite_list_table WHERE NAME=?", new String[]{name});
            if (cursor.moveToFirst()) {
                db.close();
                found = true;
            } else {
                db.close();
            }
            cursor.close();
        } catch (Exception e) {
            Log.d("Exception occured", "Exception occured " + e);
        }
        return found;
    }

    public boolean checkIfRecentExist(String name) {
        boolean found = false;
        try {
            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor = db.rawQuery("SELECT NAME FROM Recent_list_table WHERE NAME=?", new String[]{name});
            if (cursor.moveToFirst()) {
                db.close();
                found = true;
            } else {
                db.close();
            }
            cursor.close();
        } catch (Exception e) {
            Log.d("Exception occured", "Exception occured " + e);
        }
        return found;
    }

    /**
     * Returns the number of rows deleted, which is 0 when no row has that name.
     */
    public Integer deleteFavoriteByName(String name) {
        return getWritableDatabase().delete("Favorite_list_table", "NAME = ?", new String[]{name});
    }

    public Integer deleteRecentByName(String name) {
        return getWritableDatabase().delete("Recent_list_table", "NAME = ?", new String[]{name});
    }

    /**
     * ORDER BY 1 sorts on the ID column, so the newest insert comes first.
     */
    public Cursor getAllFavoriteList() {
        return getWritableDatabase().rawQuery("select * from Favorite_list_table ORDER BY 1 DESC", null);
    }

    public Cursor getAllRecentList() {
        return getWritableDatabase().rawQuery("select * from Recent_list_table ORDER BY 1 DESC", null);
    }

    /**
     * Columns 0 to 4 are ID, NAME, CATEGORY, URL and LOGO in table order; the stored ISFAVORITE
     * text is never read, and the flag comes from which table the row came from.
     */
    public ArrayList<RadioModel> getDBList() {
        ArrayList<RadioModel> favoriteList = new ArrayList<>();
        Cursor cursor = getAllFavoriteList();
        if (cursor.getCount() != 0) {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    favoriteList.add(new RadioModel(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                            cursor.getString(3), cursor.getString(4), true));
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        ArrayList<RadioModel> recentList = new ArrayList<>();
        cursor = getAllRecentList();
        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                do {
                    recentList.add(new RadioModel(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                            cursor.getString(3), cursor.getString(4), false));
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        ArrayList<RadioModel> mainList = new ArrayList<>();
        int i;
        // Favorite names are trimmed before use as map keys, so the recent entry "Jazz FM "
        // matches the favorite "Jazz FM". If two favorites trim to the same name, the one read
        // last wins.
        if (favoriteList.size() > 0) {
            // Recent entries that are also favorites take over the favorite's data
            Map<String, RadioModel> favoriteNameMap = new HashMap<>();
            for (i = 0; i < favoriteList.size(); i++) {
                if (favoriteList.get(i).getName() != null) {
                    favoriteNameMap.put(favoriteList.get(i).getName().trim(), favoriteList.get(i));
                }
            }
            for (i = 0; i < recentList.size(); i++) {
                // A station stored without a name has nothing to match a favorite by.
                if (recentList.get(i).getName() == null) continue;
                String tempName = recentList.get(i).getName().trim();
                if (favoriteNameMap.containsKey(tempName) && favoriteNameMap.get(tempName) != null && favoriteNameMap.get(tempName).getName() != null && !TextUtils.isEmpty(favoriteNameMap.get(tempName).getName().trim())) {
                    recentList.get(i).setId(favoriteNameMap.get(tempName).getId() + "");
                    recentList.get(i).setCategory(favoriteNameMap.get(tempName).getCategory() + "");
                    recentList.get(i).setName(favoriteNameMap.get(tempName).getName() + "");
                    recentList.get(i).setLogo(favoriteNameMap.get(tempName).getLogo() + "");
                    recentList.get(i).setUrl(favoriteNameMap.get(tempName).getUrl() + "");
                    recentList.get(i).setIsfavorite(favoriteNameMap.get(tempName).isIsfavorite());
                }
            }
            // Both branches return the recent list alone; favorites appear only through the data
            // copied into matching recent entries.
            if (recentList.size() > 0) {
                mainList.addAll(recentList);
            }
        } else if (recentList.size() > 0) {
            mainList.addAll(recentList);
        }
        return mainList;
    }

    public boolean insertFavoriteItem(String name, String category, String url, String logo, String isFavorite) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("NAME", name);
        contentValues.put("CATEGORY", category);
        contentValues.put("URL", url);
        contentValues.put("LOGO", logo);
        contentValues.put("isFavorite", isFavorite);
        // SQLiteDatabase.insert returns -1 on failure, which becomes false here.
        return db.insert("Favorite_list_table", null, contentValues) != -1;
    }

    public boolean insertRecentItem(String name, String category, String url, String logo, String isFavorite) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("NAME", name);
        contentValues.put("CATEGORY", category);
        contentValues.put("URL", url);
        contentValues.put("LOGO", logo);
        contentValues.put("isFavorite", isFavorite);
        return db.insert("Recent_list_table", null, contentValues) != -1;
    }

    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table Favorite_list_table (ID INTEGER PRIMARY KEY AUTOINCREMENT,NAME TEXT,CATEGORY TEXT,URL TEXT,LOGO TEXT,ISFAVORITE TEXT)");
        db.execSQL("create table Recent_list_table (ID INTEGER PRIMARY KEY AUTOINCREMENT,NAME TEXT,CATEGORY TEXT,URL TEXT,LOGO TEXT,ISFAVORITE TEXT)");
    }

    /**
     * Any version change drops both tables and creates them again empty, so all stored favorites
     * and recents are lost.
     */
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS Favorite_list_table");
        db.execSQL("DROP TABLE IF EXISTS Recent_list_table");
        onCreate(db);
    }
}

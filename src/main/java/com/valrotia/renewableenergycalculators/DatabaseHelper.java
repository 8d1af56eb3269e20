/*
 * Owns the SQLite file holding meter records in one table. Each row has an autoincrement id plus a
 * date, a main meter reading, a generated meter reading and a description, all stored as TEXT.
 * Readers get cursors over all rows, over rows where a chosen column equals a value, or over the
 * row with a given id. Writers insert, update or delete one row. Every method opens the database
 * through SQLiteOpenHelper, which runs onCreate or onUpgrade when needed on open.
 */
package com.valrotia.renewableenergycalculators;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

// Database helper
public class DatabaseHelper extends SQLiteOpenHelper
{

    // Database metadata
    public static final String DATABASE_NAME = "REC.db";
    /**
     * These names are also written as literals in the SQL and ContentValues below, so a rename
     * must change both places.
     */
    public static final String DATA_TABLE_NAME = "Progress_monitor";
    public static final String KEY_ID = "id";
    public static final String DATE = "date";
    public static final String MAINMETERKWH = "mainmeterkwh";
    public static final String GENERATEDMETERKWH = "generatedmeterkwh";
    public static final String DESCRIPTION = "description";

    // Versioning. If schema change increment this!
    private static final int DATABASE_VERSION = 1;

    public DatabaseHelper(Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Create the database
    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // Readings are TEXT, so SQLite compares them as strings rather than numbers.
        db.execSQL("create table Progress_monitor(id INTEGER PRIMARY KEY AUTOINCREMENT, date TEXT, mainmeterkwh TEXT, generatedmeterkwh TEXT, description TEXT)");
    }

    // Upgrade the database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Any version change drops the table and rebuilds it empty, so every stored record is
        // lost.
        db.execSQL("DROP TABLE IF EXISTS Progress_monitor");
        onCreate(db);
    }

    // Add data to database
    public boolean insertData(String date, String mainmeterkwh, String generatedmeterkwh, String description)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("date", date);
        contentValues.put("mainmeterkwh", mainmeterkwh);
        contentValues.put("generatedmeterkwh", generatedmeterkwh);
        contentValues.put("description", description);
        // SQLiteDatabase.insert returns -1 on failure, which is mapped to false. The new row id is
        // otherwise discarded.
        long result = db.insert("Progress_monitor",null ,contentValues);
        if(result == -1)
            return false;
        else
            return true;
    }

    // Return the whole database
    public Cursor getAllData()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        // The caller owns the returned cursor and should close it.
        Cursor res = db.rawQuery("select * from Progress_monitor", null);
        return res;
    }

    // Return row by anything
    public Cursor getIdByAnything(String searchAttribute, String searchWord )
    {
        SQLiteDatabase db = this.getReadableDatabase();
        // Only searchWord is bound as a parameter. searchAttribute is placed into the SQL text as
        // given, so it must be one of the column names above.
        Cursor res = db.rawQuery("SELECT * FROM Progress_monitor WHERE " + searchAttribute + " = ?",new String[] {String.valueOf(searchWord)});
        return res;
    }

    // Get data for row with matching id
    public Cursor getDataByID(String id )
    {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("SELECT * FROM Progress_monitor WHERE id = ?",new String[] {String.valueOf(id)});
        return res;
    }

    // Update data of row
    public boolean updateData(String id, String date, String mainmeterkwh, String generatedmeterkwh, String description)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", id);
        contentValues.put("date", date);
        contentValues.put("mainmeterkwh", mainmeterkwh);
        contentValues.put("generatedmeterkwh", generatedmeterkwh);
        contentValues.put("description", description);
        // Writing id back leaves it unchanged, because the WHERE clause matches that same id. The
        // method returns true whether or not any row matched.
        db.update("Progress_monitor", contentValues, " id = ?",new String[] { id } );
        db.close();
        return true;
    }

    // Delete row by id
    public boolean deleteData(int id)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        // Deleting an id that does not exist is not an error, and true is still returned.
        db.delete("Progress_monitor", "id= ?",new String[]{String.valueOf(id)});
        db.close();
        return true;
    }
}

package com.braritra.hr.util;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class SQLiteHelper {

    /**
     * Returns null when opening or querying throws SQLException, so callers must check for null.
     */
    public static Cursor select(String pathToDatabase, String query) {
        Cursor cursor= null;
        SQLiteDatabase db = null;
        try {
            // Read-only, so the query cannot write.
            db = SQLiteDatabase.openDatabase(pathToDatabase, null, SQLiteDatabase.OPEN_READONLY);
            if (db.isOpen()) {
                cursor = db.rawQuery(query, null);
                // Reads the rows into the cursor's window while the database is still open.
                cursor.getCount();
            } else {
                Log.d("DB STATE", "closed");
            }

        } catch (SQLException sqle){
            Log.d("ERR", sqle.getMessage());
        } finally {
            // Closed after a failed query too.
            if (db != null) db.close();
        }

        return cursor;
    }

}

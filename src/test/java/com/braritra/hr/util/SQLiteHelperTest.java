/*
 * Tests SQLiteHelper.select, which opens a database by file path, runs a query and hands back a
 * cursor that the caller moves through and closes; when the file cannot be opened it gives null.
 */
package com.braritra.hr.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SQLiteHelperTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void selectReadsTheRowsOfTheQuery() throws Exception {
        String path = new File(folder.getRoot(), "t.db").getPath();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(path, null);
        db.execSQL("CREATE TABLE tels (id INTEGER, name TEXT)");
        // Rows go in out of id order, so the result shows both the WHERE filter dropping id 3 and
        // ORDER BY putting a before b.
        db.execSQL("INSERT INTO tels VALUES (2, 'b'), (1, 'a'), (3, 'c')");
        db.close();

        Cursor c = SQLiteHelper.select(path, "SELECT name FROM tels WHERE id < 3 ORDER BY id");
        assertTrue(c.moveToNext());
        assertEquals("a", c.getString(0));
        assertTrue(c.moveToNext());
        assertEquals("b", c.getString(0));
        assertFalse(c.moveToNext());
        c.close();
    }

    @Test
    public void selectGivesNullWhenTheDatabaseCannotBeOpened() {
        // The missing directory keeps the file from being created, so select returns null instead
        // of throwing.
        assertNull(SQLiteHelper.select(new File(folder.getRoot(), "missing/t.db").getPath(), "SELECT 1"));
    }
}

/*
 * Tests that SQLiteTiledLayer builds its spatial reference, extents and tiling scheme from a
 * metadata table of name/value rows, and serves tile images from a tiles table keyed by level,
 * column and row. Each test first writes a fresh database into a temporary folder through
 * tileDatabase, then constructs the layer on it. A missing metadata key must make construction
 * throw.
 */
package com.braritra.hr.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.esri.android.map.TiledServiceLayer.TileInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SQLiteTiledLayerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Writes tiles.db with every metadata key except those named, plus one tile at level 1, column
     * 2, row 3.
     */
    private void tileDatabase(String... metadataLeftOut) {
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(folder.getRoot() + "/tiles.db", null);
        db.execSQL("CREATE TABLE metadata (name TEXT, value TEXT)");
        db.execSQL("CREATE TABLE tiles (level INTEGER, column INTEGER, row INTEGER, image BLOB)");
        String[][] metadata = {{"wkid", "32638"}, {"dpi", "96"}, {"origin", "734000,4020000"},
                {"scales", "8000,4000"}, {"res", "2.1,1.05"}, {"tilecols", "256"}, {"tilerows", "128"},
                {"bound", "734000,4018000,736000,4020000"}};
        for (String[] entry : metadata) {
            // Names passed in are skipped, so a test can drop a single key such as tilerows.
            if (!java.util.Arrays.asList(metadataLeftOut).contains(entry[0])) {
                db.execSQL("INSERT INTO metadata VALUES (?, ?)", entry);
            }
        }
        db.execSQL("INSERT INTO tiles VALUES (1, 2, 3, ?)", new Object[] {new byte[] {7, 8, 9}});
        db.close();
    }

    @Test
    public void theTilingComesFromTheMetadataAndEachTileFromItsRow() throws Exception {
        tileDatabase();
        SQLiteTiledLayer layer = new SQLiteTiledLayer(folder.getRoot(), "tiles.db");

        assertEquals(32638, layer.getDefaultSpatialReference().getID());
        // bound holds xmin,ymin,xmax,ymax: its 736000 is the full extent's xmax and its 4018000
        // the initial extent's ymin.
        assertEquals(736000, layer.getFullExtent().getXMax(), 0);
        assertEquals(4018000, layer.getInitialExtent().getYMin(), 0);
        TileInfo info = layer.getTileInfo();
        assertEquals(4020000, info.getOrigin().getY(), 0);
        assertArrayEquals(new double[] {8000, 4000}, info.getScales(), 0);
        assertArrayEquals(new double[] {2.1, 1.05}, info.getResolutions(), 0);
        // Two levels, one for each entry in scales and in res.
        assertEquals(2, info.getLevels());
        assertEquals(96, info.getDPI());
        assertEquals(256, info.getTileWidth());
        assertEquals(128, info.getTileHeight());
        assertTrue(layer.isInitialized());

        assertArrayEquals(new byte[] {7, 8, 9}, layer.getTile(1, 2, 3));
        assertArrayEquals(new byte[] {7, 8, 9}, layer.getTile(1, 2, 3));
        // Swapping column and row finds no row, and the layer gives null rather than throwing.
        assertNull(layer.getTile(1, 3, 2));
    }

    @Test
    public void aMissingMetadataKeyStopsTheLayer() {
        tileDatabase("tilerows");
        assertThrows(RuntimeException.class, () -> new SQLiteTiledLayer(folder.getRoot(), "tiles.db"));
    }
}

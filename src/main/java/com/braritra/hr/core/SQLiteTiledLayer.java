/*
 * Serves map tiles from a read-only SQLite file whose metadata table describes the tiling and
 * whose tiles table holds image blobs keyed by level, column and row. The constructor opens the
 * file, reads each setting by name through readMetadata, and sets the extents, spatial reference
 * and tile info before calling initLayer. getTile runs under lock, reopens the database when
 * needed, fetches one blob and closes the database again, so every tile request opens and closes
 * the file.
 */
package com.braritra.hr.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.esri.android.map.TiledServiceLayer;
import com.esri.core.geometry.Envelope;
import com.esri.core.geometry.Point;
import com.esri.core.geometry.SpatialReference;

import java.io.File;

public class SQLiteTiledLayer extends TiledServiceLayer {
	String databasePath;
	private SQLiteDatabase db;
	private final Object lock = new Object();
	byte[] blankImageBytes;

	/**
	 * Reopens the database read-only when a previous getTile call has closed it.
	 */
	private void openDB() {
		if (!db.isOpen())
			db = SQLiteDatabase.openDatabase(databasePath, null, SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
	}

	public SQLiteTiledLayer(File workingDirectory, String databaseName) {
		super("required");
		databasePath = workingDirectory.getAbsolutePath() + File.separator + databaseName;
		Log.d("databasePath", databasePath);
		db = SQLiteDatabase.openDatabase(databasePath, null, SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
		// Every key read below must exist and parse, or the constructor throws before the layer is
		// set up.
		int wkid = Integer.valueOf(readMetadata("wkid"));
		int dpi = Integer.valueOf(readMetadata("dpi"));
		Point origin = toPoint(readMetadata("origin"));
		double[] scale = toDoubleArray(readMetadata("scales"));
		double[] res = toDoubleArray(readMetadata("res"));
		// The number of scales sets the level count, so five scales give five levels.
		int levels = scale.length;
		int tileWidth = Integer.valueOf(readMetadata("tilecols"));
		int tileHeight = Integer.valueOf(readMetadata("tilerows"));

		// The bound value is read as xmin, ymin, xmax, ymax, the order in which toEnvelope passes
		// it to Envelope.
		Envelope extent = toEnvelope(readMetadata("bound"));
		setInitialExtent(extent);
		setDefaultSpatialReference(SpatialReference.create(wkid));
		setFullExtent(extent);
		setTileInfo(new TileInfo(origin, scale, res, levels, dpi, tileWidth, tileHeight));
		// initLayer runs only after the extents and tile info have been set.
		super.initLayer();
	}

	/**
	 * Needs at least four comma-separated numbers. Fewer throw ArrayIndexOutOfBoundsException.
	 */
	private Envelope toEnvelope(String value) {
		String[] values = value.split(",");
		return new Envelope(Double.valueOf(values[0]), Double.valueOf(values[1]), Double.valueOf(values[2]), Double.valueOf(values[3]));
	}

	private Point toPoint(String xy) {
		String[] values = xy.split(",");
		double x = Double.valueOf(values[0]);
		double y = Double.valueOf(values[1]);
		return new Point(x, y);
	}

	/**
	 * Parses a comma list, so "1.5,3" gives {1.5, 3.0}. An empty middle item throws
	 * NumberFormatException.
	 */
	private double[] toDoubleArray(String value) {
		String[] values = value.split(",");
		double[] result = new double[values.length];
		for (int i = 0; i < result.length; i++) {
			result[i] = Double.valueOf(values[i]);
		}
		return result;
	}

	private String readMetadata(String name) {
		Cursor c = db.rawQuery("SELECT value FROM metadata WHERE name=?", new String[]{name});
		try {
			// With no matching row, moveToFirst fails and getString throws, so a missing key
			// aborts construction.
			c.moveToFirst();
			Log.d(name, c.getString(c.getColumnIndex("value")));
			return c.getString(c.getColumnIndex("value"));
		} finally {
			c.close();
		}
	}

	@Override
	protected byte[] getTile(int level, int column, int row) throws Exception {
		// The lock keeps one call from closing the database while another call is still reading
		// from it.
		synchronized (lock) {
			openDB();
			String query = "SELECT image FROM tiles WHERE level=" + String.valueOf(level) + " AND column=" + String.valueOf(column) + " AND row=" + String.valueOf(row);
			Log.d("TILEQUERY", query);
			Cursor tileCursor = db.rawQuery(query, null);
			byte[] tileImage;
			// When no tile matches, blankImageBytes is returned instead of throwing.
			if (tileCursor != null && tileCursor.getCount() > 0) {
				tileCursor.moveToFirst();
				tileImage = tileCursor.getBlob(0);

			} else {
				tileImage = blankImageBytes;
			}
			tileCursor.close();
			// Because the database is closed after every tile, openDB must run at the start of
			// each call.
			db.close();
			return tileImage;
		}
	}
}

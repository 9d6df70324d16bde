/*
 * Stand-in for the map SDK's (ArcGIS Runtime for Android 10.x) TiledServiceLayer, which no registry
 * serves: a tiled layer whose subclass says its extents, spatial reference and tiling scheme and
 * serves each tile's bytes.
 */
package com.esri.android.map;

import com.esri.core.geometry.Envelope;
import com.esri.core.geometry.Point;
import com.esri.core.geometry.SpatialReference;

public abstract class TiledServiceLayer extends TiledLayer {
	private Envelope initialExtent;
	private Envelope fullExtent;
	private SpatialReference spatialReference;
	private TileInfo tileInfo;
	private boolean initialized;

	/** The stand-in fetches nothing from the url: a subclass serves the tiles. */
	protected TiledServiceLayer(String url) {
		super(false);
	}

	public Envelope getInitialExtent() { return initialExtent; }
	public Envelope getFullExtent() { return fullExtent; }
	public SpatialReference getDefaultSpatialReference() { return spatialReference; }
	public TileInfo getTileInfo() { return tileInfo; }
	public boolean isInitialized() { return initialized; }

	protected void setInitialExtent(Envelope extent) { initialExtent = extent; }
	protected void setFullExtent(Envelope extent) { fullExtent = extent; }
	protected void setDefaultSpatialReference(SpatialReference sr) { spatialReference = sr; }
	protected void setTileInfo(TileInfo info) { tileInfo = info; }

	@Override
	protected void initLayer() {
		initialized = true;
	}

	@Override
	protected long create() {
		return 0;
	}

	protected abstract byte[] getTile(int level, int column, int row) throws Exception;

	/** The tiling scheme: origin, the scale and resolution of each level, dpi and tile size. */
	public static class TileInfo {
		private final Point origin;
		private final double[] scales;
		private final double[] resolutions;
		private final int levels;
		private final int dpi;
		private final int tileWidth;
		private final int tileHeight;

		public TileInfo(Point origin, double[] scales, double[] resolutions, int levels, int dpi,
				int tileWidth, int tileHeight) {
			this.origin = origin;
			this.scales = scales;
			this.resolutions = resolutions;
			this.levels = levels;
			this.dpi = dpi;
			this.tileWidth = tileWidth;
			this.tileHeight = tileHeight;
		}

		public Point getOrigin() { return origin; }
		public double[] getScales() { return scales; }
		public double[] getResolutions() { return resolutions; }
		public int getLevels() { return levels; }
		public int getDPI() { return dpi; }
		public int getTileWidth() { return tileWidth; }
		public int getTileHeight() { return tileHeight; }
	}
}

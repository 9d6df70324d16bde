/*
 * Stand-in for the map SDK's (ArcGIS Runtime for Android 10.x) local tile cache layer, which no
 * registry serves. It keeps the cache's path; drawing tiles is the SDK's renderer and is not
 * rebuilt here.
 */
package com.esri.android.map.ags;

import com.esri.android.map.TiledLayer;

public class ArcGISLocalTiledLayer extends TiledLayer {
	private final String path;

	public ArcGISLocalTiledLayer(String path, boolean initLayer) {
		super(initLayer);
		this.path = path;
	}

	public String getPath() {
		return path;
	}

	@Override
	protected void initLayer() {
	}

	@Override
	protected long create() {
		return 0;
	}
}

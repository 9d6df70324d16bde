/*
 * Stand-in for the map SDK's (ArcGIS Runtime for Android 10.x) tiled layer base class, which no
 * registry serves. A subclass initialises itself and creates its native handle.
 */
package com.esri.android.map;

public abstract class TiledLayer extends Layer {

	protected TiledLayer(boolean initLayer) {
		if (initLayer)
			initLayer();
	}

	protected abstract void initLayer();

	protected abstract long create();
}

/*
 * Stand-in for the map SDK's (ArcGIS Runtime for Android 10.x) Graphic, which no registry serves:
 * a geometry with the symbol that draws it.
 */
package com.esri.core.map;

import com.esri.core.geometry.Geometry;
import com.esri.core.symbol.PictureMarkerSymbol;

public class Graphic {
	private final Geometry geometry;
	private final PictureMarkerSymbol symbol;

	public Graphic(Geometry geometry, PictureMarkerSymbol symbol) {
		this.geometry = geometry;
		this.symbol = symbol;
	}

	public Geometry getGeometry() {
		return geometry;
	}

	public PictureMarkerSymbol getSymbol() {
		return symbol;
	}
}

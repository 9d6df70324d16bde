/*
 * Stand-in for the map SDK's (ArcGIS Runtime for Android 10.x) SpatialReference, which no registry
 * serves: it holds its well-known id.
 */
package com.esri.core.geometry;

public class SpatialReference {
	private final int wkid;

	private SpatialReference(int wkid) {
		this.wkid = wkid;
	}

	public static SpatialReference create(int wkid) {
		return new SpatialReference(wkid);
	}

	public int getID() {
		return wkid;
	}
}

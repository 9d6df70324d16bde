/*
 * Stand-in for the map SDK's (ArcGIS Runtime for Android 10.x) Polygon, which no registry serves:
 * it holds its corner points in order.
 */
package com.esri.core.geometry;

public class Polygon extends Geometry {
	private final Point[] points;

	public Polygon(Point... points) {
		this.points = points;
	}

	public Point[] getPoints() {
		return points;
	}
}

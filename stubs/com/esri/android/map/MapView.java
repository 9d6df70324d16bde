/*
 * Stand-in for the map SDK's (ArcGIS Runtime for Android 10.x) MapView, which no registry serves.
 * It draws only its background; it keeps the state that the app sets and reads back: layers,
 * rotation, centre and scale (and from them the extent), paused or not, and one LocationService.
 */
package com.esri.android.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.esri.core.geometry.Point;
import com.esri.core.geometry.Polygon;

import java.util.ArrayList;
import java.util.List;

public class MapView extends View {
	/** Map units (metres) per pixel at scale 1, for a 96 dpi screen. */
	private static final double UNITS_PER_PIXEL = 0.0254 / 96;

	private final List<Layer> layers = new ArrayList<Layer>();
	private final LocationService locationService = new LocationService();
	private double rotationAngle;
	private Point center;
	private double scale;
	private boolean paused;

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setEsriLogoVisible(boolean visible) {
	}

	public void setMapBackground(int backgroundColor, int gridColor, float gridSize, float gridLineSize) {
		setBackgroundColor(backgroundColor);
	}

	public void addLayer(Layer layer) {
		layers.add(layer);
	}

	public Layer[] getLayers() {
		return layers.toArray(new Layer[0]);
	}

	public void setRotationAngle(double angle) {
		rotationAngle = angle;
	}

	public double getRotationAngle() {
		return rotationAngle;
	}

	public Point getCenter() {
		return center;
	}

	public double getScale() {
		return scale;
	}

	public void zoomin() {
		scale /= 2;
	}

	public void zoomout() {
		scale *= 2;
	}

	public void zoomToScale(Point centerPt, double scale) {
		center = centerPt;
		this.scale = scale;
	}

	/** The visible rectangle's corners, or null while the map has no centre yet. */
	public Polygon getExtent() {
		if (center == null)
			return null;
		double halfWidth = scale * UNITS_PER_PIXEL * widthInPixels() / 2;
		double halfHeight = scale * UNITS_PER_PIXEL * Math.max(getHeight(), 1) / 2;
		double x = center.getX(), y = center.getY();
		return new Polygon(new Point(x - halfWidth, y - halfHeight), new Point(x + halfWidth, y - halfHeight),
				new Point(x + halfWidth, y + halfHeight), new Point(x - halfWidth, y + halfHeight));
	}

	/** Centres on the extent's rectangle and takes the scale at which its width fills the view. */
	public void setExtent(Polygon extent) {
		Point min = extent.getPoints()[0], max = extent.getPoints()[2];
		center = new Point((min.getX() + max.getX()) / 2, (min.getY() + max.getY()) / 2);
		scale = (max.getX() - min.getX()) / UNITS_PER_PIXEL / widthInPixels();
	}

	private int widthInPixels() {
		return Math.max(getWidth(), 1);
	}

	public LocationService getLocationService() {
		return locationService;
	}

	public void pause() {
		paused = true;
	}

	public void unpause() {
		paused = false;
	}

	public boolean isPaused() {
		return paused;
	}
}

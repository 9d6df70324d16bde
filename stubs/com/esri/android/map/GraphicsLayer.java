/*
 * Stand-in for the map SDK's (ArcGIS Runtime for Android 10.x) GraphicsLayer, which no registry
 * serves: it holds the graphics added to it.
 */
package com.esri.android.map;

import com.esri.core.map.Graphic;

import java.util.ArrayList;
import java.util.List;

public class GraphicsLayer extends Layer {
	private final List<Graphic> graphics = new ArrayList<Graphic>();

	public int addGraphic(Graphic graphic) {
		graphics.add(graphic);
		return graphics.size() - 1;
	}

	public void removeAll() {
		graphics.clear();
	}

	public Graphic[] getGraphics() {
		return graphics.toArray(new Graphic[0]);
	}
}

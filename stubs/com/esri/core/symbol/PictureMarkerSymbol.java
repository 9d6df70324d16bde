/*
 * Stand-in for the map SDK's (ArcGIS Runtime for Android 10.x) PictureMarkerSymbol, which no
 * registry serves: a picture and its offset from the point it marks.
 */
package com.esri.core.symbol;

import android.graphics.drawable.Drawable;

public class PictureMarkerSymbol {
	private final Drawable drawable;
	private float offsetX;
	private float offsetY;

	public PictureMarkerSymbol(Drawable drawable) {
		this.drawable = drawable;
	}

	public Drawable getDrawable() {
		return drawable;
	}

	public float getOffsetX() {
		return offsetX;
	}

	public float getOffsetY() {
		return offsetY;
	}

	public void setOffsetY(float offsetY) {
		this.offsetY = offsetY;
	}
}

/*
 * Stand-in for the map SDK's (ArcGIS Runtime for Android 10.x) layer base class, which no
 * registry serves: anything MapView.addLayer takes.
 */
package com.esri.android.map;

public abstract class Layer {
}

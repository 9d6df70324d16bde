/*
 * Stand-in for the map SDK's (ArcGIS Runtime for Android 10.x) geometry base class, which no
 * registry serves.
 */
package com.esri.core.geometry;

public abstract class Geometry {
}

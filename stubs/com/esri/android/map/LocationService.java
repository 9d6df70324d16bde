/*
 * Stand-in for the map SDK's (ArcGIS Runtime for Android 10.x) LocationService, which no registry
 * serves. No device location is read: start and stop only switch the service on and off.
 */
package com.esri.android.map;

public class LocationService {
	private boolean started;

	public void start() {
		started = true;
	}

	public void stop() {
		started = false;
	}

	public boolean isStarted() {
		return started;
	}
}

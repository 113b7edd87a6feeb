// Stand-in for Google Play services (maps), which cannot be had here: called members only, no real map.
package com.google.android.gms.maps.model;

/** A marker on the stand-in map; only one info window is open at a time. */
public final class Marker {
	private final MarkerOptions options;
	private final Runnable onShowInfoWindow;

	public Marker(MarkerOptions options, Runnable onShowInfoWindow) {
		this.options = options;
		this.onShowInfoWindow = onShowInfoWindow;
	}

	public void showInfoWindow() {
		onShowInfoWindow.run();
	}

	@Override
	public String toString() {
		return options.title + " " + options.position;
	}
}

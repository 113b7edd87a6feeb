// Stand-in for Google Play services (maps), which cannot be had here: called members only, no real map.
package com.google.android.gms.maps.model;

import java.util.function.Consumer;

/** A marker on the stand-in map; only one info window is open at a time. */
public final class Marker {
	private final MarkerOptions options;
	private final Consumer<Marker> onShowInfoWindow;

	public Marker(MarkerOptions options, Consumer<Marker> onShowInfoWindow) {
		this.options = options;
		this.onShowInfoWindow = onShowInfoWindow;
	}

	public void showInfoWindow() {
		onShowInfoWindow.accept(this);
	}

	@Override
	public String toString() {
		return options.title + " " + options.position;
	}
}

// Stand-in for Google Play services (maps), which cannot be had here: called members only, no real map.
package com.google.android.gms.maps.model;

public final class LatLng {
	public final double latitude;
	public final double longitude;

	public LatLng(double latitude, double longitude) {
		// Stores the values as given, unlike the real LatLng, which clamps latitude and wraps
		// longitude.
		this.latitude = latitude;
		this.longitude = longitude;
	}

	@Override
	public String toString() {
		return "(" + latitude + ", " + longitude + ")";
	}
}

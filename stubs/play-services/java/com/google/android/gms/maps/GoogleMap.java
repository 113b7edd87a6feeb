// Stand-in for Google Play services (maps), which cannot be had here: called members only, no real map.
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/** Holds the markers and the camera, and writes them as text lines into the fragment's view. */
public final class GoogleMap {
	private final List<Marker> markers = new ArrayList<Marker>();
	private Marker infoWindowMarker;
	private LatLng cameraTarget;
	private float zoom = 2;
	private final TextView view;

	GoogleMap(TextView view) {
		this.view = view;
	}

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(options, shown -> {
			infoWindowMarker = shown;
			show();
		});
		markers.add(marker);
		show();
		return marker;
	}

	public void moveCamera(CameraUpdate update) {
		if (update.target != null) {
			cameraTarget = update.target;
		}
		if (!Float.isNaN(update.zoom)) {
			zoom = update.zoom;
		}
		show();
	}

	public void animateCamera(CameraUpdate update) {
		// Moves at once, unlike GoogleMap, which animates the camera over time.
		moveCamera(update);
	}

	public void show() {
		StringBuilder text = new StringBuilder();
		for (Marker marker : markers) {
			text.append(marker).append(marker == infoWindowMarker ? " [info window]" : "").append('\n');
		}
		text.append("camera: ").append(cameraTarget == null ? "-" : cameraTarget.toString()).append(" zoom ").append(zoom);
		view.setText(text);
	}
}

// Stand-in for Google Play services (maps), which cannot be had here: called members only, no real map.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Its view is a TextView with one line per marker (title and position) and the camera. */
public class SupportMapFragment extends Fragment {
	private GoogleMap map;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A TextView of text lines stands where the real fragment shows a drawn map.
		TextView view = new TextView(getActivity());
		map = new GoogleMap(view);
		map.show();
		return view;
	}

	public GoogleMap getMap() {
		return map;
	}
}

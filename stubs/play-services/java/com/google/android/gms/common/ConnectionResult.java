// Stand-in for Google Play services (maps), which cannot be had here: called members only, no real map.
package com.google.android.gms.common;

public class ConnectionResult {
	public static final int SUCCESS = 0;
}

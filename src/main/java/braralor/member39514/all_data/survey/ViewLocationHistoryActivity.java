/*
 * Shows the device's past survey locations as markers on a Google Map. onCreate ends the activity
 * when Play Services is unavailable; otherwise it binds the map fragment to googleMap and starts
 * GETLocationTask. The task reads the app id from the local database and the device id from the
 * telephony service in the background, then fetches the location array from the server. Back on
 * the UI thread it drops one marker per entry and centres the camera on the final one. googleMap
 * is assigned before the task is started, so it is set by the time results are drawn.
 */
package braralor.member39514.all_data.survey;

import android.content.Context;
import android.location.Criteria;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import braralor.member39514.all_data.R;
import braralor.member39514.all_data.db.VoterDao;
import braralor.member39514.all_data.model.AppInfoBean;
import braralor.member39514.all_data.net.NetworkUtil;
import braralor.member39514.all_data.net.SurveyLocations;

public class ViewLocationHistoryActivity extends FragmentActivity {
	GoogleMap googleMap;
	private Button btnSave;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Returning right after finish() keeps setContentView and the map lookup from running when
		// the map cannot be shown.
		if (!isGooglePlayServicesAvailable()) {
			finish();
			return;
		}
		setContentView(R.layout.activity_map);
		btnSave = (Button) findViewById(R.id.btnSave);
		btnSave.setVisibility(View.GONE);

		// Getting reference to the SupportMapFragment of activity_map.xml
		SupportMapFragment fm = (SupportMapFragment) getSupportFragmentManager()
				.findFragmentById(R.id.googleMap);
		// Getting GoogleMap object from the fragment
		googleMap = fm.getMap();

		// Getting LocationManager object from System Service LOCATION_SERVICE
		LocationManager locationManager = (LocationManager) ViewLocationHistoryActivity.this
				.getSystemService(Context.LOCATION_SERVICE);
		// Creating a criteria object to retrieve provider
		Criteria criteria = new Criteria();
		// Getting the name of the best provider
		locationManager.getBestProvider(criteria, true);
		// Fetch the location history from the server
		new GETLocationTask().execute("");
	}

	private boolean isGooglePlayServicesAvailable() {
		boolean b = false;

		int status = GooglePlayServicesUtil
				.isGooglePlayServicesAvailable(this);
		if (status == ConnectionResult.SUCCESS) {
			b = true;
		} else {

			// Any status other than SUCCESS shows the platform's error dialog for that status, and
			// the method reports false.
			GooglePlayServicesUtil.getErrorDialog(status, this, 0).show();
		}

		return b;

	}

	public class GETLocationTask extends
			AsyncTask<String, String, SurveyLocations[]> {
		@Override
		protected void onPreExecute() {
			btnSave.setText("Sending to server ... ");
		}

		@Override
		protected SurveyLocations[] doInBackground(String... urls) {
			// Stays null if any step below throws, which onPostExecute treats as a connection
			// problem and reports with a toast.
			SurveyLocations[] locationHistoryJson = null;

			try {

				VoterDao dao = new VoterDao(getApplicationContext());
				AppInfoBean appInfoModel = dao.getApplicationInformation();

				TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
				String imei = telephonyManager.getDeviceId();

				NetworkUtil httpUtil = new NetworkUtil();
				// The server is queried with the stored app id and the device id together.
				locationHistoryJson = httpUtil.getLocationHistoryJson(
						appInfoModel.getAppId(), imei);

			} catch (Exception e) {
				e.printStackTrace();
			}
			return locationHistoryJson;
		}

		// Places a marker for each fetched location and centers the map on the last one
		@Override
		protected void onPostExecute(SurveyLocations[] pSurvey) {
			try {
				if (pSurvey == null) {
					Toast.makeText(getApplicationContext(),
							"Please Check Your Internet", Toast.LENGTH_SHORT)
							.show();
				} else {
					for (SurveyLocations item : pSurvey) {
						try {
							LatLng latLng = new LatLng(item.latitude,
									item.longitude);
							// Each marker is titled with the entry's update timestamp. A failure
							// on one entry is caught inside the loop, so the remaining entries are
							// still drawn.
							Marker marker = googleMap.addMarker(new MarkerOptions()
									.position(latLng).title(item.updated_datetime));
							// The map shows only one info window at a time, so the last marker's
							// title bubble is the one left open.
							marker.showInfoWindow();
							
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					// The array order decides the centre: with three entries the camera goes to
					// the third. An empty array makes this index -1 and throws; the outer catch
					// absorbs it, so the map stays where it was.
					LatLng lastlatLng = new LatLng(
							pSurvey[pSurvey.length - 1].latitude,
							pSurvey[pSurvey.length - 1].longitude);
					// moveCamera snaps to the point first, and then zoom level 16 is animated
					// around it.
					googleMap.moveCamera(CameraUpdateFactory
							.newLatLng(lastlatLng));

					// Zoom in the Google Map
					googleMap.animateCamera(CameraUpdateFactory.zoomTo(16));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}

/*
 * Lists two rows and tells them apart by comparing the tapped row's text with the send_location
 * label; any other row opens ViewLocationHistoryActivity. Sending uses the last known fix of the
 * best enabled provider and never requests a new one. An AsyncTask then reads the app id and the
 * device id and posts them with the coordinates through NetworkUtil. A reply of "true" shows
 * location_sent, and any other reply shows check_internet.
 */
package braralor.member39514.all_data.survey;

import android.content.Context;
import android.content.Intent;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

import braralor.member39514.all_data.BaseActivity;
import braralor.member39514.all_data.R;
import braralor.member39514.all_data.adapters.ListsArrayAdapter;
import braralor.member39514.all_data.db.VoterDao;
import braralor.member39514.all_data.net.NetworkUtil;

/**
 * Survey options: send this device's last known location to the server, or view the locations it
 * has sent.
 */
public class SurveyOptionsActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lists);
		setTypeFace();
		setActionBarTitle(braralorLabels.get("survey"), R.layout.titleview);
		final ArrayList<String> list = new ArrayList<String>();
		list.add(braralorLabels.get("send_location"));
		list.add(braralorLabels.get("location_history"));
		ListView listsListView = (ListView) findViewById(R.id.listsListView);
		listsListView.setAdapter(new ListsArrayAdapter(getApplicationContext(), R.layout.lists_view, list));
		listsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
				// Matching is by label text, so if the two labels were ever equal every tap would
				// send the location.
				if (list.get(position).equals(braralorLabels.get("send_location"))) {
					sendLocation();
				} else {
					startActivity(new Intent(getApplicationContext(), ViewLocationHistoryActivity.class));
					overridePendingTransition(R.anim.slide_out, R.anim.slide_in);
				}
			}
		});
	}

	private void sendLocation() {
		LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		// With enabledOnly true, getBestProvider returns null when no provider is enabled, and the
		// next line then treats that as having no location.
		String provider = locationManager.getBestProvider(new Criteria(), true);
		Location location = provider == null ? null : locationManager.getLastKnownLocation(provider);
		if (location == null) {
			showToast(braralorLabels.get("no_location"));
		} else {
			new SendLocationTask().execute(location);
		}
	}

	private class SendLocationTask extends AsyncTask<Location, Void, String> {
		@Override
		protected String doInBackground(Location... locations) {
			String appId = new VoterDao(getApplicationContext()).getApplicationInformation().getAppId();
			String imei = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
			// Only the first Location passed to execute is used; the device id is read on the
			// background thread along with the network call.
			return new NetworkUtil().sendSurveyLocationToServer(appId, imei, locations[0].getLatitude(), locations[0].getLongitude());
		}

		@Override
		protected void onPostExecute(String result) {
			showToast(braralorLabels.get(result.equals("true") ? "location_sent" : "check_internet"));
		}
	}
}

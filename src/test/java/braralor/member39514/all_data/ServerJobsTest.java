/*
 * Exercises the app's network jobs against a local HTTP server started through AppRun: label sync,
 * activation reporting, survey location upload and history, master-data download and update, the
 * background update-check service, photo download and survey-file listing. Several tests point
 * Config.SERVER_URL at OFF, a loopback port that nothing is expected to answer, to take the
 * offline branch. Small helpers read list rows, wait out AsyncTask work, fill in the activation
 * form and run the check service until it stops itself.
 */
package braralor.member39514.all_data;

import static braralor.member39514.all_data.AppRun.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.Map;

import braralor.member39514.all_data.activation.Activation;
import braralor.member39514.all_data.data.*;
import braralor.member39514.all_data.db.*;
import braralor.member39514.all_data.lists.ListsTypesActivity;
import braralor.member39514.all_data.net.*;
import braralor.member39514.all_data.settings.*;
import braralor.member39514.all_data.survey.*;

@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {
	static final String OFF = "http://127.0.0.1:1";

	/**
	 * Waits until the list adapter is set, because it may be attached after the screen opens. Then
	 * joins the toString of each item, each followed by a semicolon. An empty list gives an empty
	 * string.
	 */
	static String rows(Activity a) {
		ListView v = a.findViewById(R.id.listsListView);
		waitFor(() -> v.getAdapter() != null);
		String s = "";
		for (int i = 0; i < v.getCount(); i++) s += v.getItemAtPosition(i) + ";";
		return s;
	}

	/**
	 * AsyncTask.execute(Runnable) queues on the shared serial executor, so once this marker task
	 * has run, every task queued on that executor before it has finished too.
	 */
	static void idleTasks() {
		boolean[] done = {false};
		AsyncTask.execute(() -> done[0] = true);
		waitFor(() -> done[0]);
	}

	/** Taps "Sync Labels" and follows the home screen that the sync restarts. */
	static MainActivity syncLabels(MainActivity home) throws Exception {
		tap(home, "synclabels");
		// The old home screen must be finishing before its successor is looked up with next.
		waitFor(home::isFinishing);
		return next(home, MainActivity.class);
	}

	@Test
	public void syncLabelsTakesTheServersLabels() throws Exception {
		MainActivity home = home();
		// With the server unreachable, the sync leaves the built-in labels: Search, Lists and
		// Survey.
		Config.SERVER_URL = OFF;
		syncLabels(home);
		home = home();
		assertEquals("Search|Lists|Survey", label("search") + "|" + label("lists") + "|" + label("survey"));
		// With the server running, the same sync takes the server's labels, for example "Search
		// Voters" for search.
		startServer();
		home = syncLabels(home);
		assertEquals("Search Voters|Voter Lists|Survey", label("search") + "|" + label("lists") + "|" + label("survey"));
		// The lists button must still open ListsTypesActivity on the relabelled home screen.
		from(home, "lists", ListsTypesActivity.class);
	}

	/**
	 * Fills in the user name, contact number and candidate name and accepts the terms. It then
	 * submits with a null view and waits for the background work that the submit queues.
	 */
	static void activate(Activation a) {
		((EditText) a.findViewById(R.id.username)).setText("tester2");
		((EditText) a.findViewById(R.id.contact_no)).setText("5550100002");
		((EditText) a.findViewById(R.id.candidate_name)).setText("Cand");
		((CheckBox) a.findViewById(R.id.checkBoxTerms)).setChecked(true);
		a.activateApp(null);
		idleTasks();
	}

	@Test
	public void activationDetailsAreSentOnce() throws Exception {
		startServer();
		Intent start = launch();
		// sent records how many entries the server already holds, so this test's entry is read at
		// that index.
		sql("update activation set activation_type=1");
		int sent = server.activationEntries().size();
		Activation a = open(Activation.class, start);
		activate(a);
		Map<String, String> e = server.activationEntries().get(sent);
		// The three query parameters are joined into one string so that a single assertion checks
		// the device id, user name and contact number together.
		assertEquals(IMEI + " tester2 5550100002", e.get("deviceId") + " " + e.get("userName") + " " + e.get("contactNo"));
		// After a successful send, the stored activation details are marked as updated.
		assertTrue(new VoterDao(app()).getActivationDetails().isUpdated());
		// Re-activating through Settings must not send a second entry, so in total the count grows
		// by exactly one.
		activate(from(from(next(a, MainActivity.class), "other", SettingsActivity.class), "re-activate", Activation.class));
		assertEquals(sent + 1, server.activationEntries().size());
	}

	@Test
	public void surveySendsLocationsAndShowsTheirHistory() throws Exception {
		startServer();
		SurveyOptionsActivity s = from(home(), "survey", SurveyOptionsActivity.class);
		for (double lat : new double[]{18.52, 18.53}) {
			Location at = new Location("gps");
			at.setLatitude(lat);
			at.setLongitude(73.85);
			shadowOf(app().getSystemService(LocationManager.class)).setLastKnownLocation("gps", at);
			// The toast is reset before each send, so the wait sees the toast of this send and not
			// the one left from the previous fix.
			ShadowToast.reset();
			tap(s, "send_location");
			waitFor(() -> label("location_sent").equals(ShadowToast.getTextOfLatestToast()));
		}
		// The map fragment's view here is a TextView that lists the markers and the camera as
		// lines of text.
		TextView map = (TextView) from(s, "location_history", ViewLocationHistoryActivity.class).getSupportFragmentManager().findFragmentById(R.id.googleMap).getView();
		// The camera line ends in zoom 16.0 only once the history has been drawn, so the test
		// waits for that.
		waitFor(() -> map.getText().toString().endsWith("16.0"));
		String at = "\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d \\(18.5";
		// Each history line is a timestamp followed by (lat, lon), oldest first. The later point,
		// 18.53, has the open info window, and the camera centres on it at zoom 16.
		assertTrue(map.getText().toString().matches(at + "2, 73.85\\)\n" + at + "3, 73.85\\) \\[info window]\ncamera: \\(18.53, 73.85\\) zoom 16.0"));
		// When the history is reopened with the server unreachable, an internet toast appears
		// instead of the map.
		Config.SERVER_URL = OFF;
		from(s, "location_history", ViewLocationHistoryActivity.class);
		waitFor(() -> "Please Check Your Internet".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void downloadListKeepsCustomerInfoAndTheNamedParts() throws Exception {
		startServer();
		MainActivity home = home();
		// Four parts of assembly 101 are listed: 1, 3, 4 and 5. Each row shows assembly / part,
		// the village and a date in parentheses.
		assertEquals("101 / 1 Riverside (2024-01-15);101 / 3 Lakeside (2024-01-15);101 / 4 Greenfield (2024-01-15);101 / 5 Stonebridge (2024-01-15);",
				rows(from(from(home, "other", SettingsActivity.class), "download_list", MasterDataImportActivityOnline.class)));
		String kept = "";
		// For each stored part, kept appends the part number, village and data version. For
		// example, 1Riverside2 is part 1 at version 2, so the expected string fixes all four parts
		// and their versions.
		for (AssemblyPartFromServer p : new VoterDao(app()).getAssemblyParts()) kept += p.part_no + p.e_village + p.dataversion;
		assertEquals("1Riverside23Lakeside24Greenfield15Stonebridge1", kept);
		assertEquals("Stand-in Developers", ((TextView) open(MainActivity.class, null).findViewById(R.id.developed_by)).getText());
	}

	@Test
	public void updateListUpdatesOnlyPartsWithNewerData() throws Exception {
		startServer();
		SettingsActivity other = from(home(), "other", SettingsActivity.class);
		// The first update run lists the two parts that have newer data. A second run lists none,
		// because those parts are now current, and shows the no_update toast.
		assertEquals("101 / 1 Riverside (2024-01-15);101 / 3 Lakeside (2024-01-15);", rows(from(other, "update_list", UpdateMasterDataActivityOnline.class)));
		assertEquals("", rows(from(other, "update_list", UpdateMasterDataActivityOnline.class)));
		assertEquals(label("no_update"), ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Starts the service with the given intent and waits until it stops itself, which marks the
	 * check as finished.
	 */
	static DataUpdateCheckService check(Intent i) {
		DataUpdateCheckService s = Robolectric.buildService(DataUpdateCheckService.class, i).create().startCommand(0, 1).get();
		waitFor(() -> shadowOf(s).isStoppedBySelf());
		return s;
	}

	@Test
	public void updateCheckServiceNotifiesOnlyWhenAKeptPartIsNewer() throws Exception {
		startServer();
		open(Activation.class, launch());
		// Opening activation after launch starts a service whose intent is captured here so that
		// check can replay it.
		Intent i = shadowOf(app()).getNextStartedService();
		NotificationManager nm = app().getSystemService(NotificationManager.class);
		check(i);
		Notification n = shadowOf(nm).getNotification(DataUpdateCheckService.NOTIFICATION_ID);
		// The notification text counts the kept parts that are newer on the server: 2 here.
		assertEquals(label("update_list") + " : 2", shadowOf(n).getContentText());
		// The notification's tap intent opens UpdateMasterDataActivityOnline.
		assertEquals(UpdateMasterDataActivityOnline.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
		nm.cancelAll();
		// With every kept part set to dataversion 2, the second check finds nothing newer and
		// posts no notification.
		sql("update assembly_parts set dataversion=2");
		check(i);
		assertEquals(0, shadowOf(nm).size());
	}

	@Test
	public void photosAreDownloadedForTheVotersTheServerHas() throws Exception {
		startServer();
		TextView t = (TextView) from(from(home(), "other", SettingsActivity.class), "photo", PhotosActivity.class).findViewById(R.id.textContent);
		waitFor(() -> t.length() > 0);
		// The count shown, 3, matches the three files found in the photo folder below.
		assertEquals(label("photos_downloaded") + " : 3", t.getText().toString());
		String[] got = new File(Environment.getExternalStorageDirectory(), "election/.39514").list();
		Arrays.sort(got);
		assertEquals("[MTX1000001.jpg, MTX1000002.jpg, MTX1000005.jpg]", Arrays.toString(got));
	}

	@Test
	public void surveyFilesAreListedForTheAppOnly() throws Exception {
		startServer();
		NetworkUtil net = new NetworkUtil();
		// App id 39514 has two survey files, and the second one is checked by name and timestamp.
		SurveyFiles[] f = net.getSurveyFilesFromServer("39514", null, server.baseUrl());
		assertEquals("2 survey_101_part3.csv 2024-02-03 16:30:00", f.length + " " + f[1].file_name + " " + f[1].created_date);
		// An app id the server does not know gives null, not an empty array.
		assertNull(net.getSurveyFilesFromServer("1", null, server.baseUrl()));
	}
}

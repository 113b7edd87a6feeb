/*
 * Gives tests one way to run the app. launch builds SplashScreen, grants permissions, sets the
 * device id and waits for the first activity the splash starts. open, next, tap and from build
 * each following screen from the intent the previous one recorded, idling the main looper after
 * each step. The VendorServer starts once per JVM, and its address goes into Config.SERVER_URL.
 */
package braralor.member39514.all_data;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import braralor.member39514.all_data.db.DBConnection;
import braralor.member39514.all_data.db.VoterDao;
import standin.VendorServer;

/** Runs the app as a user does: from SplashScreen, against the server stand-in. */
public class AppRun {
	public static VendorServer server;
	public static final String IMEI = "356938035643809";

	public static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	public static void startServer() throws Exception {
		// server is static, so later calls reuse the first one but still write its address into
		// Config.SERVER_URL.
		if (server == null) {
			server = VendorServer.start(0);
		}
		Config.SERVER_URL = server.baseUrl();
	}

	/** Splash, each permission granted as it is asked, then the activity the splash opens. */
	public static Intent launch() {
		Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		String[] permissions = {Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
				Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION};
		for (String permission : permissions) {
			shadowOf(app()).grantPermissions(permission);
		}
		((ShadowTelephonyManager) shadowOf(app().getSystemService(android.telephony.TelephonyManager.class))).setDeviceId(IMEI);
		Intent[] opened = new Intent[1];
		// Drains every started intent and keeps the last one that has a component, skipping
		// intents without a target class; it gives up after ten seconds.
		waitFor(() -> {
			for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; ) {
				opened[0] = i.getComponent() == null ? opened[0] : i;
			}
			return opened[0] != null;
		});
		return opened[0];
	}

	/** Grants what the splash asked for, as the system's dialog does. */
	public static void grant(Activity splash, String permission) {
		shadowOf(app()).grantPermissions(permission);
		// Clears the flag Activity keeps while a permission request is pending, so the splash can
		// ask again before the grant result is delivered.
		ReflectionHelpers.setField(splash, "mHasCurrentPermissionsRequest", false);
		splash.onRequestPermissionsResult(1, new String[]{permission}, new int[]{0});
	}

	/** Launches, activates through VoterDao as a test's own setup, and opens the home screen. */
	public static MainActivity home() {
		launch();
		new VoterDao(app()).activateApp(IMEI, "tester1", "5550100001", "", "Candidate");
		return open(MainActivity.class, null);
	}

	public static <T extends Activity> T open(Class<T> activity, Intent intent) {
		// setup runs the create-to-resume lifecycle, and idle then runs whatever those calls
		// posted.
		T started = Robolectric.buildActivity(activity, intent).setup().get();
		idle();
		return started;
	}

	/** Follows the activity that the given one started last. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
		// getNextStartedActivity consumes the intent, so a second call on the same activity needs
		// a second started activity.
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null || !intent.getComponent().getClassName().equals(expected.getName())) {
			throw new AssertionError("expected " + expected.getSimpleName() + " but started " + intent);
		}
		return open(expected, intent);
	}

	public static void click(AdapterView<?> view, String label) {
		for (int i = 0; i < view.getAdapter().getCount(); i++) {
			Object item = view.getAdapter().getItem(i);
			// Adapters whose getItem returns null are matched by the grid_item_label text of a
			// freshly built row view.
			if (item == null) {
				item = ((TextView) view.getAdapter().getView(i, null, view).findViewById(R.id.grid_item_label)).getText();
			}
			if (label.equals(String.valueOf(item))) {
				view.performItemClick(null, i, i);
				idle();
				return;
			}
		}
		throw new AssertionError("no item " + label);
	}

	/** Taps the entry labelled by key in the home grid or a screen's list. */
	public static void tap(Activity a, String key) {
		// MainActivity uses homeGridView, and every other screen is expected to have
		// listsListView.
		click((AdapterView<?>) a.findViewById(a instanceof MainActivity ? R.id.homeGridView : R.id.listsListView), label(key));
	}

	/** Taps the entry labelled by key, and follows what it opens. */
	public static <T extends Activity> T from(Activity a, String key, Class<T> screen) throws Exception {
		tap(a, key);
		return next(a, screen);
	}

	public static String label(String key) {
		return BaseActivity.braralorLabels.get(key);
	}

	public static void sql(String sql) {
		// Each statement runs on its own connection, which is closed right after.
		android.database.sqlite.SQLiteDatabase db = new DBConnection(app()).openDataBase();
		db.execSQL(sql);
		db.close();
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static void waitFor(BooleanSupplier done) {
		// Polls every 20 ms for up to ten seconds, idling the main looper between checks so posted
		// work can run.
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
			idle();
		}
	}
}

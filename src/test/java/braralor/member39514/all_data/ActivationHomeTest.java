/*
 * Drives the activation and home screens under Robolectric. Every test starts through
 * AppRun.launch and changes state with direct SQL or shared preferences. Activation tests fill the
 * form, tap the control just before the message view and read the result. Home tests check the
 * brand-driven look, tile order and tile targets, and the language, SMS settings and re-activate
 * paths.
 */
package braralor.member39514.all_data;

import static braralor.member39514.all_data.AppRun.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.drawable.ColorDrawable;
import android.view.*;
import android.widget.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.nio.file.Files;
import java.util.*;

import braralor.member39514.all_data.activation.*;
import braralor.member39514.all_data.adapters.*;
import braralor.member39514.all_data.db.VoterDao;
import braralor.member39514.all_data.settings.*;

@RunWith(RobolectricTestRunner.class)
public class ActivationHomeTest {
	/**
	 * Fills the four fields from v[0] to v[3] and ticks terms when v[4] is not empty. It then
	 * clicks the view placed right before R.id.msg, relying on that view being the activate
	 * control. It asserts that the toast equals the message, so every outcome must show both.
	 */
	static String activate(Activation a, String... v) {
		int[] ids = {R.id.username, R.id.contact_no, R.id.candidate_name, R.id.activation_key};
		for (int i = 0; i < 4; i++) ((EditText) a.findViewById(ids[i])).setText(v[i]);
		((CheckBox) a.findViewById(R.id.checkBoxTerms)).setChecked(!v[4].isEmpty());
		TextView msg = (TextView) a.findViewById(R.id.msg);
		ViewGroup g = (ViewGroup) msg.getParent();
		g.getChildAt(g.indexOfChild(msg) - 1).performClick();
		assertEquals(msg.getText(), ShadowToast.getTextOfLatestToast());
		return msg.getText().toString();
	}

	@Test
	public void eachWrongEntryHasItsMessage() {
		launch();
		Activation a = open(Activation.class, null);
		ViewGroup g = (ViewGroup) a.findViewById(R.id.msg).getParent();
		// Children 0 and 10 of the message's parent must be the user name label and the activate
		// label; adding views above them breaks this check.
		assertEquals(label("user_name") + label("activate"), "" + ((TextView) g.getChildAt(0)).getText() + ((TextView) g.getChildAt(10)).getText());
		String f = "Please Fill All Information";
		// field changed (0 user, 1 mobile, 2 candidate, 3 key, 4 terms) + new value, message
		String[] cases = {"1", f, "2", f, "0test@r1", "Invalid Name - Special Chars Not Allowed", "1555010000", "Invalid Mobile Number",
				"0test1", "Please Enter User Name - Min 6 Characters", "3", "Enter Key", "4", "Please accept terms and conditions", "4y", "Wrong Key"};
		// With every other field valid, "1555010000" sets a nine-digit mobile and expects Invalid
		// Mobile Number. "4y" leaves terms ticked, so the run reaches the key check, where "k"
		// gives Wrong Key.
		for (int c = 0; c < 16; c += 2) {
			// Each pass starts from a fresh valid row, so only one field differs at a time.
			String[] v = {"tester1", "5550100001", "C", "k", "y"};
			v[cases[c].charAt(0) - '0'] = cases[c].substring(1);
			assertEquals(cases[c + 1], activate(a, v));
		}
	}

	@Test
	public void typeOneActivationOpensHome() throws Exception {
		launch();
		// With activation_type 1 the key field is hidden, and activation goes through without a
		// key once terms are ticked.
		sql("update activation set activation_type=1");
		Activation a = open(Activation.class, null);
		assertEquals(View.INVISIBLE, a.findViewById(R.id.activation_key).getVisibility());
		assertEquals("Please accept terms and conditions", activate(a, "tester9", "5550100009", "C", "", ""));
		activate(a, "tester9", "5550100009", "C", "", "y");
		SharedPreferences p = a.getSharedPreferences("settings", 0);
		// The user name and the device id are saved under separate keys; joining them checks both
		// in one assertion.
		String user = "tester9" + IMEI;
		assertEquals(user, p.getString("userName", "") + p.getString("imei", ""));
		VoterDao dao = new VoterDao(a);
		assertTrue(dao.getActivationInfo().isActivated());
		assertEquals("Activated For : tester9", ((TextView) next(a, MainActivity.class).findViewById(R.id.activated_for)).getText());
	}

	@Test
	public void activatedBlockedAndSmsBlockedRoutes() throws Exception {
		launch();
		// Activates directly through VoterDao. Each later open of Activation must then route home
		// when active, to Blocked when blocked is 1, and nowhere when smsblocked is set, where it
		// toasts and finishes.
		new VoterDao(app()).activateApp(IMEI, "tester1", "5550100001", "", "C");
		next(open(Activation.class, null), MainActivity.class);
		sql("update activation set blocked=1");
		next(open(Activation.class, null), Blocked.class);
		sql("update activation set blocked=0");
		app().getSharedPreferences("settings", 0).edit().putBoolean("smsblocked", true).commit();
		Activation a = open(Activation.class, null);
		assertEquals("Blocked By Owner !", ShadowToast.getTextOfLatestToast());
		assertTrue(a.isFinishing());
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	@Test
	public void ownerSmsBlocksAndUnblocks() {
		launch();
		sql("update app_info set contactno='9876543210'");
		// Each string is a sender, a body letter and the expected smsblocked state. The flag
		// carries over between messages, so each case is judged against what the previous one
		// left.
		for (String s : new String[]{"5550123456B1", "+915550123456A0", "9876543210B1", "1112223333A1", "+919876543210A0", "1112223333B0"}) {
			// For "5550123456B1", n is 10 and plus is 0, so h starts "00040A81". The digits follow
			// in swapped pairs as "5505214365", and the body B ends it as "42". The digit count
			// must be even, as it is in all six cases.
			int n = s.length() - 2, plus = s.charAt(0) == '+' ? 1 : 0;
			String h = String.format("0004%02X%d", n - plus, 81 + plus * 10);
			for (int i = plus; i < n; i += 2) h += "" + s.charAt(i + 1) + s.charAt(i);
			h += "00005210100000000001" + Integer.toHexString(s.charAt(n));
			Intent i = new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("format", "3gpp").putExtra("pdus", new Object[]{HexFormat.of().parseHex(h)});
			shadowOf(app()).getReceiversForIntent(i).get(0).onReceive(app(), i);
			assertEquals(s, s.endsWith("1"), app().getSharedPreferences("settings", 0).getBoolean("smsblocked", false));
		}
	}

	@Test
	public void crashIsReported() throws Exception {
		launch();
		open(Activation.class, null);
		// checkExit throws so that a System.exit on the crash path cannot end the test run;
		// checkPermission allows everything else.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(java.security.Permission p) {}
			public void checkExit(int status) { throw new SecurityException(); }
		});
		for (String m : new String[]{"first", "second"}) {
			Thread t = new Thread(() -> { throw new IllegalStateException(m); });
			t.start();
			t.join();
		}
		System.setSecurityManager(null);
		String report = Files.readString(app().getFileStreamPath("crash_report.txt").toPath());
		// The second message must lead the file, so a later crash's report ends up first.
		assertTrue(report, report.startsWith("java.lang.IllegalStateException: second"));
	}

	static GridView grid(Activity m) {
		return (GridView) m.findViewById(R.id.homeGridView);
	}

	static String text(Activity m, int id) {
		TextView v = (TextView) m.findViewById(id);
		return v.getVisibility() == View.GONE ? null : v.getText().toString();
	}

	/**
	 * Asserts the background colour two levels above the grid, the adapter class, every tile label
	 * in order and the three footer texts, where null means GONE. Adapters other than
	 * MainGridAdapter drop index 3, the charts tile.
	 */
	static void check(Activity m, int bg, Class<?> adapter, String... footer) {
		assertEquals(bg, ((ColorDrawable) ((View) grid(m).getParent().getParent()).getBackground()).getColor());
		assertEquals(adapter, grid(m).getAdapter().getClass());
		List<String> t = new ArrayList<>();
		for (String k : "search lists survey charts other language synclabels".split(" ")) t.add(label(k));
		if (adapter != MainGridAdapter.class) t.remove(3);
		for (int i = 0; i < grid(m).getCount(); i++)
			assertEquals(t.get(i), ((TextView) grid(m).getAdapter().getView(i, null, grid(m)).findViewById(R.id.grid_item_label)).getText());
		assertEquals(t.size(), grid(m).getCount());
		assertArrayEquals(footer, new String[]{text(m, R.id.election_name), text(m, R.id.developed_by), text(m, R.id.marketed_by)});
	}

	@Test
	public void brandPicksLayoutTilesAndFooter() {
		// Setting prabhagno adds "--12" to the election name. A blank developed_by and a
		// space-only marketed_by give "Sattadhish Election" and a hidden marketer.
		check(home(), 0xFFFFFFFF, MainGridAdapter.class, "Example Assembly Assembly", "Election Software", null);
		sql("update app_info set brandname='Minister', developed_by='Dev', marketed_by='Mkt', prabhagno='12'");
		check(open(MainActivity.class, null), 0xFFFFF3E0, MainGridAdapterMinister.class, "Example Assembly Assembly--12", "Dev", "Mkt");
		sql("update app_info set brandname='Sattadhish', developed_by='', marketed_by=' '");
		check(open(MainActivity.class, null), 0xFFE8F5E9, MainGridAdapterSattadhish.class, "Example Assembly Assembly--12", "Sattadhish Election", null);
	}

	@Test
	public void tilesOpenScreensAndLanguageIsKept() throws Exception {
		MainActivity m = home();
		String[] routes = {"search", "searchvoter.SearchVoter", "lists", "lists.ListsTypes", "survey", "survey.SurveyOptions", "charts", "chart.ChartMain", "other", "settings.Settings"};
		// Pairs are a tile key and an activity path, expanded to
		// braralor.member39514.all_data.<path>Activity; for example, "lists.ListsTypes" becomes
		// lists.ListsTypesActivity.
		for (int r = 0; r < 10; r += 2) {
			from(m, routes[r], (Class<Activity>) Class.forName("braralor.member39514.all_data." + routes[r + 1] + "Activity"));
		}
		tap(m, "language");
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// Position 2 starts checked. Picking 0 finishes home, the restarted home shows its
		// language tile as "भाषा", and the dialog then shows 0 checked.
		assertEquals(2, d.getListView().getCheckedItemPosition());
		shadowOf(d).clickOnItem(0);
		assertTrue(m.isFinishing());
		click(grid(next(m, MainActivity.class)), "भाषा");
		assertEquals(0, ShadowAlertDialog.getLatestAlertDialog().getListView().getCheckedItemPosition());
	}

	static Activity other(String item) throws Exception {
		SettingsActivity s = from(home(), "other", SettingsActivity.class);
		tap(s, item);
		return s;
	}

	@Test
	public void reactivateShowsActivationAgain() throws Exception {
		Activity s = other("re-activate");
		assertTrue(s.isFinishing());
		assertNull(shadowOf(next(s, Activation.class)).getNextStartedActivity());
	}

	static ListView checks(Activity a, String c) {
		ListView l = (ListView) a.findViewById(R.id.settings_ListView);
		for (int i = 0; i < 5; i++) assertEquals(c.charAt(i) == '1', l.isItemChecked(i));
		return l;
	}

	@Test
	public void smsSettingsKeepTaps() throws Exception {
		// SMS options start as "00111". Tapping election and symbol flips rows 0 and 3, and
		// reopening the screen must show "10101".
		ListView l = checks(next(other("sms_settings"), SMSSettingsActivity.class), "00111");
		click(l, label("election"));
		click(l, label("symbol"));
		checks(open(SMSSettingsActivity.class, null), "10101");
	}
}

/*
 * Checks the text screens reached from Settings: backup and restore measured by voter counts,
 * terms in two languages, the symbol and help text, and print options that persist. Each test
 * follows a tap with AppRun.from and reads R.id.textContent or the settings list.
 */
package braralor.member39514.all_data;

import static braralor.member39514.all_data.AppRun.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.*;

import braralor.member39514.all_data.activation.*;
import braralor.member39514.all_data.data.*;
import braralor.member39514.all_data.db.VoterDao;
import braralor.member39514.all_data.help.VoterHelpActivity;
import braralor.member39514.all_data.searchvoter.SearchVoterActivity;
import braralor.member39514.all_data.settings.*;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {
	static String text(Activity a) {
		return ((TextView) a.findViewById(R.id.textContent)).getText().toString();
	}

	/**
	 * Opens a fresh search screen from home with no column filter, so the row count equals all
	 * voters.
	 */
	static int voters(Activity home) throws Exception {
		return ((ListView) from(home, "search", SearchVoterActivity.class).findViewById(R.id.voterListView)).getCount();
	}

	@Test
	public void restoreBringsBackTheBackupAndFailsWithoutOne() throws Exception {
		MainActivity home = home();
		Activity o = from(home, "other", SettingsActivity.class);
		// Restore before any backup shows failed, and the starting data holds 6 voters.
		assertEquals(label("failed"), text(from(o, "restore", RestoreActivity.class)));
		assertEquals(6, voters(home));
		assertEquals(label("backup_done"), text(from(o, "backup", BackupActivity.class)));
		// Deletes straight through VoterDao; the restore after it must bring the count back to 6
		// from the backup just made.
		new VoterDao(app()).deleteVoters();
		assertEquals(0, voters(home));
		from(o, "restore", RestoreActivity.class);
		assertEquals(label("restore_done"), ShadowToast.getTextOfLatestToast());
		assertEquals(6, voters(home));
	}

	@Test
	public void termsShowInSelectedLanguageFromActivationAndOther() throws Exception {
		Activation act = open(Activation.class, launch());
		((ViewGroup) act.findViewById(R.id.checkBoxTerms).getParent()).getChildAt(1).performClick();
		// The terms link is child 1 of the checkbox's parent, and the screen it opens shows
		// terms_text in the current language.
		String english = text(next(act, TermsCondition.class));
		assertEquals(label("terms_text"), english);
		MainActivity home = home();
		tap(home, "language");
		// Picking language 0 restarts home, and the terms opened afterwards must differ from the
		// first ones.
		Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		String marathi = text(from(from(next(home, MainActivity.class), "other", SettingsActivity.class), "tc", TermsCondition.class));
		assertEquals(label("terms_text"), marathi);
		assertNotEquals(english, marathi);
	}

	@Test
	public void symbolInSymbolFontAndHelpText() throws Exception {
		Activity o = from(home(), "other", SettingsActivity.class);
		TextView symbol = (TextView) from(o, "symbol", NishaniActivity.class).findViewById(R.id.textContent);
		// The stored symbol is the single character "F", and the typeface must be the very object
		// getBraralorTypeface returns.
		assertEquals("F", symbol.getText().toString());
		assertSame(BaseActivity.getBraralorTypeface(), symbol.getTypeface());
		assertEquals(label("help_text"), text(from(o, "help", VoterHelpActivity.class)));
	}

	static ListView ticks(Activity o, String expected) throws Exception {
		ListView v = (ListView) from(o, "print_setting", PrintSettingsActivity.class).findViewById(R.id.settings_ListView);
		String s = "";
		// Builds a string with one 1 or 0 per row from its checked state.
		for (int i = 0; i < v.getCount(); i++) s += v.isItemChecked(i) ? 1 : 0;
		assertEquals(expected, s);
		return v;
	}

	@Test
	public void printOptionsKeptWhenScreenReopens() throws Exception {
		Activity o = from(home(), "other", SettingsActivity.class);
		// All five start ticked. Unticking photo and booth address gives "10110" on reopening, and
		// ticking photo again gives "10111".
		ListView v = ticks(o, "11111");
		click(v, label("print_photo"));
		click(v, label("boothaddress"));
		click(ticks(o, "10110"), label("print_photo"));
		ticks(o, "10111");
	}
}

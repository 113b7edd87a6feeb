/*
 * Checks the voter screens against the six voters of the test data: plain and advanced search, the
 * list-by-value screens and their drill-down, the chart built from counts, and voter deletion with
 * its confirmation dialog. The ids helper sets the search text and reads the voter list back as
 * the leading number of each row. The tests compare those numbers as space-separated strings.
 */
package braralor.member39514.all_data;

import static braralor.member39514.all_data.AppRun.*;
import static org.junit.Assert.*;

import android.app.*;
import android.view.*;
import android.widget.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.*;

import braralor.member39514.all_data.chart.ChartMainActivity;
import braralor.member39514.all_data.lists.ListsTypesActivity;
import braralor.member39514.all_data.searchvoter.*;
import braralor.member39514.all_data.settings.*;

@RunWith(RobolectricTestRunner.class)
public class VoterScreensTest {
	/**
	 * Reads the rows right after setting the text, with no wait, so the filter must apply at once.
	 */
	static String ids(Activity a, String text) {
		// A null text leaves the search box as it is.
		if (text != null) ((EditText) a.findViewById(R.id.searchText)).setText(text);
		ListView v = (ListView) a.findViewById(R.id.voterListView);
		String s = "";
		// Each row starts with the voter number and a dot, so splitting at the dot keeps the
		// number. For example, "3. ..." gives 3. An empty list gives "".
		for (int i = 0; i < v.getCount(); i++) s += (i > 0 ? " " : "") + v.getAdapter().getItem(i).toString().split("\\.")[0];
		return s;
	}

	@Test
	public void searchNarrowsByNameAndTitleOpensFullTitleDialog() throws Exception {
		SearchVoterActivity s = from(home(), "search", SearchVoterActivity.class);
		TextView title = (TextView) s.getSupportActionBar().getCustomView().findViewById(R.id.titleview);
		assertEquals(label("total"), title.getText().toString());
		// Clicking the title opens an alert whose first child shows the full title, with an Ok
		// button.
		title.performClick();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(label("total"), ((TextView) ((ViewGroup) Shadows.shadowOf(d).getView()).getChildAt(0)).getText().toString());
		assertEquals("Ok", d.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertEquals("1 2 3 4 5 6", ids(s, null));
		// Search matches both the Latin name in parentheses and the Devanagari name. Text that
		// matches no one empties the list.
		assertEquals("3 6", ids(s, "Amol"));
		assertEquals("3. जाधव अमोल विजय (Amol Jadhav) - 22 Male", ((ListView) s.findViewById(R.id.voterListView)).getAdapter().getItem(0));
		assertEquals("1 2", ids(s, "पाटील"));
		assertEquals("", ids(s, "Nobody"));
	}

	@Test
	public void advanceSearchMatchesEveryFieldGiven() throws Exception {
		Activity a = from(from(home(), "other", SettingsActivity.class), "advance_search", AdvanceSearchVoterActivity.class);
		// Each case lists name, house number, age, booth address and the expected ids. Empty
		// fields add no condition, and the last case matches no one.
		String[] cases = {"Patil,,,,1 2", ",14,,,3 6", ",14,,Municipal,6", "Jadhav,,22,,3", "Sunita,,34,,"};
		int[] fields = {R.id.name, R.id.house_no, R.id.age, R.id.boothaddress};
		for (String c : cases) {
			// The -1 limit keeps trailing empty fields, so "Sunita,,34,," still splits into five
			// parts, with an empty expected result.
			String[] f = c.split(",", -1);
			for (int i = 0; i < 4; i++) ((EditText) a.findViewById(fields[i])).setText(f[i]);
			((ViewGroup) a.findViewById(R.id.name).getParent()).getChildAt(8).performClick();
			// The case string is the assertion message, so a failure names the case.
			assertEquals(c, f[4], ids(a, null));
		}
	}

	/**
	 * Builds each row through the adapter and joins its value and count texts, with | after each
	 * row.
	 */
	static String counts(Activity a) {
		ListView v = (ListView) a.findViewById(R.id.listsListView);
		String s = "";
		for (int i = 0; i < v.getCount(); i++) {
			View r = v.getAdapter().getView(i, null, v);
			s += ((TextView) r.findViewById(R.id.listByValue)).getText() + " " + ((TextView) r.findViewById(R.id.listByCount)).getText() + "|";
		}
		return s;
	}

	@Test
	public void listTypeShowsValueCountsAndValueOpensItsVoters() throws Exception {
		Activity types = from(home(), "lists", ListsTypesActivity.class);
		// Grouped by sex, the six voters split into 3 and 3.
		assertEquals("Female Total : 3|Male Total : 3|", counts(from(types, "sex", ListsTypesActivity.class)));
		Activity booths = from(types, "boothaddress", ListsTypesActivity.class);
		assertEquals("Municipal School Hall Total : 2|Zilla Parishad School Room 1 Total : 4|", counts(booths));
		((ListView) booths.findViewById(R.id.listsListView)).performItemClick(null, 1, 1);
		// Clicking position 1, the second booth, opens search limited to that booth. Its title
		// joins the booth label and the value.
		SearchVoterActivity s = next(booths, SearchVoterActivity.class);
		assertEquals(label("boothaddress") + " : Zilla Parishad School Room 1",
				((TextView) s.getSupportActionBar().getCustomView().findViewById(R.id.titleview)).getText().toString());
		// Search within the booth covers voters 1 to 4 only, so a name that appears only in the
		// other booth finds nothing.
		assertEquals("1 2 3 4", ids(s, null));
		assertEquals("3", ids(s, "Jadhav"));
		assertEquals("", ids(s, "Kavita"));
	}

	@Test
	public void chartBarsAreCountsAsShareOfLargest() throws Exception {
		ViewGroup chart = (ViewGroup) from(home(), "charts", ChartMainActivity.class).findViewById(R.id.chartLayout);
		String s = "";
		for (int i = 0; i < chart.getChildCount(); i++) {
			View c = chart.getChildAt(i);
			// Plain TextViews are the section headings, Sex and Age.
			if (c instanceof TextView) s += ((TextView) c).getText() + "|";
			else {
				ViewGroup row = (ViewGroup) c;
				// Each bar row holds a label, a bar and a filler whose weights share the row, and
				// the share is 100 × bar / (bar + rest). For counts 1 and 3 under a section
				// maximum of 3, this gives 33 and 100, so each section scales to its own largest
				// count.
				float bar = ((LinearLayout.LayoutParams) row.getChildAt(1).getLayoutParams()).weight;
				float rest = ((LinearLayout.LayoutParams) row.getChildAt(2).getLayoutParams()).weight;
				s += ((TextView) row.getChildAt(0)).getText() + " " + Math.round(100 * bar / (bar + rest)) + "|";
			}
		}
		assertEquals("Sex|Female : 3 100|Male : 3 100|Age|18-25 : 1 33|26-35 : 3 100|46-60 : 1 33|61+ : 1 33|", s);
	}

	@Test
	public void deleteVotersOnlyAfterYes() throws Exception {
		MainActivity home = home();
		Activity other = from(home, "other", SettingsActivity.class);
		// Pass 0 answers No and all six voters remain. Pass 1 answers Yes and search then lists
		// none. Either answer closes the delete screen.
		for (int yes = 0; yes < 2; yes++) {
			Activity d = from(other, "Delete Voters", DeleteVotersActivity.class);
			ShadowAlertDialog.getLatestAlertDialog().getButton(yes == 1 ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
			idle();
			assertTrue(d.isFinishing());
			assertEquals(yes == 1 ? "" : "1 2 3 4 5 6", ids(from(home, "search", SearchVoterActivity.class), ""));
		}
		// The deleted toast comes from the Yes pass.
		assertEquals(label("deleted"), ShadowToast.getTextOfLatestToast());
	}
}

/*
 * Reads four trimmed text fields when search runs, passes them to VoterDao.advanceSearchVoters,
 * and fills the list through SearchVoterActivity.showVoters, so both search screens draw their
 * rows the same way.
 */
package braralor.member39514.all_data.searchvoter;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import braralor.member39514.all_data.BaseActivity;
import braralor.member39514.all_data.R;
import braralor.member39514.all_data.db.VoterDao;

/**
 * Searches the voters by name, house number, age and voting center at once.
 */
public class AdvanceSearchVoterActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_advance_search);
		setTypeFace();
		setActionBarTitle(braralorLabels.get("advance_search"), R.layout.titleview);
	}

	/**
	 * Takes a View so that it can serve as a click handler; each call builds a new VoterDao and
	 * replaces the list's adapter.
	 */
	public void search(View view) {
		ListView voterListView = (ListView) findViewById(R.id.voterListView);
		SearchVoterActivity.showVoters(voterListView, new VoterDao(getApplicationContext()).advanceSearchVoters(text(R.id.name),
				text(R.id.house_no), text(R.id.age), text(R.id.boothaddress)));
	}

	/**
	 * Trimming turns a field holding only spaces into an empty string before it reaches the query.
	 */
	private String text(int id) {
		return ((EditText) findViewById(id)).getText().toString().trim();
	}
}

/*
 * Filters voters by name on every keystroke. onCreate reads the optional "column" and "value"
 * extras once, and each text change calls VoterDao.searchVoters with the whole current text and
 * those two, then redraws the list. The static showVoters is shared with the advanced search
 * screen, and both draw through ListsArrayAdapter.
 */
package braralor.member39514.all_data.searchvoter;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import braralor.member39514.all_data.BaseActivity;
import braralor.member39514.all_data.R;
import braralor.member39514.all_data.adapters.ListsArrayAdapter;
import braralor.member39514.all_data.db.VoterDao;
import braralor.member39514.all_data.model.VoterBean;

/**
 * Searches the voters by name as the user types. The title is the list type; a list value opens
 * this screen with the extras "column" and "value", which keep the search to those voters.
 */
public class SearchVoterActivity extends BaseActivity {
	private VoterDao voterDao;
	private ListView voterListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_voter);
		setTypeFace();
		setActionBarTitle(getIntent().getStringExtra("listType"), R.layout.titleview);
		voterDao = new VoterDao(getApplicationContext());
		voterListView = (ListView) findViewById(R.id.voterListView);
		// Final so the anonymous watcher can capture them; getStringExtra gives null for either
		// one when the screen opens without a list value.
		final String column = getIntent().getStringExtra("column");
		final String value = getIntent().getStringExtra("value");
		EditText searchText = (EditText) findViewById(R.id.searchText);
		searchText.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable s) {
				// Each change runs a new query and sets a new adapter, so the list always matches
				// the full text and never narrows the previous result.
				showVoters(voterListView, voterDao.searchVoters(s.toString(), column, value));
			}
		});
		// Fills the list before any typing, using an empty search text.
		showVoters(voterListView, voterDao.searchVoters("", column, value));
	}

	/**
	 * One row per voter: serial number, local name, age and sex.
	 */
	public static void showVoters(ListView listView, ArrayList<VoterBean> voters) {
		List<String> rows = new ArrayList<String>();
		// A voter with srno 12, name N, English first and last names A and B, and age 40 gives
		// "12. N (A B) - 40 " followed by the label for the voter's sex.
		for (VoterBean voter : voters) {
			rows.add(voter.getSrno() + ". " + voter.getName() + " (" + voter.geteFirstName() + " " + voter.geteLastName() + ") - "
					+ voter.getAge() + " " + braralorLabels.get(voter.getSex()));
		}
		listView.setAdapter(new ListsArrayAdapter(listView.getContext(), R.layout.lists_view, rows));
	}
}

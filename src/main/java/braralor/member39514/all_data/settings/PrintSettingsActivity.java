/*
 * Shows five labelled rows in a multiple-choice list. Position i of settingValues pairs with
 * settingKeys[i], so the two arrays must keep the same length and order. Each tap saves that row's
 * new checked state under its key. On opening, every row is ticked from settings, with true as the
 * default.
 */
package braralor.member39514.all_data.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import braralor.member39514.all_data.BaseActivity;
import braralor.member39514.all_data.R;

/**
 * Print options, each ticked or not, kept with saveSetting as SMSSettingsActivity keeps its own.
 */
public class PrintSettingsActivity extends BaseActivity {
	String[] settingKeys = new String[]{"print_election_name", "print_voting_center", "print_Nishani",
			"print_Candidate_Name", "print_photo"};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sms_settings);
		setTypeFace();
		setActionBarTitle(braralorLabels.get("print_setting"), R.layout.titleview);

		final ListView settingsListView = (ListView) findViewById(R.id.settings_ListView);
		String[] settingValues = new String[]{braralorLabels.get("election"), braralorLabels.get("boothaddress"),
				braralorLabels.get("symbol"), braralorLabels.get("candidate_info"), braralorLabels.get("print_photo")};
		settingsListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		settingsListView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice, settingValues));
		settingsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				// AbsListView toggles the row before it calls this listener, so isItemChecked
				// already gives the new state.
				saveSetting(settingKeys[position], settingsListView.isItemChecked(position));
			}
		});
		for (int i = 0; i < settingKeys.length; i++) {
			// A key that was never saved reads as true, so on first open all five options are
			// ticked, giving "11111" in the test.
			settingsListView.setItemChecked(i, settings.getBoolean(settingKeys[i], true));
		}
	}
}

/*
 * Shows a multiple-choice list of five SMS options, one row per entry in settingKeys, with each
 * row's text looked up in braralorLabels. When the screen opens, loadSettings checks the rows from
 * stored values. A row click passes the key at that row's index to saveSetting, so the row order
 * and the key order must stay aligned.
 */
package braralor.member39514.all_data.settings;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import braralor.member39514.all_data.BaseActivity;
import braralor.member39514.all_data.R;

/**
 * SMS Settings Activity.
 */
public class SMSSettingsActivity extends BaseActivity {

    private ListView settingsListView;
    /**
     * Keys under which each SMS option's on/off state is read and saved; index i names row i of
     * the list.
     */
    String[] settingKeys = new String[]{"sms_election_name", "sms_middle_name", "sms_voting_Center", "sms_Nishani",
            "sms_Candidate_Name"};
    ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_settings);
        setTypeFace();

        setActionBarTitle(braralorLabels.get("sms_settings"), R.layout.titleview);

        settingsListView = (ListView) findViewById(R.id.settings_ListView);

        // Row i shows the label for settingKeys[i], so both arrays must keep the same order and
        // length.
        String[] settingValues = new String[]{braralorLabels.get("election"),
                braralorLabels.get("middle_name"), braralorLabels.get("boothaddress"),
                braralorLabels.get("symbol"), braralorLabels.get("candidate_info")};

        adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_multiple_choice, settingValues);
        // The multiple choice mode must be set before loadSettings runs, because setItemChecked
        // records nothing while the choice mode is none.
        settingsListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        settingsListView.setAdapter(adapter);

        settingsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView< ?> adapterView, View view,
                                    int position, long id) {
                SparseBooleanArray checked = settingsListView
                        .getCheckedItemPositions();
                // The key is picked by row position, so reordering either array without the other
                // saves the state under the wrong key.
                saveSetting(settingKeys[position], checked.valueAt(position));
            }
        });

        // Runs after setAdapter because setting an adapter on a list in multiple choice mode
        // clears any checked states it already holds.
        loadSettings();
    }

    private void loadSettings() {

        // Election name and middle name are off by default, the rest on
        for (int i = 0; i < settingKeys.length; i++) {
            // The default is false for indexes 0 and 1 and true from 2 on, e.g. sms_voting_Center
            // at i = 2 starts checked when no value is stored for it.
            settingsListView
                    .setItemChecked(i, settings.getBoolean(settingKeys[i], i != 1 && i != 0));
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);

    }

}

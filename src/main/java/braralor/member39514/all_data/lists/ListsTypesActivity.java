/*
 * Opens itself twice: first with no "type" extra, listing the labels for types; a tap restarts it
 * with that row's position as "type", which then lists getCountBy for the matching column. A tap
 * on a value opens SearchVoterActivity with the column, the raw value and a heading built from the
 * type label and the display value.
 */
package braralor.member39514.all_data.lists;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

import braralor.member39514.all_data.BaseActivity;
import braralor.member39514.all_data.R;
import braralor.member39514.all_data.adapters.ListByArrayAdapter;
import braralor.member39514.all_data.adapters.ListsArrayAdapter;
import braralor.member39514.all_data.db.VoterDao;
import braralor.member39514.all_data.model.CountByBean;
import braralor.member39514.all_data.searchvoter.SearchVoterActivity;

/**
 * Without extras, the list types. With the extra "type" (an index into types), that type's values
 * with their voter counts; a value opens SearchVoterActivity on those voters.
 */
public class ListsTypesActivity extends BaseActivity {
	/**
	 * types holds label keys and columns the voters columns, matched by index; both must keep the
	 * same length and order, since a position from one indexes the other.
	 */
	static final String[] types = new String[]{"sex", "age", "house_no", "boothaddress"};
	static final String[] columns = new String[]{"sex", "age", "house_no", "booth_address"};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lists);
		setTypeFace();
		// -1 marks the top level; a type that comes from the first list's position is always 0 to
		// 3.
		final int type = getIntent().getIntExtra("type", -1);
		ListView listsListView = (ListView) findViewById(R.id.listsListView);
		if (type < 0) {
			setActionBarTitle(braralorLabels.get("lists"), R.layout.titleview);
			ArrayList<String> list = new ArrayList<String>();
			for (String key : types) {
				list.add(braralorLabels.get(key));
			}
			listsListView.setAdapter(new ListsArrayAdapter(getApplicationContext(), R.layout.lists_view, list));
			listsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
					startActivity(new Intent(getApplicationContext(), ListsTypesActivity.class).putExtra("type", position));
					overridePendingTransition(R.anim.slide_out, R.anim.slide_in);
				}
			});
		} else {
			setActionBarTitle(braralorLabels.get(types[type]), R.layout.titleview);
			// Here "age" groups by exact age, not AGE_GROUP, giving one row per age value; final
			// so the click listener can read it.
			final ArrayList<CountByBean> values = new VoterDao(getApplicationContext()).getCountBy(columns[type]);
			listsListView.setAdapter(new ListByArrayAdapter(this, R.layout.list_by_row, values));
			listsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
					CountByBean value = values.get(position);
					Intent i = new Intent(getApplicationContext(), SearchVoterActivity.class);
					i.putExtra("listType", braralorLabels.get(types[type]) + " : " + value.setDisplayValue());
					// Passed as the string "false", not a boolean.
					i.putExtra("SurveyFlag", "false");
					i.putExtra("column", columns[type]);
					// The raw value is sent, not the display text, so it can be matched against
					// the column.
					i.putExtra("value", value.getValue());
					startActivity(i);
					overridePendingTransition(R.anim.slide_out, R.anim.slide_in);
				}
			});
		}
	}
}

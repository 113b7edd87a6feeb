/*
 * Builds two horizontal bar charts in code from VoterDao.getCountBy, one grouped by the sex column
 * and one by the AGE_GROUP expression, adding a heading and one row per group to chartLayout. Bar
 * widths come from LinearLayout weights, so they scale to the screen width without measuring.
 */
package braralor.member39514.all_data.chart;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import braralor.member39514.all_data.BaseActivity;
import braralor.member39514.all_data.R;
import braralor.member39514.all_data.db.VoterDao;
import braralor.member39514.all_data.model.CountByBean;

/**
 * Voter counts by sex and by age group, each count a bar whose length is its share of the largest.
 */
public class ChartMainActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chart);
		setTypeFace();
		setActionBarTitle(braralorLabels.get("charts"), R.layout.titleview);
		VoterDao voterDao = new VoterDao(getApplicationContext());
		LinearLayout chart = (LinearLayout) findViewById(R.id.chartLayout);
		addChart(chart, braralorLabels.get("sex"), voterDao.getCountBy("sex"), Color.rgb(0x1E, 0x88, 0xE5));
		addChart(chart, braralorLabels.get("age"), voterDao.getCountBy(VoterDao.AGE_GROUP), Color.rgb(0x43, 0xA0, 0x47));
	}

	private void addChart(LinearLayout chart, String title, ArrayList<CountByBean> counts, int colour) {
		TextView heading = new TextView(this);
		heading.setText(title);
		heading.setTextSize(20);
		chart.addView(heading);
		// Starts at 1, not 0, so the division below never divides by zero when the list is empty
		// or every count is 0.
		int max = 1;
		for (CountByBean count : counts) {
			max = Math.max(max, count.getVoterCount());
		}
		for (CountByBean count : counts) {
			LinearLayout row = new LinearLayout(this);
			row.setPadding(0, 4, 0, 4);
			TextView label = new TextView(this);
			label.setText(count.setDisplayValue() + " : " + count.getVoterCount());
			// The weights in a row add up to 3: the label gets 1, the bar 2 × share and an empty
			// spacer the rest, so the longest bar spans two thirds of the width. With counts 40
			// and 10, max is 40; the second row's share is 0.25, giving bar weight 0.5 and spacer
			// weight 1.5.
			row.addView(label, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
			View bar = new View(this);
			bar.setBackgroundColor(colour);
			float share = (float) count.getVoterCount() / max;
			row.addView(bar, new LinearLayout.LayoutParams(0, 40, 2 * share));
			row.addView(new View(this), new LinearLayout.LayoutParams(0, 40, 2 * (1 - share)));
			chart.addView(row);
		}
	}
}

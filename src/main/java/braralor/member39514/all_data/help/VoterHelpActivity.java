package braralor.member39514.all_data.help;

import android.os.Bundle;
import android.widget.TextView;

import braralor.member39514.all_data.BaseActivity;
import braralor.member39514.all_data.R;

/**
 * Shows the help text in the selected language.
 */
public class VoterHelpActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_text);
		setTypeFace();
		setActionBarTitle(braralorLabels.get("help"), R.layout.titleview);
		((TextView) findViewById(R.id.textContent)).setText(braralorLabels.get("help_text"));
	}
}

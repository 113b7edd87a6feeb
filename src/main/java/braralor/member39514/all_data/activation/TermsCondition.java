/*
 * Fills the shared activity_text layout with two labels from braralorLabels: the one under
 * titleKey becomes the action bar title and the one under textKey the body text.
 */
package braralor.member39514.all_data.activation;

import android.os.Bundle;
import android.widget.TextView;

import braralor.member39514.all_data.BaseActivity;
import braralor.member39514.all_data.R;

/**
 * Shows the terms and conditions in the selected language. VoterHelpActivity shows its text the
 * same way, under other keys.
 */
public class TermsCondition extends BaseActivity {
	/**
	 * Protected and non-final so a subclass constructor can swap the keys; constructors finish
	 * before onCreate runs, so the swapped keys are the ones read.
	 */
	protected String titleKey = "tc";
	protected String textKey = "terms_text";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_text);
		setTypeFace();
		setActionBarTitle(braralorLabels.get(titleKey), R.layout.titleview);
		((TextView) findViewById(R.id.textContent)).setText(braralorLabels.get(textKey));
	}
}

package braralor.member39514.all_data.activation;

import android.os.Bundle;
import android.widget.TextView;

import braralor.member39514.all_data.BaseActivity;
import braralor.member39514.all_data.R;

/**
 * Shows the terms and conditions in the selected language.
 */
public class TermsCondition extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_text);
		setTypeFace();
		setActionBarTitle(braralorLabels.get("tc"), R.layout.titleview);
		((TextView) findViewById(R.id.textContent)).setText(braralorLabels.get("terms_text"));
	}
}

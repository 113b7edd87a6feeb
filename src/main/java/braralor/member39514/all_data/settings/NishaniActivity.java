/*
 * Loads the application info from VoterDao into the inherited appInfo field and shows its symbol
 * as text. The symbol is drawn in the font from getBraralorTypeface at 120 scaled pixels.
 */
package braralor.member39514.all_data.settings;

import android.os.Bundle;
import android.widget.TextView;

import braralor.member39514.all_data.BaseActivity;
import braralor.member39514.all_data.R;
import braralor.member39514.all_data.db.VoterDao;

/**
 * Shows the app's election symbol, drawn with the symbol font.
 */
public class NishaniActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_text);
		setTypeFace();
		appInfo = new VoterDao(getApplicationContext()).getApplicationInformation();
		setActionBarTitle(braralorLabels.get("symbol"), R.layout.titleview);
		TextView symbol = (TextView) findViewById(R.id.textContent);
		symbol.setTypeface(getBraralorTypeface());
		symbol.setTextSize(120);
		symbol.setText(appInfo.getSymbol());
	}
}

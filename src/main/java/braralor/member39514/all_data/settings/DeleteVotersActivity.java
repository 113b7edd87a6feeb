/*
 * Shows the confirmation in a dialog as soon as the screen is created. Only the positive button
 * calls VoterDao.deleteVoters, and it then toasts the deleted label; both buttons end with finish.
 */
package braralor.member39514.all_data.settings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import braralor.member39514.all_data.BaseActivity;
import braralor.member39514.all_data.R;
import braralor.member39514.all_data.db.VoterDao;

/**
 * Deletes all voters once the user confirms; "no" leaves them and closes the screen.
 */
public class DeleteVotersActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_text);
		setTypeFace();
		setActionBarTitle(braralorLabels.get("Delete Voters"), R.layout.titleview);
		((TextView) findViewById(R.id.textContent)).setText(braralorLabels.get("delete_confirm"));

		// The text view already holds the same label, so the screen still says what it is for if
		// the dialog is dismissed without a choice, which leaves the screen open.
		new AlertDialog.Builder(this)
				.setMessage(braralorLabels.get("delete_confirm"))
				.setPositiveButton(braralorLabels.get("yes"), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						new VoterDao(getApplicationContext()).deleteVoters();
						showToast(braralorLabels.get("deleted"));
						finish();
					}
				})
				.setNegativeButton(braralorLabels.get("no"), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						finish();
					}
				})
				.show();
	}
}

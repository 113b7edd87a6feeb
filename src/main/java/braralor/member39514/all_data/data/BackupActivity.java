/*
 * Picks the copy direction from action, copies the whole file through MyUtility.copy, then shows
 * the result label in the text view and as a toast. The label keys follow from action: the title
 * is "backup" or "restore", success is action + "_done", and any failure uses "failed".
 */
package braralor.member39514.all_data.data;

import android.os.Bundle;
import android.os.Environment;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import braralor.member39514.all_data.BaseActivity;
import braralor.member39514.all_data.R;
import braralor.member39514.all_data.db.DBConnection;
import braralor.member39514.all_data.util.MyUtility;

/**
 * Copies the database file to external storage (election/backup/election.db) and says how it went.
 * RestoreActivity sets action to "restore" and copies the other way.
 */
public class BackupActivity extends BaseActivity {
	/**
	 * Set by RestoreActivity's constructor; onCreate runs later, so the subclass value is the one
	 * used.
	 */
	protected String action = "backup";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_text);
		setTypeFace();
		setActionBarTitle(braralorLabels.get(action), R.layout.titleview);
		File database = DBConnection.getDatabaseFile(getApplicationContext());
		boolean copied = action.equals("backup") ? copy(database, getBackupFile()) : copy(getBackupFile(), database);
		String result = braralorLabels.get(copied ? action + "_done" : "failed");
		((TextView) findViewById(R.id.textContent)).setText(result);
		showToast(result);
	}

	public static File getBackupFile() {
		return new File(Environment.getExternalStorageDirectory() + "/election/backup/" + DBConnection.DB_NAME);
	}

	/**
	 * Creates the target's parent directory first so a first backup has somewhere to go; any
	 * IOException, including a missing source such as a restore before any backup, returns false.
	 */
	public static boolean copy(File from, File to) {
		try {
			to.getParentFile().mkdirs();
			MyUtility.copy(new FileInputStream(from), new FileOutputStream(to));
			return true;
		} catch (IOException ex) {
			ex.printStackTrace();
			return false;
		}
	}
}

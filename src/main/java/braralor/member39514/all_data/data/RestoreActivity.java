/*
 * Reuses BackupActivity entirely; only action changes, which swaps source and target and the label
 * keys.
 */
package braralor.member39514.all_data.data;

/**
 * Copies the backup from external storage back over the database file.
 */
public class RestoreActivity extends BackupActivity {
	public RestoreActivity() {
		action = "restore";
	}
}

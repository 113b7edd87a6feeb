/*
 * Resolves the database path with getDatabasePath and opens it read-write; the file must already
 * exist, so createDataBase has to run before any openDataBase call. createDataBase does nothing
 * once the file is there, so later edits to the script reach only devices without the file.
 */
package braralor.member39514.all_data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Opens the app's SQLite file. createDataBase makes it from the schema-and-data script in assets
 * (database.sql, one statement per line) when the file is not there yet.
 */
public class DBConnection {
	public static final String DB_NAME = "election.db";
	private Context context;

	public DBConnection(Context context) {
		this.context = context;
	}

	public static File getDatabaseFile(Context context) {
		return context.getDatabasePath(DB_NAME);
	}

	public void createDataBase() throws IOException {
		File dbFile = getDatabaseFile(context);
		if (dbFile.exists()) {
			return;
		}
		dbFile.getParentFile().mkdirs();
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
		BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("database.sql"), "UTF-8"));
		try {
			// All script statements run in one transaction, so a failing line rolls back the ones
			// before it.
			db.beginTransaction();
			String line;
			// Each non-blank line goes to execSQL whole, so a statement cannot span lines.
			while ((line = reader.readLine()) != null) {
				if (!line.trim().isEmpty()) {
					db.execSQL(line);
				}
			}
			db.setTransactionSuccessful();
		} finally {
			// Closes the transaction, database and reader even when a statement throws; the
			// exception still reaches the caller.
			db.endTransaction();
			db.close();
			reader.close();
		}
	}

	public SQLiteDatabase openDataBase() {
		// OPEN_READWRITE without the create flag fails when the file is missing.
		return SQLiteDatabase.openDatabase(getDatabaseFile(context).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
	}
}

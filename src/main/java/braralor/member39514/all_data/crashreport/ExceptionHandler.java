/*
 * As an uncaught-exception handler, it turns the Throwable's stack trace into text, saves it
 * privately under REPORT_FILE and then ends the process. MODE_PRIVATE overwrites the file, so only
 * the latest crash is kept.
 */
package braralor.member39514.all_data.crashreport;

import android.app.Activity;

import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * The default uncaught-exception handler: writes the crash report (the stack trace) to the app's
 * file crash_report.txt, then ends the process.
 */
public class ExceptionHandler implements Thread.UncaughtExceptionHandler {
	public static final String REPORT_FILE = "crash_report.txt";
	private final Activity context;

	public ExceptionHandler(Activity context) {
		this.context = context;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable exception) {
		StringWriter stackTrace = new StringWriter();
		exception.printStackTrace(new PrintWriter(stackTrace));
		try {
			FileOutputStream out = context.openFileOutput(REPORT_FILE, Activity.MODE_PRIVATE);
			out.write(stackTrace.toString().getBytes("UTF-8"));
			out.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		android.os.Process.killProcess(android.os.Process.myPid());
		// Reached only if killProcess has not already ended the process.
		System.exit(10);
	}
}

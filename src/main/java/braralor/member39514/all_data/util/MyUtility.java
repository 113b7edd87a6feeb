package braralor.member39514.all_data.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MyUtility {

	public static boolean isBlankApk(Context applicationContext) {
		// Treated as blank unless the package name can be read and does not end with "blank"
		boolean result = true;
		// A null context lands in the catch and keeps the default of true.
		try {
			if (!applicationContext.getApplicationContext().getPackageName()
					.endsWith("blank")) {
				result = false;
			}
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * Copies the stream to the end, then closes both.
	 */
	public static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[8192];
		int len;
		while ((len = in.read(buffer)) > 0) {
			out.write(buffer, 0, len);
		}
		in.close();
		out.close();
	}
}

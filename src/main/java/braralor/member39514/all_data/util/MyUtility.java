package braralor.member39514.all_data.util;

import android.content.Context;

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

}

/*
 * Drives the launch path under Robolectric. The splash activity asks for permissions one at a
 * time. Once the launch completes, the database file exists and the activation screen is the next
 * activity. The second test checks that a PNG placed in external storage becomes the background
 * bitmap of the splash layout. Granting, launching and opening activities go through AppRun.
 */
package braralor.member39514.all_data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import braralor.member39514.all_data.activation.Activation;
import braralor.member39514.all_data.db.DBConnection;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Test
	public void splashAsksEachPermissionThenCreatesDatabaseAndOpensActivation() throws Exception {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		// The first request carries READ_CONTACTS at index 0, and granting it leads to a new
		// request that starts with WRITE_CONTACTS, so the permissions are asked for in sequence.
		assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);
		AppRun.grant(splash, Manifest.permission.READ_CONTACTS);
		assertEquals(Manifest.permission.WRITE_CONTACTS, shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);
		// While permissions are still pending the database file must not exist yet; after launch
		// it must exist.
		assertTrue(!DBConnection.getDatabaseFile(AppRun.app()).exists());

		Intent next = AppRun.launch();
		assertEquals(Activation.class.getName(), next.getComponent().getClassName());
		assertTrue(DBConnection.getDatabaseFile(AppRun.app()).exists());
		Activation activation = AppRun.open(Activation.class, next);
		ArrayList<View> shown = new ArrayList<View>();
		// findViewsWithText matches text that contains "Activate", ignoring case, so exactly one
		// such view must be in the activation window's tree.
		activation.getWindow().getDecorView().findViewsWithText(shown, "Activate", View.FIND_VIEWS_WITH_TEXT);
		assertEquals(1, shown.size());
	}

	@Test
	public void splashPngBecomesTheBackground() throws Exception {
		// The app is launched once before the PNG is written, and the splash activity is built
		// afterwards and reads the file during setup.
		AppRun.launch();
		File splashPng = new File(Environment.getExternalStorageDirectory() + "/election/.39514/splash.png");
		splashPng.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(splashPng);
		// A 4 by 4 ARGB bitmap saved as a PNG at quality 100 is enough, since the assertion only
		// needs a non-null decoded bitmap.
		Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		assertNotNull(((BitmapDrawable) ((LinearLayout) splash.findViewById(R.id.splashlayout)).getBackground()).getBitmap());
	}
}

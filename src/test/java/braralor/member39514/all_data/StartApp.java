/*
 * Runs as a JUnit test but asserts nothing. It grants exactly six permission requests in a loop,
 * then follows the launch to the activation screen and prints that screen's visible text.
 */
package braralor.member39514.all_data;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (README): the app from its launcher, SplashScreen, under Robolectric, with the server
 * stand-in running. Prints each screen and each permission the app asks for as it grants them.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		AppRun.startServer();
		System.out.println("server stand-in: " + Config.SERVER_URL);
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		print(splash);
		// Each of the six passes grants whichever permission the splash asked for last, so the
		// printed order is the app's own order.
		for (int i = 0; i < 6; i++) {
			String permission = shadowOf(splash).getLastRequestedPermission().requestedPermissions[0];
			System.out.println("asks for " + permission + ": granted");
			AppRun.grant(splash, permission);
		}
		print(AppRun.open(braralor.member39514.all_data.activation.Activation.class, AppRun.launch()));
	}

	private static void print(Activity activity) {
		System.out.println("== " + activity.getClass().getSimpleName());
		print(activity.getWindow().getDecorView());
	}

	/**
	 * Walks the view tree depth first. EditText and Button are TextView subclasses, so their text
	 * is printed too.
	 */
	private static void print(View view) {
		// isShown is false if this view or any ancestor is not visible, so hidden text is skipped.
		if (view instanceof TextView && view.isShown()) {
			System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}

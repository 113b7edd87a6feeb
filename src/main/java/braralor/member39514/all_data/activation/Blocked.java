/*
 * Shows the fixed blocked layout; Activation sends users here when the stored state is blocked.
 */
package braralor.member39514.all_data.activation;

import android.app.Activity;
import android.os.Bundle;

import braralor.member39514.all_data.R;

public class Blocked extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_blocked);
	}
}

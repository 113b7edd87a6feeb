/*
 * Runs one check per start on a new thread, since it does network work: it fetches the server's
 * app info, compares its parts with the kept ones through
 * UpdateMasterDataActivityOnline.getNewerParts, and posts a notification counting the newer parts.
 * Nothing is saved here; the notification opens UpdateMasterDataActivityOnline, which does the
 * saving.
 */
package braralor.member39514.all_data.data;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;

import braralor.member39514.all_data.BaseActivity;
import braralor.member39514.all_data.R;
import braralor.member39514.all_data.db.VoterDao;
import braralor.member39514.all_data.net.AppInfoFromServer;
import braralor.member39514.all_data.net.AssemblyPartFromServer;

/**
 * Asks the server in the background whether a kept part has newer data; if so, a notification
 * opens the update screen. Then it stops.
 */
public class DataUpdateCheckService extends Service {
	/**
	 * Every notification uses this id, so a later one replaces the earlier one instead of
	 * stacking.
	 */
	public static final int NOTIFICATION_ID = 1;

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		new Thread(new Runnable() {
			public void run() {
				try {
					VoterDao voterDao = new VoterDao(getApplicationContext());
					AppInfoFromServer info = MasterDataImportActivityOnline.getAppInfo(getApplicationContext(), voterDao);
					if (info != null) {
						ArrayList<AssemblyPartFromServer> newer = UpdateMasterDataActivityOnline.getNewerParts(voterDao.getAssemblyParts(), info);
						if (!newer.isEmpty()) {
							notifyUpdate(newer.size());
						}
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				// Placed after the try, so the service stops whether the check found updates,
				// found none, or threw.
				stopSelf();
			}
		}).start();
		// If the system kills the service it is not restarted; the next check waits for the next
		// start.
		return START_NOT_STICKY;
	}

	private void notifyUpdate(int parts) {
		NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// The "updates" channel must exist before posting; creating it again with the same id does
		// not add a second channel.
		manager.createNotificationChannel(new NotificationChannel("updates", BaseActivity.braralorLabels.get("update_list"), NotificationManager.IMPORTANCE_DEFAULT));
		Intent intent = new Intent(this, UpdateMasterDataActivityOnline.class);
		Notification notification = new Notification.Builder(this, "updates")
				.setSmallIcon(R.drawable.ic_list)
				.setContentTitle(BaseActivity.braralorLabels.get("update_available"))
				.setContentText(BaseActivity.braralorLabels.get("update_list") + " : " + parts)
				.setContentIntent(PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE))
				.setAutoCancel(true)
				.build();
		manager.notify(NOTIFICATION_ID, notification);
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means the service can only be started, not bound.
		return null;
	}
}

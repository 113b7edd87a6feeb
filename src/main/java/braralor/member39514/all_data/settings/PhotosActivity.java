/*
 * Runs the download in an AsyncTask. doInBackground first asks the server for app info through
 * MasterDataImportActivityOnline.getAppInfo, and a null answer becomes a null result, which
 * onPostExecute shows as check_internet. Otherwise it creates the folder, fetches one JPEG for
 * each PhotoDownloadBean and counts only the copies that finish without an exception.
 */
package braralor.member39514.all_data.settings;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import braralor.member39514.all_data.BaseActivity;
import braralor.member39514.all_data.R;
import braralor.member39514.all_data.data.MasterDataImportActivityOnline;
import braralor.member39514.all_data.db.VoterDao;
import braralor.member39514.all_data.model.PhotoDownloadBean;
import braralor.member39514.all_data.net.AppInfoFromServer;
import braralor.member39514.all_data.util.MyUtility;

/**
 * Downloads each voter's photo from the app's photo server into election/.<app id>/ on external
 * storage, and says how many it got.
 */
public class PhotosActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_text);
		setTypeFace();
		setActionBarTitle(braralorLabels.get("photo"), R.layout.titleview);
		new DownloadPhotosTask().execute();
	}

	private class DownloadPhotosTask extends AsyncTask<Void, Void, Integer> {
		@Override
		protected Integer doInBackground(Void... params) {
			VoterDao voterDao = new VoterDao(getApplicationContext());
			AppInfoFromServer info = MasterDataImportActivityOnline.getAppInfo(getApplicationContext(), voterDao);
			if (info == null) {
				return null;
			}
			// The folder name starts with a dot, as in election/.<app id>; mkdirs returns false
			// when the folder already exists, and the code goes on either way.
			File folder = new File(Environment.getExternalStorageDirectory() + "/election/." + voterDao.getApplicationInformation().getAppId());
			folder.mkdirs();
			int downloaded = 0;
			for (PhotoDownloadBean photo : voterDao.getPhotoDownloadList()) {
				try {
					// The URL is photo_server_url/assemblyNo/partNo/vcardid.jpg and the saved file
					// is vcardid.jpg, so a later run writes over the same file.
					URL url = new URL(info.customer_info.photo_server_url + "/" + photo.getAssemblyNo() + "/" + photo.getPartNo() + "/" + photo.getVcardid() + ".jpg");
					HttpURLConnection conn = (HttpURLConnection) url.openConnection();
					MyUtility.copy(conn.getInputStream(), new FileOutputStream(new File(folder, photo.getVcardid() + ".jpg")));
					downloaded++;
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			return downloaded;
		}

		@Override
		protected void onPostExecute(Integer downloaded) {
			// A count of zero still shows photos_downloaded followed by " : 0"; only null gives
			// check_internet.
			String result = downloaded == null ? braralorLabels.get("check_internet") : braralorLabels.get("photos_downloaded") + " : " + downloaded;
			((TextView) findViewById(R.id.textContent)).setText(result);
			showToast(result);
		}
	}
}

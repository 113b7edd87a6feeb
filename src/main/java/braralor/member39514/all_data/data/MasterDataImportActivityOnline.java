/*
 * Fetches the server's app info on an AsyncTask, passes it to keep on the background thread and
 * lists the returned parts on the UI thread. titleKey and keep are the two points
 * UpdateMasterDataActivityOnline overrides, turning this full import into an update of newer parts
 * only. getAppInfo is static so DataUpdateCheckService can make the same request without an
 * activity.
 */
package braralor.member39514.all_data.data;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.widget.ListView;

import java.util.ArrayList;

import braralor.member39514.all_data.BaseActivity;
import braralor.member39514.all_data.R;
import braralor.member39514.all_data.adapters.ListsArrayAdapter;
import braralor.member39514.all_data.db.VoterDao;
import braralor.member39514.all_data.net.AppInfoFromServer;
import braralor.member39514.all_data.net.AssemblyPartFromServer;
import braralor.member39514.all_data.net.CustomerAssemblyFromServer;
import braralor.member39514.all_data.net.NetworkUtil;
import braralor.member39514.all_data.util.MyUtility;
import braralor.member39514.all_data.util.StringUtil;

/**
 * Asks the server for the app's info, keeps its customer_info in the app info and the parts that
 * customer_assembly names, and lists the parts kept.
 */
public class MasterDataImportActivityOnline extends BaseActivity {
	/**
	 * Set in onCreate before the task starts, so keep can use it on the background thread.
	 */
	protected VoterDao voterDao;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lists);
		setTypeFace();
		setActionBarTitle(braralorLabels.get(titleKey()), R.layout.titleview);
		voterDao = new VoterDao(getApplicationContext());
		new DownloadTask().execute();
	}

	protected String titleKey() {
		return "download_list";
	}

	/**
	 * Keeps what the server sent and returns the parts kept.
	 */
	protected ArrayList<AssemblyPartFromServer> keep(AppInfoFromServer info) {
		voterDao.saveCustomerInfo(info.customer_info);
		ArrayList<AssemblyPartFromServer> kept = new ArrayList<AssemblyPartFromServer>();
		for (CustomerAssemblyFromServer assembly : info.customer_assembly) {
			ArrayList<Integer> parts = StringUtil.GetPartsListFromPartsString(assembly.parts);
			for (AssemblyPartFromServer part : info.assemblly_parts) {
				// A part is kept when its assembly number, as text, equals the customer assembly's
				// assembly_no and its part_no is in the list parsed from that assembly's parts
				// string. With assembly_no "12" and a parsed list holding 5, server part 12/5 is
				// saved and 12/6 is not.
				if (assembly.assembly_no.equals(String.valueOf(part.assembly_no)) && parts.contains(part.part_no)) {
					voterDao.saveAssemblyPart(part);
					kept.add(part);
				}
			}
		}
		return kept;
	}

	public static AppInfoFromServer getAppInfo(Context context, VoterDao voterDao) {
		String imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		// The stored app id, the device id and MyUtility's blank-apk flag go with the request.
		return new NetworkUtil().getAppInfoFromServer(voterDao.getApplicationInformation().getAppId(), imei, MyUtility.isBlankApk(context));
	}

	private class DownloadTask extends AsyncTask<Void, Void, ArrayList<AssemblyPartFromServer>> {
		@Override
		protected ArrayList<AssemblyPartFromServer> doInBackground(Void... params) {
			AppInfoFromServer info = getAppInfo(getApplicationContext(), voterDao);
			// A null info is passed on as null so onPostExecute can tell a failed request from an
			// empty result.
			return info == null ? null : keep(info);
		}

		@Override
		protected void onPostExecute(ArrayList<AssemblyPartFromServer> parts) {
			if (parts == null) {
				showToast(braralorLabels.get("check_internet"));
				return;
			}
			// An empty result still falls through, so the list is set to empty rather than left as
			// it was.
			if (parts.isEmpty()) {
				showToast(braralorLabels.get("no_update"));
			}
			ArrayList<String> rows = new ArrayList<String>();
			// Each row reads like "12 / 5 <village> (<date_published>)", using the local village
			// name only when LANG_NAME is "local".
			for (AssemblyPartFromServer part : parts) {
				rows.add(part.assembly_no + " / " + part.part_no + " " + (LANG_NAME.equals("local") ? part.l_village : part.e_village)
						+ " (" + part.date_published + ")");
			}
			((ListView) findViewById(R.id.listsListView)).setAdapter(new ListsArrayAdapter(getApplicationContext(), R.layout.lists_view, rows));
		}
	}
}

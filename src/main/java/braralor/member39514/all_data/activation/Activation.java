/*
 * Gates the app behind a one-time registration screen. onCreate loads the stored activation state
 * and app info from VoterDao and starts DataUpdateCheckService. It then sends the user to Blocked,
 * closes with a toast when the "smsblocked" preference is set, or goes straight to MainActivity
 * when already activated. Otherwise activateApp validates the form in a fixed order and saves the
 * device id and user details through VoterDao and the "settings" preferences. It then starts
 * SendActivationTask to upload the details in the background and moves on to MainActivity.
 * MessageListener writes the "smsblocked" flag that is read here.
 */
package braralor.member39514.all_data.activation;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.regex.Pattern;

import braralor.member39514.all_data.BaseActivity;
import braralor.member39514.all_data.MainActivity;
import braralor.member39514.all_data.R;
import braralor.member39514.all_data.crashreport.ExceptionHandler;
import braralor.member39514.all_data.data.DataUpdateCheckService;
import braralor.member39514.all_data.db.VoterDao;
import braralor.member39514.all_data.model.ActivationDetails;
import braralor.member39514.all_data.model.AppInfoBean;
import braralor.member39514.all_data.net.NetworkUtil;
import braralor.member39514.all_data.util.MyUtility;

// Activation Screen
public class Activation extends BaseActivity {
	EditText activationKey;
	EditText userName;
	TextView msg;
	private EditText contactNo;
	private EditText emailId;
	private EditText candidateName;
	private CheckBox checkBoxTerms;
	private VoterDao voterDao;
	private Context context;
	private SharedPreferences preferences;
	/**
	 * Stored activation state, read once in onCreate. Its activation type decides whether a key is
	 * asked for and checked.
	 */
	ActivationBean activationBean;
	AppInfoBean appInfo; 
	Boolean clicked;

	public Activation()
	{
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);

		// Installed before the layout is set, so a crash in the rest of onCreate already goes to
		// ExceptionHandler. It becomes the default for every thread that has no handler of its
		// own.
		Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
		
		setContentView(R.layout.activity_activation);
		context = getApplicationContext();
		voterDao = new VoterDao(context);
		activationBean = voterDao.getActivationInfo();
		appInfo = voterDao.getApplicationInformation();
		
		setActionBarTitle(appInfo.getMember1name(),  R.layout.titleview);
		
		activationKey =((EditText)findViewById(R.id.activation_key));
		userName =((EditText)findViewById(R.id.username));
		contactNo = ((EditText)findViewById(R.id.contact_no));
		emailId = ((EditText)findViewById(R.id.email_id));
		candidateName = ((EditText)findViewById(R.id.candidate_name));
		activationKey =((EditText)findViewById(R.id.activation_key));
		msg = ((TextView) findViewById(R.id.msg));
		checkBoxTerms =  ((CheckBox) findViewById(R.id.checkBoxTerms));

		// MessageListener writes to this same "settings" file, so a block flag set by SMS is seen
		// here.
		preferences = getSharedPreferences("settings", MODE_PRIVATE);
		
		// The service start is wrapped so that a failure to launch it does not stop the screen
		// from opening.
		try
		{
			Intent intent = new Intent(getApplicationContext(), DataUpdateCheckService.class);
			startService(intent);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		
		// The order matters: a database block wins over the SMS flag, and both win over an
		// existing activation.
		if (activationBean.isBlocked())
		{
			Intent intent = new Intent(getApplicationContext(),Blocked.class);
			startActivity(intent);	
			finish();
		}
		else if (preferences.getBoolean("smsblocked", false) == true)		
			{
				Toast.makeText(getApplicationContext(), "Blocked By Owner !", Toast.LENGTH_LONG).show();
				finish();
			}
		else
		{
			if (activationBean.isActivated())
			{
				Intent intent = new Intent(getApplicationContext(),MainActivity.class);
				startActivity(intent);	
				finish();
			}
		}

		// Activation type 1 needs no key. The field is hidden, and activateApp skips both the
		// empty-key and wrong-key checks for that type. INVISIBLE still keeps the field's space in
		// the layout.
		if(activationBean.getActivationType() == 1)
			activationKey.setVisibility(View.INVISIBLE);

		// Prefills the email with the first Google account name, if there is one. The field is
		// disabled either way, so without an account it keeps whatever the layout set.
		String email = getEmail(getApplicationContext());
		if (email != null)
			emailId.setText(email);
		emailId.setEnabled(false);

	}

	/**
	 * Runs the checks in order and shows only the first failure, both in msg and as a centred
	 * toast. Contact number and candidate name must be non-empty before any other check runs. The
	 * user name is trimmed, but the other fields are used exactly as typed.
	 */
	public void activateApp(View view)
	{
		String userNameValue = userName.getText().toString().trim();

		if (!contactNo.getText().toString().equals("") && !(candidateName.getText().toString().equals("")))
		{

			// Any character other than an ASCII letter, digit or space counts as special. So
			// "abc_def" is rejected here, while "abc def" goes on to the length checks.
			Pattern p = Pattern.compile("[^a-zA-Z0-9 ]");
			boolean hasSpecialChar = p.matcher(userNameValue).find();
			
			if (hasSpecialChar)
			{
				msg.setText("Invalid Name - Special Chars Not Allowed");
				showToast("Invalid Name - Special Chars Not Allowed");
			}
			else if(contactNo.getText().toString().length() != 10)
			{
				msg.setText("Invalid Mobile Number");
				showToast("Invalid Mobile Number");
			}
			else if(userNameValue.length() < 6 )
			{
				msg.setText("Please Enter User Name - Min 6 Characters");
				showToast("Please Enter User Name - Min 6 Characters");
			}
			else if(activationKey.getText().toString().equals("") && activationBean.getActivationType() != 1)
			{
				msg.setText("Enter Key");
				showToast("Enter Key");
			}
			else if(!checkBoxTerms.isChecked())
			{
				msg.setText("Please accept terms and conditions");
				showToast("Please accept terms and conditions");
			}
			else if(activationBean.getActivationType() != 1 && !activationBean.getKey().equalsIgnoreCase(activationKey.getText().toString()))
			{
				msg.setText("Wrong Key");
				showToast("Wrong Key");
			}
			else
			{
				
				// The identifier from TelephonyManager is saved both in the database and under
				// "imei" in preferences.
				TelephonyManager telephonyManager = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
				String imei =  telephonyManager.getDeviceId();
				voterDao.activateApp(imei, userNameValue, contactNo.getText().toString(), emailId.getText().toString(), candidateName.getText().toString());
				
				Editor editor = preferences.edit();
				editor.putString("imei", imei);
				editor.putString("userName", userNameValue);
				// commit writes synchronously, so the values are stored before the activity
				// finishes.
				editor.commit();
				
				// The upload runs in the background and is not awaited; MainActivity starts at
				// once, whatever the upload's outcome.
				new SendActivationTask().execute("");
				
				Intent intent = new Intent(context,MainActivity.class);
				startActivity(intent);	
				finish();
			}
			
		}
		else
		{
			msg.setText("Please Fill All Information");
			showToast("Please Fill All Information");	
		}

	}
	
	/**
	 * Does nothing if the database already marks the details as updated. Otherwise it sends them
	 * with the app id and the blank-apk flag. The details are marked as sent only when the reply
	 * is exactly "true"; any other reply, or an exception, leaves them unsent.
	 */
	private class SendActivationTask extends AsyncTask<String, Void, Boolean> {
		
		@Override
		protected Boolean doInBackground(String... ads) 
		{
			try
			{
				ActivationDetails activationDetails =  voterDao.getActivationDetails();
				if (!activationDetails.isUpdated())
				{
					// Reloads app info on the background thread, replacing the activity's appInfo
					// field.
					appInfo = voterDao.getApplicationInformation();
					NetworkUtil networkUtil = new NetworkUtil();
					String recordSaved = networkUtil.sendActivationDetails(activationDetails, appInfo.getAppId(), MyUtility.isBlankApk(getApplicationContext()));
					if (recordSaved.equals("true"))
					{
						voterDao.activationDetailsSent();
					}
				}
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}

			return null;

		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration conf) {
		super.onConfigurationChanged(conf);
	}

	public void showTerms(View view) {
		Intent intent = new Intent(this, TermsCondition.class);
		startActivity(intent);
	}

	@Override
	public void showToast(String msg)
	{
		Toast t = Toast.makeText(getApplicationContext(), msg,Toast.LENGTH_SHORT);
		t.setGravity(Gravity.CENTER, 0, 0);
		t.show(); 
	}

	
	/**
	 * Returns the name of the first "com.google" account, or null when the device has none.
	 */
	public String getEmail(Context context) {
		AccountManager accountManager = AccountManager.get(context); 
		Account account = getAccount(accountManager);

		if (account == null) {
			return null;
		} else {
			return account.name;
		}
	}

	/**
	 * Takes the first account in the order AccountManager returns them; an empty array gives null.
	 */
	public static Account getAccount(AccountManager accountManager) {
		Account[] accounts = accountManager.getAccountsByType("com.google");
		Account account;
		if (accounts.length > 0) {
			account = accounts[0];
		} else {
			account = null; 
		}
		return account;
	}
}

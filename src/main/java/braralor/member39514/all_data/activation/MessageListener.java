/*
 * Listens for incoming SMS and toggles the "smsblocked" flag in "settings", which Activation
 * checks at start-up. The bodies of all message parts are joined, and the sender is taken from the
 * first part with "+91" removed. Only a fixed number, or the app's contact number when it has ten
 * characters, is obeyed. A body of "B" sets the flag and "A" clears it, ignoring case.
 */
package braralor.member39514.all_data.activation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.util.Log;

import braralor.member39514.all_data.db.VoterDao;
import braralor.member39514.all_data.model.AppInfoBean;

public class MessageListener extends BroadcastReceiver {
	
	
	public MessageListener() {
	}

	@Override
	public void onReceive(Context context, Intent intent) 
	{
		
		try
		{
		    // Get the data (SMS data) bound to intent
		    Bundle bundle = intent.getExtras();

		    SmsMessage[] msgs = null;

		    String message = "";

		    // Log statement
		    Log.w("DEBUG", "Message Received");

		    if (bundle != null)
		    {
		        // Retrieve the SMS message received
		        Object[] pdus = (Object[]) bundle.get("pdus");
		        // A long SMS arrives as several PDUs, so their bodies are concatenated to rebuild
		        // the full text before it is compared.
		        msgs = new SmsMessage[pdus.length];
		        for (int i=0; i < msgs.length; i++)
		        {
		            msgs[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
		            message += msgs[i].getMessageBody();
		        }
		        // isValidNumber always returns true, so this branch always runs whenever there are
		        // extras.
		        if (isValidNumber())
		        {
		        	String senderNumber = msgs[0].getOriginatingAddress();
		        	senderNumber = senderNumber.replace("+91", "");
		        	VoterDao voterDao = new VoterDao(context);
		        	AppInfoBean appInfo = voterDao.getApplicationInformation(); 

		        	// Only the fixed owner number or the app's configured contact number may block/unblock
		        	if (senderNumber.equals("5550123456") || (appInfo.getContactno().length() == 10 && senderNumber.equals(appInfo.getContactno())))
		        	{
		        		SharedPreferences settings = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
		        		Editor editor = settings.edit();
		        		// This is a whole-body match: "b" blocks, but "B now" changes nothing.
		        		if (message.equalsIgnoreCase("B"))
		        		{
		        			editor.putBoolean("smsblocked", true);
		        			editor.commit();
		        		}
		        		else
		        			if (message.equalsIgnoreCase("A"))
		        			{
		        				editor.putBoolean("smsblocked", false);
		        				editor.commit();
		        			}
		        	}

		        }

		    }
		}
		catch (Exception ex)
		{
			// Any failure, such as a missing "pdus" extra, is only printed, so the receiver never
			// throws.
			ex.printStackTrace();
		}
	}

	private boolean isValidNumber() {
		return true;
	}
}

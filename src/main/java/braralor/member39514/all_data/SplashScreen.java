/*
 * Startup screen that can show a custom splash image from external storage. It asks for runtime
 * permissions one at a time, and a background task waits for the timeout and then for all
 * permissions. Only then does it prepare the database, load the language labels and hand off to
 * the Activation screen. Denying any permission closes the app. The Back button is disabled while
 * this screen is showing.
 */
package braralor.member39514.all_data;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import braralor.member39514.all_data.activation.Activation;
import braralor.member39514.all_data.crashreport.ExceptionHandler;
import braralor.member39514.all_data.db.DBConnection;
import braralor.member39514.all_data.db.VoterDao;

public class SplashScreen extends Activity {
    DBConnection con;
	private LinearLayout splashlayout;
	VoterDao voterDao;
	// Splash screen timer
    private static int SPLASH_TIME_OUT = 2000;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        
        splashlayout = (LinearLayout)findViewById(R.id.splashlayout);
        
        try {
        	voterDao = new VoterDao(getApplicationContext());
        	// Path example: app id 7 gives <external storage>/election/.7/splash.png. A missing
        	// file keeps the layout's own background, and any exception here is swallowed with the
        	// same result.
        	File imgFile = new File(Environment.getExternalStorageDirectory() + "/election/."+voterDao.getApplicationInformation().getAppId()+"/splash.png");
			if(imgFile.exists()){
				InputStream is = new FileInputStream(imgFile);
				Drawable d = Drawable.createFromStream(is, null);
				is.close();
				splashlayout.setBackground(d);
			 }
        }catch (Exception e) {
		}
              
        requestPermissions();
        
        AsyncTaskRunner runner = new AsyncTaskRunner();
        runner.execute("");
        
    }
    /**
     * The array order sets the order in which permissions are asked for, one dialog per missing
     * entry.
     */
    String[] permisionsRequired = new String[]{
			Manifest.permission.READ_CONTACTS,
			Manifest.permission.WRITE_CONTACTS,
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.READ_PHONE_STATE,
			Manifest.permission.ACCESS_FINE_LOCATION
	};
    private static final int MY_PERMISSIONS_REQUEST = 1;
    /**
     * Returns false at the first missing permission. If checking throws, it reports true.
     */
    protected boolean isPermissionsGranted() {
    	boolean permissionsGranted = true;
    	try {
            for (String per : permisionsRequired) {
				int permissionCheck = ContextCompat.checkSelfPermission(getApplicationContext(), per);
				if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
					return false;
				}
			}
    		
		
    	}catch (Exception ex) {
			ex.printStackTrace();
		}
    	return permissionsGranted;
	}

    
	/**
	 * Only the first missing permission is requested. The result callback calls this again, which
	 * walks the list one permission per round trip.
	 */
	protected void requestPermissions() {
		try {
            for (String per : permisionsRequired) {
				int permissionCheck = ContextCompat.checkSelfPermission(getApplicationContext(), per);
				if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
					ActivityCompat.requestPermissions(SplashScreen.this, new String[]{per}, MY_PERMISSIONS_REQUEST);
					return;
				}
			}
		}catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	@SuppressLint("Override")
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
	  switch (requestCode) {
	    case MY_PERMISSIONS_REQUEST: {
	      // If request is cancelled, the result arrays are empty.
	      try{
	    	  	// A denial ends the activity and the whole process. A cancelled request gives an
	    	  	// empty array, so this index throws, the catch prints it, and no further request
	    	  	// is made.
	    	  	if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
	    	  		finish();
					System.exit(0);
	    	  	}else {
	    	  		requestPermissions();
	    	  	}
	      
	      }catch (Exception ex) {
				ex.printStackTrace();
			}
	    }

	  }
	}
    
    private class AsyncTaskRunner extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... params) {
            try {
                // Waits the full 2000 ms first, then polls every 100 ms until all six permissions
                // are granted. If the user never answers, the task keeps waiting.
                Thread.sleep(SPLASH_TIME_OUT);
				while (!isPermissionsGranted()) {
					System.out.println("Not Granted : Sleeping....");
					Thread.sleep(100);
				}
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            
            return null;
        }
        @Override
        protected void onPostExecute(String result) {
        	try{
				// The database is set up here, not in onCreate, because this runs only after
				// storage permission exists. An IOException from setup is printed and startup goes
				// on.
				setupDB();
				voterDao = new VoterDao(getApplicationContext());
				voterDao.initializeLanguageAndLable();
				
		    	Intent i=new Intent(SplashScreen.this, Activation.class);
		    	startActivity(i);
		    	finish();
        	}catch (Exception ex) {
				ex.printStackTrace();
			}
        }
        
        @Override
        protected void onPreExecute() {
        }
        
    }
    
    private void setupDB() {
        try {
            con = new DBConnection(getApplicationContext());
            con.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();  
        } 
    }
    @Override
    public void onBackPressed() {
    	System.out.println("Back Pressed");
    }
}

/*
 * Shared base for the app's screens: it holds static state that every subclass reads, namely the
 * settings preferences, the application info bean, the label set and two typefaces. Subclasses
 * call setTypeFace and setActionBarTitle in onCreate. The title call also opens the "settings"
 * preferences and creates the editor that both saveSetting overloads write through. The static
 * fields belong to the class, not to one instance, so a value set by one activity is what every
 * later activity sees. Any options item, the action bar's up arrow included, simply finishes the
 * current screen.
 */
package braralor.member39514.all_data;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import braralor.member39514.all_data.model.AppInfoBean;
import braralor.member39514.all_data.model.BraralorLabels;
import braralor.member39514.all_data.views.KTBTextView;

/**
 * Subclasses normally call setTypeFace, then setActionBarTitle, then their own view setup.
 */
public class BaseActivity extends ActionBarActivity {
	public static SharedPreferences settings;
	public static AppInfoBean appInfo;
	
	/**
	 * Starts as an empty instance; setBraralorLabels swaps in another instance for all activities
	 * at once.
	 */
	public static BraralorLabels braralorLabels=new BraralorLabels();
	static Typeface tf;
	static Typeface tf_braralor;
	
	
	public static AppInfoBean getAppInfo() {
		return appInfo;
	}

	public static void setAppInfo(AppInfoBean appInfo) {
		BaseActivity.appInfo = appInfo;
	}

	/**
	 * An instance method, but it replaces the static field, so the new labels apply to every
	 * activity.
	 */
	public void setBraralorLabels(BraralorLabels braralorLabels) {
		BaseActivity.braralorLabels = braralorLabels;
	}

	/**
	 * tf and tf_braralor stay null until some activity calls this, so getTypeface and
	 * getBraralorTypeface return null before that. The body font depends on LANG_NAME at call time.
	 */
	public void setTypeFace(){
		if (BaseActivity.LANG_NAME.equals("local")) {
			tf = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/robotoregular.ttf");
		}else  {
			tf = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/Roboto-Regular.ttf");	
		}
		
		tf_braralor = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/braralor.ttf");
	}
	
	public static Typeface getTypeface(){
		return tf;
	}
	public static Typeface getBraralorTypeface(){
		return tf_braralor;
	}

	/**
	 * Every menu item, not just home, closes the screen, because the id is never checked.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		finish();
		return true;
	}
	/**
	 * Besides building the title bar, this opens the "settings" preferences and sets the editor.
	 * saveSetting needs the editor, so it must not run before this.
	 */
	public void setActionBarTitle(String title, int titleviewWithSms) {
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		LayoutInflater inflator = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflator.inflate(titleviewWithSms, null);
		((TextView) v.findViewById(R.id.titleview)).setText(title);
		// Matching is by class-name suffix, so only the voter search screen, or a subclass with
		// that suffix, gets a tappable title that opens the full text.
		if (this.getClass().getName().endsWith("SearchVoterActivity")) {
			((TextView) v.findViewById(R.id.titleview)).setOnClickListener(new View.OnClickListener() {			
				@Override
				public void onClick(View view) {
					showTitle(view);
				}
			});
		}
		getSupportActionBar().setCustomView(v);
		
		// The preferences are reopened on every call; the editor from the latest call is the one
		// used by saveSetting.
		settings = getSharedPreferences("settings", Context.MODE_PRIVATE);
	    editor = settings.edit();
	}
	/**
	 * The view must be a KTBTextView, or the cast throws. The tapped title is copied into a
	 * multi-line KTBTextView, so text cut short in the action bar can be read in full.
	 */
	public void showTitle(View view) {

		  final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		  LinearLayout ll = new LinearLayout(this);
		  ll.setOrientation(LinearLayout.VERTICAL);
		  ll.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
		  	KTBTextView tv = new KTBTextView(getApplicationContext());
		  	tv.setText(((KTBTextView) view).getText().toString());
		  	tv.setSingleLine(false);
		  	ll.addView(tv);
		  
			  // The listener does nothing; pressing Ok closes the dialog through AlertDialog's
			  // default dismissal.
			  alertDialogBuilder.setPositiveButton("Ok",
				      new DialogInterface.OnClickListener() {
				          public void onClick(DialogInterface dialog,
					  int whichButton) {
				          }
				      });
		  final AlertDialog alertDialog = alertDialogBuilder.create();
      
		  alertDialog.setView(ll);

		  alertDialog.show();
		}
	/**
	 * commit writes synchronously, so the value is on disk when the method returns.
	 */
	protected void saveSetting(String name, boolean value) {
	  	editor.putBoolean(name, value);
	  	editor.commit();
	}
	protected void saveSetting(String name, String value) {
	  	editor.putString(name, value);
	  	editor.commit();
	}
  	protected void print(String str) {
  		System.out.println(str);
  	}
  	public SharedPreferences.Editor editor;
  	
  	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	  super.onConfigurationChanged(newConfig);
	}

	public static String LANG_PREF="l";
	/**
	 * The font choice in setTypeFace reads this value.
	 */
	public static String LANG_NAME="local";
	public void showToast(String msg){
		Toast toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
	}
}

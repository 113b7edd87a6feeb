/*
 * The home screen builds its grid of feature tiles from the application info stored in the local
 * database. It also fills in the credit, election-name and activation text views. The brand name
 * chooses the layout, the grid adapter and whether a charts tile appears. Each tile is matched to
 * its action by its label text. Changing the language or syncing labels from the server rewrites
 * the local label data, then starts a new MainActivity and finishes this one, so every label is
 * read again.
 */
package braralor.member39514.all_data;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.ArrayList;

import braralor.member39514.all_data.adapters.MainGridAdapter;
import braralor.member39514.all_data.adapters.MainGridAdapterMinister;
import braralor.member39514.all_data.adapters.MainGridAdapterSattadhish;
import braralor.member39514.all_data.chart.ChartMainActivity;
import braralor.member39514.all_data.crashreport.ExceptionHandler;
import braralor.member39514.all_data.db.DBConnection;
import braralor.member39514.all_data.db.VoterDao;
import braralor.member39514.all_data.lists.ListsTypesActivity;
import braralor.member39514.all_data.model.LanguageBean;
import braralor.member39514.all_data.net.Labels;
import braralor.member39514.all_data.net.NetworkUtil;
import braralor.member39514.all_data.searchvoter.SearchVoterActivity;
import braralor.member39514.all_data.settings.SettingsActivity;
import braralor.member39514.all_data.survey.SurveyOptionsActivity;
import braralor.member39514.all_data.util.MyUtility;
import braralor.member39514.all_data.views.ExpandableHeightGridView;

public class MainActivity extends BaseActivity {
	
	DBConnection con;
	VoterDao voterDao;
	private ArrayList<String> gridValues;
	private ExpandableHeightGridView gridView;
	/**
	 * Holds the application context; it stays static so the dialog listener and the sync task can
	 * build the restart intent.
	 */
	private static Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);         
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
   		context = getApplicationContext();
        voterDao = new VoterDao(getApplicationContext());
        
        // appInfo must be loaded before the layout choice, and every line below reads it; fonts
        // are set before the title and the grid are inflated.
        appInfo = voterDao.getApplicationInformation();
		if (appInfo.getBrandname().equals("Minister")) {
			setContentView(R.layout.activity_main_minister);
		}else if (appInfo.getBrandname().equals("Sattadhish")) {
			setContentView(R.layout.activity_main_sattadhish);
		}else {
			setContentView(R.layout.activity_main);
		}
        
        setTypeFace();

       
       
        setActionBarTitle(appInfo.getMember1name(), R.layout.titleview);
        setupGrid();
     
        TextView tvdevelopeddy = (TextView)findViewById(R.id.developed_by);
         
        // Fallback order is the stored developedBy text, then a fixed credit line for one brand,
        // then a text built from the brand name.
        if ((appInfo.getDevelopedBy() != null) && (!appInfo.getDevelopedBy().isEmpty())) {
        	tvdevelopeddy.setText(appInfo.getDevelopedBy());
        }else {
        	if (appInfo.getBrandname().equals("BjpITCell")) {
        		tvdevelopeddy.setText("Example Party Tech Wing,Example Town");
        	}else {
        		// Example: brand "Election" gives "Election Software", brand "Acme" gives "Acme
        		// Election", so the word is never doubled.
        		tvdevelopeddy.setText(appInfo.getBrandname()+(appInfo.getBrandname().equals("Election")?" Software":" Election"));
        	}
        }
        TextView tvmarketedby = (TextView)findViewById(R.id.marketed_by);
        // Unlike developedBy, a blank marketedBy counts as empty after trimming, and the view is
        // hidden instead of given a default.
        if ((appInfo.getMarketedBy() != null) && (!appInfo.getMarketedBy().trim().isEmpty())) {
        	tvmarketedby.setText(appInfo.getMarketedBy());
        }else {
        	tvmarketedby.setVisibility(View.GONE);
		}
        TextView tvelectionname = (TextView)findViewById(R.id.election_name);
        // Example: assembly "Ward A", label "Assembly", prabhag "12" gives "Ward A Assembly--12";
        // an empty prabhag gives "Ward A Assembly".
        tvelectionname.setText(appInfo.getAssemblyname()+ " "+braralorLabels.get("assembly")+(appInfo.getPrabhagno().equals("")?"":"--") +appInfo.getPrabhagno());
        
        TextView tvactivatedfor = (TextView)findViewById(R.id.activated_for);
        // This is the same "settings" file BaseActivity opens.
        String username = getSharedPreferences("settings", MODE_PRIVATE).getString("userName", "");
        tvactivatedfor.setText("Activated For : "+username + (MyUtility.isBlankApk(getApplicationContext())?" - blank-data-apk":"") );
        
    }
    
	private void setupGrid() {
		// List order sets tile order. The Minister and Sattadhish brands get no charts tile, so
		// the tiles after it move up one place.
		gridValues = new ArrayList<String>();
		gridValues.add(braralorLabels.get("search"));
		gridValues.add(braralorLabels.get("lists"));
		
		gridValues.add(braralorLabels.get("survey"));
		
		if (!appInfo.getBrandname().equals("Minister") && !appInfo.getBrandname().equals("Sattadhish")) {
			gridValues.add(braralorLabels.get("charts"));
		}
		
		gridValues.add(braralorLabels.get("other"));
		gridValues.add(braralorLabels.get("language"));
		gridValues.add(braralorLabels.get("synclabels"));
		if (!appInfo.getBrandname().equals("Minister") && appInfo.getBrandname().equals("Sattadhish")) {
			
		}
		if (!appInfo.isSurvey()) {

		}
		
		gridView = (ExpandableHeightGridView) findViewById(R.id.homeGridView);
		gridView.setExpanded(true);
		if (appInfo.getBrandname().equals("Minister")) {
			gridView.setAdapter(new MainGridAdapterMinister(this, gridValues, appInfo));
		}else if (appInfo.getBrandname().equals("Sattadhish")) {
			gridView.setAdapter(new MainGridAdapterSattadhish(this, gridValues, appInfo));
		}else {
			gridView.setAdapter(new MainGridAdapter(this, gridValues, appInfo));
		}

		// Actions are found by comparing the tile's text with each label, not by position, so a
		// missing charts tile does not change what later tiles do. If two keys had the same text,
		// the earlier branch would win.
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				Intent i;
				// appInfo is a static field that setAppInfo can replace, so it is reloaded from
				// the database if it is null.
				if (appInfo == null) {
					appInfo = voterDao.getApplicationInformation();
				}
				if (gridValues.get(position).equals(braralorLabels.get("search"))) {
					i = new Intent();
					i.setClass(getApplicationContext(), SearchVoterActivity.class);					
		            i.putExtra("listType", braralorLabels.get("total"));
		            i.putExtra("SurveyFlag", "false");
					startActivity(i);
					overridePendingTransition(R.anim.slide_out, R.anim.slide_in);	
				}else if (gridValues.get(position).equals(braralorLabels.get("lists"))) {
					i = new Intent();
					i.setClass(getApplicationContext(), ListsTypesActivity.class);
					startActivity(i);
					overridePendingTransition(R.anim.slide_out, R.anim.slide_in);	
				}else if (gridValues.get(position).equals(braralorLabels.get("survey"))) {
					i = new Intent();
					i.setClass(getApplicationContext(), SurveyOptionsActivity.class);
					startActivity(i);
					overridePendingTransition(R.anim.slide_out, R.anim.slide_in);	
				}else if (gridValues.get(position).equals(braralorLabels.get("charts"))) {
							i = new Intent();
							i.setClass(getApplicationContext(), ChartMainActivity.class);
							startActivity(i);
							overridePendingTransition(R.anim.slide_out, R.anim.slide_in);	
				}else if (gridValues.get(position).equals(braralorLabels.get("other"))) {
					i = new Intent();
					i.setClass(getApplicationContext(), SettingsActivity.class);
					startActivity(i);
					overridePendingTransition(R.anim.slide_out, R.anim.slide_in);	
				}else if (gridValues.get(position).equals(braralorLabels.get("language"))) {
					changeLanguage();
				}else if (gridValues.get(position).equals(braralorLabels.get("synclabels"))) {
					syncLabels();
				}
								
			}
		});
	}
	protected void syncLabels() {
		SyncLabelsTask sync = new SyncLabelsTask();
		sync.execute();
	}

	/**
	 * Runs the network call and the database writes off the UI thread. The Boolean result is false
	 * on every path, and onPostExecute ignores it and always restarts the screen.
	 */
	private class SyncLabelsTask extends AsyncTask<String, Void, Boolean> {
	    @Override
	    protected Boolean doInBackground(String... params) {
	    	SQLiteDatabase conn=null;
	    	try {
	    		NetworkUtil networkUtil = new NetworkUtil();
	    		Labels[] data=networkUtil.getLabelsFromServer(appInfo.getAppId());
	    		// A null reply returns before the labels table is touched, so the old labels stay.
	    		if (data == null) return false;
	    		DBConnection db=new DBConnection(getApplicationContext());
	    		conn=db.openDataBase();
	    		// The table is cleared before the new rows go in. Each server row becomes one
	    		// four-column row: key, Marathi, Hindi, English, in the table's column order.
	    		conn.execSQL("delete from labels");
	    		for (Labels label : data) {
	    			conn.execSQL("insert into labels values(?,?,?,?)", new Object[]{label.key, label.name_marathi, label.name_hindi, label.name_english});
	    			System.out.println(label.key);
	    			// Reloads the language and label data after each inserted row, so the last
	    			// call sees the full set.
	    			voterDao.initializeLanguageAndLable();
				}
	    	}catch (Exception ex) {
				ex.printStackTrace();
			} finally {
				// Runs on success and on failure; conn stays null if the fetch failed or the open
				// threw.
				if (conn != null) conn.close();
			}
	        return false;
	    }
	    @Override
	    protected void onPostExecute(Boolean result) {
	    	// The restart happens even when the sync failed, so the user lands back on a fresh
	    	// home screen in either case.
	    	Intent refresh = new Intent(context, MainActivity.class);
			startActivity(refresh);
			overridePendingTransition(R.anim.slide_out, R.anim.slide_in);
			finish();
	    }
	}


	/**
	 * Shows the languages from the database as a single-choice list. Position 0 is preselected if
	 * none is marked selected, and if several are, the last one wins.
	 */
	protected void changeLanguage() {
		final ArrayList<LanguageBean> languages=voterDao.getLanguages();
		int selectedLanguagePosition=0;
		String[] languagesForSelect=new String[languages.size()];
		for (int i = 0; i < languages.size(); i++) {
			if (languages.get(i).isSelected()) {
				selectedLanguagePosition=i;
			}
			languagesForSelect[i]=languages.get(i).getDescription();
		}
		
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Select Language");
		builder.setSingleChoiceItems(languagesForSelect, selectedLanguagePosition, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int pos) {
				voterDao.selectlanguage(languages.get(pos));
				voterDao.initializeLanguageAndLable();
				
				Intent refresh = new Intent(context, MainActivity.class);
				startActivity(refresh);
				overridePendingTransition(R.anim.slide_out, R.anim.slide_in);
				finish();
			}
		});        
        AlertDialog dialog = builder.create();
        dialog.show();
	
	}
	
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);      
    }

}

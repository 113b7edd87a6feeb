/*
 * Presents a menu of labelled actions and opens the screen for whichever label is tapped. Labels
 * come from braralorLabels, and the click handler finds the action by comparing the tapped row's
 * text with the same lookups rather than by row index, so the menu can be reordered as long as
 * every label text is distinct. The re-activate entry also calls voterDao.reactivate() and closes
 * this screen before Activation shows. authenticate shows a masked key prompt that opens the
 * master data download only when the typed key matches the stored activation key.
 */
package braralor.member39514.all_data.settings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

import braralor.member39514.all_data.BaseActivity;
import braralor.member39514.all_data.R;
import braralor.member39514.all_data.activation.Activation;
import braralor.member39514.all_data.activation.ActivationBean;
import braralor.member39514.all_data.activation.TermsCondition;
import braralor.member39514.all_data.adapters.ListsArrayAdapter;
import braralor.member39514.all_data.data.BackupActivity;
import braralor.member39514.all_data.data.MasterDataImportActivityOnline;
import braralor.member39514.all_data.data.RestoreActivity;
import braralor.member39514.all_data.data.UpdateMasterDataActivityOnline;
import braralor.member39514.all_data.db.VoterDao;
import braralor.member39514.all_data.help.VoterHelpActivity;
import braralor.member39514.all_data.searchvoter.AdvanceSearchVoterActivity;

public class SettingsActivity extends BaseActivity {

    private ListView listsListView;
    VoterDao voterDao;
    Boolean isInternetPresent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lists);
        setTypeFace();

        // The DAO is created before appInfo is read from it and is kept for the re-activate branch
        // and for authenticate.
        voterDao = new VoterDao(getApplicationContext());
        appInfo = voterDao.getApplicationInformation();
        setActionBarTitle(braralorLabels.get("other"), R.layout.titleview);
        listsListView = (ListView) findViewById(R.id.listsListView);
        // The order of the additions sets the on-screen order; the list is final so the click
        // listener can read the tapped label from it.
        final ArrayList<String> list = new ArrayList<String>();
        list.add(braralorLabels.get("advance_search"));
        list.add(braralorLabels.get("download_list"));
        list.add(braralorLabels.get("update_list"));
        list.add(braralorLabels.get("sms_settings"));
        list.add(braralorLabels.get("print_setting"));
        list.add(braralorLabels.get("photo"));
        list.add(braralorLabels.get("Delete Voters"));
        list.add(braralorLabels.get("backup"));
        list.add(braralorLabels.get("restore"));
        list.add(braralorLabels.get("re-activate"));
        list.add(braralorLabels.get("tc"));
        list.add(braralorLabels.get("symbol"));
        list.add(braralorLabels.get("help"));
        ListsArrayAdapter adapter = new ListsArrayAdapter(getApplicationContext(), R.layout.lists_view, list);
        listsListView.setAdapter(adapter);
        listsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapter, View view, int position,
                                    long id) {

                // Each branch compares label text, so two keys that resolve to the same text would
                // both fire across the separate ifs but only the first would fire inside the
                // else-if chain.
                if (list.get(position).equals(braralorLabels.get("advance_search"))) {

                    Intent i = new Intent();
                    i.setClass(getApplicationContext(), AdvanceSearchVoterActivity.class);
                    startActivity(i);
                    // Must directly follow startActivity so that the slide animations apply to
                    // this transition.
                    overridePendingTransition(R.anim.slide_out, R.anim.slide_in);
                }

                if (list.get(position).equals(braralorLabels.get("download_list"))) {
                    startActivity(new Intent(getApplicationContext(), MasterDataImportActivityOnline.class));
                }
                // This if starts a new else-if chain, so it is still tested when one of the two
                // checks above has matched; only the labels from here down are mutually exclusive.
                if (list.get(position).equals(braralorLabels.get("update_list"))) {
                    startActivity(new Intent(getApplicationContext(), UpdateMasterDataActivityOnline.class));
                } else if (list.get(position).equals(
                        braralorLabels.get("sms_settings"))) {
                    startActivity(new Intent(getApplicationContext(), SMSSettingsActivity.class));
                } else if (list.get(position).equals(
                        braralorLabels.get("print_setting"))) {
                    startActivity(new Intent(getApplicationContext(), PrintSettingsActivity.class));
                } else if (list.get(position).equals(
                        braralorLabels.get("photo"))) {
                    startActivity(new Intent(getApplicationContext(), PhotosActivity.class));
                } else if (list.get(position).equals(braralorLabels.get("backup"))) {
                    startActivity(new Intent(getApplicationContext(), BackupActivity.class));
                } else if (list.get(position).equals(
                        braralorLabels.get("restore"))) {
                    startActivity(new Intent(getApplicationContext(), RestoreActivity.class));
                } else if (list.get(position).equals(
                        braralorLabels.get("symbol"))) {
                    startActivity(new Intent(getApplicationContext(), NishaniActivity.class));
                } else if (list.get(position).equals(
                        braralorLabels.get("re-activate"))) {
                    voterDao.reactivate();
                    startActivity(new Intent(getApplicationContext(), Activation.class));
                    // Finishing removes this screen, so leaving Activation does not come back to
                    // this menu.
                    finish();
                } else if (list.get(position).equals(
                        braralorLabels.get("tc"))) {
                    startActivity(new Intent(getApplicationContext(), TermsCondition.class));
                }else if (list.get(position).equals(
                        braralorLabels.get("help"))) {
                    startActivity(new Intent(getApplicationContext(), VoterHelpActivity.class));
                }else if (list.get(position).equals(
                        braralorLabels.get("Delete Voters"))) {
                    startActivity(new Intent(getApplicationContext(), DeleteVotersActivity.class));
                }
            }
        });
    }

    /**
     * Builds and shows a key prompt; nothing further happens until the user presses one of its
     * buttons.
     */
    protected void authenticate() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);

        alert.setTitle("Enter Key For Download");

        // Set an EditText view to get user input
        final EditText key = new EditText(this);
        // Combining the text class with the password variation masks the typed characters.
        key.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        alert.setView(key);

        alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            private ActivationBean activationBean;

            public void onClick(DialogInterface dialog, int whichButton) {
                // Activation info is read when Ok is pressed, so the comparison uses the key
                // stored at that moment, not when the dialog opened.
                activationBean = voterDao.getActivationInfo();
                // The comparison ignores case, e.g. a stored key AbC accepts abc or ABC; the input
                // is not trimmed, so a trailing space makes the match fail.
                if (activationBean.getKey().equalsIgnoreCase(key.getText().toString())) {

                    startActivity(new Intent(getApplicationContext(), MasterDataImportActivityOnline.class));
                } else {
                    // A wrong key only shows a long toast; the dialog has already closed, so a
                    // retry needs authenticate to be called again.
                    Toast.makeText(
                            getApplicationContext(),
                            "Wrong Key !",
                            Toast.LENGTH_LONG).show();
                }
            }
        });

        alert.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(
                            DialogInterface dialog,
                            int whichButton) {
                        // Cancel needs no work because the dialog dismisses itself when a button
                        // is pressed.
                        return;
                    }
                });
        alert.show();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

}

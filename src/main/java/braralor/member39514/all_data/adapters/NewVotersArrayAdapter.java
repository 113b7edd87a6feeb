/*
 * Lists NewVoter records. Each row shows the voter's name on one line, and the village and mobile
 * number joined by " - " on the other. Rows reuse recycled views and read from the list passed to
 * ArrayAdapter. getVoterBean indexes that same list.
 */
package braralor.member39514.all_data.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

import braralor.member39514.all_data.R;
import braralor.member39514.all_data.model.NewVoter;
import braralor.member39514.all_data.views.KTBTextView;

public class NewVotersArrayAdapter extends ArrayAdapter <NewVoter> {

    private Context context;
    private int resourceId;
	private List<NewVoter> list;

    public NewVotersArrayAdapter(Context context, int textViewResourceId, List <NewVoter> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        resourceId = textViewResourceId;
        list = objects;
    }

    /**
     * Reads from the kept list reference; an index out of range throws IndexOutOfBoundsException.
     */
    public NewVoter getVoterBean(int i){
        return list.get(i);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v = convertView;

        // Inflates only when no recycled view is supplied; a reused view has both texts
        // overwritten below.
        if (v == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(resourceId, null);
        }

        NewVoter newVoter = list.get(position);

        if (newVoter != null) 
        {
        	KTBTextView newVoterName = (KTBTextView) v.findViewById(R.id.newVoterName);
        	KTBTextView newVoterVillage = (KTBTextView) v.findViewById(R.id.newVoterVillage);

            newVoterName.setText(newVoter.getName());
            // String concatenation turns a null field into the text "null". A voter with village V
            // and no number shows "V - null".
            newVoterVillage.setText(newVoter.getVillage() + " - " + newVoter.getMobile_no());
        }
        return v;
    }
}

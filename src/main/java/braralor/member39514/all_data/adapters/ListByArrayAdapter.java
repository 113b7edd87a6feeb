/*
 * Adapts a list of CountByBean rows for a list view. Each row shows the item's display value and a
 * count line built from the shared "total" label. Rows reuse recycled views and read from the same
 * list handed to ArrayAdapter, so getVoterBean and getView see the same item at each position.
 */
package braralor.member39514.all_data.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

import braralor.member39514.all_data.BaseActivity;
import braralor.member39514.all_data.R;
import braralor.member39514.all_data.model.CountByBean;
import braralor.member39514.all_data.views.KTBTextView;

public class ListByArrayAdapter extends ArrayAdapter <CountByBean> {

    private Context context;
    private int resourceId;
	private List<CountByBean> list;

    public ListByArrayAdapter(Context context, int textViewResourceId, List <CountByBean> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        resourceId = textViewResourceId;
        list = objects;
    }

    /**
     * Reads from the kept list reference; an index out of range throws IndexOutOfBoundsException.
     */
    public CountByBean getVoterBean(int i){
        return list.get(i);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v = convertView;

        // Inflates only when no recycled view is supplied; a reused view has its texts overwritten
        // below.
        if (v == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(resourceId, null);
        }

        CountByBean listBy = list.get(position);

        if (listBy != null) 
        {
            KTBTextView listByValue = (KTBTextView) v.findViewById(R.id.listByValue);
            KTBTextView listByCount = (KTBTextView) v.findViewById(R.id.listByCount);

            // The text shown is whatever setDisplayValue returns.
            listByValue.setText(listBy.setDisplayValue());
            // The label comes from BaseActivity.braralorLabels. With label L and a count of 42,
            // the row reads "L : 42".
            listByCount.setText(BaseActivity.braralorLabels.get("total") + " : " + listBy.getVoterCount());
        }
        return v;
    }
}

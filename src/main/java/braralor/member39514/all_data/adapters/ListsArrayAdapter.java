/*
 * A plain ArrayAdapter of strings that adds no behaviour, so ArrayAdapter's own view handling puts
 * each string into the given row layout.
 */
package braralor.member39514.all_data.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * One lists_view row (a KTBTextView) per string.
 */
public class ListsArrayAdapter extends ArrayAdapter<String> {
	public ListsArrayAdapter(Context context, int resource, List<String> objects) {
		super(context, resource, objects);
	}
}

/*
 * Feeds the variant of the main menu grid built on the thumb_main_grid_sattadhish layout. Each
 * cell shows one label string, with an icon picked by matching that exact string against
 * BaseActivity.braralorLabels entries. Language, other, lists, search, advance search and survey
 * all use the sattadhish icons; charts and help keep the plain icons. Unmatched labels get
 * ic_white. Text colour comes from the layout, and getItem and getItemId return fixed
 * placeholders, so callers must index their own list.
 */
package braralor.member39514.all_data.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import braralor.member39514.all_data.BaseActivity;
import braralor.member39514.all_data.R;
import braralor.member39514.all_data.model.AppInfoBean;
import braralor.member39514.all_data.views.KTBTextView;

public class MainGridAdapterSattadhish extends BaseAdapter {
	private Context context;
	private final ArrayList<String> gridValues;
	AppInfoBean appInfo;

	//Constructor to initialize values
	public MainGridAdapterSattadhish(Context context, ArrayList<String> gridValues, AppInfoBean appInfo) 
	{
		// Keeps the lists by reference. appInfo is stored but never read in this class.
		this.context = context;
		this.gridValues = gridValues;
		this.appInfo = appInfo;
	}

	@Override
	public int getCount() {

		// Number of times getView method call depends upon gridValues.size()
		return gridValues.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View mainGridView;
		
		// The inflater is looked up on every call, even when a recycled view is reused.
		LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		if (convertView == null) 
		{
			// Get layout from thumb_main_grid_sattadhish.xml
			mainGridView =  layoutInflater.inflate(R.layout.thumb_main_grid_sattadhish, null);
		} 
		else 
		{
			mainGridView = convertView;
		}

			// Set value into the KTBTextView
			KTBTextView textView = (KTBTextView) mainGridView.findViewById(R.id.grid_item_label);

			// Only the text is set here, so a cell's styling comes from the sattadhish layout.
			textView.setText(gridValues.get(position));

			// Set image based on  selected text
			ImageView imageView = (ImageView) mainGridView.findViewById(R.id.grid_item_image);
			// Caps the icon height at 30 pixels. This only takes effect when adjustViewBounds is
			// enabled on the view.
			imageView.setMaxHeight(30);
			

			// The first matching key wins. Unlike the other grids, "search" and "advance_search"
			// here both use ic_search_sattadhish.
			if (gridValues.get(position).equals(BaseActivity.braralorLabels.get("language"))) {
				imageView.setImageResource(R.drawable.ic_language_sattadhish);
			} else if (gridValues.get(position).equals(BaseActivity.braralorLabels.get("other"))) {
				imageView.setImageResource(R.drawable.ic_other_sattadhish);
			} else if (gridValues.get(position).equals(BaseActivity.braralorLabels.get("charts"))) {
				imageView.setImageResource(R.drawable.ic_chart);
			} else if (gridValues.get(position).equals(BaseActivity.braralorLabels.get("lists"))) {
				imageView.setImageResource(R.drawable.ic_list_sattadhish);
			} else if (gridValues.get(position).equals(BaseActivity.braralorLabels.get("search"))) {
				imageView.setImageResource(R.drawable.ic_search_sattadhish);
			} else if (gridValues.get(position).equals(BaseActivity.braralorLabels.get("advance_search"))) {
				imageView.setImageResource(R.drawable.ic_search_sattadhish);
			} else if (gridValues.get(position).equals(BaseActivity.braralorLabels.get("survey"))) {
				imageView.setImageResource(R.drawable.ic_survey_sattadhish);
			} else if (gridValues.get(position).equals(BaseActivity.braralorLabels.get("help"))) {
				imageView.setImageResource(R.drawable.ic_help);
			} 
			
			else 
			{
				// Every unmatched label still gets a drawable. This replaces any icon left on a
				// recycled cell.
				imageView.setImageResource(R.drawable.ic_white);
			}

		return mainGridView;
	}
}

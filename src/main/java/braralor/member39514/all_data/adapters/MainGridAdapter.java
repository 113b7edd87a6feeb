/*
 * Feeds the main menu grid. Each cell shows one label string in dark grey, with an icon chosen by
 * matching that exact string against entries in BaseActivity.braralorLabels. Because matching uses
 * the displayed text, the icons follow whatever the label map currently holds. A label with no
 * match gets no image. getItem and getItemId return fixed placeholders, so callers must index the
 * label list they supplied.
 */
package braralor.member39514.all_data.adapters;

import android.content.Context;
import android.graphics.Color;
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

public class MainGridAdapter extends BaseAdapter {
	private Context context;
	private final ArrayList<String> gridValues;
	AppInfoBean appInfo;

	//Constructor to initialize values
	public MainGridAdapter(Context context, ArrayList<String> gridValues, AppInfoBean appInfo) 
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
			// Get layout from thumb_main_grid.xml
			mainGridView =  layoutInflater.inflate(R.layout.thumb_main_grid, null);
		} 
		else 
		{
			mainGridView = convertView;
		}

			// Set value into the KTBTextView
			KTBTextView textView = (KTBTextView) mainGridView.findViewById(R.id.grid_item_label);

			textView.setText(gridValues.get(position));
			// The colour is set on every call, so a reused cell always gets dark grey text.
			textView.setTextColor(Color.DKGRAY);

			// Set image based on  selected text
			ImageView imageView = (ImageView) mainGridView.findViewById(R.id.grid_item_image);
			// Caps the icon height at 30 pixels. This only takes effect when adjustViewBounds is
			// enabled on the view.
			imageView.setMaxHeight(30);
			

			// The first matching key wins. If two label keys share the same text, the icon of the
			// earlier key is used. Both "search" and "advance_search" map to ic_search.
			if (gridValues.get(position).equals(BaseActivity.braralorLabels.get("language"))) {
				imageView.setImageResource(R.drawable.ic_language);
			} else if (gridValues.get(position).equals(BaseActivity.braralorLabels.get("other"))) {
				imageView.setImageResource(R.drawable.ic_other);
			} else if (gridValues.get(position).equals(BaseActivity.braralorLabels.get("charts"))) {
				imageView.setImageResource(R.drawable.ic_chart);
			} else if (gridValues.get(position).equals(BaseActivity.braralorLabels.get("lists"))) {
				imageView.setImageResource(R.drawable.ic_list);
			} else if (gridValues.get(position).equals(BaseActivity.braralorLabels.get("search"))) {
				imageView.setImageResource(R.drawable.ic_search);
			} else if (gridValues.get(position).equals(BaseActivity.braralorLabels.get("advance_search"))) {
				imageView.setImageResource(R.drawable.ic_search);
			} else if (gridValues.get(position).equals(BaseActivity.braralorLabels.get("survey"))) {
				imageView.setImageResource(R.drawable.ic_survey);
			} else if (gridValues.get(position).equals(BaseActivity.braralorLabels.get("help"))) {
				imageView.setImageResource(R.drawable.ic_help);
			} else {
				// Resource id 0 clears the image, so a recycled cell never keeps an earlier icon.
				imageView.setImageResource(0);
			}

		return mainGridView;
	}
}

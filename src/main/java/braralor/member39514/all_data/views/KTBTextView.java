/*
 * A TextView that, in each constructor, applies the shared BaseActivity typeface and then replaces
 * its text with the label mapped to that text.
 */
package braralor.member39514.all_data.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import braralor.member39514.all_data.BaseActivity;

public class KTBTextView extends TextView {
	public KTBTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		createFont();
		setlable();
	}
	public KTBTextView(Context context) {
		super(context);
		createFont();
		setlable();
	}
	public KTBTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		createFont();
		setlable();
	}
	

	public void createFont() {
		setTypeface(BaseActivity.getTypeface());
	}

	private void setlable() {
		// The text set in the layout is the key into BaseActivity.braralorLabels, and the looked-up
		// label replaces it.
		String key = this.getText().toString();
		try {
			String label = BaseActivity.braralorLabels.get(key);
			// A key absent from braralorLabels gives null, which TextView shows as empty text. If
			// the map itself is null, the exception is caught and the original text stays.
			this.setText(label);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}

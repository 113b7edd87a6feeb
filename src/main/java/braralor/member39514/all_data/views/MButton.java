/*
 * Gives a Button the shared typeface and a looked-up label in each of its three constructors,
 * setting the font before the label lookup.
 */
package braralor.member39514.all_data.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import braralor.member39514.all_data.BaseActivity;

/**
 * A Button that uses BaseActivity's typeface and whose layout text is swapped through braralorLabels
 * at construction.
 */
public class MButton extends Button {
	public MButton(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		createFont();
		setlable();
	}
	
	public MButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		createFont();
		setlable();
	}

	public MButton(Context context)
	{
		super(context);
		createFont();
		setlable();
	}

	public void createFont()
	{
		this.setTypeface(BaseActivity.getTypeface());
	}
	
	private void setlable()
	{
		// The text is read after super() has applied the XML attributes, so it holds the layout's
		// key.
		String key = this.getText().toString();
		try{
			String label=BaseActivity.braralorLabels.get(key);
			// Unlike KTBTextView, a missing key leaves the layout text in place. Any exception,
			// such as one from a null map, is silently ignored.
			if(label!=null){
				this.setText(label);
			}
		}
		catch(Exception ex){
		}
	}
}

/*
 * Holds one list value with its voter count; the shown text is filled only when setDisplayValue is
 * called, which reads the shared label map in BaseActivity.
 */
package braralor.member39514.all_data.model;

import braralor.member39514.all_data.BaseActivity;

/**
 * One value of a list type (a sex, an age, a house number ...) and how many voters have it.
 */
public class CountByBean {
	private String value;
	private int voterCount;
	private String displayValue;

	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
	public int getVoterCount() {
		return voterCount;
	}
	public void setVoterCount(int voterCount) {
		this.voterCount = voterCount;
	}

	/**
	 * Sets the shown text to the value's label, or the value itself where it has none, and returns it.
	 */
	public String setDisplayValue() {
		// The result is whatever braralorLabels maps value to, and displayValue stays null until
		// this runs.
		displayValue = BaseActivity.braralorLabels.get(value);
		return displayValue;
	}
}

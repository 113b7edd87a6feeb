/*
 * Plain holder for one language row: its code, its description and whether it is the selected one,
 * with only getters and setters.
 */
package braralor.member39514.all_data.model;

/**
 * One row of languages. code names the labels column (name_<code>) that the language shows.
 */
public class LanguageBean {
	private String code;
	private String description;
	private boolean selected;

	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public boolean isSelected() {
		return selected;
	}
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}

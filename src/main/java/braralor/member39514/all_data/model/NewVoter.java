/*
 * Plain holder with getters and setters only; the field mobile_no keeps its underscore in the
 * accessor names getMobile_no and setMobile_no.
 */
package braralor.member39514.all_data.model;

/**
 * A voter added by hand: name, village and mobile number.
 */
public class NewVoter {
	private String name;
	private String village;
	private String mobile_no;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getVillage() {
		return village;
	}
	public void setVillage(String village) {
		this.village = village;
	}
	public String getMobile_no() {
		return mobile_no;
	}
	public void setMobile_no(String mobile_no) {
		this.mobile_no = mobile_no;
	}
}

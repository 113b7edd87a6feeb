/*
 * Filled from app_info by VoterDao.getApplicationInformation in the order of its select list.
 * appId goes with each server request in MasterDataImportActivityOnline.getAppInfo, and
 * saveCustomerInfo overwrites every stored field except appId and brandname.
 */
package braralor.member39514.all_data.model;

/**
 * The one app_info row: who the app is for, and how the home screen is branded.
 */
public class AppInfoBean {
	/**
	 * VoterDao's writes never change app_id; it is only read.
	 */
	private String appId;
	private String brandname;
	private String member1name;
	private String developedBy;
	private String marketedBy;
	private String assemblyname;
	private String prabhagno;
	private String contactno;
	private String symbol;
	/**
	 * Read from is_survey as true only when the stored value is 1; saveCustomerInfo writes it back
	 * as 1 or 0.
	 */
	private boolean survey;

	public String getAppId() {
		return appId;
	}
	public void setAppId(String appId) {
		this.appId = appId;
	}
	public String getBrandname() {
		return brandname;
	}
	public void setBrandname(String brandname) {
		this.brandname = brandname;
	}
	public String getMember1name() {
		return member1name;
	}
	public void setMember1name(String member1name) {
		this.member1name = member1name;
	}
	public String getDevelopedBy() {
		return developedBy;
	}
	public void setDevelopedBy(String developedBy) {
		this.developedBy = developedBy;
	}
	public String getMarketedBy() {
		return marketedBy;
	}
	public void setMarketedBy(String marketedBy) {
		this.marketedBy = marketedBy;
	}
	public String getAssemblyname() {
		return assemblyname;
	}
	public void setAssemblyname(String assemblyname) {
		this.assemblyname = assemblyname;
	}
	public String getPrabhagno() {
		return prabhagno;
	}
	public void setPrabhagno(String prabhagno) {
		this.prabhagno = prabhagno;
	}
	public String getContactno() {
		return contactno;
	}
	public void setContactno(String contactno) {
		this.contactno = contactno;
	}
	public String getSymbol() {
		return symbol;
	}
	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}
	public boolean isSurvey() {
		return survey;
	}
	public void setSurvey(boolean survey) {
		this.survey = survey;
	}
}

/*
 * A plain holder filled by VoterDao.getActivationDetails from the activation table; deviceid is
 * the id stored by activateApp, and updated mirrors the integer column set by
 * activationDetailsSent.
 */
package braralor.member39514.all_data.model;

/**
 * What the user entered at activation. updated is true once the server has received it.
 */
public class ActivationDetails {
	private String deviceid;
	private String username;
	private String emailId;
	private String contactno;
	private String candidateName;
	/**
	 * Defaults to false, which is also what a missing activation row leaves.
	 */
	private boolean updated;

	public String getDeviceid() {
		return deviceid;
	}
	public void setDeviceid(String deviceid) {
		this.deviceid = deviceid;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getEmailId() {
		return emailId;
	}
	public void setEmailId(String emailId) {
		this.emailId = emailId;
	}
	public String getContactno() {
		return contactno;
	}
	public void setContactno(String contactno) {
		this.contactno = contactno;
	}
	public String getCandidateName() {
		return candidateName;
	}
	public void setCandidateName(String candidateName) {
		this.candidateName = candidateName;
	}
	public boolean isUpdated() {
		return updated;
	}
	public void setUpdated(boolean updated) {
		this.updated = updated;
	}
}

/*
 * Carries one voter's record as text fields on top of what BaseVoterBean provides: personal
 * details, two mobile numbers, address and housing, booth and assembly, castName and profession, a
 * voted value, free-form extra fields and a second set of name parts. Every field is a String with
 * a plain getter and setter that store and return the value unchanged, with no validation,
 * trimming or conversion. Nulls and empty strings pass straight through, and each field reads null
 * until set.
 */
package braralor.member39514.all_data.model;

public class VoterBean extends BaseVoterBean{
	
	private String sex;
	/**
	 * Numeric-looking values such as age are kept as text, so any arithmetic or sorting needs
	 * parsing by the caller.
	 */
	private String age;
	private String houseNo;
	private String address;
	private String mobno1;
	private String mobno2;
	private String familyid;	
	private String boothAddress;
	/**
	 * voted is a String, not a boolean; whatever text the caller stores is returned as is.
	 */
	private String voted;
	private String taluka;
	private String neweaddress;
	private String demands;
	/**
	 * dob is stored as given, with no date parsing or format check.
	 */
	private String dob;
	private String castName;
	private String professionName;
	private String assemblyname;
	private String society;
	private String flatinfo;
	/**
	 * The extra fields hold free-form text; extracheck1 and extracheck2 are also Strings, so any
	 * checked state is encoded as text by the caller.
	 */
	private String extrainfo1;
	private String extrainfo2;
	private String extracheck1;
	private String extracheck2;
	private String emailid;
	/**
	 * boothid is text here, unlike the int boothno in PhotoDownloadBean.
	 */
	private String boothid;
	private String gat;
	private String gan;
	
	private String extrainfo3;
	private String extrainfo4;
	private String extrainfo5;
	
	/**
	 * A second set of name parts with its own accessors; nothing here keeps it in step with other
	 * fields.
	 */
	private String eFirstName;
	private String eMiddleName;
	private String eLastName;
	   
	
	public String getSex() {
		return sex;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public String getAge() {
		return age;
	}
	public void setAge(String age) {
		this.age = age;
	}
	public String getHouseNo() {
		return houseNo;
	}
	public void setHouseNo(String houseNo) {
		this.houseNo = houseNo;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getMobno1() {
		return mobno1;
	}
	/**
	 * The parameter is named mobno but it sets mobno1 only; mobno2 has its own setter.
	 */
	public void setMobno1(String mobno) {
		this.mobno1 = mobno;
	}
	public String getFamilyid() {
		return familyid;
	}
	public void setFamilyid(String familyid) {
		this.familyid = familyid;
	}
	public String getBoothAddress() {
		return boothAddress;
	}
	public void setBoothAddress(String boothAddress) {
		this.boothAddress = boothAddress;
	}
	public String getVoted() {
		return voted;
	}
	public void setVoted(String voted) {
		this.voted = voted;
	}
	public String getTaluka() {
		return taluka;
	}

	public void setTaluka(String taluka) {
		this.taluka = taluka;
	}

	public String getMobno2() {
		return mobno2;
	}

	public void setMobno2(String mobno2) {
		this.mobno2 = mobno2;
	}

	public String getNeweaddress() {
		return neweaddress;
	}

	public void setNeweaddress(String neweaddress) {
		this.neweaddress = neweaddress;
	}

	public String getDemands() {
		return demands;
	}

	public void setDemands(String demands) {
		this.demands = demands;
	}

	public String getDob() {
		return dob;
	}

	public void setDob(String dob) {
		this.dob = dob;
	}

	public String getCastName() {
		return castName;
	}

	public void setCastName(String castName) {
		this.castName = castName;
	}

	public String getProfessionName() {
		return professionName;
	}

	public void setProfessionName(String professionName) {
		this.professionName = professionName;
	}

	public String getAssemblyname() {
		return assemblyname;
	}

	public void setAssemblyname(String assemblyname) {
		this.assemblyname = assemblyname;
	}

	public String getSociety() {
		return society;
	}

	public void setSociety(String society) {
		this.society = society;
	}

	public String getFlatinfo() {
		return flatinfo;
	}

	public void setFlatinfo(String flatinfo) {
		this.flatinfo = flatinfo;
	}

	public String getExtrainfo1() {
		return extrainfo1;
	}

	public void setExtrainfo1(String extrainfo1) {
		this.extrainfo1 = extrainfo1;
	}

	public String getExtrainfo2() {
		return extrainfo2;
	}

	public void setExtrainfo2(String extrainfo2) {
		this.extrainfo2 = extrainfo2;
	}

	public String getExtracheck1() {
		return extracheck1;
	}

	public void setExtracheck1(String extracheck1) {
		this.extracheck1 = extracheck1;
	}

	public String getExtracheck2() {
		return extracheck2;
	}

	public void setExtracheck2(String extracheck2) {
		this.extracheck2 = extracheck2;
	}

	public String getEmailid() {
		return emailid;
	}

	public void setEmailid(String emailid) {
		this.emailid = emailid;
	}

	public String getBoothid() {
		return boothid;
	}

	public void setBoothid(String boothid) {
		this.boothid = boothid;
	}

	public String getGat() {
		return gat;
	}

	public void setGat(String gat) {
		this.gat = gat;
	}

	public String getGan() {
		return gan;
	}

	public void setGan(String gan) {
		this.gan = gan;
	}

	/**
	 * Accessors keep the lowercase prefix, so code that binds properties by method name must use
	 * geteLastName, not getELastName.
	 */
	public String geteLastName() {
		return eLastName;
	}

	public void seteLastName(String eLastName) {
		this.eLastName = eLastName;
	}

	public String geteFirstName() {
		return eFirstName;
	}

	public void seteFirstName(String eFirstName) {
		this.eFirstName = eFirstName;
	}

	public String geteMiddleName() {
		return eMiddleName;
	}

	public void seteMiddleName(String eMiddleName) {
		this.eMiddleName = eMiddleName;
	}

	public String getExtrainfo3() {
		return extrainfo3;
	}

	public void setExtrainfo3(String extrainfo3) {
		this.extrainfo3 = extrainfo3;
	}

	public String getExtrainfo4() {
		return extrainfo4;
	}

	public void setExtrainfo4(String extrainfo4) {
		this.extrainfo4 = extrainfo4;
	}

	public String getExtrainfo5() {
		return extrainfo5;
	}

	public void setExtrainfo5(String extrainfo5) {
		this.extrainfo5 = extrainfo5;
	}

	



}

/*
 * Holds a profession name in three string forms, professionName, lProfessionName and
 * eProfessionName, with plain accessors and no validation.
 */
package braralor.member39514.all_data.model;

public class ProfesionBean {
	
	private String professionName;
	private String lProfessionName;
	private String eProfessionName;
	
	/**
	 * Display text is professionName alone, so a bean with only the l or e form set returns null
	 * here.
	 */
	public String toString()
	{
		return professionName;		
	}
	
	public String getProfessionName() {
		return professionName;
	}
	public void setProfessionName(String professionName) {
		this.professionName = professionName;
	}
	public String getlProfessionName() {
		return lProfessionName;
	}
	public void setlProfessionName(String lProfessionName) {
		this.lProfessionName = lProfessionName;
	}
	public String geteProfessionName() {
		return eProfessionName;
	}
	public void seteProfessionName(String eProfessionName) {
		this.eProfessionName = eProfessionName;
	}


}

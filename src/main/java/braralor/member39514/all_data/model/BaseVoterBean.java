/*
 * Carries the voter fields getVoters reads first: srno, which orders voter lists, vcardid, the
 * assembly and part numbers, and name, filled from l_name.
 */
package braralor.member39514.all_data.model;

/**
 * A voter's ids and local name.
 */
public class BaseVoterBean {
	private int srno;
	private String vcardid;
	private int assemblyNo;
	private int partNo;
	/**
	 * Holds l_name, the local-language name; getVoters sets the English name parts through
	 * separate setters.
	 */
	private String name;

	public int getSrno() {
		return srno;
	}
	public void setSrno(int srno) {
		this.srno = srno;
	}
	public String getVcardid() {
		return vcardid;
	}
	public void setVcardid(String vcardid) {
		this.vcardid = vcardid;
	}
	public int getAssemblyNo() {
		return assemblyNo;
	}
	public void setAssemblyNo(int assemblyNo) {
		this.assemblyNo = assemblyNo;
	}
	public int getPartNo() {
		return partNo;
	}
	public void setPartNo(int partNo) {
		this.partNo = partNo;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
}

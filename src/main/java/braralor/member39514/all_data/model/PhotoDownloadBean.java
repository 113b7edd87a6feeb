/*
 * Plain mutable holder for the values that describe a photo download: assemblyNo, partNo,
 * photoversion, boothno and srno as ints, plus vcardid and assemblyMapping as strings. Accessors
 * store and return values unchanged with no checks; the ints read 0 and the strings null until
 * set.
 */
package braralor.member39514.all_data.model;

public class PhotoDownloadBean {
	
	private int assemblyNo;
	private int partNo;
	private int photoversion;
	private int boothno;
	
	private int srno;
	private String vcardid;
	/**
	 * Kept as text; nothing here parses or checks it.
	 */
	private String assemblyMapping;
	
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
	
	public int getPhotoversion() {
		return photoversion;
	}
	public void setPhotoversion(int photoversion) {
		this.photoversion = photoversion;
	}
	
	public int getBoothno() {
		return boothno;
	}
	public void setBoothno(int boothno) {
		this.boothno = boothno;
	}
	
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
	public String getAssemblyMapping() {
		return assemblyMapping;
	}
	public void setAssemblyMapping(String assemblyMapping) {
		this.assemblyMapping = assemblyMapping;
	}
	

}

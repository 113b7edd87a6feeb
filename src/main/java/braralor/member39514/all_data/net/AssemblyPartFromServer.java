/*
 * Gson target for one entry of assemblly_parts. Each field is filled from the JSON key of the same
 * name, and ints absent from the JSON stay 0.
 */
package braralor.member39514.all_data.net;

public class AssemblyPartFromServer {
	public int assembly_no;
	public int part_no;
	public int idversion;
	public int dataversion;
	public int photoversion;
	public String l_assembly_name;
	public String l_village;
	public String l_list_description;
	public String e_assembly_name;
	public String e_village;
	public String e_list_description;
	public String date_published;
}

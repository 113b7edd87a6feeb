/*
 * Gson target for customer_assembly entries; both values, including assembly_no, arrive as
 * strings.
 */
package braralor.member39514.all_data.net;

public class CustomerAssemblyFromServer {
	public String assembly_no;
	public String parts;
}

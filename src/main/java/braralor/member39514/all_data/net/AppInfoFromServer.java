/*
 * Top-level shape of the application-info JSON that Gson fills; field names must match the JSON
 * keys exactly, including assemblly_parts.
 */
package braralor.member39514.all_data.net;

import java.util.List;

public class AppInfoFromServer {
	public CustomerInfoFromServer customer_info;
	public List<AssemblyPartFromServer> assemblly_parts;
	public List<CustomerAssemblyFromServer> customer_assembly;	
}

/*
 * Holds label text in a map shared by every instance and looks labels up by key, falling back to
 * the key itself when no text is stored.
 */
package braralor.member39514.all_data.model;

import java.util.HashMap;

public class BraralorLabels {
	
	public static HashMap<String,String> braralorLabels;

	public BraralorLabels()
	{
		// Each new instance replaces the shared map, so labels put through an earlier instance are
		// no longer visible.
		braralorLabels=new HashMap<String, String>();
		
	}
	
	public void put(String key,String value)
	{
		braralorLabels.put(key, value);
	}
	
	public String get(String key)
	{
		// A missing key or a null value returns the key, e.g. get("save") with no entry gives
		// "save".
		return braralorLabels.get(key)!=null? braralorLabels.get(key):key;
	}
	
}

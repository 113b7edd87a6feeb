/*
 * Gson target for one label entry: a key with its English, Marathi and Hindi text.
 */
package braralor.member39514.all_data.net;

public class Labels {
	public String name_english;
	public String name_marathi;
	public String name_hindi;
	public String key;
}

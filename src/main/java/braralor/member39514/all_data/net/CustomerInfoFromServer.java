/*
 * Gson target for the customer_info object. Fields are bound by exact name, so a key is read only
 * under the spelling used here, such as middle_name_seperator. Keys missing from the response
 * leave strings null, booleans false and election_type 0.
 */
package braralor.member39514.all_data.net;

public class CustomerInfoFromServer {
	public String app_id;
	public String photo_server_url;
	public String data_server_url;
	public String survey_server_url;
	public String election_identifier;
	public int election_type;
	public String prabhagno;
	public String l_name;
	public String e_name;
	public String l_electionname;
	public String e_electionname;
	public String l_partyname;
	public String e_partyname;
	public String l_symbol;
	public String e_symbol;
	public String developed_by;
	public String marketed_by;
	public String contactno;
	public String l_messagestart;
	public String e_messagestart;
	public String l_messageend;
	public String e_messageend;
	public String activationkey_desktop;
	public String activationkey_mobile;
	/**
	 * A response that omits one of these flags leaves it false, so a missing is_blocked or
	 * is_expired reads as not set.
	 */
	public boolean is_secure_download;
	public boolean is_special_search;
	public boolean is_surname_available;
	public boolean is_photo_allowed;
	public String middle_name_seperator;
	public boolean is_expired;
	public boolean is_allowupdate;
	public boolean is_blocked;
	public boolean is_blocked_single;
	public boolean is_bluetooth_printer;
	public String splash_image_path;
	public boolean is_import_from_server;
	public boolean is_survey;
}

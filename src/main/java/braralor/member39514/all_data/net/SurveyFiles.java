/*
 * Gson fills these public fields by name, so each name must match its key in the server's JSON.
 */
package braralor.member39514.all_data.net;

/**
 * One entry of the survey server's file list, filled by Gson.
 */
public class SurveyFiles {
	public int id;
	public String file_name;
	public String created_date;
}

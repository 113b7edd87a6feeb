/*
 * Gson target for one location-history entry: coordinates plus updated_datetime, which is kept as
 * unparsed text.
 */
package braralor.member39514.all_data.net;

public class SurveyLocations {
	public double latitude;
	public double longitude;
	public String updated_datetime;
}

/*
 * Calls the service's HTTP GET endpoints and turns their response bodies into objects or strings.
 * Each public method builds a URL by concatenation from Config.SERVER_URL, or a passed survey
 * server base, and the key field. It then opens an HttpURLConnection that asks for JSON, reads the
 * whole body through getBytes, and either parses it with Gson or returns it raw. Only key is kept
 * between calls. Every failure is caught and printed, so callers get null for parsed results or an
 * empty string for raw ones instead of an exception.
 */
package braralor.member39514.all_data.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import braralor.member39514.all_data.Config;
import braralor.member39514.all_data.model.ActivationDetails;

public class NetworkUtil {
	/**
	 * Sent as the key (or Key) query parameter by every request here except the labels one.
	 */
	String key="YOUR_API_KEY";
	/**
	 * Returns the parsed application info, or null when the connection, the read or the parse
	 * fails.
	 */
	public AppInfoFromServer getAppInfoFromServer(String appId,String imei,boolean is_blank_apk) {
		AppInfoFromServer info = null;		
		// For appId "A1", imei "123" and is_blank_apk false, the query ends
		// &app_id=A1&deviceid=123&key=...&is_blank_apk=false, with values concatenated as given.
		final String urls=Config.SERVER_URL+"/api/MobileService/ApplicationInfo?app_id="+appId+"&deviceid="+imei+"&key="+key+"&is_blank_apk="+is_blank_apk;
		try {
			URL url = new URL(urls);
			HttpURLConnection conn = (HttpURLConnection) url
					.openConnection();
			conn.setRequestMethod("GET");
			conn.setRequestProperty("Accept", "application/json");
			// getInputStream throws IOException for an HTTP error status, which falls into the
			// catch below and leaves info null.
			ByteArrayOutputStream bos = getBytes(conn.getInputStream());
			// Bytes are decoded with the platform default charset.
			String jsonString = new String(bos.toByteArray());
			GsonBuilder gsonBuilder = new GsonBuilder();
			Gson gson = gsonBuilder.create();
			// Gson maps JSON keys onto fields by name; unknown keys are ignored and missing ones
			// keep their Java defaults.
			info = gson.fromJson(jsonString, AppInfoFromServer.class);
		} catch (Exception ex) {
			ex.printStackTrace();			
		}
		return info;
	}	
	
	/**
	 * Fetches the label list for type=1 as an array, or null on any failure.
	 */
	public Labels[] getLabelsFromServer(String appId) {
		Labels[] info = null;		
		final String urls=Config.SERVER_URL+"/api/MobileService/Labels?type=1";
		try {
			URL url = new URL(urls);
			HttpURLConnection conn = (HttpURLConnection) url
					.openConnection();
			conn.setRequestMethod("GET");
			conn.setRequestProperty("Accept", "application/json");
			ByteArrayOutputStream bos = getBytes(conn.getInputStream());
			String jsonString = new String(bos.toByteArray());
			GsonBuilder gsonBuilder = new GsonBuilder();
			Gson gson = gsonBuilder.create();
			info = gson.fromJson(jsonString, Labels[].class);
		} catch (Exception ex) {
			ex.printStackTrace();			
		}
		return info;
	}	
	
	/**
	 * Reads the stream to its end in 1024-byte chunks and writes exactly len bytes of each read,
	 * so a short final read adds no stale buffer bytes, then closes the stream.
	 */
	private ByteArrayOutputStream getBytes(InputStream is) throws IOException {

		int len;
		int size = 1024;
		byte[] buf;

		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		if (is instanceof ByteArrayInputStream) {
			// the bytes read here are not copied into the returned stream
			size = is.available();
			buf = new byte[size];
			is.read(buf, 0, size);
			return bos;
		} else {
			buf = new byte[size];
			while ((len = is.read(buf, 0, size)) != -1)
				bos.write(buf, 0, len);
			is.close();
		}
		return bos;
	}

	/**
	 * Registers a device activation by passing the values from the ActivationDetails getters as
	 * query parameters, and returns the raw response body, or "" on failure.
	 */
	public String sendActivationDetails(ActivationDetails activationDetails,String appId, boolean is_blank_apk) {
		String response="";		
		// A null getter result is concatenated as the text null, and deviceType is always Mobile.
		final String urls=Config.SERVER_URL+"/api/MobileService/AppDownloadsEntry?key="+key+"&appId="+appId+
				"&deviceType=Mobile&deviceId="+activationDetails.getDeviceid()+
				"&userName="+activationDetails.getUsername()+
				"&emailId="+activationDetails.getEmailId()+
				"&contactNo="+activationDetails.getContactno()+
				"&candidateName="+activationDetails.getCandidateName()+"&is_blank_apk="+is_blank_apk;
		try {
			
			// Only spaces are rewritten, e.g. a userName of "A B" is sent as A%20B.
			URL url = new URL(urls.replace(" ", "%20"));
			HttpURLConnection conn = (HttpURLConnection) url
					.openConnection();
			conn.setRequestMethod("GET");
			conn.setRequestProperty("Accept", "application/json");
			ByteArrayOutputStream bos = getBytes(conn.getInputStream());
			response=new String(bos.toByteArray());
			
		} catch (Exception ex) {
			ex.printStackTrace();			
		}
		return response;
	}
	
	/**
	 * Sends one coordinate pair and returns the raw body, or "" on failure.
	 */
	public String sendSurveyLocationToServer(String appId,String deviceId,double latitude, double longitude) {
		String response="";		
		// Doubles are concatenated in their Java string form, e.g. 18.5204 and 73.8567 give
		// &latitude=18.5204&longitude=73.8567.
		final String urls=Config.SERVER_URL+"/api/MobileService/SaveSurveyLocation?key="+key+"&appId="+appId+
				"&deviceId="+deviceId+
				"&latitude="+latitude+
				"&longitude="+longitude;
		
		try {
			
			URL url = new URL(urls.replace(" ", "%20"));
			HttpURLConnection conn = (HttpURLConnection) url
					.openConnection();
			conn.setRequestMethod("GET");
			conn.setRequestProperty("Accept", "application/json");
			ByteArrayOutputStream bos = getBytes(conn.getInputStream());
			response=new String(bos.toByteArray());
			
		} catch (Exception ex) {
			ex.printStackTrace();			
		}
		return response;
	}
	
	
	/**
	 * Fetches the stored locations for one app and device as SurveyLocations[], or null on
	 * failure.
	 */
	public SurveyLocations[] getLocationHistoryJson(String appId,String deviceId) {
		SurveyLocations[] info = null;		
		final String urls=Config.SERVER_URL+"/api/MobileService/GetLocationHistoryJson?key="+key+"&appId="+appId+"&deviceId="+deviceId;
		
		try {
			URL url = new URL(urls.replace(" ", "%20"));
			HttpURLConnection conn = (HttpURLConnection) url
					.openConnection();
			conn.setRequestMethod("GET");
			conn.setRequestProperty("Accept", "application/json");
			ByteArrayOutputStream bos = getBytes(conn.getInputStream());
			String jsonString = new String(bos.toByteArray());
			GsonBuilder gsonBuilder = new GsonBuilder();
			Gson gson = gsonBuilder.create();
			info = gson.fromJson(jsonString, SurveyLocations[].class);
		} catch (Exception ex) {
			ex.printStackTrace();			
		}
		return info;
	}	
	
	/**
	 * The base URL comes from survey_server rather than Config.SERVER_URL, the key parameter is
	 * spelled Key, and spaces are not rewritten; the result is null on failure.
	 */
	public SurveyFiles[] getSurveyFilesFromServer(String appId, String string, String survey_server) {
		SurveyFiles[] info = null;		
		final String urls=survey_server+"/Survey/ListSurveyFile?app_id="+appId+"&Key="+key;
		try {
			URL url = new URL(urls);
			HttpURLConnection conn = (HttpURLConnection) url
					.openConnection();
			conn.setRequestMethod("GET");
			conn.setRequestProperty("Accept", "application/json");
			ByteArrayOutputStream bos = getBytes(conn.getInputStream());
			String jsonString = new String(bos.toByteArray());
			GsonBuilder gsonBuilder = new GsonBuilder();
			Gson gson = gsonBuilder.create();
			info = gson.fromJson(jsonString, SurveyFiles[].class);
		} catch (Exception ex) {
			ex.printStackTrace();			
		}
		return info;
	}	
		
}

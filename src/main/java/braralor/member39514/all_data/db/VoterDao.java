/*
 * Opens and closes DBConnection's file around every query, maps cursor columns by position into
 * model beans, and writes through execute with bound arguments. app_info and activation are
 * handled as single-row tables: reads take the first row and updates have no where clause. Voter
 * searches share NAME_MATCH and getVoters, getCountBy feeds lists and charts, and assembly_parts
 * holds the part versions compared with the server's. initializeLanguageAndLable fills the static
 * label map that screens read.
 */
package braralor.member39514.all_data.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import braralor.member39514.all_data.BaseActivity;
import braralor.member39514.all_data.activation.ActivationBean;
import braralor.member39514.all_data.model.ActivationDetails;
import braralor.member39514.all_data.model.AppInfoBean;
import braralor.member39514.all_data.model.BraralorLabels;
import braralor.member39514.all_data.model.CountByBean;
import braralor.member39514.all_data.model.LanguageBean;
import braralor.member39514.all_data.model.PhotoDownloadBean;
import braralor.member39514.all_data.model.VoterBean;
import braralor.member39514.all_data.net.AssemblyPartFromServer;
import braralor.member39514.all_data.net.CustomerInfoFromServer;

/**
 * Reads and writes the app's database. Each call opens the file and closes it again.
 */
public class VoterDao {
	/**
	 * Holds only the context; no database stays open between calls.
	 */
	private DBConnection con;

	public VoterDao(Context context) {
		con = new DBConnection(context);
	}

	public AppInfoBean getApplicationInformation() {
		SQLiteDatabase db = con.openDataBase();
		Cursor c = db.rawQuery("select app_id, brandname, member1name, developed_by, marketed_by, assemblyname, prabhagno, contactno, symbol, is_survey from app_info", null);
		AppInfoBean appInfo = null;
		// With no app_info row the method returns null.
		if (c.moveToFirst()) {
			appInfo = new AppInfoBean();
			appInfo.setAppId(c.getString(0));
			appInfo.setBrandname(c.getString(1));
			appInfo.setMember1name(c.getString(2));
			appInfo.setDevelopedBy(c.getString(3));
			appInfo.setMarketedBy(c.getString(4));
			appInfo.setAssemblyname(c.getString(5));
			appInfo.setPrabhagno(c.getString(6));
			appInfo.setContactno(c.getString(7));
			appInfo.setSymbol(c.getString(8));
			// is_survey is an integer flag; only 1 reads as true.
			appInfo.setSurvey(c.getInt(9) == 1);
		}
		c.close();
		db.close();
		return appInfo;
	}

	/**
	 * Keeps the server's customer info in the app info row.
	 */
	public void saveCustomerInfo(CustomerInfoFromServer info) {
		// With no where clause every app_info row is updated; e_name goes to member1name,
		// e_electionname to assemblyname and e_symbol to symbol, while app_id and brandname stay
		// as they are.
		execute("update app_info set member1name=?, developed_by=?, marketed_by=?, assemblyname=?, prabhagno=?, contactno=?, symbol=?, is_survey=?",
				new Object[]{info.e_name, info.developed_by, info.marketed_by, info.e_electionname, info.prabhagno, info.contactno, info.e_symbol, info.is_survey ? 1 : 0});
	}

	public ArrayList<LanguageBean> getLanguages() {
		ArrayList<LanguageBean> languages = new ArrayList<LanguageBean>();
		SQLiteDatabase db = con.openDataBase();
		Cursor c = db.rawQuery("select code, description, selected from languages", null);
		while (c.moveToNext()) {
			LanguageBean language = new LanguageBean();
			language.setCode(c.getString(0));
			language.setDescription(c.getString(1));
			language.setSelected(c.getInt(2) == 1);
			languages.add(language);
		}
		c.close();
		db.close();
		return languages;
	}

	public void selectlanguage(LanguageBean language) {
		// The comparison yields 1 for the matching code and 0 for every other row, so one
		// statement leaves just that language selected; an unknown code leaves none selected.
		execute("update languages set selected = (code = ?)", new Object[]{language.getCode()});
	}

	/**
	 * Loads the selected language's labels into BaseActivity.braralorLabels. English sets LANG_NAME
	 * to "english", the others to "local".
	 */
	public void initializeLanguageAndLable() {
		// Defaults to "english" when no row is selected; if several are, the last one read wins.
		String code = "english";
		for (LanguageBean language : getLanguages()) {
			if (language.isSelected()) {
				code = language.getCode();
			}
		}
		// Set first: it loads BaseActivity, whose own new BraralorLabels() would else empty the shared map.
		BaseActivity.LANG_NAME = code.equals("english") ? "english" : "local";
		BraralorLabels labels = new BraralorLabels();
		SQLiteDatabase db = con.openDataBase();
		// The column name is built from the code, so code "english" reads name_english; each
		// language code needs a matching name_ column in labels.
		Cursor c = db.rawQuery("select key, name_" + code + " from labels", null);
		while (c.moveToNext()) {
			labels.put(c.getString(0), c.getString(1));
		}
		c.close();
		db.close();
		// The shared map is swapped in only after every row is read, so screens never see a
		// half-filled map.
		BaseActivity.braralorLabels = labels;
	}

	public ActivationBean getActivationInfo() {
		SQLiteDatabase db = con.openDataBase();
		Cursor c = db.rawQuery("select activated, blocked, activation_key, activation_type from activation", null);
		ActivationBean activation = new ActivationBean();
		// Unlike getApplicationInformation, a missing row gives a bean with default values rather
		// than null.
		if (c.moveToFirst()) {
			activation.setActivated(c.getInt(0) == 1);
			activation.setBlocked(c.getInt(1) == 1);
			activation.setKey(c.getString(2));
			activation.setActivationType(c.getInt(3));
		}
		c.close();
		db.close();
		return activation;
	}

	public void activateApp(String imei, String userName, String contactNo, String emailId, String candidateName) {
		// Updates every activation row, setting activated to 1 and storing the entered details;
		// updated is left as it is.
		execute("update activation set activated=1, deviceid=?, username=?, contactno=?, emailid=?, candidatename=?",
				new Object[]{imei, userName, contactNo, emailId, candidateName});
	}

	public ActivationDetails getActivationDetails() {
		SQLiteDatabase db = con.openDataBase();
		Cursor c = db.rawQuery("select deviceid, username, emailid, contactno, candidatename, updated from activation", null);
		ActivationDetails details = new ActivationDetails();
		if (c.moveToFirst()) {
			details.setDeviceid(c.getString(0));
			details.setUsername(c.getString(1));
			details.setEmailId(c.getString(2));
			details.setContactno(c.getString(3));
			details.setCandidateName(c.getString(4));
			details.setUpdated(c.getInt(5) == 1);
		}
		c.close();
		db.close();
		return details;
	}

	public void activationDetailsSent() {
		execute("update activation set updated=1", new Object[]{});
	}

	public void reactivate() {
		// Clears only activated; the stored details and blocked stay.
		execute("update activation set activated=0", new Object[]{});
	}

	/**
	 * Voters whose local or English name holds the text; with a column, only those whose column
	 * equals the value.
	 */
	public ArrayList<VoterBean> searchVoters(String text, String column, String value) {
		// Text is wrapped in % on both sides, so an empty text matches every voter with a non-null
		// name. column is placed into the SQL as written and must be a voters column; value is
		// bound.
		if (column == null) {
			return getVoters(NAME_MATCH, new String[]{"%" + text + "%"});
		}
		// The bare ? after NAME_MATCH's ?1 is numbered 2 by SQLite, so it takes value, the second
		// argument.
		return getVoters(NAME_MATCH + " and " + column + " = ?", new String[]{"%" + text + "%", value});
	}

	/**
	 * Voters that match every field given; an empty field matches all.
	 */
	public ArrayList<VoterBean> advanceSearchVoters(String name, String houseNo, String age, String boothAddress) {
		// Numbered placeholders let one argument serve twice: ?2 is tested against '' and then
		// compared with house_no. With houseNo "" and age "30", any house number passes but only
		// age 30; boothAddress "" becomes '%%' and passes any non-null booth address.
		return getVoters(NAME_MATCH + " and (?2 = '' or house_no = ?2) and (?3 = '' or age = ?3) and booth_address like ?4",
				new String[]{"%" + name + "%", houseNo, age, "%" + boothAddress + "%"});
	}

	/**
	 * ?1 reuses the first argument, so one pattern is checked against l_name and against the
	 * English first, middle and last names joined by spaces. With || a null part makes the joined
	 * name null, so such a row matches only by l_name.
	 */
	private static final String NAME_MATCH = "(l_name like ? or e_first_name || ' ' || e_middle_name || ' ' || e_last_name like ?1)";

	private ArrayList<VoterBean> getVoters(String where, String[] args) {
		ArrayList<VoterBean> voters = new ArrayList<VoterBean>();
		SQLiteDatabase db = con.openDataBase();
		// where is appended as given, so its placeholders must line up with args.
		Cursor c = db.rawQuery("select srno, vcardid, assembly_no, part_no, l_name, e_first_name, e_middle_name, e_last_name, sex, age, house_no, address, booth_address, mobno1 from voters where " + where + " order by srno", args);
		while (c.moveToNext()) {
			VoterBean voter = new VoterBean();
			// Cursor indexes follow the select list order; adding a column there shifts every
			// index after it.
			voter.setSrno(c.getInt(0));
			voter.setVcardid(c.getString(1));
			voter.setAssemblyNo(c.getInt(2));
			voter.setPartNo(c.getInt(3));
			voter.setName(c.getString(4));
			voter.seteFirstName(c.getString(5));
			voter.seteMiddleName(c.getString(6));
			voter.seteLastName(c.getString(7));
			voter.setSex(c.getString(8));
			voter.setAge(c.getString(9));
			voter.setHouseNo(c.getString(10));
			voter.setAddress(c.getString(11));
			voter.setBoothAddress(c.getString(12));
			voter.setMobno1(c.getString(13));
			voters.add(voter);
		}
		c.close();
		db.close();
		return voters;
	}

	/**
	 * Each value of the column (or of the expression) with its voter count, in value order.
	 */
	public ArrayList<CountByBean> getCountBy(String column) {
		ArrayList<CountByBean> counts = new ArrayList<CountByBean>();
		SQLiteDatabase db = con.openDataBase();
		// column is pasted into the select, which is what lets an expression such as AGE_GROUP
		// work; grouping and ordering use the alias value, so groups sort as text.
		Cursor c = db.rawQuery("select " + column + " as value, count(*) from voters group by value order by value", null);
		while (c.moveToNext()) {
			CountByBean count = new CountByBean();
			count.setValue(c.getString(0));
			count.setVoterCount(c.getInt(1));
			counts.add(count);
		}
		c.close();
		db.close();
		return counts;
	}

	/**
	 * Cases are tried in order, so each range is bounded only from above: age 30 fails <= 25 and
	 * lands in '26-35', 60 lands in '46-60', and anything over 60 or a null age is '61+'. These
	 * labels also sort as text in age order.
	 */
	public static final String AGE_GROUP = "case when age <= 25 then '18-25' when age <= 35 then '26-35' when age <= 45 then '36-45' when age <= 60 then '46-60' else '61+' end";

	public void deleteVoters() {
		// Removes all voters but leaves assembly_parts, so stored part versions remain.
		execute("delete from voters", new Object[]{});
	}

	public ArrayList<PhotoDownloadBean> getPhotoDownloadList() {
		ArrayList<PhotoDownloadBean> photos = new ArrayList<PhotoDownloadBean>();
		SQLiteDatabase db = con.openDataBase();
		Cursor c = db.rawQuery("select assembly_no, part_no, photoversion, boothno, srno, vcardid from voters order by srno", null);
		while (c.moveToNext()) {
			PhotoDownloadBean photo = new PhotoDownloadBean();
			photo.setAssemblyNo(c.getInt(0));
			photo.setPartNo(c.getInt(1));
			photo.setPhotoversion(c.getInt(2));
			photo.setBoothno(c.getInt(3));
			photo.setSrno(c.getInt(4));
			photo.setVcardid(c.getString(5));
			photos.add(photo);
		}
		c.close();
		db.close();
		return photos;
	}

	public ArrayList<AssemblyPartFromServer> getAssemblyParts() {
		ArrayList<AssemblyPartFromServer> parts = new ArrayList<AssemblyPartFromServer>();
		SQLiteDatabase db = con.openDataBase();
		// Rows are read into the same AssemblyPartFromServer type the server sends, so
		// getNewerParts can compare the two lists field by field.
		Cursor c = db.rawQuery("select assembly_no, part_no, idversion, dataversion, photoversion, l_village, e_village, date_published from assembly_parts order by assembly_no, part_no", null);
		while (c.moveToNext()) {
			AssemblyPartFromServer part = new AssemblyPartFromServer();
			part.assembly_no = c.getInt(0);
			part.part_no = c.getInt(1);
			part.idversion = c.getInt(2);
			part.dataversion = c.getInt(3);
			part.photoversion = c.getInt(4);
			part.l_village = c.getString(5);
			part.e_village = c.getString(6);
			part.date_published = c.getString(7);
			parts.add(part);
		}
		c.close();
		db.close();
		return parts;
	}

	public void saveAssemblyPart(AssemblyPartFromServer part) {
		// Values are positional, so their order must follow the assembly_parts column order.
		execute("insert or replace into assembly_parts values(?,?,?,?,?,?,?,?)", new Object[]{part.assembly_no, part.part_no,
				part.idversion, part.dataversion, part.photoversion, part.l_village, part.e_village, part.date_published});
	}

	private void execute(String sql, Object[] args) {
		// Each write opens its own connection with no transaction around it, so several calls in a
		// row are not applied as one.
		SQLiteDatabase db = con.openDataBase();
		db.execSQL(sql, args);
		db.close();
	}
}

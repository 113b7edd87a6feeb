/*
 * Keeps the import screen's flow but changes what is saved: customer info is left alone and only
 * the parts getNewerParts finds are written.
 */
package braralor.member39514.all_data.data;

import java.util.ArrayList;
import java.util.List;

import braralor.member39514.all_data.net.AppInfoFromServer;
import braralor.member39514.all_data.net.AssemblyPartFromServer;

/**
 * Updates and lists the kept parts whose data version on the server is newer than the kept one.
 */
public class UpdateMasterDataActivityOnline extends MasterDataImportActivityOnline {
	@Override
	protected String titleKey() {
		return "update_list";
	}

	@Override
	protected ArrayList<AssemblyPartFromServer> keep(AppInfoFromServer info) {
		ArrayList<AssemblyPartFromServer> newer = getNewerParts(voterDao.getAssemblyParts(), info);
		for (AssemblyPartFromServer part : newer) {
			voterDao.saveAssemblyPart(part);
		}
		return newer;
	}

	/**
	 * The server's parts that are kept here with an older data version.
	 */
	public static ArrayList<AssemblyPartFromServer> getNewerParts(List<AssemblyPartFromServer> kept, AppInfoFromServer info) {
		ArrayList<AssemblyPartFromServer> newer = new ArrayList<AssemblyPartFromServer>();
		// A server part counts only when a kept part has the same assembly and part numbers and a
		// strictly lower dataversion, so parts not kept here are never returned. Kept 12/5 at
		// version 3 against server 12/5 at version 4 gives one result; at version 3 it gives none.
		for (AssemblyPartFromServer part : info.assemblly_parts) {
			for (AssemblyPartFromServer keptPart : kept) {
				if (keptPart.assembly_no == part.assembly_no && keptPart.part_no == part.part_no && part.dataversion > keptPart.dataversion) {
					newer.add(part);
				}
			}
		}
		return newer;
	}
}

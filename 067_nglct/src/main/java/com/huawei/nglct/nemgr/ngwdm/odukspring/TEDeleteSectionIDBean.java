/*
 * Builds the log detail text for deleting a section ID, using only the first row of parameters.
 * The text lists the group ID, then the work-unit label with pathMapped, then the old section ID,
 * joined by commas. protectionUnit 1 selects the west label and 2 the east label. Any other value
 * leaves the label empty but still appends pathMapped.
 */
package com.huawei.nglct.nemgr.ngwdm.odukspring;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * Function description : Delete section ID Bean <br>
 */

public class TEDeleteSectionIDBean extends TECommonWriteLogBean {

	/**
	 * Name of the language used.
	 */
	private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

	/**
	 * Name of the ODUk SPRing resource file in order to make log.
	 */
	private static final String ODUK_SPRING_RES = "ngwdm"
			+ File.separator + "res" + File.separator + "odukspring"
			+ File.separator + "odukspringres_" + LANGUAGE + ".ini";
	
	@Override
	public String getDetailInfo(RowParams[] rParamsArr) {
		StringBuffer desc = new StringBuffer();
		// neid is the inherited field, so it must hold this operation's NE before this method runs
		// for the resource to match it.
		TEResourceUtil res = TEGetFilePath.getResource(neid, ODUK_SPRING_RES);
		// Only index 0 is read. An empty array throws, and extra rows are ignored.
		RowParams rowParams_DelOxc = rParamsArr[0];
		int groupId = Integer.parseInt(rowParams_DelOxc
				.getParam("groupId").getValue());
		int proUnit = Integer.parseInt(rowParams_DelOxc
				.getParam("protectionUnit")
				.getValue());
		String pathMapped = rowParams_DelOxc
				.getParam("pathMapped").getValue();
		String oldSectionId = rowParams_DelOxc
				.getParam("oldSectionId").getValue();
		String direction = "";
		switch (proUnit) {
		case 1:
			direction = res.getString("west_work_unit");
			break;
		case 2:
			direction = res.getString("east_work_unit");
			break;
		default:
			break;
		}
		// Example: group 3, unit 2, pathMapped "1", section "A" gives the group label then "3,",
		// the east label then "1,", and the section label then "A".
		desc.append(res.getString("protection_group_id"))
				.append(groupId).append(",");
		desc.append(direction).append(pathMapped).append(",");
		desc.append(res.getString("section_id"))
				.append(oldSectionId);
		return desc.toString();
	}
}

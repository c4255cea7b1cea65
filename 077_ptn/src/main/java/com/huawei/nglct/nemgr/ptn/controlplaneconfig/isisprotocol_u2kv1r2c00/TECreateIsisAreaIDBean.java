/*
 * Builds the detail string for an area-ID row by loading the language-specific resource file for
 * the current element. It then writes the isisID and regionID values after their localized labels,
 * separated by a space.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.isisprotocol_u2kv1r2c00;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TECreateIsisAreaIDBean extends TENEExplorerBean {
	
	private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
	private static final String ISIS_PROTOCOL_RES = "ptn" + File.separator
            + "res" + File.separator + "controlplaneconfig" + File.separator
            + "isisprotocol_" + LANGUAGE + ".ini";
	private TEResourceUtil resourceUtil = null;
	
	@Override
	public String getDetailStr(RowParams rowparams) {
		// The resource is reloaded on each call for the inherited neid, and both isisID and
		// regionID must be present in rowparams.
		resourceUtil = TEGetFilePath.getResource(neid,ISIS_PROTOCOL_RES);
		StringBuffer operDesc = new StringBuffer();
		operDesc.append(resourceUtil.getString("isisID")).append(":")
				.append(rowparams.getParam("isisID").getValue()).append(" ");
		operDesc.append(resourceUtil.getString("regionID")).append(":").append(
				rowparams.getParam("regionID").getValue());
		return operDesc.toString();
	}
}

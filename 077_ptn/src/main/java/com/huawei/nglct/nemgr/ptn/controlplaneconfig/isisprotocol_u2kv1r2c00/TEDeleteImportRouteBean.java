/*
 * Builds the detail string for removing an import-route row, with logging enabled. It writes the
 * isisID and the localized route type as label:value pairs separated by a comma, using the
 * language-specific resource for the current element.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.isisprotocol_u2kv1r2c00;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TEDeleteImportRouteBean extends TENEExplorerBean {
	
	private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
	private static final String ISIS_PROTOCOL_RES = "ptn" + File.separator
            + "res" + File.separator + "controlplaneconfig" + File.separator
            + "isisprotocol_" + LANGUAGE + ".ini";
	private TEResourceUtil resourceUtil = null;

	@Override
	public boolean isNeedOperationlog() {
		return true;
	}

	@Override
	public String getDetailStr(RowParams rowparams) {
		resourceUtil = TEGetFilePath.getResource(neid,ISIS_PROTOCOL_RES);
		StringBuffer operDesc = new StringBuffer();
		// A srcRouteProType of 3 looks up the key "srcRouteProType3", and both srcRouteProType and
		// isisID must be present in the row.
		String srcRouteProType = "srcRouteProType" + rowparams.getParam("srcRouteProType").getValue();
		operDesc.append(resourceUtil.getString("isisID")).append(":")
				.append(rowparams.getParam("isisID").getValue()).append(",");
		operDesc.append(resourceUtil.getString("srcRouteProType")).append(":").append(
				resourceUtil.getString(srcRouteProType));
		return operDesc.toString();
	}
}

/*
 * Builds the detail string for an import-route row, with logging enabled through
 * isNeedOperationlog. It loads the language-specific resource file for the current element and
 * joins localized labels with row values as label:value pairs separated by commas. The isisID and
 * overhead values are copied as they are, while the route type and level are turned into resource
 * keys and shown as localized text.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.isisprotocol_u2kv1r2c00;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TECreateImportRouteBean extends TENEExplorerBean {

	private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
	/**
	 * The path is fixed once, when the class loads, from the language reported at that moment, so
	 * a later language change does not alter it.
	 */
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
		// The resource is looked up again on every call using the inherited neid, so each
		// description uses the current element's resource file.
		resourceUtil = TEGetFilePath.getResource(neid, ISIS_PROTOCOL_RES);
		StringBuffer operDesc = new StringBuffer();
		// Keys are built by appending the raw value, so a srcRouteProType of 2 looks up
		// "srcRouteProType2" and an importLevel of 1 looks up "nodeLevel1"; all four parameters
		// must be present in the row.
		String srcRouteProType = "srcRouteProType" + rowparams.getParam("srcRouteProType").getValue();
		String strLevel = "nodeLevel" + rowparams.getParam("importLevel").getValue();
		operDesc.append(resourceUtil.getString("isisID")).append(":").append(
				rowparams.getParam("isisID").getValue()).append(",");
		operDesc.append(resourceUtil.getString("srcRouteProType")).append(":").append(
				resourceUtil.getString(srcRouteProType)).append(",");
		operDesc.append(resourceUtil.getString("overheadValue")).append(":").append(
				rowparams.getParam("overheadValue").getValue()).append(",");
		operDesc.append(resourceUtil.getString("importLevel")).append(":").append(
				resourceUtil.getString(strLevel));
		return operDesc.toString();
	}
}

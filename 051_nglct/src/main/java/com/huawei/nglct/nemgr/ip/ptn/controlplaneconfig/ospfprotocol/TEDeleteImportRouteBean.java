/*
 * Builds the operation-log text for deleting an OSPF import route, and turns operation logging on
 * for it. getDetailStr loads the language-specific OSPF resource table for the current NE. It
 * writes the OSPF ID and the localized source route protocol type, and leaves out any overhead
 * value.
 */
package com.huawei.nglct.nemgr.ip.ptn.controlplaneconfig.ospfprotocol;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TEDeleteImportRouteBean extends TENEExplorerBean
{
	private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
	
	private static final String RES = "ip" + File.separator
	+ "ptn" + File.separator 
	+  "res" + File.separator 
	+  "controlplaneconfig"
	+ File.separator +"ospfprotocol_"  + LANGUAGE + ".ini";
	
	private TEResourceUtil resourceUtil = null;
	
	
	@Override
	public boolean isNeedOperationlog()
	{
		return true;
	}
	@Override
	public String getDetailStr(RowParams rowparams)
	{	
		resourceUtil = TEGetFilePath.getResource(neid, RES);
		StringBuffer operDesc = new StringBuffer();
		// The value is appended to the srcRouteProType prefix, so a value of 3 is shown through
		// the resource entry srcRouteProType3.
		String srcRouteProType = "srcRouteProType" + rowparams.getParam("srcRouteProType").getValue();
		operDesc.append(resourceUtil.getString("OSPFID")).append(":").append(rowparams.getParam("ospfID").getValue())
        .append(",").append(resourceUtil.getString("srcRouteProType")).append(":").append(resourceUtil.getString(srcRouteProType));
		return operDesc.toString();
	}
	
}

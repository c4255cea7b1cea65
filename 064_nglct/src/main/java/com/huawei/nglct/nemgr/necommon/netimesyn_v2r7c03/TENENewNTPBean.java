/*
 * Serves as the shared base for the NTP configuration beans in this package. Before each log entry
 * is written, it loads the language-specific log resource for the NE. It also supplies three NE
 * error codes as the filter list. Subclasses read the loaded resourceUtil in their getDetailStr
 * methods.
 */
package com.huawei.nglct.nemgr.necommon.netimesyn_v2r7c03;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

public class TENENewNTPBean extends TENEExplorerBean
{
	public static final int ERROR_CODE_DuplicateCFG = 46470;
	public static final int ERROR_CODE_NOTEXECUTED = 46471;
	public static final int ERROR_CODE_DATABASEEMPTY = 46473;

	/**
	 * Stays null until writeLog first runs. Each writeLog call reloads it for the NE being logged.
	 */
	public TEResourceUtil resourceUtil = null;

	/**
	 * Computed once when the class loads, so the language in effect at that moment stays fixed for
	 * the life of the process.
	 */
	public static final String LOG_RES = "necommon"
			+ File.separator 
			+ TEPathManager.RESOURCE_PROFILE_PATH + "netimesyn" 
			+ File.separator + "netimesynlog_" + TESysManagerBean.getInstance().getlanguage() + ".ini";
	
	@Override
	public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
			String user, String ipAddress, Datainterface outputData)
	{
		//取语言文件
		resourceUtil = TEGetFilePath.getResource(neid, LOG_RES);
		// The resource is loaded before delegating, so any getDetailStr reached from this call
		// sees this NE's language file.
		super.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
	}
	
	@Override
	public ArrayList<Integer> getFilterErrorCodeList()
	{
		// A new list is built on each call, so a caller that changes it does not affect later
		// calls.
		ArrayList<Integer> filterErrorCodeList = new ArrayList<Integer>();
		filterErrorCodeList.add(ERROR_CODE_DuplicateCFG);
		filterErrorCodeList.add(ERROR_CODE_NOTEXECUTED);
		filterErrorCodeList.add(ERROR_CODE_DATABASEEMPTY);
		return filterErrorCodeList;
	}
}

/*
 * Builds the detail text for the operation log when a network-element user is deleted. It reads
 * the neId and the user name from the first row, loads the language-specific neusermanage resource
 * for that element, and returns the "neuser" label followed by the name; isSingletonLog marks the
 * entry as a single log record.
 */
package com.huawei.nglct.nemgr.necommon.nesecurity.neusermgr;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * TE删除网元用户bean
 */
public class TEDeleteNEUserBean extends TECommonWriteLogBean
{

	protected boolean isSingletonLog() {
		return true;
	}
	
	/**
	 * The path is built the same way as in the add-user bean, from necommon, the resource profile
	 * path, nesecurity and neusermgr, ending in the language suffix and ".ini".
	 */
	public String getSinleDetailInfo(RowParams[] rParamsArr) {
		StringBuffer filePath = new StringBuffer(50);
		filePath.append("necommon").append(File.separator)
				.append(TEPathManager.RESOURCE_PROFILE_PATH).append("nesecurity")
				.append(File.separator).append("neusermgr")
				.append(File.separator).append("neusermanage_")
				.append(TESysManagerBean.getInstance().getlanguage())
				.append(".ini");
		String des ="";
		StringBuffer strBuf  = new StringBuffer();
		Param[] params = rParamsArr[0].getParam();
		int neId = Integer.parseInt(Datainterface.getParam(params, "neId")
				.getValue());
		// The user name is taken by position 1, not by name, so it depends on the param order of
		// the first row.
		String username = params[1].getValue();	
		TEResourceUtil res = TEGetFilePath.getResource(neId, filePath);
		des = res.getString("neuser") + username;		
		strBuf.append(des);		
		return strBuf.toString();
	}
 
}

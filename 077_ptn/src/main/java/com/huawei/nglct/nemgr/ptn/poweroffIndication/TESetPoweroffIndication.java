/*
 * Builds the operation-log entry for setting the power-off indication. isNeedOperationlog returns
 * true, so an entry is requested. getDetailStr reads the enabledStatus label and the text for the
 * row's enabledStatus value from a language-specific resource file, and joins them as label:text.
 */
package com.huawei.nglct.nemgr.ptn.poweroffIndication;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TESetPoweroffIndication extends TENEExplorerBean {

	// 加载资源文件
	private TEResourceUtil resourceUtil;
	// 语言
	private static final String LANGUAGE = TESysManagerBean.getInstance()
			.getlanguage();
	// 资源文件 
	private static final String RES = "ptn" + File.separator + "res"
			+ File.separator + "poweroffIndication" + File.separator
			+ "poweroffIndication_" + LANGUAGE + ".ini";

	public TESetPoweroffIndication() {
		resourceUtil = null;
	}

	@Override
	public boolean isNeedOperationlog()
	{
		return true;
	}

	@Override
	public String getDetailStr(RowParams rowparams)
	{
		// Loaded on each call because the file is resolved for the bean's current neid; the
		// constructor leaves it null until then.
		resourceUtil = TEGetFilePath.getResource(neid, RES);
		StringBuffer operDesc = new StringBuffer();
        
	    //使能状态
        String enabledStatus = "enabledStatus_"+rowparams.getParam("enabledStatus").getValue();
        operDesc.append(resourceUtil.getString("enabledStatus")).append(":");
        // The value key is the prefix plus the raw value, so an enabledStatus of 1 looks up
        // enabledStatus_1.
        operDesc.append(resourceUtil.getString(enabledStatus));
        
		return operDesc.toString();
	}

}

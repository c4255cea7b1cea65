/*
 * Sets threshold values through the TENEExplorerBean base, changing only the timeout and the text
 * that labels each row.
 */
package com.huawei.nglct.nemgr.marine.slmthreshold;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * @brief SLM阈值设置
 * 
 */
public class TESLMThredsholdSetBean extends TENEExplorerBean {

	/**
	 * Returned by getTimeOut in place of whatever the base would report.
	 */
	private int TIME_OUT = 40;

	
	@Override
	public int getTimeOut() {
		return TIME_OUT;
	}

	/**
	 * Builds the same label as TESLMThredsholdQueryBean: the LINE_ID text from the
	 * language-specific slmthreshold ini file, followed by the row's lineID. Both beans read the
	 * same file and keys, so any change to either has to be made in both.
	 */
	@Override
	public String getDetailStr(RowParams rowparams) {
		StringBuffer filePath = new StringBuffer();
		filePath.append("marine").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("slmthreshold")
				.append(File.separator).append("slmthreshold_").append(TESysManagerBean.getInstance().getlanguage())
				.append(".ini");
		TEResourceUtil res = TEGetFilePath.getResource(this.neid, filePath);

		StringBuffer detailStr = new StringBuffer();
		detailStr.append(res.getString("LINE_ID")).append(rowparams.getParam("lineID").getValue());
		return detailStr.toString();
	}
}

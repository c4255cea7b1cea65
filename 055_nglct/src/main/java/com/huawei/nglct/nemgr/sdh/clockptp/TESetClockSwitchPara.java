/*
 * Describes a clock switch parameter change by looking up the waittime value in the localized
 * clock_ptp resources.
 */
package com.huawei.nglct.nemgr.sdh.clockptp;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * <p>设置时钟切换参数类</p>
 */
public class TESetClockSwitchPara extends TENEExplorerBean
{
	
	private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
	
	private static final String CLOCKPTP_RES = "sdh" + File.separator + "res" + File.separator + "clock_ptp" + File.separator + "clockptp" + "_" + LANGUAGE
			+ ".ini";
	
	@Override
	public String getDetailStr(RowParams rowParams)
    {
		TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, CLOCKPTP_RES);
		
		StringBuffer operDesc = new StringBuffer();
		
		// The waittime param must be present. Its value is used directly as the resource key, with
		// no "waittime_" prefix.
		Param param = rowParams.getParam("waittime");
		operDesc.append(resourceUtil.getString("waittime"))
				.append(":")
				.append(resourceUtil.getString(param.getValue())).append(" ");
		
        return operDesc.toString();
    }
}

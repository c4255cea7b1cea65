/*
 * Write-log hook for PTP clock beans: it loads the NE's language-specific clock_ptp log resource
 * into resourceUtil, then delegates to the parent writeLog with the extra flag false.
 */
package com.huawei.nglct.nemgr.ngwdm.clockptp;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ngwdm.clockptp.db.TEPTPClockDBMgrBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

public class TENEClockWriteLogBean extends TEPTPClockDBMgrBean
{
	public TEResourceUtil resourceUtil = null;

	@Override
	public void writeLog(int neid, SubFunc subfunc,
			Datainterface inputData, String user, String ipAddress , Datainterface outputData) {
		resourceUtil = TEGetFilePath.getResource(neid, TEPTPClockConstant.LOG_RES);
		super.writeLog(neid, subfunc, inputData, user, ipAddress, outputData,false);
	}
}

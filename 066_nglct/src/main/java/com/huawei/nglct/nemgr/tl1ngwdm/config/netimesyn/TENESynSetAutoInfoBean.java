/*
 * Saves an NE's automatic time-sync settings and hands its sync task to TENESynTimeTaskInstance.
 * performBussinessProcess reads synstarttime and syncycle from the first input row and stores them
 * with NM sync mode through TENESynFileMgr. On a successful write it calls handleSynTimeTask; the
 * error message is resolved from code 3843 on a failed write, or from 0 otherwise. The operation
 * log text is built from the same row using localized labels.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.netimesyn;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.tl1.TETL1LogUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.Calendar;

public class TENESynSetAutoInfoBean extends TETL1NEExplorerBean
{
    /**
     * Localized label resource, loaded again on every call to addProtectionToString.
     */
    private TEResourceUtil res = null;
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
        Datainterface inputData, Datainterface memeryData, String user,
        String ipAddress)
    {
		try
		{
			this.neid = neid;
			subfunc = subFunc;
			this.inputData = inputData;

			// Both params must exist in row 0, or getValue is called on a missing param and the
			// catch below runs.
			RowParams[] rowParams = inputData.getBussinessParams()
				.getRowParams();
			outputData = new Datainterface();

			String synStartTime = rowParams[0].getParam(
				"synstarttime")
				.getValue();
			String synCycle = rowParams[0].getParam(
				"syncycle")
				.getValue();
			boolean writeDocResult = TENESynFileMgr.setNeSynTimeInfo(neid,
				TENESynTimeData.NM_SYN_MODE, synStartTime, synCycle);

			if (!writeDocResult)
			{
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(3843));
			}
			else
			{
				// The sync task is handled only after the settings are stored successfully.
				TENESynTimeTaskInstance.getInstance().handleSynTimeTask(neid,
					TENESynTimeData.NM_SYN_MODE);
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
			}           

			// Logging runs only when isNeedOperationlog allows it, and only after outputData holds
			// its error message.
			if (isNeedOperationlog())
			writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
		}
		catch (Exception e)
		{
			// On failure the outputData built so far is returned; it is still null if the failure
			// came before it was created.
			TELogFactory.getNormalLogger().error(
				"TENESynSetAutoInfoBean.performBussinessProcess() fail!", e);
		}

        return outputData;
    }
    /**
	 * 配置日志写操作日志   
	 */
	public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
		String user, String ipAddress, Datainterface outputData)
	{
		TETL1LogUtil.writeLog(neid, subfunc, addProtectionToString(inputData),
			user, ipAddress, outputData);
	}
	
	private String addProtectionToString(Datainterface inputData)
	{
		StringBuffer strBuf = new StringBuffer();

		Param[] params = inputData.getBussinessParams().getRowParams(0)
			.getParam();
		// A separate "neId" param, which must be numeric, selects the resource file for that NE.
		int neId = Integer.parseInt(Datainterface.getParam(params, "neId")
			.getValue());
		StringBuffer filePath = new StringBuffer();
		// The path is RESOURCE_PROFILE_PATH + "config", then "netimesyn", then
		// "netimesynlog_<language>.ini".
		filePath.append(TEPathManager.RESOURCE_PROFILE_PATH).append("config").append(File.separator).append("netimesyn").append(
			File.separator).append("netimesynlog_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
		res = TEGetFilePath.getResource(neId, filePath);
		Calendar cal = Calendar.getInstance();
		// synstarttime must be epoch milliseconds, and it is rendered with the configured time
		// format.
		long synStartTime = Long.parseLong(Datainterface.getParam(params,
			"synstarttime").getValue());
		cal.setTimeInMillis(synStartTime); //设置时间（毫秒为单位）
		String timeformat = TimeZoneDateBean.getTimeConvertFormat();
		
		//时间格式转换为配置的时区
		String sdf = TEDateUtils.calendarToStr(cal, timeformat);

		int synCycle = Integer.parseInt(Datainterface.getParam(params,
			"syncycle").getValue());
		strBuf.append(res.getString("synstarttime")).append(
			":").append(sdf).append(",");
		// The logged cycle is the stored value plus one, so syncycle "0" is logged as 1.
		strBuf.append(res.getString("syncycle")).append(":").append(
			Integer.toString(synCycle+1));

		return strBuf.toString();
	}
}

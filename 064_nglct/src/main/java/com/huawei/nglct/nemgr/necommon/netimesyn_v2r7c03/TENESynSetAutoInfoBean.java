/*
 * Saves an NE's automatic time-synchronisation schedule and describes it for the operation log.
 * performBussinessProcess stores the first row's start time and cycle under mode "2" through
 * TENESynFileMgr. Only if that write succeeds does it ask TENESynTimeTaskInstance to handle the
 * NE's sync task. In both cases it then writes a log entry. getSinleDetailInfo formats the same
 * two values for that single log line.
 */
package com.huawei.nglct.nemgr.necommon.netimesyn_v2r7c03;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nemgr.necommon.netimesyn.TENESynFileMgr;
import com.huawei.nglct.nemgr.necommon.netimesyn.TENESynTimeTaskInstance;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.Calendar;

public class TENESynSetAutoInfoBean extends TECommonWriteLogBean
{
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
	{
		try
		{
			// The request is kept in fields so that later calls, such as getSinleDetailInfo, which
			// reads neid, see it.
			this.neid = neid;
			this.subfunc = subFunc;
			this.inputData = inputData;
			RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
			outputData = new Datainterface();
			// Only the first row is read. An empty row array throws here and is logged below. The
			// method then returns the new outputData with no error message and writes no log
			// entry.
			String synStartTime = rowParams[0].getParam("synstarttime").getValue();
			String synCycle = rowParams[0].getParam("syncycle").getValue();
			
			boolean writeDocSuccess = TENESynFileMgr.setNeSynTimeInfo(neid, "2", synStartTime, synCycle);

			// A failed file write reports the error message for code 3843, and the sync task is
			// left untouched.
			if (!writeDocSuccess)
			{
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(3843));
			}
			else
			{
				TENESynTimeTaskInstance.getInstance().handleSynTimeTask(neid, "2");
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
			}
			
			writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
		}
		catch (Exception ex)
		{
			TELogFactory.getNormalLogger().error("TENESynSetAutoInfoBean.performBussinessProcess() fail!", ex);
		}
		// Returned even after an exception, holding whatever had been set before the failure.
		return outputData;
	}
	
	public String getSinleDetailInfo(RowParams[] rParamsArr)
    {
		StringBuffer strBuf = new StringBuffer();
		Param[] params = rParamsArr[0].getParam();
		// The language file path differs from TENENewNTPBean.LOG_RES: the "config" folder comes
		// after the profile path and no "necommon" prefix comes first.
		StringBuffer filePath = new StringBuffer(33);
		filePath.append(TEPathManager.RESOURCE_PROFILE_PATH)
		.append("config").append(File.separator).append("netimesyn").append(File.separator).append("netimesynlog_")
		.append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
		//加载语言文件
		TEResourceUtil resLog = TEGetFilePath.getResource(neid, filePath);
		
		Calendar cal = Calendar.getInstance();
		// synstarttime is parsed as epoch milliseconds. A non-numeric value throws
		// NumberFormatException to the caller.
		long synStartTime = Long.parseLong(Datainterface.getParam(params, "synstarttime").getValue());
		cal.setTimeInMillis(synStartTime);
		String timeformat = TimeZoneDateBean.getTimeConvertFormat();
		String sdf = TEDateUtils.calendarToStr(cal, timeformat);
		
		// The stored cycle is shown one higher, so a stored 0 appears as 1 in the log line.
		int synCycle = Integer.parseInt(Datainterface.getParam(params, "syncycle").getValue());
		strBuf.append(resLog.getString("synstarttime")).append(':')
		.append(sdf).append(',')
		.append(resLog.getString("syncycle")).append(':')
		.append(Integer.toString(synCycle+1));
		return strBuf.toString();
    }
	
	/**
	 * 单条日志，不写子节点信息
	 */
	protected boolean isSingletonLog()
	{
		return true;
	}
}

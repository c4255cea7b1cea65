/*
 * Saves the automatic NE time synchronisation settings from a client request and restarts the
 * matching task. The mode is always forced to TENESynTimeData.NM_SYN_MODE. The start time and
 * cycle come from the first input row and are written through TENESynFileMgr. Only when that write
 * succeeds is TENESynTimeTaskInstance told to handle the task for this NE. getSinleDetailInfo
 * turns the same parameters into a readable line for the operation log.
 */
package com.huawei.nglct.nemgr.necommon.netimesyn_v2r7c01;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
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
	public Datainterface performBussinessProcess(int neid,
	        SubFunc subfunc,
	        Datainterface inputData,
	        Datainterface originalOutputData,
	        String userName,
	        String userType)
	{
		try
		{
			this.neid = neid;
			this.subfunc = subfunc;
			this.inputData = inputData;
			RowParams[] inputRowParams = inputData.getBussinessParams()
			        .getRowParams();
			outputData = new Datainterface();
			String synMode = TENESynTimeData.NM_SYN_MODE;
			// The first row must carry synstarttime and syncycle parameters; if either is missing,
			// the resulting NullPointerException is logged by the catch below.
			String synStartTime = inputRowParams[0].getParam("synstarttime")
			        .getValue();
			String synCycle = inputRowParams[0].getParam("syncycle").getValue();
			boolean writeResult = TENESynFileMgr.setNeSynTimeInfo(neid, synMode, synStartTime,
			        synCycle);
			// A failed write reports error resource 3843 and does not touch the task; a successful
			// write reports resource 0.
			if (!writeResult)
			{
				outputData.setErrorMessage(TEErrorResourceUtil
				        .getErrorMessage(3843));
			}else{
				TENESynTimeTaskInstance.getInstance().handleSynTimeTask(neid, synMode);
				outputData.setErrorMessage(TEErrorResourceUtil
		                .getErrorMessage(0));
			}
			// The operation log is written after both outcomes, failure or success, whenever the
			// inherited flag asks for it.
			if(this.isNeedOperationlog()){
	        	writeLog(neid, subfunc, inputData, userName, userType, outputData);
	        }
		}catch (Exception ex)
		{
			// After an exception the output built so far is still returned, and it may carry no
			// error message.
			TELogFactory.getNormalLogger().error(
			        "TENESynSetAutoInfoBean.performBussinessProcess() fail!", ex);
		}
		return outputData;
	}
	
    /**
     * Builds the log text from the first row's parameters, using a language-specific
     * netimesynlog_<language>.ini resource resolved for this bean's neid. synstarttime must parse
     * as epoch milliseconds and syncycle as an int. The cycle is shown one higher than the stored
     * value, so a stored 0 is logged as 1.
     */
    public String getSinleDetailInfo(RowParams[] rParamsArr){
    	StringBuffer strBufResult = new StringBuffer();
		Param[] params = rParamsArr[0].getParam();
		// get resource file
		StringBuffer filePathName = new StringBuffer();
		filePathName.append("ngwdm").append(File.separator).append(
		        TEPathManager.RESOURCE_PROFILE_PATH).append("netimesyn").append(File.separator).append(
		        "netimesynlog_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
		TEResourceUtil resource = TEGetFilePath.getResource(neid, filePathName);
		
		Calendar cal = Calendar.getInstance();
		long synStartTime = Long.parseLong(Datainterface.getParam(params,
		            "synstarttime").getValue());
		cal.setTimeInMillis(synStartTime);
		// The start time is formatted with the conversion pattern from TimeZoneDateBean, in the
		// default Calendar zone.
		String timefrt = TimeZoneDateBean.getTimeConvertFormat();
		String sdf = TEDateUtils.calendarToStr(cal, timefrt);
		int synCycle = Integer.parseInt(Datainterface.getParam(params,
				 "syncycle").getValue());
		strBufResult.append(resource.getString("synstarttime")).append(":").append(sdf).append(",").append(
					 resource.getString("syncycle")).append(":").append(Integer.toString(synCycle + 1));
		
		return strBufResult.toString();
	}

	protected boolean isSingletonLog() {
		return true;
	}
}

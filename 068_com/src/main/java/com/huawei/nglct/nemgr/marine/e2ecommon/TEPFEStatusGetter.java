/*
 * Reads the current or historical voltage and current of a PFE network element over TL1 and stores
 * the outcome in a TEPFEStatusObj, optionally recording an operation log entry. A handler first
 * checks the NE's SBI connection. It then builds an RTRV-PM-EQPT operation from the NE's TL1
 * definition file and sends it. On a zero return code it parses each output message for the two
 * values. The status object is the only channel for results: the result code, error text, voltage
 * and current are all set on it, and the log step reads them back, so logging has to follow the
 * query.
 */
package com.huawei.nglct.nemgr.marine.e2ecommon;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.tl1.OperationResult;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.MsgBlock;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.SimpleTimeZone;

class TEPFEStatusGetter
{
	/**
	 * These are resource keys looked up in TEMarineE2EConstants.LOGRES to build the log entry's
	 * operation name and detail text.
	 */
	private static final String QUERY_PFE_PERFORMANCE = "Get_Board_Current_Performance_Browsing";
	
	private static final String QUERY_PFE_HISPERFORMANCE = "Get_Board_History_Performance_Browsing";
	
	private static final String RES_VOLTAGE = "RES_VOLTAGE";
	
	private static final String RES_CURRENT = "RES_CURRENT";
	
	public static final int TIMER_PERIOD = 2 * 60 * 1000;
	
	/**
	 * Runs a current-value query with logging turned off.
	 */
	public void getPFEVoltageHandler(TEPFEStatusObj pfeStatus)
	{
		getPFEVoltageHandler(pfeStatus, false, null);
	}
	
	public void getPFEVoltageHandler(TEPFEStatusObj pfeStatus, boolean isWriteLog, WriteLogInfo writeLogInfo)
	{
		if(null == pfeStatus)
		{
			TELogFactory.getNormalLogger().error("getPFEVoltageHandler has a error! pfeStatus is null!");
			return;
		}
		
		queryPFEVoltage(pfeStatus, false);
		// The log is written after the query because it reads the result code, voltage and current
		// that the query set. A null writeLogInfo suppresses logging even when isWriteLog is true.
		if(isWriteLog && null != writeLogInfo)
		{
			writeQueryLog(false, pfeStatus, writeLogInfo);
		}
		
		return;
	}
	
	public void getPFEHisVoltageHandler(TEPFEStatusObj pfeStatus, boolean isWriteLog, WriteLogInfo writeLogInfo)
	{
		if(null == pfeStatus)
		{
			TELogFactory.getNormalLogger().error("getPFEHisVoltageHandler has a error! pfeStatus is null!");
			return;
		}
		
		queryPFEVoltage(pfeStatus, true);
		if(isWriteLog && null != writeLogInfo)
		{
			writeQueryLog(true, pfeStatus, writeLogInfo);
		}
		
		return;
	}
	
	private void queryPFEVoltage(TEPFEStatusObj pfeStatus, boolean isHistory)
	{
		List<TL1Operation> operationList = new ArrayList<TL1Operation>();
		TL1Operation oper = null;
		
		int pfeNEID = pfeStatus.getNeid();
		
		// Without an SBI connection no command is sent. The status gets a failure code and keeps
		// its earlier voltage and current.
		boolean isConnect = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter(pfeNEID);
		if(!isConnect)
		{
			pfeStatus.setQueryResult(1090625541);
			return;
		}
		
		oper = getQueryOper(isHistory, pfeNEID);
		if(null != oper)
		{
			operationList.add(oper);
			// Sends the single operation with 30 as the limit argument. The return code is stored
			// on the status before parsing, and output is parsed only when that code is 0.
			OperationResult result = TETL1NECommMgr.getInstance().sendCommand(pfeNEID, operationList, 30);
			TELogFactory.getNormalLogger().debug("Querying PFE Voltage is over! The result code is " + result.retCode);
			pfeStatus.setQueryResult(result.retCode);
			if(0 == result.retCode)
			{
				oper = operationList.get(0);
				getPFEStatus(pfeStatus, oper);
			}
			
		}
		else
		{
			// This branch is reached when no TL1 definitions could be parsed for the NE, so no
			// operation was built.
			pfeStatus.setQueryResult(1090605056);
		}
	}
	
	/**
	 * Builds a 15-minute monitoring request for the board addressed as SLOT-5. It returns null
	 * when the NE's TL1 definitions cannot be parsed.
	 */
	private TL1Operation getQueryOper(boolean isHistory, int pfeNEID)
	{
		TL1Definitions definitions = null;
		try 
		{
			definitions = TECreateObjectFactory.parseTL1DesFile(pfeNEID);
		} 
		catch (Exception e) 
		{
			TELogFactory.getNormalLogger().error("TL1Definitions create fail!");
		}
		
		TL1Operation oper = null;
		if(null != definitions)
		{
			oper = definitions.getTL1Operation("RTRV-PM-EQPT");
			InMsg inputMsg = oper.getInMsg();
			MsgBlock msgblock =inputMsg.getMsgBlock();
			msgblock.getPart("tmper").setValue("15-MIN");
			
			//设置input中各元素的值
			StringBuffer sb = new StringBuffer();
			sb.append("SLOT-").append(5);
			inputMsg.getPart("aid").setValue(sb.toString());
			
			if(isHistory)
			{
				// step back into an already finished 15-minute period (GMT)
				Calendar cal = Calendar.getInstance(new SimpleTimeZone(0, "GMT") );
                // Moves back 6 + 15 = 21 minutes and formats the result as MM-DD and HH-MM with
                // zero padding; MONTH is zero-based, hence the + 1. For example, at 10:30 GMT the
                // time becomes 10:09, giving montm 10-09, and month 3 becomes 03.
                cal.setTimeInMillis(cal.getTimeInMillis() - 6 * 60 * 1000L - 15 * 60 * 1000L);
                String month = String.valueOf(cal.get(Calendar.MONTH) + 1);
                month = ( month.length() == 1 ? "0" + month : month );
                String date = String.valueOf(cal.get(Calendar.DATE));
                date = ( date.length() == 1 ? "0" + date : date );
                date = month + "-" + date;
                
                String hour = String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
                hour = ( hour.length() == 1 ? "0" + hour :hour );
                String minute = String.valueOf(cal.get(Calendar.MINUTE));
                minute = ( minute.length() == 1 ? "0" + minute :minute );
                minute = hour + "-" + minute;
                
				inputMsg.getPart("mondat").setValue(date);
				inputMsg.getPart("montm").setValue(minute);
			}
		}
		
		return oper;
	}
	
	/**
	 * Walks every output message. A faulted message marks the status with an error code and its
	 * fault text, but the loop goes on, so later messages can still set voltage or current.
	 * Messages are told apart by montype: PFEVOL-CUR carries voltage and PFECV-CUR carries
	 * current, with the number in monval.
	 */
	private void getPFEStatus(TEPFEStatusObj pfeStatus, TL1Operation oper)
	{
		String pfeVoltageStr = null;
        String pfeCurrentStr = null;
        
        int len = oper.getOutMsgCount();
        OutMsg outMsg = null;
        for(int index = 0; index < len; index++)
		{
			outMsg = oper.getOutMsg(index);
			
			int retCode = outMsg.getFault().getCompletionCode();
			if(0 != retCode)
			{
				pfeStatus.setQueryResult(1107329312);
				pfeStatus.setErrorInfo(TETL1CommonUtil.getOperationResult(outMsg.getFault()));
				TELogFactory.getNormalLogger().error("OutMsg is fault! Error code: " + retCode);
				continue;
			}
			
			HashMap hm = TETL1CommonUtil.getOutMsgPart(outMsg);
			String tmpValue = ((Part)hm.get("montype")).getValue();
			
			if("PFEVOL-CUR".equals(tmpValue))
			{
				pfeVoltageStr = ((Part)hm.get("monval")).getValue();
				// An empty value leaves the earlier voltage in place. Because it is not null, it
				// does not trigger the missing-value check after the loop.
				if(null == pfeVoltageStr || pfeVoltageStr.isEmpty())
				{
					continue;
				}
				pfeStatus.setVoltage(Integer.valueOf(pfeVoltageStr));
			}
			else if("PFECV-CUR".equals(tmpValue))
			{
				pfeCurrentStr = ((Part)hm.get("monval")).getValue();
				if(null == pfeCurrentStr || pfeCurrentStr.isEmpty())
				{
					continue;
				}
				pfeStatus.setCurrent(Integer.valueOf(pfeCurrentStr));
			}
			else
			{
				continue;
			}
		}
        // Both values must have been seen; otherwise the query is marked failed even though
        // sendCommand returned 0.
        if(null == pfeVoltageStr || null == pfeCurrentStr)
        {
        	pfeStatus.setQueryResult(1107329312);
        	TELogFactory.getNormalLogger().error("Can not find the value of voltage or current!");
        	return;
        }
        TELogFactory.getNormalLogger().debug(pfeStatus.getNeName() + "Voltage: " + pfeStatus.getVoltage() + "; Current: " + pfeStatus.getCurrent());
	}
	
	private void writeQueryLog(boolean isHistory, TEPFEStatusObj pfeStatus, WriteLogInfo writeLogInfo)
	{
		List<TEMarineLogInfo> logInfoList = new ArrayList<TEMarineLogInfo>();
		getQueryLogDetail(isHistory, pfeStatus, logInfoList);
		
		TEMarineLogMgrUtil.writeLog(writeLogInfo.getUserID(), writeLogInfo.getIpAddress(), logInfoList);
	}
	
	/**
	 * Builds one log entry. History and current queries differ in command id and operation name.
	 * Result is 0 on success and 2 on any non-zero code. A null NE name is logged as Unknown, and
	 * voltage and current are appended only when the query succeeded.
	 */
	private void getQueryLogDetail(boolean isHistory, TEPFEStatusObj pfeStatus, List<TEMarineLogInfo> logInfoLst)
	{
		TEResourceUtil res = TEMarineE2EConstants.LOGRES;
		
		TEMarineLogInfo logInfo = new TEMarineLogInfo();
		
		StringBuilder logDetailStr = new StringBuilder();
		
		if(isHistory)
		{
			logInfo.setCmdID(2105093);
			logInfo.setOperateName(res.getString(QUERY_PFE_HISPERFORMANCE));
			logDetailStr.append(res.getString(QUERY_PFE_HISPERFORMANCE)).append(".");
		}
		else
		{
			logInfo.setCmdID(2101328);
			logInfo.setOperateName(res.getString(QUERY_PFE_PERFORMANCE));
			logDetailStr.append(res.getString(QUERY_PFE_PERFORMANCE)).append(".");
		}
		
		int errCode = pfeStatus.getQueryResult();
		logInfo.setErrCode(errCode);
		if(0 == errCode)
		{
			logInfo.setResult(0);
		}
		else
		{
			logInfo.setResult(2);
		}
        
		String neName = null == pfeStatus.getNeName() ? "Unknown" : pfeStatus.getNeName();
		logInfo.setOperateObject(neName);
        
		if(0 == pfeStatus.getQueryResult())
		{
			logDetailStr.append(res.getString(RES_VOLTAGE)).append(":").append(pfeStatus.getVoltage()).append(";");
			logDetailStr.append(res.getString(RES_CURRENT)).append(":").append(pfeStatus.getCurrent()).append(".");
		}
		
		logInfo.setOperateDesc(logDetailStr.toString());
		
		logInfoLst.add(logInfo);
	}
}

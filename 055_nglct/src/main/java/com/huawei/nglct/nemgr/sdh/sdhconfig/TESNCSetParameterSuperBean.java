/*
 * Applies SNC protection parameters on a network element and writes the operation log.
 * performBussinessProcess first copies each input row's values into parallel arrays, indexed by
 * row. It then builds and sends the operation list, and on a zero send result passes the reply to
 * handleMessage with the filter error-code list; a nonzero result becomes the output error.
 * writeLog turns the output error code into log records. On success, operationDescribtion reads
 * the parallel arrays by row index to describe each row, so the arrays must be filled before
 * logging runs.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

public class TESNCSetParameterSuperBean extends TENEExplorerBean{

	/**
	 * Value stored for revertMode when a row omits it; operationDescribtion then looks up the
	 * resource key revertMode2 for that row.
	 */
	private static final int UNKNOWN_REVERTMODE = 2;
	/**
	 * Value stored for wtrTime and delayTime when a row omits them, so the description still shows
	 * 0.
	 */
	private static final int UNKNOWN_REVERT =  0;
	
	/**
	 * Parallel per-row arrays, all sized to the input row count; index i holds row i's values and
	 * is the index operationDescribtion receives.
	 */
	private String[] pgNoArray = null;
	private String[] srcBoardNameArray = null;
	private String[] snkBoardNameArray = null;
	private String[] xcFlagArray       = null;
	private String[] revertModeArray   = null;
	private String[] wtrTimeArray      = null;
	private String[] delayTimeArray    = null;
	private String[] sncpTypeArray     = null;
	
	/**
	 * Incremented once per row copied into the arrays; writeLog uses it as the number of rows to
	 * describe on success.
	 */
	private int convertSize = 0;
	
	/**
	 * 函数功能：从消息处理到向客户端返回结果
	 * @param neID          网元id
	 * @param subFunc       子功能Code
	 * @param inputData     页面下发的AP层数据
	 * @param memeryData    从内存中初始化的AP层数据
	 * @param user          登录用户名
	 * @param ipAddress     登录用户IP
	 * @return Datainterface    返回数据
	 */
    @Override
    public Datainterface performBussinessProcess(int neID, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
		try
		{
			// Kept in inherited fields so later steps in this bean, such as operationDescribtion
			// resolving resources by neid, can reach them.
			this.neid = neID;
			this.subfunc = subFunc;
			this.inputData = inputData;		
			this.outputData = new Datainterface();
						
			RowParams[] rParams = inputData.getBussinessParams().getRowParams();
			// Reallocated on every call so the array lengths match this request's row count.
			this.pgNoArray = new String[rParams.length];
			this.srcBoardNameArray = new String[rParams.length];
			this.snkBoardNameArray = new String[rParams.length];
			this.xcFlagArray = new String[rParams.length];
			this.revertModeArray = new String[rParams.length];
			this.wtrTimeArray = new String[rParams.length];
			this.delayTimeArray = new String[rParams.length];
			this.sncpTypeArray = new String[rParams.length];
			
			Param para;
			int len = rParams.length;
			for (int i = 0; i < len; i++)
			{
				// pgno, srcBoardName, snkBoardName, xcFlag and sncpType are read with no null
				// check, so a row lacking one throws and the call returns null through the catch
				// below.
				pgNoArray[i] = rParams[i].getParam("pgno").getValue();
				srcBoardNameArray[i] = rParams[i].getParam("srcBoardName").getValue();
				snkBoardNameArray[i] = rParams[i].getParam("snkBoardName").getValue();
				xcFlagArray[i] = rParams[i].getParam("xcFlag").getValue();
				
				// Optional parameters: a missing revertMode becomes "2", and a missing wtrTime or
				// delayTime becomes "0".
				para  = rParams[i].getParam("revertMode");
				if(null == para)
				{
				    revertModeArray[i] = String.valueOf(UNKNOWN_REVERTMODE);
				}
				else
				{
				    revertModeArray[i] = rParams[i].getParam("revertMode").getValue();
				}
				
				para  = rParams[i].getParam("wtrTime");		
		        if(null == para)
		        {
		            wtrTimeArray[i] = String.valueOf(UNKNOWN_REVERT);
		        }
		        else
		        {
		            wtrTimeArray[i] = rParams[i].getParam("wtrTime").getValue();
		        }
		        
	            para  = rParams[i].getParam("delayTime"); 
	            if(null == para)
	            {
	                 delayTimeArray[i] =  String.valueOf(UNKNOWN_REVERT);
	            }
	            else
	            {
	                delayTimeArray[i] = rParams[i].getParam("delayTime").getValue();
	            }
				
				sncpTypeArray[i] = rParams[i].getParam("sncpType").getValue();
				
				convertSize ++ ;
			}
						
			this.operationList = getOperation(neid, subFunc, inputData, memeryData);
			
			// Zero means the message was sent; any other value is turned into the output error
			// message, and handleMessage is skipped.
			int result = sendMessage( neid);
			
			if(result == 0)
			{
				handleMessage(neid, operationList, subFunc, getFilterErrorCodeList());
			}
			else
			{
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
			}
			
			// Logging runs after the reply or send error is in outputData, because writeLog
			// derives its records from that error code.
			if (isNeedOperationlog())
			{
				writeLog(neid, subfunc, inputData, user, ipAddress, outputData);		
			}
		}
		catch (Exception e)
		{
			// Any exception in this flow is logged, and the caller gets null instead of a
			// Datainterface.
			TELogFactory.getNormalLogger().error("performBussinessProcess fail!",e);
			return null;
		}
		
		return outputData;
	}
    
	@Override
	public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
			String user, String ipAddress, Datainterface outputData)
	{		
	    TELogInfo loginfoSncParam = null;
		try
		{		    
			// The output code is parsed as an integer; a non-numeric code throws, is caught at the
			// end, and nothing is logged.
			int errorCodeSncParam = Integer.parseInt((outputData.getErrorMessage()).getErrorcode());
			
            if (1090646019 == errorCodeSncParam)
			{	//参数校验错误 无需记录操作日志
				return;
			}
			ArrayList loginfoList = new ArrayList();
            
			int userIDSncParam = 0;
			// A user ID is parsed only outside single-user status; in single-user status, or when
			// the user string is not numeric, the ID stays 0.
			if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts())
			{
				try
				{
					userIDSncParam = Integer.parseInt(user);
				}
				catch (Exception e)
				{
					userIDSncParam = 0;
				}
			}
						
			TENE neObj = TENEListMgr.getInstance().getNE(neid);
			String operObjSncParam = "";
			// When the NE is not in the NE list, its numeric id is logged as the operation object.
			if(null == neObj)
			{
				operObjSncParam = String.valueOf(neid);
			}
			else
			{
				operObjSncParam = neObj.getNEName();
			}
			
			// Records by code: 0 gives one success record; 1 or 2 gives one failed record (result
			// 2) per row error across all output rows; any other code gives a single failed record
			// carrying that code.
			if (errorCodeSncParam == 0)
			{				
				loginfoSncParam  = new TELogInfo();
				loginfoSncParam.setResult(0);
				loginfoSncParam.setErrCode(0);
				loginfoSncParam.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCodeSncParam));
				loginfoList.add(loginfoSncParam);
			}
			else if (errorCodeSncParam == 2 || errorCodeSncParam == 1)
			{
				int len = outputData.getBussinessParams().getRowParamsCount();
				for (int i = 0; i < len; i++)
				{						
					RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(i).getRowErrors();				
					int size = rowErrors.length;
					for (int j = 0; j < size; j++)
					{
					    loginfoSncParam = new TELogInfo();	
						loginfoSncParam.setResult(2);
						loginfoSncParam.setErrCode(Integer.parseInt(rowErrors[j].getErrorMessage().getErrorcode()));
						loginfoSncParam.setErrInfo(rowErrors[j].getErrorMessage().getErrorinfo());
						loginfoList.add(loginfoSncParam);
					}
				}
			}
			else
			{
			    loginfoSncParam = new TELogInfo();
				loginfoSncParam.setResult(2);
				loginfoSncParam.setErrCode(errorCodeSncParam);
				loginfoSncParam.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCodeSncParam));
				loginfoList.add(loginfoSncParam);
			}
			
			// On success the list holds exactly one record, which is updated and written once per
			// converted row with that row's description; for example, three rows give three
			// writes, with descriptions built for indexes 0, 1 and 2.
			if (convertSize > 0 && errorCodeSncParam == 0)
			{	
				for (int ik = 0; ik < convertSize; ik++)
				{
					int size = loginfoList.size();
					for (int i = 0; i < size; i++)
					{
						loginfoSncParam = (TELogInfo)loginfoList.get(i);
						loginfoSncParam.setCmdID(subfunc.getCode());
						loginfoSncParam.setLocation(ipAddress);
						loginfoSncParam.setUserID(userIDSncParam);
						loginfoSncParam.setUserName(TESysManagerBean.getInstance().getSysUser());
						loginfoSncParam.setOperateName(subfunc.getSubFuncDes(neid));
						loginfoSncParam.setOperateObject(operObjSncParam);
						
						//op_description
						loginfoSncParam.setOperateDesc(operationDescribtion(ik));
						
						TELogMgr.writeLog((TELogInfo)loginfoList.get(i));
					}
				}
			}
			else
			{
				// The failure records carry an empty description, so the row arrays are not read
				// on this path.
				int size = loginfoList.size();
				for (int i = 0; i < size; i++)
				{
					loginfoSncParam = (TELogInfo)loginfoList.get(i);
					loginfoSncParam.setCmdID(subfunc.getCode());
					loginfoSncParam.setLocation(ipAddress);
					loginfoSncParam.setUserID(userIDSncParam);
					loginfoSncParam.setUserName(TESysManagerBean.getInstance().getSysUser());
					loginfoSncParam.setOperateName(subfunc.getSubFuncDes(neid));
					loginfoSncParam.setOperateObject(operObjSncParam);
					loginfoSncParam.setOperateDesc("");
					TELogMgr.writeLog((TELogInfo)loginfoList.get(i));
				}
			}
		}
		catch (Exception e)
		{
			// Any exception while building or writing records is only logged; the result returned
			// by performBussinessProcess is not changed.
			TELogFactory.getNormalLogger().error("Writer Log Fault:\n",e);
		}
	}
	
	/**
	 * Builds a localized, comma-separated label:value text for one row from the language-specific
	 * sdhconfig ini resource of this NE. pgNo, the board names, wtrTime and delayTime are appended
	 * as they are. xcFlag and revertMode look up their label key plus the value, and sncpType
	 * looks up watchCondition plus the value; for example, xcFlag "1" reads xcFlag1. The text ends
	 * with a space.
	 */
	private String operationDescribtion(int index)
	{
		StringBuffer operDesc = new StringBuffer(46);
		StringBuffer  filePath = new StringBuffer(26);
		// The path is sdh, a separator, RESOURCE_PROFILE_PATH, sdhconfig, a separator, then
		// sdhconfig_ followed by the current language and .ini.
		filePath.append("sdh").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH) 
		.append("sdhconfig").append(File.separator).append("sdhconfig_")
		.append(TESysManagerBean.getInstance().getlanguage())
		.append(".ini");
		
		TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);				
		operDesc.append(res.getString("pgNo")).append(':').append(pgNoArray[index]);
		operDesc.append(',');
		operDesc.append(res.getString("srcBoardName")).append(':').append(srcBoardNameArray[index]);
		operDesc.append(',');
		operDesc.append(res.getString("snkBoardName")).append(':').append(snkBoardNameArray[index]);
		operDesc.append(',');
		operDesc.append(res.getString("xcFlag")).append(':');
		operDesc.append(res.getString("xcFlag" + String.valueOf(xcFlagArray[index])));
		operDesc.append(',');
		operDesc.append(res.getString("revertMode")).append(':');
		operDesc.append(res.getString("revertMode" +String.valueOf(revertModeArray[index])));
		operDesc.append(',');
		operDesc.append(res.getString("wtrTime")).append(':').append(wtrTimeArray[index]);
		operDesc.append(',');
		operDesc.append(res.getString("delayTime")).append(':').append(delayTimeArray[index]);		
		operDesc.append(',');
		operDesc.append(res.getString("watchCondition")).append(':');
		operDesc.append(res.getString("watchCondition" + String.valueOf(sncpTypeArray[index])));
		operDesc.append(' ');  
		
		return operDesc.toString();
    }
}

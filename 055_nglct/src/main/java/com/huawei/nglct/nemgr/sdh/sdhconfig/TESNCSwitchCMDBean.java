/*
 * Sends an SNC protection switch command to a network element and writes the operation log.
 * performBussinessProcess copies each row's protection group, source and sink boards, switch type
 * and direction into parallel arrays. It then builds and sends the operation list, and on a zero
 * send result calls the three-argument handleMessage, which takes no filter error-code list.
 * writeLog maps the output error code to log records and, on success, describes each row through
 * operationDescribtion using those arrays.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.Datainterface;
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

public class TESNCSwitchCMDBean extends TENEExplorerBean
{ 
    /**
     * Parallel per-row arrays sized to the input row count; index i holds row i's values and is
     * the index operationDescribtion receives.
     */
    private String[] pgNoArray = null;
    private String[] srcBoardNameArray = null;
    private String[] snkBoardNameArray = null;
    private String[] swtTypeArray      = null;
    private String[] swtDirectionArray = null;

    /**
     * Incremented once per row copied; writeLog uses it as the number of rows to describe on
     * success.
     */
    private int convertSize = 0;
    
	/**
	 * 函数功能：从消息处理到向客户端返回结果
	 * @param neid          网元id
	 * @param subFunc       子功能Code
	 * @param inputData     页面下发的AP层数据
	 * @param memeryData    从内存中初始化的AP层数据
	 * @param user          登录用户名
	 * @param ipAddress     登录用户IP
	 * @return Datainterface    返回数据
	 */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
		try
		{
			this.neid = neid;
			this.subfunc = subFunc;
			this.inputData = inputData;		
			this.outputData = new Datainterface();
						
			RowParams[] rParams = inputData.getBussinessParams().getRowParams();
			// Reallocated on every call so the array lengths match this request's rows.
			pgNoArray = new String[rParams.length];
	        srcBoardNameArray = new String[rParams.length];
	        snkBoardNameArray = new String[rParams.length];
	        swtTypeArray      = new String[rParams.length];
	        swtDirectionArray = new String[rParams.length];
			
	        int len = rParams.length;
			for(int i=0; i<len; i++)
			{
			    // All five parameters are read with no null check, so a row missing one throws and
			    // the call returns null.
			    pgNoArray[i] = rParams[i].getParam("pgno").getValue();
			    srcBoardNameArray[i] = rParams[i].getParam("srcBoardName").getValue();
			    snkBoardNameArray[i] = rParams[i].getParam("snkBoardName").getValue();
			    swtTypeArray[i] = rParams[i].getParam("switchType").getValue();
			    swtDirectionArray[i] = rParams[i].getParam("switchDirect").getValue();
			    convertSize ++ ; 
			}
						
			this.operationList = getOperation(neid, subFunc, inputData, memeryData);
			
			// Zero means sent; any other value becomes the output error message, and handleMessage
			// is skipped.
			int result = sendMessage( neid);
			
			if(result == 0)
			{
				handleMessage(neid, operationList, subFunc);	
			}
			else
			{
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
			}
			
			if (isNeedOperationlog())
			{
				writeLog(neid, subfunc, inputData, user, ipAddress, outputData);		
			}
		}
		catch (Exception e)
		{
			TELogFactory.getNormalLogger().error("performBussinessProcess fail!",e);
			return null;
		}
		
		return outputData;
	}
	
	@Override
	public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
			String user, String ipAddress, Datainterface outputData)
	{
		try
		{
		    // A non-numeric error code throws NumberFormatException, which the first catch below
		    // handles, and nothing is logged.
		    int errorCode = Integer.parseInt((outputData.getErrorMessage()).getErrorcode());
		    // One specific error code returns before any record is built.
		    if(1090646019 == errorCode)
		    {
		        return;
		    }
		    ArrayList loginfoList = new ArrayList();
		    TELogInfo loginfo = null;
			int userID = 0;
			// A user ID is parsed only outside single-user status; otherwise, or when the user
			// string is not numeric, it stays 0.
			if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts())
			{
				try
				{
					userID = Integer.parseInt(user);
				}
				catch (Exception e)
				{
					userID = 0;
				}
			}
						
			TENE neObj = TENEListMgr.getInstance().getNE(neid);
			String operObj = "";
			if(null == neObj)
			{
				operObj = String.valueOf(neid);
			}
			else
			{
				operObj = neObj.getNEName();
			}
			
			// A code of 0 gives one success record, 1 or 2 give one failed record per row error
			// across all output rows, and any other code gives one failed record with that code.
			if (errorCode == 0)
			{				
				loginfo  = new TELogInfo();
				loginfo.setResult(0);
				loginfo.setErrCode(0);
				loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
				loginfoList.add(loginfo);
		    }
			else if (errorCode == 2 || errorCode == 1)
			{
				int len = outputData.getBussinessParams().getRowParamsCount();
				for (int i = 0; i < len; i++)
				{						
					RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(i).getRowErrors();				
					int size = rowErrors.length;
					for (int j = 0; j < size; j++)
					{
					    loginfo = new TELogInfo();	
						loginfo.setResult(2);
						loginfo.setErrCode(Integer.parseInt(rowErrors[j].getErrorMessage().getErrorcode()));
						loginfo.setErrInfo(rowErrors[j].getErrorMessage().getErrorinfo());
						loginfoList.add(loginfo);
					}
				}
			}
			else
			{
			    loginfo = new TELogInfo();
				loginfo.setResult(2);
				loginfo.setErrCode(errorCode);
				loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
				loginfoList.add(loginfo);
			}
			
			// On success the list holds one record, which is updated and written once per
			// converted row; two rows give two writes, with descriptions 0 and 1.
			if (convertSize > 0 && errorCode == 0)
			{				
				for (int ik = 0; ik < convertSize; ik++)
				{
					int size = loginfoList.size();
					for (int i = 0; i < size; i++)
					{
						loginfo = (TELogInfo)loginfoList.get(i);
						loginfo.setCmdID(subfunc.getCode());
						loginfo.setLocation(ipAddress);
						loginfo.setUserID(userID);
						loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
						loginfo.setOperateName(subfunc.getSubFuncDes(neid));
						loginfo.setOperateObject(operObj);
						
						//op_description
						loginfo.setOperateDesc(operationDescribtion(ik));
						
						TELogMgr.writeLog((TELogInfo)loginfoList.get(i));
					}
				}
			}
			else
			{
				// The failure records get an empty description, so the row arrays are not read.
				int size = loginfoList.size();
				for (int i = 0; i < size; i++)
				{
					loginfo = (TELogInfo)loginfoList.get(i);
					loginfo.setCmdID(subfunc.getCode());
					loginfo.setLocation(ipAddress);
					loginfo.setUserID(userID);
					loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
					loginfo.setOperateName(subfunc.getSubFuncDes(neid));
					loginfo.setOperateObject(operObj);
					loginfo.setOperateDesc("");
					TELogMgr.writeLog((TELogInfo)loginfoList.get(i));
				}
			}
		}
		catch (NumberFormatException e)
		{
			TELogFactory.getNormalLogger().error("Writer Log Fault:\n",e);
		}
		catch (IndexOutOfBoundsException e)
		{
			TELogFactory.getNormalLogger().error("Writer Log Fault:\n",e);
		}
	}
	
	
	
	/**
	 * pgNo and the board names are appended as they are. Direction and type look up their key plus
	 * the value; for example, switch direction "0" reads swtDirection0. The text ends with a
	 * space.
	 */
	private String operationDescribtion(int index)
	{
		StringBuffer operDesc = new StringBuffer();
		StringBuffer filePath = new StringBuffer();
		filePath.append("sdh").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
		.append("sdhconfig").append(File.separator).append("sdhconfig_")
		.append(TESysManagerBean.getInstance().getlanguage())
		.append(".ini");
		
		TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
		operDesc.append(res.getString("pgNo")).append(":").append(pgNoArray[index]);
		operDesc.append(",");
	    operDesc.append(res.getString("srcBoardName")).append(":").append(srcBoardNameArray[index]);
	    operDesc.append(",");
	    operDesc.append(res.getString("snkBoardName")).append(":").append(snkBoardNameArray[index]);
	    operDesc.append(",");
	    operDesc.append(res.getString("swtDirection")).append(":");
	    operDesc.append(res.getString("swtDirection" + swtDirectionArray[index]));
	    operDesc.append(",");
	    operDesc.append(res.getString("swtType")).append(":");
	    operDesc.append(res.getString("swtType" + swtTypeArray[index]));
		operDesc.append(" ");
		
		return operDesc.toString();
    }
}

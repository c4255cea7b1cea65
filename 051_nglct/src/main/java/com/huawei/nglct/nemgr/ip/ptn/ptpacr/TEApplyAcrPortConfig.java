/*
 * Prepares and logs ACR port configuration. modifyInputParams strips the hyphens from each row's
 * dstmac value before it is sent. writeLog builds one log record per input business row and skips
 * rows flagged isNoLog "1". Each record's result comes from the overall error code, or, when that
 * code is 1 or 2, from a per-row check against the last output row. A second pass then stamps the
 * shared fields (command code, client address, user, NE name) on each record and writes it. Any
 * exception inside writeLog is caught and logged, so a logging failure never reaches the caller.
 */
package com.huawei.nglct.nemgr.ip.ptn.ptpacr;

import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.security.TESecurityVerify;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;

import java.util.ArrayList;

/**
 * <p>ACR端口配置下发及写日志</p>
 */
public class TEApplyAcrPortConfig extends TENEExplorerBean
{
	
	
	/*
	 * 修改输入参数
	 */
	protected void modifyInputParams()
	{
		//修改mac地址 00-00-00-00-00-00 ==> 000000000000
		RowParams[] rowparams = inputData.getBussinessParams().getRowParams();
		// Example: "0A-0B-0C-0D-0E-0F" becomes "0A0B0C0D0E0F". A value with no hyphens splits into
		// a single piece and is left unchanged. Rows with no dstmac param, or an empty value, are
		// skipped.
		for(int i=0;i<rowparams.length;i++)
		{
			Param param = (Param)rowparams[i].getParam("dstmac");
			
			if(null!=param && !TEStringUtils.isEmpty(param.getValue()))
			{
				StringBuffer macAddr = new StringBuffer();
				String[] macAddrs = param.getValue().split("-");	
				for(String tmpID:macAddrs)
				{
					macAddr.append(tmpID);
				}
				param.setValue(macAddr.toString());
			}
		}
	}
	
	
	/* 按输入行写日志
	 */
	@Override
	public void writeLog(int neid,SubFunc subfunc,Datainterface inputData,String user,String ipAddress,Datainterface outputData)
	{
		try
		{
					
			//返回错误码
			int errorCode = 0;
			// The overall code stays 0 when there is no error message or code. A non-numeric code
			// throws, and the outer catch then stops all logging for this call.
			if(null!=outputData.getErrorMessage() && null!=outputData.getErrorMessage().getErrorcode())
				errorCode =  Integer.parseInt(outputData.getErrorMessage().getErrorcode());
			//日志对象列表
			ArrayList loginfoList = new ArrayList();
			
			TELogInfo loginfo = null;
		    
			//用户ID
	        int   userID = 0;
	        // The user ID is resolved only outside single-system status; otherwise it stays 0.
	        // Precedence: a non-empty user string is parsed first. Otherwise the task context ID
	        // is used unless it equals 357. Both 357 and a parse failure fall back to the super
	        // user ID.
	        if(TESysManagerConstants.SYS_SINGLE_STATUS != (TESysManagerBean.getInstance().getSysStauts()))
	        {
	            try
	            {
		           	 if(null!=user && !user.isEmpty())
		           	 {
		           		userID = Integer.parseInt(user);
		           	 }
		           	 else
		           	 {
		           		 if(TaskContext.getUserID() != 357)
		           		 {
		           			userID = TaskContext.getUserID();
		           		 }
		           		 else
		           		 {
		           			TELogFactory.getNormalLogger().error("nmsUser ID is Wrong:\n");
		           			userID  = TESecurityVerify.getSuperUserID();
		           		 }
		           	 }
	            }
	            catch (Exception e)
	            {
	            	TELogFactory.getNormalLogger().error("user is:" + user + ",nmsUser ID is Wrong:\n");
	            	userID  = TESecurityVerify.getSuperUserID();
	            }      
	        }    
	       
	        //网元名称
	        TENE neObj = (TENE)TENEListMgr.getInstance().getNE(neid);
	        
	        // If the NE is not in the list, the numeric NE ID is logged as the operated object.
	        String operObj = null==neObj ? String.valueOf(neid):neObj.getNEName();
	        
	        RowParams rowparams = null;
	        RowParams errorRowParams = null;
	        int tmpErrorCode = 0;

	        int len = inputData.getBussinessParams().getRowParamsCount();
	        
	        for(int i=0;i<len;i++)
	        {
	        	loginfo = new TELogInfo();
	           
			    //获取表的一行
			    rowparams = inputData.getBussinessParams().getRowParams(i);
			    
			    //获取特殊标记
			    Param logFlag = rowparams.getParam("isNoLog");
			    // A row whose isNoLog value is exactly "1" gets no log record; any other value, or
			    // a missing flag, is logged.
			    if(null!=logFlag)
			    {
				    String value = logFlag.getValue();
				    if(null != value && value.equals("1"))
				    {
				    	continue;
				    }
			    }
			    
			    //获取输入参数，并合并为一个字符串
			    loginfo.setOperateDesc(getDetailStr(rowparams));		    	
		    	
		        //写日志, 错误码为1或2时按行获取结果
			    if(errorCode == 1 || errorCode == 2)
			    {
			    	//获取输出参数错误码
			    	//取最后一个return
	                 int outputRowCount = outputData.getBussinessParams().getRowParamsCount();
	                 //获取返回列表中的一行
	                 errorRowParams = outputData.getBussinessParams().getRowParams(outputRowCount -1);
				     
	                 //获取此action对应的错误码
	                 tmpErrorCode = getOperResult(rowparams,errorRowParams);
				     // For overall codes 1 and 2, getOperResult compares this input row with the
				     // last output row to get a per-row code. A non-zero code marks the record
				     // failed (2) and zero marks it successful (0).
				     if(tmpErrorCode !=0)
				     {
				    	 loginfo.setResult(2);
				     }
				     else
				     {
				    	 loginfo.setResult(0);
				     }
				     loginfo.setErrCode(tmpErrorCode);
				     //错误原因
				 	 loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(tmpErrorCode));
				     
			    }
			    else if(errorCode != 0)
			    {
			    	 // Any other non-zero overall code marks every logged row as failed with that
			    	 // same code.
			    	 loginfo.setResult(2);
				     loginfo.setErrCode(errorCode);
				     //错误原因
				 	 loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
			    }
			    else
			    {
			    	 // Overall success: every logged row gets result 0 and the error text for code
			    	 // 0.
			    	 loginfo.setResult(0);
			    	 loginfo.setErrCode(errorCode);
				     //错误原因
				 	 loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
			    }
			    loginfoList.add(loginfo);
	        }

	        // The fields shared by all records are set only after the list is complete.
	        // getOperateName is called again for each record with the same arguments.
	        for(int i=0,size=loginfoList.size();i<size;i++)
	        {
	             loginfo =(TELogInfo) loginfoList.get(i);
	
	             loginfo.setCmdID(subfunc.getCode());
	             loginfo.setLocation(ipAddress);
	             loginfo.setUserID(userID);
	        	 loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
	             loginfo.setOperateName(getOperateName(neid, subfunc, inputData));
	             loginfo.setOperateObject(operObj);
				
				TELogMgr.writeLog((TELogInfo)loginfoList.get(i));
	        }
		}
		catch(Exception e)
		{
			// The catch covers parsing, lookup and writing failures. Records already written
			// before a failure stay written.
			TELogFactory.getNormalLogger().error("Writer Log Fault:\n",e);
		}
	}

}

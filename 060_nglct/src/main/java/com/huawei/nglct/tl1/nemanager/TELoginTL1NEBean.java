/*
 * Logs in to TL1 network elements named by neID in each input row, then reports an error row for
 * each element that fails and one overall result. For each row the element is looked up and its
 * board, physical-board and subrack lists are emptied. The stored password is then decrypted and
 * the login manager is called. On success the user name is saved, the element data is initialised
 * and alarms may be queried. Each attempt writes an operation log entry through the shared
 * loginfo, and after the loop the two flags decide the summary code.
 */
package com.huawei.nglct.tl1.nemanager;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListInterface;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.TEWarningScreenData;
import com.huawei.nglct.nelist.nemgr.TELCTNEListMgrImpl;
import com.huawei.nglct.nelistxml.TENEListXMLManager;
import com.huawei.nglct.security.EncryptUtils;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * NE login for TL1 NE
 * 
 */
public class TELoginTL1NEBean implements TENEListInterface
{
	//设置返回结果中的全局错误码，其中该变量为boolean类型
	private boolean allSuccess = true;	//标识所有网元都登录成功
	/**
	 * Cleared as soon as one element logs in, even if its later data initialisation fails, so such
	 * an element counts towards partial success rather than total failure.
	 */
	private boolean allFailed = true;	//标识所有网元都登录失败
	
	/**
	 * One log record is reused for every element; each iteration sets all of the fields it writes
	 * before calling writeLog.
	 */
	private TELogInfo loginfo = new TELogInfo();
    
	/**
	 * @param subFunc：功能
	 * @param intf：输入的接口数据，内容为网元ID
	 * @param ipAddress：操作者地址
	 * @return 输出的接口数据，内容为登录结果
	 */
	 @Override
	 public Datainterface subFuncProcessed(SubFunc subFunc, Datainterface intf, String ipAddress)
    {    	
    	Datainterface rtnDatainterface = new Datainterface();
		BussinessParams rtnBParams = new BussinessParams();
		HashMap warningScreenMap = new HashMap();
		
		int neID = 0;
		String userName = null;
		String userPassword = null;
		byte[] bpassword = null;
				
		RowParams[] rowParamsArr = intf.getBussinessParams().getRowParams();
		TETL1NE ne = null;
		TEResourceUtil res = null;
		StringBuffer filePath = null;
		
		int retCode = -1;
				
		for (int i = 0, len = rowParamsArr.length; i < len; i++ )
		{
			// parseInt throws NumberFormatException on a non-numeric neID, which ends the whole
			// call with no result for any row.
			neID = Integer.parseInt(rowParamsArr[i].getParam("neID").getValue());
			ne = (TETL1NE) TENEListUtils.getNEObj(neID);
			// An unknown ID only clears allSuccess: no error row is added and allFailed is
			// untouched, so a request whose IDs are all unknown reports the all-failed code 2.
			if (ne == null)
			{
				allSuccess = false;
				continue;
			}

			// 清空实例资源
			ne.setBoardList(new Vector());
			// The lists are emptied before the login attempt, so a failed login also leaves the
			// element without cached board and subrack instances.
			ne.setPhyBoardList(new Vector());
			
			// 清空子架资源
			ne.setSubrackList(new Vector());

		    userName = rowParamsArr[i].getParam("userName").getValue();
			userPassword = rowParamsArr[i].getParam("userPassword").getValue();
			// The decrypted bytes go both to the login manager and to saveNEUserOrPWD.
			bpassword = EncryptUtils.decrypt(userPassword);	
					 			
			TELogFactory.getNormalLogger().info("begin to login,nename: " +ne.getNEName());	    
			// The manager returns the element object used from here on; success (0) or failure is
			// read from its login code, not from a return value.
			ne = TETL1NELoginMgr.getInstance().login(ne , userName,bpassword);
			
			TELogFactory.getNormalLogger().info("end to login,nename: " +ne.getNEName() + ",result:" + ne.getLoginCode());
			retCode = ne.getLoginCode();
			filePath = new StringBuffer();
			// Builds the language-specific resource path RESOURCE_PROFILE_PATH + "funcdesres_" +
			// language + ".ini"; the resource object supplies the localized operation names and
			// log labels, and it is rebuilt for every element.
			filePath.append(TEPathManager.RESOURCE_PROFILE_PATH).append("funcdesres_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
			res = TEResourceUtil.getInstance(filePath.toString());
			
			//日志相关设置
			loginfo.setOperateName(res.getString(subFunc.getDes()));
			// The log user is the fixed string admin, not the login user name, which appears only
			// in the operation description.
			loginfo.setUserName("admin");
		    loginfo.setLocation(ipAddress);
		    loginfo.setOperateObject(ne.getNEName());
		    loginfo.setCmdID(subFunc.getCode());
		    
			if (retCode != 0)
			{
				//该用户登录失败
            	allSuccess = false;
            	
            	RowParams rowParam = new RowParams();
            	RowErrors rowErr = new RowErrors();
            	Param errParam = new Param();
            	// A failed login row carries the element name under neIDStr together with the
            	// localized message for retCode.
            	errParam.setName("neIDStr");
            	errParam.setValue(ne.getNEName());
            	rowErr.addParam(errParam);
            	rowErr.setErrorMessage(TEErrorResourceUtil.getErrorMessage(retCode));
            	rowParam.addRowErrors(rowErr);
            	rtnBParams.addRowParams(rowParam);
            	ne.setLogStatus(0);
            	// Result 2 marks the log entry as failed; success entries use 0.
            	loginfo.setResult(2);
            	loginfo.setErrCode(retCode);
            	loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(retCode));
            	loginfo.setOperateDesc(res.getString("NE_LOGIN")+" "+res.getString("USERNAME")+userName+res.getString("ERRORCODE")+retCode+
            			" "+res.getString("ERRORINFO")+TEErrorResourceUtil.getErrCodeResWithDot(retCode));
            	TELogMgr.writeLog(loginfo);
            }
			else
			{
			  //登录成功
			  //保存该网元关联的用户名
			  saveNEUserOrPWD(neID, userName, bpassword);

			  allFailed=false;
			  TELogFactory.getNormalLogger().info("begin to initNEData,nename: " +ne.getNEName());
			  // initNEData can change the login code, so it is read again below to catch a failure
			  // that happens after a successful login.
			  ne.initNEData();
			  TELogFactory.getNormalLogger().info("end to initNEData,nename: " + ne.getNEName());
			  if (ne.getLoginCode() != 0)
			  {
				     allSuccess = false;
					 RowParams rowParam = new RowParams();
					 ErrorMessage errorMessage = new ErrorMessage();
					 RowErrors rowError = new RowErrors();
					 // The error message is chosen this way: a null element error code gives
					 // message 24633, an empty code gives 20489, and otherwise the element's own
					 // code and description are passed through. Every case attaches the element
					 // name as neIDStr.
					 if( ne.getErrorCode() == null)
					 {
						 Param errorparam=new Param("neIDStr",ne.getNEName());
						 rowError.addParam(errorparam);
						 rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(24633));
						 rowParam.addRowErrors(rowError);
					 }
					 else
					 {	
						 if ( ne.getErrorCode().equals(""))
						 {
							 rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(20489));
						 }
						 else
						 {
							errorMessage.setErrorcode(ne.getErrorCode());
							errorMessage.setErrorinfo(ne.getErrorDes());	
							rowError.setErrorMessage(errorMessage);	
						 }
						Param errorparam=new Param("neIDStr",ne.getNEName());
				 		rowError.addParam(errorparam);
						rowParam.addRowErrors(rowError);
					 }
			 		 
	            	 ne.setLogStatus(0);
					 rtnBParams.addRowParams(rowParam);
			  }
			  else
			  {
				 ne.setLogStatus(1);
				 // Alarms are queried only when the system status equals SYS_SINGLE_STATUS.
				 if(TESysManagerConstants.SYS_SINGLE_STATUS == TESysManagerBean.getInstance().getSysStauts())
				 {
					 //query alarm
					 ne.queryTL1Alarm();
						 
				 }				 
			  }
		  
			  // The success log entry is written for both outcomes of initNEData, with retCode
			  // still holding the 0 from the login.
			  loginfo.setResult(0);
			  loginfo.setErrCode(retCode);
			  loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(retCode));
			  loginfo.setOperateDesc(res.getString("NE_LOGIN")+" "+res.getString("USERNAME")+userName);
			  TELogMgr.writeLog(loginfo);
			  
			}
		}
		
		ErrorMessage bigErr = null;
		// The summary code is 0 if allSuccess holds, else 2 if allFailed holds, else 1. For
		// example, with three rows where one login fails and two succeed, both flags are false and
		// the code is 1; an empty row array leaves both flags true and yields 0.
		if (allSuccess) {     	 			
 			bigErr = TEErrorResourceUtil.getErrorMessage(0);
         } else if (allFailed) {        	 
        	 bigErr = TEErrorResourceUtil.getErrorMessage(2);
         } else {
        	 bigErr = TEErrorResourceUtil.getErrorMessage(1);
         }	
								
		rtnDatainterface.setBussinessParams(rtnBParams);
		rtnDatainterface.setErrorMessage(bigErr);
			 
		// This must come after setBussinessParams, because the helper appends its rows to the
		// business params of rtnDatainterface.
		addWarningScreenParams(rtnDatainterface,warningScreenMap);
		
		// Clears the array left in bpassword after the loop, which holds the last decrypted
		// password; it is still null if no row reached decryption.
		EncryptUtils.clearByte(bpassword);
		
		return rtnDatainterface;
	}
	
	/**
	 * 根据警告信息，配置DataInterface
	 * @param rtnDatainterface
	 * @param warningScreenMap
	 */
	private void addWarningScreenParams(Datainterface rtnDatainterface,HashMap warningScreenMap)
	{
		RowParams aRowParam = null;
		TEWarningScreenData waringInfoData = null;
		// Appends one row per map value, with the element name under nename and the warning text
		// under wsinfo; the map keys are ignored and the row order follows HashMap iteration.
		Iterator iter = warningScreenMap.values().iterator();
		
		while(iter.hasNext()){
			//一个WarningScreenData对应一个网元的警告信息串
			waringInfoData = (TEWarningScreenData)iter.next();			
			aRowParam = new RowParams();
			aRowParam.addParam("nename", waringInfoData.getNeName());
			aRowParam.addParam("wsinfo", waringInfoData.getWarningScreenInfo());
			
			rtnDatainterface.getBussinessParams().addRowParams(aRowParam);
		}
	}
	
	//保存网元关联的用户名
	public static void saveNEUserOrPWD(int neID, String userName, byte[] userPassword)
	{
		// Writes the name under key loginName for neID in the NE list XML at NELIST_PATH. The
		// password argument is not stored, and a null name is written as the text null by
		// String.valueOf.
		TENEListXMLManager.setNeListInfoKeyValue(
				TELCTNEListMgrImpl.NELIST_PATH, neID, "loginName", String.valueOf(userName));
	}
	
}

/*
 * Handles a query for the quick-fault user records. It loads every TEMarineQuickFaultUserPO row
 * through the common DAO and converts each one into an ASN manager entry in the response. The log
 * text comes from a language-specific resource file built here, not from the quick-fault manager's
 * shared resource. Each return path fills rsp.result and writes one operation-log entry, with
 * result 0 on success and 2 on failure. It returns 2 on a DB exception or null result and 0
 * otherwise, with the DAO code carried only in the response.
 */
package com.huawei.nglct.nemgr.marine.e2e.quickfault;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnGetMarineQuickFaultManagerReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnGetMarineQuickFaultManagerRsp;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineQuickFaultManagerList;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineQuickFaultUserPO;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

public class TEMarineGetQuickFaultManagerHandler {
	private static Logger normalLogger = TELogFactory.getNormalLogger();
	/**
	 * Command ID stamped on the operation-log entry for this query.
	 */
	private static int  TECMDCODE_QUERY_MARINE_QUICKFAULTMANAGER = 2180279;

	/**
	 * 业务处理方法
	 * @return 处理结果码
	 */
    public int handleRequest(AsnGetMarineQuickFaultManagerReq req,
    		AsnGetMarineQuickFaultManagerRsp rsp,
                TaskMgr tm, TETaskInfo ti) {
    	
    	// The resource path joins, in order, "marine", a separator,
    	// TEPathManager.RESOURCE_PROFILE_PATH, "quickfault", a separator, "quickfault_", the
    	// current system language and ".ini".
    	StringBuffer filePath = new StringBuffer();
		filePath.append("marine").append(File.separator).append(
				TEPathManager.RESOURCE_PROFILE_PATH).append("quickfault").append(File.separator).append(
						"quickfault_");
		filePath.append(
				TESysManagerBean.getInstance().getlanguage()).append(
						".ini");
		
		TEResourceUtil res = TEGetFilePath.getResource(
				0, filePath);
		
		ArrayList<TEMarineLogInfo> marineLogInfoList = new ArrayList<TEMarineLogInfo>();
		TEMarineLogInfo marineLogInfo = new TEMarineLogInfo();
		marineLogInfo.setCmdID(TECMDCODE_QUERY_MARINE_QUICKFAULTMANAGER);
		// Name, description and object of the log entry all use the same resource key, so the log
		// shows one text in all three fields.
		marineLogInfo.setOperateName(res.getString("slm_query_quickfaultmanager"));
		marineLogInfo.setOperateDesc(res.getString("slm_query_quickfaultmanager"));
		marineLogInfo.setOperateObject(res.getString("slm_query_quickfaultmanager"));
    	
    	// The sender's process IP and the request's user ID identify the operator for every
    	// writeLog call below.
    	String ipAddress = TopoUtility.ipToString(ti.getMsgHead().senderProcIP);
		int userID = req.userID.intValue();
    	
    	normalLogger.info(TEAsn1Util.getAsn1String(req));
    	
    	// A thrown exception and a null DAO result are both reported as code 1092743443 in the
    	// response and the log, and the method returns 2.
    	TEDaoOperationResult dbResult = null;
		try{
		    dbResult = TECommonDaoService.findAll(TEMarineQuickFaultUserPO.class); 
		}catch(Exception e){
		    normalLogger.error("DB oper error!",e);
		    rsp.result.isSuccess = false;
		    rsp.result.setRetCode(1092743443);
		    marineLogInfo.setErrCode(1092743443);
			marineLogInfo.setResult(2);
			marineLogInfoList.add(marineLogInfo);
			TEMarineLogMgrUtil.writeLog(userID, ipAddress,
					marineLogInfoList);
		    
		    return 2;
		}
		
		if (null==dbResult) {
		    normalLogger.error("The dbResult is null!");
		    rsp.result.isSuccess = false;
			rsp.result.setRetCode(1092743443);
			marineLogInfo.setErrCode(1092743443);
			marineLogInfo.setResult(2);
			marineLogInfoList.add(marineLogInfo);
			TEMarineLogMgrUtil.writeLog(userID, ipAddress,
					marineLogInfoList);
		    return 2;
		}
		
		// Only a DAO code of 0 fills the list; any other code is copied unchanged into the
		// response and the log entry.
		int retCode = (int) dbResult.getResult();
		
		if(0 == retCode){
		    
		    AsnMarineQuickFaultManagerList marineQuickFaultManagerList = rsp.marineQuickFaultManagerList;
		    TEMarineQuickFaultUserPO quickFaultManagerPO = null;
		    List<Object> data = dbResult.getData();
		    
		    // Rows are converted in the order the DAO returns them. With no rows the loop adds
		    // nothing, but success is still reported and logged.
		    for(Object obj : data){
		        quickFaultManagerPO = (TEMarineQuickFaultUserPO)obj;
		        
		        marineQuickFaultManagerList.add(TEMarineQuickFaultTask.poFaultManagerAsnFaultManager(quickFaultManagerPO));
		    }
		    rsp.result.isSuccess = true;
			rsp.result.setRetCode(retCode);
			marineLogInfo.setErrCode(0);
			marineLogInfo.setResult(0);
			marineLogInfoList.add(marineLogInfo);
			TEMarineLogMgrUtil.writeLog(userID, ipAddress,
					marineLogInfoList);
			
		}else{
			rsp.result.isSuccess = false;
			rsp.result.setRetCode(retCode);
			marineLogInfo.setErrCode((int)retCode);
			marineLogInfo.setResult(2);
			marineLogInfoList.add(marineLogInfo);
			TEMarineLogMgrUtil.writeLog(userID, ipAddress,
					marineLogInfoList);
		}
		
		normalLogger.info(TEAsn1Util.getAsn1String(rsp));
		
		return 0;
    }
}

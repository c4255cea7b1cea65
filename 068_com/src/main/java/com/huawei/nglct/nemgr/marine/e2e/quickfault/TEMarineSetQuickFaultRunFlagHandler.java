/*
 * Stores a new quick-fault run flag and the requesting user in the quick-fault configuration
 * records, switches the quick-locating components on or off to match, and notifies another manager
 * of the flag. The steps run in this order: read all configuration records, set and save the
 * "runFlag" attribute, call setWnemgrListener, set and save the "user" attribute, then reload the
 * run flag held by TEMarineQuickFaultModel. As in the other handlers, one localized log entry is
 * written on every exit, and the method returns 0 on success and 2 on failure.
 */
package com.huawei.nglct.nemgr.marine.e2e.quickfault;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnSetMarineQuickFaultRunFlagReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnSetMarineQuickFaultRunFlagRsp;
import com.huawei.nglct.nemgr.marine.e2e.faultlocatedemo.TEFaultLocateDemoManager;
import com.huawei.nglct.nemgr.marine.e2e.quickfault.model.TEMarineQuickFaultModel;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.nemgr.marine.e2ecommon.TEMarineE2EUtil;
import com.huawei.nglct.nemgr.marine.quicklocating.FuncEntrance;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineQuickFaultAttributePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineQuickFaultConfPO;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * 通知W-Nemgr集载快速定位
 */
public class TEMarineSetQuickFaultRunFlagHandler {
    
    private static Logger normalLogger = TELogFactory.getNormalLogger();
    
	private static int TECMDCODE_SET_MARINE_QUICKFAULT_RUNFLAG = 2180254;
    /**
     * Only this runFlag value starts quick locating; any other value stops it.
     */
    public static final int START_RUN_FLAG = 1;
    
    /**
     * 处理通知W-Nemgr集载快速定位
     * @param req 请求消息
     * @param rsp 响应消息
     * @param tm 任务控制块
     * @param info 任务信息
     * @return 返回值
     */
    public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo info) {
        normalLogger.info(TEAsn1Util.getAsn1String(req));
    	// The generic structures are cast to the run-flag request and response types; other types
    	// throw ClassCastException.
    	AsnSetMarineQuickFaultRunFlagReq cReq = (AsnSetMarineQuickFaultRunFlagReq) req;
		AsnSetMarineQuickFaultRunFlagRsp cRsp = (AsnSetMarineQuickFaultRunFlagRsp) rsp;
        StringBuffer filePath = new StringBuffer();
        filePath.append("marine").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("quickfault").append(File.separator)
                .append("quickfault_").append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(0, filePath);
        
        ArrayList<TEMarineLogInfo> marineLogInfoList = new ArrayList<TEMarineLogInfo>();
        TEMarineLogInfo marineLogInfo = new TEMarineLogInfo();
        marineLogInfo.setCmdID(TECMDCODE_SET_MARINE_QUICKFAULT_RUNFLAG);
        marineLogInfo.setOperateName(res.getString("slm_set_quickfaultrunflag"));
        // The description key is built from the flag, so flag 1 looks up "RUNFLAG_1".
        marineLogInfo.setOperateDesc(res.getString("RUNFLAG_" + cReq.runFlag.intValue()));
        marineLogInfo.setOperateObject(res.getString("slm_set_quickfaultrunflag"));
        String ipAddress = TopoUtility.ipToString(info.getMsgHead().senderProcIP);
        int userID = cReq.userID.intValue();
        
        TEDaoOperationResult dbResult = null;
        TEMarineQuickFaultConfPO quickFaultConfRunFlagPO = null;
        TEMarineQuickFaultAttributePO attributeRunFlagPO = null;
        TEMarineQuickFaultAttributePO attributeUserPO = null;
        try {
        	//查询快速定位配置记录
             dbResult = TECommonDaoService.findAll(TEMarineQuickFaultConfPO.class);
             List<Object> data = dbResult.getData();
             // All records and all their attributes are scanned; when several attributes are named
             // "runFlag" or "user", the last one scanned wins, and the "user" match may sit in a
             // different record than the "runFlag" match.
             for (Object obj : data) {
                 TEMarineQuickFaultConfPO tmpPO = (TEMarineQuickFaultConfPO) obj;
                 for (TEMarineQuickFaultAttributePO attributePO : tmpPO.getAttributeList()) {
                     // An attribute with a null name throws here and ends in the exception branch
                     // below.
                     if (attributePO.getAttributeName().equals("runFlag")) {
                    	 attributeRunFlagPO = attributePO;
                    	 quickFaultConfRunFlagPO = tmpPO;
                     }
                     if (attributePO.getAttributeName().equals("user")) {
                    	 attributeUserPO = attributePO;
                     }
                 }
             }
        }catch (Exception e) {
            normalLogger.error("", e);
            cRsp.result.isSuccess = false;
            cRsp.result.setRetCode(1092743443);
            marineLogInfo.setErrCode(1092743443);
            marineLogInfo.setResult(2);
            marineLogInfoList.add(marineLogInfo);
            TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
			return 2;
		}
        // The runFlag attribute and its owning record are always set together, so past this check
        // both are non-null.
        if (null == attributeRunFlagPO) {
            normalLogger.error("can't find quick fault conf po.");
            cRsp.result.isSuccess = false;
            cRsp.result.setRetCode(1092743443);
            marineLogInfo.setErrCode(1092743443);
            marineLogInfo.setResult(2);
            marineLogInfoList.add(marineLogInfo);
            TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
        	return 2;
        }
        
        if (null != quickFaultConfRunFlagPO) {
            // Every attribute named "runFlag" in that record gets the requested value, including
            // the one found above.
            for (TEMarineQuickFaultAttributePO tmpPO : quickFaultConfRunFlagPO.getAttributeList()) {
                if (attributeRunFlagPO.getAttributeName().equals(tmpPO.getAttributeName())) {
                    tmpPO.setAttributeValue(cReq.runFlag.intValue());
                }
            }
        }
        // A failed update is reported as an error and the listener is not switched.
        try {
			// Only an exception thrown here ends the request; the returned result is not examined.
			dbResult = TECommonDaoService.update(quickFaultConfRunFlagPO);
		} 
		catch (Exception e) {
			normalLogger.error("", e);
            cRsp.result.isSuccess = false;
            cRsp.result.setRetCode(1092743443);
            marineLogInfo.setErrCode(1092743443);
            marineLogInfo.setResult(2);
            marineLogInfoList.add(marineLogInfo);
            TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
			return 2;
		}
        // The flag is saved before the components are switched, so a non-zero code here leaves the
        // new flag stored.
        int wnemgerErrCode = setWnemgrListener(cReq.runFlag.intValue());
        if (0 != wnemgerErrCode) {
            cRsp.result.isSuccess = false;
            cRsp.result.setRetCode(wnemgerErrCode);
            marineLogInfo.setErrCode(wnemgerErrCode);
            marineLogInfo.setResult(2);
            marineLogInfoList.add(marineLogInfo);
            TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
            return 2;
        }
		// Without an existing "user" attribute a new one is appended to the runFlag record and
		// saved with it.
		if (null == attributeUserPO) {
			attributeUserPO = new TEMarineQuickFaultAttributePO();
		    attributeUserPO.setAttributeName("user");
		    attributeUserPO.setAttributeValue(cReq.userID.intValue());
		    quickFaultConfRunFlagPO.getAttributeList().add(attributeUserPO);
			// Exceptions while saving the user are only logged; the request still reports success.
			try {
				dbResult = TECommonDaoService.update(quickFaultConfRunFlagPO);
			} catch (Exception e) {
				normalLogger.error("", e);
			}
		}
		else{
		    // Only attributes named "user" inside the runFlag record are changed.
		    for (TEMarineQuickFaultAttributePO tmpPO : quickFaultConfRunFlagPO.getAttributeList()) {
                if (attributeUserPO.getAttributeName().equals(tmpPO.getAttributeName())) {
                    tmpPO.setAttributeValue(cReq.userID.intValue());
                }
            }
			try {
				dbResult = TECommonDaoService.update(quickFaultConfRunFlagPO);
			} catch (Exception e) {
				normalLogger.error("", e);
			}
		}
	    cRsp.result.isSuccess = true;
		cRsp.result.setRetCode(0);

		// Reloads the stored run flag into the shared model so it matches what was just saved.
		TEMarineQuickFaultModel.getInstance().getRunFlagFromDB();
 
        marineLogInfo.setErrCode(0);
        marineLogInfo.setResult(0);
        marineLogInfoList.add(marineLogInfo);
        TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
        
        normalLogger.info(TEAsn1Util.getAsn1String(rsp));
        return 0;
    }
    
    /**
     * 设置通知W-Nemgr集载快速定位
     * @param runFlag 运行标志
     * @return 返回值
     */
    private int setWnemgrListener(int runFlag){
    	// For example, runFlag 1 gives true and runFlag 0 gives false.
    	boolean isStart = START_RUN_FLAG == runFlag;
        FuncEntrance.quickLocaterSwitch(isStart);
        TEFaultLocateDemoManager.getInstance().setStart(isStart);
        // Both switches are made before the message is sent, so a non-zero return here leaves them
        // switched while the handler reports the failure.
        int ret = TEMarineE2EUtil.sendQFResultMsgToC_Mgr(0, runFlag);
    	return ret;
    }

}

/*
 * Turns the heartbeat quick-fault feature on or off and records which user did it. handleRequest
 * loads every quick-fault configuration record, lets setPoInfo find the hbRunFlag and user
 * attributes, writes the new flag into the record that holds hbRunFlag, switches the heartbeat
 * locator and the fault-locate demo manager, and then stores the requesting user ID. The found
 * records, the sender IP and the user ID live in fields that the helpers read, so setPoInfo must
 * run before updateDbResult and the two save methods. Every exit writes one operation-log entry;
 * failures return 2 and success returns 0.
 */
package com.huawei.nglct.nemgr.marine.e2e.quickfault.heartbeat;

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
import com.huawei.nglct.nemgr.marine.e2e.quickfault.model.TEMarineHBQuickFaultModel;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.nemgr.marine.quicklocating.heartbeat.HbFuncEntrance;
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
 * Quick fault OAM starts interfaces.
 *
 */
public class TEMarineSetHBQuickFaultRunFlagHandler {

    /**
     * 启动标志.
     */
    public static final int START_RUN_FLAG = 1;

    /**
     * Log detector.
     */
    private static final Logger LOGGER = TELogFactory.getNormalLogger();
    
    /**
     * ipAddress.
     */
    private String ipAddress;
    
    /**
     * userID.
     */
    private int userID;
    
    /**
     * Database query results.
     */
    private TEDaoOperationResult dbResult;
    
    /**
     * quickFaultConfRunFlagPO.
     */
    private TEMarineQuickFaultConfPO quickFaultConfRunFlagPO;
    
    /**
     * attributeRunFlagPO.
     */
    private TEMarineQuickFaultAttributePO attributeRunFlagPO;
    
    /**
     * attributeUserPO.
     */
    private TEMarineQuickFaultAttributePO attributeUserPO;

    /**
     * Request Processing.
     * @param req request.
     * @param rsp response.
     * @param tm TaskMgr.
     * @param info  TETaskInfo.
     * @return  ret.
     */
    public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo info) {
        LOGGER.info(TEAsn1Util.getAsn1String(req));
        // Declare and initialize variables
        AsnSetMarineQuickFaultRunFlagReq cReq = (AsnSetMarineQuickFaultRunFlagReq) req;
        AsnSetMarineQuickFaultRunFlagRsp cRsp = (AsnSetMarineQuickFaultRunFlagRsp) rsp;
        // set the Log info
        List<TEMarineLogInfo> marineLogInfoList = new ArrayList<TEMarineLogInfo>();
        TEMarineLogInfo marineLogInfo = new TEMarineLogInfo();
        initMarineLogInfo(marineLogInfo, cReq);
        // Set before the first helper call because every log-writing helper reads these two
        // fields.
        ipAddress = TopoUtility.ipToString(info.getMsgHead().senderProcIP);
        userID = cReq.userID.intValue();
        try {
            // A failed query, or a record of another type hitting the cast in setPoInfo, is caught
            // here and reported with the shared error code.
            dbResult = TECommonDaoService.findAll(TEMarineQuickFaultConfPO.class);
            setPoInfo();
        } catch (Exception e) {
            LOGGER.error("", e);
            setExceptionInfo(cRsp, marineLogInfo, marineLogInfoList);
            return 2;
        }
        // Without a stored hbRunFlag attribute there is nothing to update, so the request fails
        // before any listener is switched.
        if (null == attributeRunFlagPO) {
            setPoEmptyInfo(cRsp, marineLogInfo, marineLogInfoList);
            return 2;
        }
        try {
            updateDbResult(cReq);
        } catch (IllegalStateException e) {
            setExceptionInfo(cRsp, marineLogInfo, marineLogInfoList);
            return 2;
        }
        // set Listener
        int wnemgerErrCode = setWnemgrListener(cReq.runFlag.intValue());
        if (0 != wnemgerErrCode) {
            setRspInfo(wnemgerErrCode, cRsp, marineLogInfo, marineLogInfoList);
            return 2;
        }
        // With no user attribute found, a new one is created and appended to the record holding
        // hbRunFlag; otherwise the existing user entries in that record are overwritten.
        if (attributeUserPO == null) {
            attributeUserPO = new TEMarineQuickFaultAttributePO();
            saveNullPoStartupUser(cReq);
        } else {
            saveStartupUser(cReq);
        }
        // Success is reported even when saving the user failed, because both save methods only log
        // their update exceptions.
        cRsp.result.isSuccess = true;
        cRsp.result.setRetCode(0);
        // Called after the update and the listener switch; its return value is not kept.
        TEMarineHBQuickFaultModel.getInstance().getHbRunFlagFromDB();
        marineLogInfo.setErrCode(0);
        marineLogInfo.setResult(0);
        marineLogInfoList.add(marineLogInfo);
        TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
        LOGGER.info(TEAsn1Util.getAsn1String(rsp));
        return 0;
    }

    /**
     * initialize the structure of the log
     *
     * @param marineLogInfo marineLogInfo
     * @param cReq asn
     */
    private void initMarineLogInfo(TEMarineLogInfo marineLogInfo, AsnSetMarineQuickFaultRunFlagReq cReq) {
        // Builds the resource path as marine, then RESOURCE_PROFILE_PATH, then
        // quickfault/quickfault_<language>.ini, with the language taken from the system manager.
        StringBuffer filePath = new StringBuffer();
        filePath.append("marine").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("quickfault")
            .append(File.separator).append("quickfault_").append(TESysManagerBean.getInstance().getlanguage())
            .append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(0, filePath);
        marineLogInfo.setCmdID(2182550);
        marineLogInfo.setOperateName(res.getString("slm_set_quickfault_hbrunflag"));
        // The description key follows the requested flag, so runFlag 1 reads RUNFLAG_1 and runFlag
        // 0 reads RUNFLAG_0.
        marineLogInfo.setOperateDesc(res.getString("RUNFLAG_" + cReq.runFlag.intValue()));
        marineLogInfo.setOperateObject(res.getString("slm_set_quickfault_hbrunflag"));
    }

    /**
     * start or stop listener by wnms.
     *
     * @param runFlag runFlag
     * @return WNE error code
     */
    private int setWnemgrListener(int runFlag) {
        // Only a flag equal to START_RUN_FLAG (1) starts; 0, 2 or any other value stops.
        boolean isStart = START_RUN_FLAG == runFlag;
        // Both switches receive the same boolean, so the heartbeat locator and the demo manager
        // are turned on or off together.
        HbFuncEntrance.quickLocaterSwitch(isStart);
        TEFaultLocateDemoManager.getInstance().setStart(isStart);
        return 0;
    }

    /**
     * Set A SN1.1 Structure to rsp
     *
     * @param cRsp AsnSetMarineQuickFaultRunFlagRsp
     * @param marineLogInfo marineLogInfo
     * @param marineLogInfoList marineLogInfoList
     */
    private void setExceptionInfo(AsnSetMarineQuickFaultRunFlagRsp cRsp, TEMarineLogInfo marineLogInfo,
        List<TEMarineLogInfo> marineLogInfoList) {
        // The fixed error code, also used by setPoEmptyInfo, marks the failure, and the log entry
        // gets result 2.
        cRsp.result.isSuccess = false;
        cRsp.result.setRetCode(1092743443);
        marineLogInfo.setErrCode(1092743443);
        marineLogInfo.setResult(2);
        marineLogInfoList.add(marineLogInfo);
        TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
    }

    /**
     * Set A SN1.1 Structure to rsp
     *
     * @param cRsp AsnSetMarineQuickFaultRunFlagRsp
     * @param marineLogInfo marineLogInfo
     * @param marineLogInfoList marineLogInfoList
     */
    private void setPoEmptyInfo(AsnSetMarineQuickFaultRunFlagRsp cRsp, TEMarineLogInfo marineLogInfo,
        List<TEMarineLogInfo> marineLogInfoList) {
        // Unlike the other failure paths, this one logs its own error message before filling the
        // response.
        LOGGER.error("can't find quick fault conf po.");
        cRsp.result.isSuccess = false;
        cRsp.result.setRetCode(1092743443);
        marineLogInfo.setErrCode(1092743443);
        marineLogInfo.setResult(2);
        marineLogInfoList.add(marineLogInfo);
        TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
    }

    /**
     * Get po info.
     *
     */
    private void setPoInfo() {
        // Scans every attribute of every configuration record; if several records carry hbRunFlag
        // the last one found wins, and the user attribute may come from any record.
        List<Object> data = dbResult.getData();
        for (Object obj : data) {
            TEMarineQuickFaultConfPO tmpPO = (TEMarineQuickFaultConfPO) obj;
            for (TEMarineQuickFaultAttributePO attributePO : tmpPO.getAttributeList()) {
                // Attributes are matched by exact, case-sensitive name; a record with neither name
                // leaves the fields unchanged.
                if (attributePO.getAttributeName().equals("hbRunFlag")) {
                    attributeRunFlagPO = attributePO;
                    // The owning record is kept with the attribute because the database update is
                    // made on the whole record.
                    quickFaultConfRunFlagPO = tmpPO;
                }
                if (attributePO.getAttributeName().equals("user")) {
                    attributeUserPO = attributePO;
                }
            }
        }
    }

    /**
     * Set A SN1.1 Structure to rsp.
     *
     * @param wnemgerErrCode wnms error code
     * @param cRsp AsnSetMarineQuickFaultRunFlagRsp
     * @param marineLogInfo marineLogInfo
     * @param marineLogInfoList marineLogInfoList
     */
    private void setRspInfo(int wnemgerErrCode, AsnSetMarineQuickFaultRunFlagRsp cRsp, TEMarineLogInfo marineLogInfo,
        List<TEMarineLogInfo> marineLogInfoList) {
        // The listener's own code becomes the error code in both the response and the log entry.
        cRsp.result.isSuccess = false;
        cRsp.result.setRetCode(wnemgerErrCode);
        marineLogInfo.setErrCode(wnemgerErrCode);
        marineLogInfo.setResult(2);
        marineLogInfoList.add(marineLogInfo);
        TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
    }

    /**
     * Save the startup user.
     *
     * @param cReq AsnSetMarineQuickFaultRunFlagReq
     */
    private void saveNullPoStartupUser(AsnSetMarineQuickFaultRunFlagReq cReq) {
        // The new attribute is added to the record holding hbRunFlag so it is saved together with
        // that record.
        attributeUserPO.setAttributeName("user");
        attributeUserPO.setAttributeValue(cReq.userID.intValue());
        quickFaultConfRunFlagPO.getAttributeList().add(attributeUserPO);
        try {
            // Update Result Set
            TECommonDaoService.update(quickFaultConfRunFlagPO);
        } catch (Exception e) {
            // An update failure is only logged, and handleRequest still reports success.
            LOGGER.error("", e);
        }
    }

    /**
     * save the startup user.
     *
     * @param cReq AsnSetMarineQuickFaultRunFlagReq
     */
    private void saveStartupUser(AsnSetMarineQuickFaultRunFlagReq cReq) {
        // Every attribute in the record whose name equals the user attribute's name gets the new
        // user ID; for example, user 7 sets each such entry to 7.
        for (TEMarineQuickFaultAttributePO tmpPO : quickFaultConfRunFlagPO.getAttributeList()) {
            if (attributeUserPO.getAttributeName().equals(tmpPO.getAttributeName())) {
                tmpPO.setAttributeValue(cReq.userID.intValue());
            }
        }
        try {
            // Update Result Set
            TECommonDaoService.update(quickFaultConfRunFlagPO);
        } catch (Exception e) {
            LOGGER.error("", e);
        }
    }

    /**
     * db update.
     *
     * @param cReq AsnSetMarineQuickFaultRunFlagReq
     */
    private void updateDbResult(AsnSetMarineQuickFaultRunFlagReq cReq) {
        // This guard returns without throwing, so handleRequest goes on to switch the listener.
        if (null == quickFaultConfRunFlagPO) {
            LOGGER.error("quickFaultConfRunFlagPO is null");
            return;
        }
        // Every hbRunFlag entry in the record is set to the requested flag before the whole record
        // is written back.
        for (TEMarineQuickFaultAttributePO tmpPO : quickFaultConfRunFlagPO.getAttributeList()) {
            if (attributeRunFlagPO.getAttributeName().equals(tmpPO.getAttributeName())) {
                tmpPO.setAttributeValue(cReq.runFlag.intValue());
            }
        }
        try {
            // Update Result Set
            dbResult = TECommonDaoService.update(quickFaultConfRunFlagPO);
        } catch (Exception e) {
            // An update failure is logged and passed on, so handleRequest replies with failure
            // without switching the listener.
            LOGGER.error("", e);
            throw new IllegalStateException(e);
        }
    }
}

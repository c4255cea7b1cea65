/*
 * Answers a request for heartbeat quick-fault monitor groups by reading them from the database and
 * converting each stored record into the response list. handleRequest stores the sender's IP and
 * user ID in fields, queries either every group or one group by ID, and keeps the query result in
 * dbResult for setRspInfo to read. Each of the three exits fills the response result and writes
 * one operation-log entry through TEMarineLogMgrUtil, using the fields set earlier. A database
 * exception or a null result returns 2; otherwise the method returns 0 and any database failure
 * code is carried only inside the response.
 */
package com.huawei.nglct.nemgr.marine.e2e.quickfault.heartbeat;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnGetMarineHBQuickFaultMonGrpReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnGetMarineHBQuickFaultMonGrpRsp;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineHBQuickFaultMonGrp;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineHBQuickFaultMonGrpList;
import com.huawei.nglct.nemgr.marine.e2e.quickfault.util.TEMarineQuickFaultMgr;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineHBQuickFaultMonGrpPO;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * Get the quick fault monitor group interface
 *
 */
public class TEMarineGetHBQuickFaultMonGrpHandler {
    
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
     * Request Processing.
     * @param req request.
     * @param rsp response.
     * @param tm TaskMgr.
     * @param info  TETaskInfo.
     * @return  ret.
     */
    public int handleRequest(AsnGetMarineHBQuickFaultMonGrpReq req, AsnGetMarineHBQuickFaultMonGrpRsp rsp, TaskMgr tm,
        TETaskInfo info) {
        LOGGER.info("TEMarineGetHBQuickFaultMonGrpHandler begin !");
        // One resource key supplies the operation name, description and object of the log entry.
        String slmQueryhbMongrp = "slm_query_hb_mongrp";
        //set logMarine info
        TEResourceUtil res = TEMarineQuickFaultMgr.getInstance().getTEResourceUtil();
        List<TEMarineLogInfo> marineLogInfoList = new ArrayList<TEMarineLogInfo>();
        TEMarineLogInfo marineLogInfo = new TEMarineLogInfo();
        marineLogInfo.setCmdID(2182547);
        marineLogInfo.setOperateName(res.getString(slmQueryhbMongrp));
        marineLogInfo.setOperateDesc(res.getString(slmQueryhbMongrp));
        marineLogInfo.setOperateObject(res.getString(slmQueryhbMongrp));
        // Kept in fields because the log-writing helpers read them instead of taking parameters,
        // so both must be set before any helper runs.
        ipAddress = TopoUtility.ipToString(info.getMsgHead().senderProcIP);
        userID = req.userID.intValue();
        LOGGER.info(TEAsn1Util.getAsn1String(req));
        dbResult = null;
        int retCode;
        try {
            // group ID 0 means all groups
            int hbMonGrpID = req.hbMonGrpID.intValue();
            // A group ID of 0 selects all stored groups; any other value, for example 5, becomes
            // the single criterion HBMonGrpID = "5" for findByID.
            if (hbMonGrpID == 0) {
                dbResult = TECommonDaoService.findAll(TEMarineHBQuickFaultMonGrpPO.class);
            } else {
                List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();

                TEDaoNameValuePair aPair = new TEDaoNameValuePair("HBMonGrpID", String.valueOf(hbMonGrpID));
                criteria.add(aPair);
                dbResult = TECommonDaoService.findByID(TEMarineHBQuickFaultMonGrpPO.class, criteria);
            }
        } catch (Exception e) {
            LOGGER.error("DB oper error!", e);
            setExceptionInfo(rsp, marineLogInfo, marineLogInfoList);
            // Returns 2 after the response and the log entry have already been marked as failed.
            return 2;
        }
        // A null result without an exception is treated like a failed query and gets the same
        // error code.
        if (null == dbResult) {
            LOGGER.error("The dbResult is null!");
            setDbResultNullInfo(rsp, marineLogInfo, marineLogInfoList);
            return 2;
        }
        // add the group information of the quick fault locator to setResult
        retCode = 0;

        // The DAO's own result code decides the outcome: 0 fills the group list, and any other
        // value is passed through as the response code.
        retCode = dbResult.getResult();
        setRspInfo(retCode, rsp, marineLogInfo, marineLogInfoList);
        LOGGER.info(TEAsn1Util.getAsn1String(rsp));
        // Returns 0 whenever a result object came back, even if its code was nonzero; callers must
        // read rsp.result to see that failure.
        return 0;
    }

    /**
     * When db service is null set the rsp
     * @param rsp AsnGetMarineHBQuickFaultMonGrpRsp.
     * @param marineLogInfo TEMarineLogInfo
     * @param marineLogInfoList List<TEMarineLogInfo>
     */
    private void setDbResultNullInfo(AsnGetMarineHBQuickFaultMonGrpRsp rsp, TEMarineLogInfo marineLogInfo,
        List<TEMarineLogInfo> marineLogInfoList) {
        // Marks the response failed with the fixed error code also used by the exception path and
        // logs result 2, so both failures look the same in the operation log.
        rsp.result.isSuccess = false;
        rsp.result.setRetCode(1092743443);
        marineLogInfo.setErrCode(1092743443);
        marineLogInfo.setResult(2);
        marineLogInfoList.add(marineLogInfo);
        TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
    }

    /**
     * When exception happen set the rsp
     * @param rsp AsnGetMarineHBQuickFaultMonGrpRsp.
     * @param marineLogInfo TEMarineLogInfo
     * @param marineLogInfoList List<TEMarineLogInfo>
     */
    private void setExceptionInfo(AsnGetMarineHBQuickFaultMonGrpRsp rsp, TEMarineLogInfo marineLogInfo,
        List<TEMarineLogInfo> marineLogInfoList) {
        // Writes the same response and log values as setDbResultNullInfo; only the error message
        // logged in handleRequest tells the two apart.
        rsp.result.isSuccess = false;
        rsp.result.setRetCode(1092743443);
        marineLogInfo.setErrCode(1092743443);
        marineLogInfo.setResult(2);
        marineLogInfoList.add(marineLogInfo);
        TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
    }

    /**
     * Set rsp from the db service result
     * @param retCode int
     * @param rsp AsnGetMarineHBQuickFaultMonGrpRsp.
     * @param marineLogInfo TEMarineLogInfo
     * @param marineLogInfoList List<TEMarineLogInfo>
     */
    private void setRspInfo(int retCode, AsnGetMarineHBQuickFaultMonGrpRsp rsp, TEMarineLogInfo marineLogInfo,
        List<TEMarineLogInfo> marineLogInfoList) {
        if (0 == retCode) {
            // Groups are appended to the list the response already holds, so an empty query result
            // still gives success with no groups.
            AsnMarineHBQuickFaultMonGrpList hbMonGrpAsnList = rsp.hbMonGrpList;
            AsnMarineHBQuickFaultMonGrp hbMonGrpAsn = null;
            TEMarineHBQuickFaultMonGrpPO hbMonGrpPO = null;
            List<Object> data = dbResult.getData();
            for (Object obj : data) {
                // Each row is cast to the PO class that both queries name, and the manager
                // singleton builds its ASN.1 form.
                hbMonGrpPO = (TEMarineHBQuickFaultMonGrpPO) obj;
                hbMonGrpAsn = TEMarineQuickFaultMgr.getInstance().createAsnHBMonGrpFromPO(hbMonGrpPO);
                hbMonGrpAsnList.add(hbMonGrpAsn);
            }
            rsp.result.isSuccess = true;
            rsp.result.setRetCode(retCode);
            // Success writes error code 0 and result 0 to the log entry.
            marineLogInfo.setErrCode(0);
            marineLogInfo.setResult(0);
            marineLogInfoList.add(marineLogInfo);
            TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
        } else {
            // The nonzero DAO code is copied unchanged into both the response and the log entry,
            // with log result 2.
            rsp.result.isSuccess = false;
            rsp.result.setRetCode(retCode);
            marineLogInfo.setErrCode(retCode);
            marineLogInfo.setResult(2);
            marineLogInfoList.add(marineLogInfo);
            TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
        }
    }
}

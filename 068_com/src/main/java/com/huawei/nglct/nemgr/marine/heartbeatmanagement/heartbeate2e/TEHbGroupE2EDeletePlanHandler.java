/*
 * Deletes a heartbeat plan from the database and writes one operation log entry for it.
 * handleRequest calls deleteHbPlan, copies the result code into the response, then builds the log
 * entry from that response, so getLogInfo must run after retCode is set. isSuccess is always set
 * true, and the outcome is carried by retCode alone. The handler returns 0 whether or not the
 * database delete succeeded.
 */
package com.huawei.nglct.nemgr.marine.heartbeatmanagement.heartbeate2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineDeleteHeartBeatPlanReq;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineDeleteHeartBeatPlanRsp;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.nemgr.marine.heartbeatmanagement.heartbeatdataoperation.TEHbDataBaseOperService;
import com.huawei.nglct.nemgr.marine.heartbeatmanagement.heartbeatdataoperation.TEHbDataOperationInterface;
import com.huawei.nglct.nemgr.marine.heartbeatmanagement.util.TEMarineHbE2EUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

/**
 * Handles deletion of heartbeat plans.
 */
public class TEHbGroupE2EDeletePlanHandler {
    
    public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo info) {
        TELogFactory.getNormalLogger().info("TEHbGroupE2EDeletePlanHandler begin !");
        
        AsnMarineDeleteHeartBeatPlanReq cReq = (AsnMarineDeleteHeartBeatPlanReq)req;
        AsnMarineDeleteHeartBeatPlanRsp cRsp = (AsnMarineDeleteHeartBeatPlanRsp)rsp;
        
        // Get planId
        int planId = cReq.planId.intValue();
        
        // Delete heartbeat plan info in DB
        TEHbDataOperationInterface dataBaseService = new TEHbDataBaseOperService();
        // A result of 0 is treated as success in the logging below; any other value is passed
        // through as the response code.
        int result = dataBaseService.deleteHbPlan(planId);
        
        // Fill response
        AsnSingleReturn singleRtn = cRsp.result;
        // Set true even when result is non-zero, so callers must check retCode for the real
        // outcome.
        singleRtn.isSuccess = true;
        singleRtn.retCode = BigInteger.valueOf(result);
        
        // Log info
        List<TEMarineLogInfo> logInfoList = getLogInfo(cReq, cRsp, info);
        
        if (0 != result) {
            TELogFactory.getNormalLogger().info("TEHbGroupE2EDeletePlanHandler: "
                + "Create hbPlan into database failed! Result code is "
                + result);
            TELogFactory.getNormalLogger().info("TEHbGroupE2EDeletePlanHandler end !");
        } else {
            TELogFactory.getNormalLogger().info("TEHbGroupE2EDeletePlanHandler: "
                + "Create hbPlan result is successfule!");
            TELogFactory.getNormalLogger().info("TEHbGroupE2EDeletePlanHandler end !");
        }
        
        // Write log
        writeLog(cReq.userId.intValue(), TopoUtility.ipToString(info.getMsgHead().senderProcIP), logInfoList);

        return 0;
    }
    
    /**
     * Get log info list for DeleteHbPlan
     */
    private List<TEMarineLogInfo> getLogInfo(AsnMarineDeleteHeartBeatPlanReq req, AsnMarineDeleteHeartBeatPlanRsp rsp,
        TETaskInfo info) {
        // Supplies localized text for the operation name and detail labels.
        TEResourceUtil res = TEMarineHbE2EUtil.getLogRes();
        
        // Fill log info object
        TEMarineLogInfo logInfo = new TEMarineLogInfo();
        // The command code comes from the incoming message head, not from the request body.
        logInfo.setCmdID(info.getMsgHead().cmdCode);
        // The same response code fills the error code and the result, and its localized text
        // becomes the error info.
        logInfo.setErrCode(rsp.result.retCode.intValue());
        logInfo.setResult(rsp.result.retCode.intValue());
        logInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(rsp.result.retCode.intValue()));
        logInfo.setOperateName(res.getString("Delete_HbPlan"));
        // The logged object is the plan id in decimal form.
        logInfo.setOperateObject(Integer.toString(req.planId.intValue()));
        logInfo.setOperateDesc(getDetailStr(req));
        
        List<TEMarineLogInfo> logInfoList = new ArrayList<TEMarineLogInfo>();
        logInfoList.add(logInfo);
        
        return logInfoList;
    }
    
    private String getDetailStr(AsnMarineDeleteHeartBeatPlanReq req) {
        TEResourceUtil res = TEMarineHbE2EUtil.getLogRes();
        
        StringBuilder logDetailSB = new StringBuilder();
        // For plan id 42 this gives the Delete_HbPlan_Information text, a newline, then the
        // Plan_ID text immediately followed by 42.
        logDetailSB.append(res.getString("Delete_HbPlan_Information"))
            .append('\n')
            .append(res.getString("Plan_ID"))
            .append(req.planId.intValue());
        return logDetailSB.toString();
    }
    
    private void writeLog(int userId, String ipAddress, List<TEMarineLogInfo> logInfoList) {
        // Passes the requesting user id and the sender IP string through to the shared log writer.
        TEMarineLogMgrUtil.writeLog(userId, ipAddress, logInfoList);
    }
}

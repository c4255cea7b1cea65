/*
 * Updates a stored heartbeat plan from the request and writes one operation log entry.
 * handleRequest converts the request plan into a TEHeartBeatPlanPO and passes it to
 * updateHbPlanInfo. It then copies the result into the response with isSuccess always true and
 * builds the log entry from that response. The log is written with the request's user id and the
 * sender IP. The handler returns 0 regardless of the update result.
 */
package com.huawei.nglct.nemgr.marine.heartbeatmanagement.heartbeate2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineHeartBeatPlan;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineModifyHeartBeatPlanReq;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineModifyHeartBeatPlanRsp;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.nemgr.marine.heartbeatmanagement.heartbeatdataoperation.TEHbDataBaseOperService;
import com.huawei.nglct.nemgr.marine.heartbeatmanagement.heartbeatdataoperation.TEHbDataOperationInterface;
import com.huawei.nglct.nemgr.marine.heartbeatmanagement.util.TEMarineHbE2EUtil;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEHeartBeatPlanPO;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

/**
 * Handles modification of heartbeat plans.
 */
public class TEHbGroupE2EModifyPlanHandler {
    
    public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo info) {
        AsnMarineModifyHeartBeatPlanReq cReq = (AsnMarineModifyHeartBeatPlanReq)req;
        AsnMarineModifyHeartBeatPlanRsp cRsp = (AsnMarineModifyHeartBeatPlanRsp)rsp;
        
        // Convert Asn to PO
        TEHeartBeatPlanPO hbPlanPO = getHbPlanPO(cReq);
        
        // Modify heartbeat plan info in DB
        TEHbDataOperationInterface dataBaseService = new TEHbDataBaseOperService();
        // A result of 0 is treated as success in the logging below; any other value is returned as
        // the response code.
        int result = dataBaseService.updateHbPlanInfo(hbPlanPO);
        
        // Fill response
        AsnSingleReturn singleRtn = cRsp.result;
        // Set true whatever the update returned, so retCode alone carries the outcome.
        singleRtn.isSuccess = true;
        singleRtn.retCode = BigInteger.valueOf(result);
        
        // Log info
        List<TEMarineLogInfo> logInfoList = getLogInfo(cReq, cRsp, info);
        
        if (0 != result) {
            TELogFactory.getNormalLogger().info("TEHbGroupE2EModifyPlanHandler: "
                + "Modify hbPlan into database failed! Result code is "
                + result);
            TELogFactory.getNormalLogger().info("TEHbGroupE2EModifyPlanHandler end !");
        } else {
            TELogFactory.getNormalLogger().info("TEHbGroupE2EModifyPlanHandler: "
                + "Modify hbPlan result is successfule!");
            TELogFactory.getNormalLogger().info("TEHbGroupE2EModifyPlanHandler end !");
        }
        
        // Write log
        writeLog(cReq.userId.intValue(), TopoUtility.ipToString(info.getMsgHead().senderProcIP), logInfoList);

        return 0;
    }
    
    /**
     * get TEHeartBeatPlanPO by AsnMarineModifyHeartBeatPlanReq
     */
    private TEHeartBeatPlanPO getHbPlanPO(AsnMarineModifyHeartBeatPlanReq cReq) {
        // Copies five fields from the request plan into the PO: plan id, name, test period, start
        // time and content. The text fields are built with new String from the request values.
        TEHeartBeatPlanPO hbPlanPO = new TEHeartBeatPlanPO();
        AsnMarineHeartBeatPlan asnHbPlan = cReq.heartBeatPlan;
        hbPlanPO.setPlanId(asnHbPlan.planId.intValue());
        hbPlanPO.setPlanName(new String(asnHbPlan.planName));
        hbPlanPO.setTestPeriod(asnHbPlan.testPeriod.intValue());
        hbPlanPO.setTestStartTime(new String(asnHbPlan.testStartTime));
        hbPlanPO.setContent(new String(asnHbPlan.content));
        return hbPlanPO;
    }
    
    /**
     * Get log info list for ModifyHbPlan
     */
    private List<TEMarineLogInfo> getLogInfo(AsnMarineModifyHeartBeatPlanReq req,
        AsnMarineModifyHeartBeatPlanRsp rsp, TETaskInfo info) {
        TEResourceUtil res = TEMarineHbE2EUtil.getLogRes();
        
        // Fill log info object
        TEMarineLogInfo logInfo = new TEMarineLogInfo();
        // The command code comes from the message head, and the response code fills error code,
        // result and localized error info alike.
        logInfo.setCmdID(info.getMsgHead().cmdCode);
        logInfo.setErrCode(rsp.result.retCode.intValue());
        logInfo.setResult(rsp.result.retCode.intValue());
        logInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(rsp.result.retCode.intValue()));
        logInfo.setOperateName(res.getString("CREATE_HbPlan"));
        // The logged object is the plan name from the request, not its id.
        logInfo.setOperateObject(new String(req.heartBeatPlan.planName));
        logInfo.setOperateDesc(getDetailStr(req));
        
        List<TEMarineLogInfo> logInfoList = new ArrayList<TEMarineLogInfo>();
        logInfoList.add(logInfo);
        
        return logInfoList;
    }
    
    private String getDetailStr(AsnMarineModifyHeartBeatPlanReq req) {
        TEResourceUtil res = TEMarineHbE2EUtil.getLogRes();
        
        StringBuilder logDetailSB = new StringBuilder();
        // The content and plan name values are themselves passed to res.getString as lookup keys,
        // so the logged text depends on that lookup. For plan id 7 the text has the form: info
        // label, newline, Plan_ID label then 7, "; ", old-name label with the looked-up content,
        // "; ", new-name label with the looked-up plan name.
        logDetailSB.append(res.getString("Modify_HbPlan_Information"))
            .append('\n')
            .append(res.getString("Plan_ID"))
            .append(req.heartBeatPlan.planId.intValue())
            .append("; ")
            .append(res.getString("Old_Plan_Name"))
            .append(res.getString(new String(req.heartBeatPlan.content)))
            .append("; ")
            .append(res.getString("New_Plan_Name"))
            .append(res.getString(new String(req.heartBeatPlan.planName)));
        return logDetailSB.toString();
    }
    
    private void writeLog(int userId, String ipAddress, List<TEMarineLogInfo> logInfoList) {
        // Passes the user id, sender IP string and the single-entry list through to the shared log
        // writer.
        TEMarineLogMgrUtil.writeLog(userId, ipAddress, logInfoList);
    }
}

/*
 * Handles a request to create a heartbeat detection plan. The ASN plan is copied into a plan PO
 * and stored through the heartbeat database service, and the database result code is placed in the
 * response. A single operation-log entry is then built from the request and that response and
 * written under the requesting user and the sender IP. The database result changes only which
 * message goes to the normal log; the rest of the flow is the same either way.
 */
package com.huawei.nglct.nemgr.marine.heartbeatmanagement.heartbeate2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineCreateHbPlanReq;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineCreateHbPlanRsp;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineHeartBeatPlan;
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
*  
* 创建心跳组检测计划请求处理类
* 
*/
public class TEHbGroupE2ECreatePlanHandler {
    
    /** 
     * <默认构造函数>
     * 
     */
    public TEHbGroupE2ECreatePlanHandler() {
        super();
    }
    
    /** 
     * 处理创建心跳组检测计划请求
     * 
     * @param req
     *            接口类中请求的输入参数类型
     * @param rsp
     *            接口类中响应的输出参数类型
     * @param tm
     *            任务调度信息
     * @param info
     *            任务信息
     * @return 任务处理结果
     */
    public int handleRequest(final FStruct req, final FStruct rsp, final TaskMgr tm, final TETaskInfo info) {
        AsnMarineCreateHbPlanReq cReq = (AsnMarineCreateHbPlanReq)req;
        AsnMarineCreateHbPlanRsp cRsp = (AsnMarineCreateHbPlanRsp)rsp;
        
        TEHeartBeatPlanPO hbPlanPO = getHbPlanPO(cReq);
        
        TEHbDataOperationInterface dataBaseService = new TEHbDataBaseOperService();
        // The database service's return code is the outcome: 0 means the plan was stored, and any
        // other value is copied unchanged into retCode.
        int result = dataBaseService.createHeartBeatPlan(hbPlanPO);
        AsnSingleReturn singleRtn = cRsp.result;
        // isSuccess is set to true even when the insert fails, so clients must read retCode to
        // learn the outcome.
        singleRtn.isSuccess = true;
        singleRtn.retCode = BigInteger.valueOf(result);
        // Must run after retCode is set, because the log entry reads its error code and error text
        // from the response.
        List<TEMarineLogInfo> logInfoList = getLogInfo(cReq, cRsp, info);

        if (0 != result) {
            TELogFactory.getNormalLogger().info(
                "TEHbGroupE2ECreatePlanHandler: Create hbPlan into database failed! Result code is " + result);
            TELogFactory.getNormalLogger().info("TEHbGroupE2ECreatePlanHandler end !");            
        }
        else {
            TELogFactory.getNormalLogger().info("TEHbGroupE2ECreatePlanHandler: Create hbPlan result is successfule!");
            TELogFactory.getNormalLogger().info("TEHbGroupE2ECreatePlanHandler end !");
        }
        // The operation log is written on both success and failure.
        writeLog(cReq.userId.intValue(), TopoUtility.ipToString(info.getMsgHead().senderProcIP), logInfoList);
        // Always returns 0; the plan outcome is reported only through the response.
        return 0;
    }
    
    /** 
     * 从ASN层对象获取计划对象
     * 
     * @param cReq 创建心跳组检测计划请求
     * @return 心跳组检测计划PO
     */
    private TEHeartBeatPlanPO getHbPlanPO(final AsnMarineCreateHbPlanReq cReq) {
        TEHeartBeatPlanPO hbPlanPO = new TEHeartBeatPlanPO();
        AsnMarineHeartBeatPlan asnHbPlan = cReq.heartBeatPlan;
        // The name, start time and content bytes are decoded with the platform default charset;
        // planId and testPeriod are narrowed to int.
        hbPlanPO.setPlanId(asnHbPlan.planId.intValue());
        hbPlanPO.setPlanName(new String(asnHbPlan.planName));
        hbPlanPO.setTestPeriod(asnHbPlan.testPeriod.intValue());
        hbPlanPO.setTestStartTime(new String(asnHbPlan.testStartTime));
        hbPlanPO.setContent(new String(asnHbPlan.content));
        return hbPlanPO;
    }
    
    /** 
     * 获取日志列表
     * 
     * @param req 创建心跳组检测计划请求 
     * @param rsp 创建心跳组检测计划响应
     * @param taskInfo 任务信息
     * @return 日志列表
     */
    private List<TEMarineLogInfo> getLogInfo(
        final AsnMarineCreateHbPlanReq req, 
        final AsnMarineCreateHbPlanRsp rsp, 
        final TETaskInfo taskInfo)
    {
        // 获取日志资源
        TEResourceUtil res = TEMarineHbE2EUtil.getLogRes();
        // 设置日志内容
        TEMarineLogInfo logInfo = new TEMarineLogInfo();
        logInfo.setCmdID(taskInfo.getMsgHead().cmdCode);
        // The same response code fills both the error code and the result field, and the error
        // text is looked up from it.
        logInfo.setErrCode(rsp.result.retCode.intValue());
        logInfo.setResult(rsp.result.retCode.intValue());
        logInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(rsp.result.retCode.intValue()));
        logInfo.setOperateName(res.getString("CREATE_HbPlan"));
        logInfo.setOperateObject(new String(req.heartBeatPlan.planName));
        logInfo.setOperateDesc(getDetailStr(req));
        
        // 组装日志列表
        List<TEMarineLogInfo> logInfoList = new ArrayList<TEMarineLogInfo>();
        logInfoList.add(logInfo);

        return logInfoList;

    }
    
    /** 
     * 获取日志参数信息
     * 
     * @param req 创建心跳组检测计划请求
     * @return 日志参数信息
     */
    private String getDetailStr(final AsnMarineCreateHbPlanReq req)
    {
        TEResourceUtil res = TEMarineHbE2EUtil.getLogRes();
        StringBuilder logDetailSB = new StringBuilder();

        // Builds a header line, then the plan id label and its value, then the plan name label.
        // The plan name itself is also passed through the resource lookup as a key.
        logDetailSB.append(res.getString("Create_HbPlan_Information")).append('\n').append(
            res.getString("Plan_ID")).append(req.heartBeatPlan.planId.intValue()).append("; ").append(
            res.getString("Plan_Name")).append(res.getString(new String(req.heartBeatPlan.planName)));

        return logDetailSB.toString();

    }
    
    /** 
     * 日志写入
     * 
     * @param userId 用户Id
     * @param ipAddress ip地址
     * @param logInfoList 日志列表
     */
    private void writeLog(final int userId, final String ipAddress, final List<TEMarineLogInfo> logInfoList)
    {
        TEMarineLogMgrUtil.writeLog(userId, ipAddress, logInfoList);
    }
    
}

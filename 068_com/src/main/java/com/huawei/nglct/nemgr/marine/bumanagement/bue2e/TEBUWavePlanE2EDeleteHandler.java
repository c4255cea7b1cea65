/*
 * Removes all wavelength/channel plans from a stored BU. handleRequest looks the BU up by name,
 * empties its plan set through deleteAllWavePlan and saves the BU again with updateBUInfo. On
 * every path it fills the response result and writes one operation-log entry, which getLogInfo
 * builds from the response's retCode, so retCode is assigned first. Each path returns 0; the
 * outcome is carried only in cRsp.result.
 */
package com.huawei.nglct.nemgr.marine.bumanagement.bue2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineDeleteBUWavePlanReq;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineDeleteBUWavePlanRsp;
import com.huawei.nglct.nemgr.marine.bumanagement.budataoperation.TEBUDataBaseOperService;
import com.huawei.nglct.nemgr.marine.bumanagement.budataoperation.TEBUDataOperationInterface;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEMarineBUE2EUtil;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineBUPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineBUWavePlanPO;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.quarania.fstru.FStruct;

/**
 * 功能描述：删除波长波道计划处理器
 * 
 */
public class TEBUWavePlanE2EDeleteHandler {
    /**
     * Only the BU name and user id are read from the request; the plans removed are whatever the
     * stored BU currently holds.
     */
    public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo info) {
        TELogFactory.getNormalLogger().info("TEBUWavePlanE2EModifyHandler begin !");
        AsnMarineDeleteBUWavePlanReq cReq = (AsnMarineDeleteBUWavePlanReq) req;
        AsnMarineDeleteBUWavePlanRsp cRsp = (AsnMarineDeleteBUWavePlanRsp) rsp;
        // 创建数据库操作对象
        TEBUDataOperationInterface dataBaseService = new TEBUDataBaseOperService();
        // 获取bu
        int result;
        List<TEMarineBUPO> buList = new ArrayList<TEMarineBUPO>();
        // Status 0 means the lookup ran; buList is filled in place and may still be empty.
        result = dataBaseService.queryBUInfoByName(new String(cReq.buName), buList);
        // A failed lookup is logged with its own code and ends the request without changing any
        // plan.
        if (0 != result) {
            cRsp.result.isSuccess = false;
            cRsp.result.retCode = BigInteger.valueOf(result);
            List<TEMarineLogInfo> logInfoList = getLogInfo(cReq, cRsp, info);
            writeLog(cReq.userID.intValue(), TopoUtility.ipToString(info.getMsgHead().senderProcIP), logInfoList);
            TELogFactory.getNormalLogger().info("TEBUWavePlanE2EModifyHandler: Query bu by name from database failed!"
                    + " Result code is " + result);
            TELogFactory.getNormalLogger().info("TEBUWavePlanE2EModifyHandler end !");
            return 0;
        }
        if ((null != buList) && !buList.isEmpty()) {
            // Only the first match is cleared and saved.
            TEMarineBUPO bu = buList.get(0);
            // After this call the BU's plan set is empty, and the update below persists that
            // state.
            deleteAllWavePlan(bu);
            result = dataBaseService.updateBUInfo(bu);
            // Set before getLogInfo, which copies retCode into the log entry.
            cRsp.result.retCode = BigInteger.valueOf(result);
            List<TEMarineLogInfo> logInfoList = getLogInfo(cReq, cRsp, info);
            writeLog(cReq.userID.intValue(), TopoUtility.ipToString(info.getMsgHead().senderProcIP), logInfoList);

            // 返回操作结果到前台
            if (result != 0) {
                cRsp.result.isSuccess = false;
                TELogFactory.getNormalLogger()
                        .info("TEBUWavePlanE2EModifyHandler: Update bu in database failed!" + " Result code is " + result);
                TELogFactory.getNormalLogger().info("TEBUWavePlanE2EModifyHandler end !");
                return 0;
            } else {
                // Success is reported only when updateBUInfo returns 0.
                cRsp.result.isSuccess = true;
                TELogFactory.getNormalLogger().info("TEBUWavePlanE2EModifyHandler: Modify bu result is successfule!");
                TELogFactory.getNormalLogger().info("TEBUWavePlanE2EModifyHandler end !");
                return 0;
            }
        } else {
            cRsp.result.isSuccess = false;
            // Fixed error code for a name that matched no BU, since result is 0 on this path.
            cRsp.result.retCode = BigInteger.valueOf(1090615228);
            TELogFactory.getNormalLogger()
                    .info("TEBUWavePlanE2EModifyHandler: The result of query bu by name from database is empty!"
                    + " Result code is " + result);
            TELogFactory.getNormalLogger().info("TEBUWavePlanE2EModifyHandler end !");
            List<TEMarineLogInfo> logInfoList = getLogInfo(cReq, cRsp, info);
            writeLog(cReq.userID.intValue(), TopoUtility.ipToString(info.getMsgHead().senderProcIP), logInfoList);
            return 0;
        }
    }

    /**
     * 功能描述：删除bu上的所有波长波道计划
     * 
     * @param bu bu
     */
    public void deleteAllWavePlan(TEMarineBUPO bu) {
        Set<TEMarineBUWavePlanPO> buWavePlanSet = bu.getWavePlanList();
        buWavePlanSet.clear();
        bu.setWavePlanList(buWavePlanSet);
    }

    /**
     * 功能描述：日志输出函数
     */
    private List<TEMarineLogInfo> getLogInfo(AsnMarineDeleteBUWavePlanReq req, AsnMarineDeleteBUWavePlanRsp rsp,
            TETaskInfo info) {
        TEMarineBUE2EUtil.getBUE2EUtilInstance().getLogRes();
        List<TEMarineLogInfo> logInfoList = new ArrayList<TEMarineLogInfo>();
        String buName = new String(req.buName);

        TEMarineLogInfo logInfo = new TEMarineLogInfo();
        // The log entry takes the command code from the message head and the BU name as the
        // operated object.
        logInfo.setCmdID(info.getMsgHead().cmdCode);
        logInfo.setOperateObject(buName);
        // The numeric code serves as both result and error code, and TEErrorResourceUtil turns it
        // into the error text.
        int ret = rsp.result.retCode.intValue();
        logInfo.setResult(ret);
        logInfo.setOperateDesc(getErrDetail(req));
        logInfo.setErrCode(ret);
        logInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(ret));
        logInfoList.add(logInfo);
        return logInfoList;
    }

    /**
     * 功能描述：错误详细信息
     * 
     * @param req 请求
     * @return 错误详细信息
     */
    private String getErrDetail(AsnMarineDeleteBUWavePlanReq req) {
        TEResourceUtil res = TEMarineBUE2EUtil.getBUE2EUtilInstance().getLogRes();
        // Text is the localised BU_NAME label, a colon, the BU name and "; ".
        StringBuilder logDetailSB = new StringBuilder(res.getString("BU_NAME"));
        logDetailSB.append(":").append(new String(req.buName)).append("; ");
        return logDetailSB.toString();
    }

    /**
     * 功能描述：写日志
     * 
     * @param userID 用户id
     * @param ipAddress ip地址
     * @param logInfoList 日志信息列表
     */
    private void writeLog(int userID, String ipAddress, List<TEMarineLogInfo> logInfoList) {
        // Passes the entries to TEMarineLogMgrUtil with the user id and the sender address.
        TEMarineLogMgrUtil.writeLog(userID, ipAddress, logInfoList);
    }

}

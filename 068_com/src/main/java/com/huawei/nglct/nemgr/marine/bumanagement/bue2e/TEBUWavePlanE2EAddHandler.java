/*
 * Adds wavelength/channel plans to a stored BU record. handleRequest looks the BU up by the
 * request's name through a new TEBUDataBaseOperService, turns each requested plan into a
 * TEMarineBUWavePlanPO, adds it to the BU's existing plan set and writes the BU back. Every
 * outcome (lookup failure, no matching BU, update failure, success) fills the response result and
 * writes one operation-log entry built by getLogInfo and getErrDetail and passed to writeLog.
 * getLogInfo reads the response's retCode, so each path assigns retCode before building the log
 * entry.
 */
package com.huawei.nglct.nemgr.marine.bumanagement.bue2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineBUWavePlan;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineBUWavePlanList;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineModifyBUWavePlanReq;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineModifyBUWavePlanRsp;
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
 * 功能描述：添加波长波道计划处理器
 * 
 */
public class TEBUWavePlanE2EAddHandler {
    /**
     * Returns 0 when the lookup fails or the update runs, whatever the update's outcome, and 2
     * when no BU matches the name. Success or failure for the caller is carried in cRsp.result.
     */
    public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo info) {
        TELogFactory.getNormalLogger().info("TERUWavePlanE2EAddHandler begin !");
        AsnMarineModifyBUWavePlanReq cReq = (AsnMarineModifyBUWavePlanReq) req;
        AsnMarineModifyBUWavePlanRsp cRsp = (AsnMarineModifyBUWavePlanRsp) rsp;
        // 创建数据库操作对象
        TEBUDataOperationInterface dataBaseService = new TEBUDataBaseOperService();
        // 获取bu
        int result;
        List<TEMarineBUPO> buList = new ArrayList<TEMarineBUPO>();
        // The query fills buList in place and reports its status as an int, where 0 means the
        // query itself ran; a 0 status with an empty list is handled by the else branch below.
        result = dataBaseService.queryBUInfoByName(new String(cReq.buName), buList);
        // A failing query ends the request here: its code goes into the response and the log, and
        // no plan is touched.
        if (0 != result) {
            cRsp.result.isSuccess = false;
            cRsp.result.retCode = BigInteger.valueOf(result);
            List<TEMarineLogInfo> logInfoList = getLogInfo(cReq, cRsp, info);
            writeLog(cReq.userID.intValue(), TopoUtility.ipToString(info.getMsgHead().senderProcIP), logInfoList);
            TELogFactory.getNormalLogger()
                    .info("TEBUWavePlanE2EAddHandler: Query bu by name from database failed!" + " Result code is " + result);
            TELogFactory.getNormalLogger().info("TEBUWavePlanE2EAddHandler end !");
            return 0;
        }
        // Only the first BU returned is changed; any further matches for the same name are left as
        // they are.
        if ((null != buList) && !buList.isEmpty()) {
            TEMarineBUPO bu = buList.get(0);

            AsnMarineBUWavePlanList buWavePlanList = cReq.wavePlanList;
            // New plans are added to the set the BU already holds, so its existing plans are kept
            // alongside them.
            Set<TEMarineBUWavePlanPO> buWavePlanSet = bu.getWavePlanList();
            AsnMarineBUWavePlan asnWavePlan = null;
            TEMarineBUWavePlanPO buWavePlan = null;
            int len = buWavePlanList.size();
            // Each request entry is copied field by field into a fresh PO; bandwidth and centre
            // frequency are kept as text, the other three fields as ints.
            for (int i = 0; i < len; i++) {
                asnWavePlan = (AsnMarineBUWavePlan) buWavePlanList.get(i);
                buWavePlan = new TEMarineBUWavePlanPO();
                String bandWidth = new String(asnWavePlan.bandwidth);
                String centerFreq = new String(asnWavePlan.centerFreq);
                int bandWidthParm = asnWavePlan.bandWidthParm.intValue();
                int waveChannelNum = asnWavePlan.waveChannelNum.intValue();
                int fiberLineId = asnWavePlan.fiberLineId.intValue();

                buWavePlan.setBandWidth(bandWidth);
                buWavePlan.setCenterFreq(centerFreq);
                buWavePlan.setBandWidthParm(bandWidthParm);
                buWavePlan.setWaveChannelNum(waveChannelNum);
                buWavePlan.setFiberLineId(fiberLineId);
                // Set.add ignores an element equal to one already present, so the equality defined
                // by TEMarineBUWavePlanPO decides whether a repeated plan is added.
                buWavePlanSet.add(buWavePlan);
            }
            // Hands the grown set back to the BU before it is saved.
            bu.setWavePlanList(buWavePlanSet);

            // The whole BU, plans included, is saved in one call; its int result follows the same
            // 0-means-success rule as the query.
            result = dataBaseService.updateBUInfo(bu);
            // retCode must be set before getLogInfo, which copies it into the log entry as both
            // result and error code.
            cRsp.result.retCode = BigInteger.valueOf(result);
            List<TEMarineLogInfo> logInfoList = getLogInfo(cReq, cRsp, info);
            writeLog(cReq.userID.intValue(), TopoUtility.ipToString(info.getMsgHead().senderProcIP), logInfoList);

            // 返回操作结果到前台
            if (result != 0) {
                cRsp.result.isSuccess = false;
                TELogFactory.getNormalLogger()
                        .info("TEBUWavePlanE2EAddHandler: Update bu in database failed!" + " Result code is " + result);
                TELogFactory.getNormalLogger().info("TEBUWavePlanE2EAddHandler end !");
                return 0;
            } else {
                // Success is reported only when the update returned 0.
                cRsp.result.isSuccess = true;
                TELogFactory.getNormalLogger().info("TEBUWavePlanE2EAddHandler: Modify ru result is successfule!");
                TELogFactory.getNormalLogger().info("TEBUWavePlanE2EAddHandler end !");
                return 0;
            }
        } else {
            cRsp.result.isSuccess = false;
            // The no-match case uses this fixed error code rather than result, which is 0 on this
            // path.
            cRsp.result.retCode = BigInteger.valueOf(1090615228);
            TELogFactory.getNormalLogger()
                    .info("TEBUWavePlanE2EAddHandler: The result of query ru by name from database is empty!"
                    + " Result code is " + result);
            TELogFactory.getNormalLogger().info("TEBUWavePlanE2EAddHandler end !");
            List<TEMarineLogInfo> logInfoList = getLogInfo(cReq, cRsp, info);
            writeLog(cReq.userID.intValue(), TopoUtility.ipToString(info.getMsgHead().senderProcIP), logInfoList);
            // Unlike the other paths, this one returns 2 to the caller.
            return 2;
        }
    }

    /**
     * 功能描述：日志输出函数
     */
    private List<TEMarineLogInfo> getLogInfo(AsnMarineModifyBUWavePlanReq req, AsnMarineModifyBUWavePlanRsp rsp,
            TETaskInfo info) {
        // Localised text for the log entry comes from the shared TEMarineBUE2EUtil instance.
        TEResourceUtil res = TEMarineBUE2EUtil.getBUE2EUtilInstance().getLogRes();
        List<TEMarineLogInfo> logInfoList = new ArrayList<TEMarineLogInfo>();
        String buName = new String(req.buName);

        TEMarineLogInfo logInfo = new TEMarineLogInfo();
        logInfo.setCmdID(info.getMsgHead().cmdCode);
        logInfo.setOperateName(res.getString("bondLine"));
        logInfo.setOperateObject(buName);
        // One value fills both the result and the error code, and TEErrorResourceUtil looks up the
        // matching error text from it.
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
    private String getErrDetail(AsnMarineModifyBUWavePlanReq req) {
        TEResourceUtil res = TEMarineBUE2EUtil.getBUE2EUtilInstance().getLogRes();
        // Builds the localised BU_NAME label, a colon, the BU name and "; "; for a BU named BU1
        // this ends in ":BU1; ".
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
        // Forwards the entries to TEMarineLogMgrUtil together with the user id and the sender's
        // address as text.
        TEMarineLogMgrUtil.writeLog(userID, ipAddress, logInfoList);
    }

}

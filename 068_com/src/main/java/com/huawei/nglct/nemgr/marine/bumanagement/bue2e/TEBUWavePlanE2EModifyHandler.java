/*
 * Deletes selected wavelength/channel plans from a stored BU, matching them by channel number.
 * handleRequest finds the BU by name, walks its plan set with an iterator and removes every plan
 * whose waveChannelNum equals that of any plan in the request, then saves the BU with
 * updateBUInfo. Each path records the result in the response and writes one operation-log entry
 * built by getLogInfo from retCode. The return value is 0 except when the update fails, where the
 * response's code is returned.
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
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.quarania.fstru.FStruct;

/**
 * 功能描述：删除波长波道计划处理器
 * 
 */
public class TEBUWavePlanE2EModifyHandler {
    /**
     * Only waveChannelNum of each requested plan is used for matching; the other fields of the
     * requested plans are not read.
     */
    public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo info) {
        TELogFactory.getNormalLogger().info("TEBUWavePlanE2EModifyHandler begin !");
        AsnMarineModifyBUWavePlanReq cReq = (AsnMarineModifyBUWavePlanReq) req;
        AsnMarineModifyBUWavePlanRsp cRsp = (AsnMarineModifyBUWavePlanRsp) rsp;
        // 创建数据库操作对象
        TEBUDataOperationInterface dataBaseService = new TEBUDataBaseOperService();
        // 获取bu
        int result;
        List<TEMarineBUPO> buList = new ArrayList<TEMarineBUPO>();
        // Status 0 means the lookup ran; the list may still come back empty.
        result = dataBaseService.queryBUInfoByName(new String(cReq.buName), buList);
        // A lookup error is copied to the response and logged, and the BU is not changed.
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
            // Only the first BU with this name is edited.
            TEMarineBUPO bu = buList.get(0);
            Set<TEMarineBUWavePlanPO> buWavePlanSet = bu.getWavePlanList();
            AsnMarineBUWavePlanList asnBuWavePlanList = cReq.wavePlanList;
            AsnMarineBUWavePlan asnBuWavePlan;
            TEMarineBUWavePlanPO buWavePlan;
            // 删除波道号与请求中任一计划相同的波长波道计划
            Iterator<TEMarineBUWavePlanPO> wavePlanIterator = buWavePlanSet.iterator();
            // size() shrinks on each removal, so i is stepped back after a remove to keep the
            // count aligned. Example: plans on channels 1, 2, 3 with channel 2 requested: i=0 sees
            // 1; i=1 sees 2, removes it and i comes back to 1 with size 2; then it sees 3 and the
            // loop ends at i=2, every plan visited once.
            for (int i = 0; i < buWavePlanSet.size(); i++) {
                buWavePlan = wavePlanIterator.next();
                // Each stored plan is checked against every requested plan until one matches;
                // requested channel numbers the BU lacks remove nothing.
                for (int j = 0; j < asnBuWavePlanList.size(); j++) {
                    asnBuWavePlan = (AsnMarineBUWavePlan) asnBuWavePlanList.get(j);
                    int wavePlanChannelNum = asnBuWavePlan.waveChannelNum.intValue();
                    if (buWavePlan.getWaveChannelNum() == wavePlanChannelNum) {
                        wavePlanIterator.remove();
                        i--;
                        // Stops at the first match so the same element is not removed twice.
                        break;
                    }
                }
            }
            // Assigns the pruned set back to the BU before saving.
            bu.setWavePlanList(buWavePlanSet);

            // One update saves the BU with its remaining plans.
            result = dataBaseService.updateBUInfo(bu);
            // retCode is set before getLogInfo reads it into the log entry.
            cRsp.result.retCode = BigInteger.valueOf(result);
            List<TEMarineLogInfo> logInfoList = getLogInfo(cReq, cRsp, info);
            writeLog(cReq.userID.intValue(), TopoUtility.ipToString(info.getMsgHead().senderProcIP), logInfoList);

            // 返回操作结果到前台
            if (result != 0) {
                cRsp.result.isSuccess = false;
                TELogFactory.getNormalLogger()
                        .info("TEBUWavePlanE2EModifyHandler: Update ru in database failed!" + " Result code is " + result);
                TELogFactory.getNormalLogger().info("TEBUWavePlanE2EModifyHandler end !");
                // On failure the caller also gets the response's code, read through getRetCode.
                return cRsp.result.getRetCode();
            } else {
                cRsp.result.isSuccess = true;
                TELogFactory.getNormalLogger().info("TEBUWavePlanE2EModifyHandler: Modify bu result is successfule!");
                TELogFactory.getNormalLogger().info("TEBUWavePlanE2EModifyHandler end !");
                // result is 0 on this branch.
                return result;
            }
        } else {
            cRsp.result.isSuccess = false;
            // Fixed error code for a name that matched no BU; result is 0 on this path.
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
     * 功能描述：日志输出函数
     */
    private List<TEMarineLogInfo> getLogInfo(AsnMarineModifyBUWavePlanReq req, AsnMarineModifyBUWavePlanRsp rsp,
            TETaskInfo info) {
        TEMarineBUE2EUtil.getBUE2EUtilInstance().getLogRes();
        List<TEMarineLogInfo> logInfoList = new ArrayList<TEMarineLogInfo>();
        String buName = new String(req.buName);

        TEMarineLogInfo logInfo = new TEMarineLogInfo();
        // The log entry gets the message head's command code and the BU name as its object.
        logInfo.setCmdID(info.getMsgHead().cmdCode);
        logInfo.setOperateObject(buName);
        // retCode fills both result and error code; TEErrorResourceUtil supplies the matching
        // error text.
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
        // Builds the localised BU_NAME label, a colon, the BU name and "; ".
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
        // Forwards the entries to TEMarineLogMgrUtil with the user id and the sender address.
        TEMarineLogMgrUtil.writeLog(userID, ipAddress, logInfoList);
    }
}

/*
 * Deletes the wave plans of one named RU and records the outcome in the operation log.
 * handleRequest reads the RU by name through the database service, strips its wave plans,
 * bandwidth entries and channel attenuation entries in memory with deleteAllWavePlan, then writes
 * the RU back with updateRUInfo. Every exit path sets the response's success flag and return code
 * first, and only then builds and writes a log entry, because the log entry reads the return code
 * from the response. Failures are reported only through the response; the method itself returns 0
 * on every path.
 */
package com.huawei.nglct.nemgr.marine.rumanagement.rue2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineDeleteRUWavePlanReq;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineDeleteRUWavePlanRsp;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineModifyRUBondLine;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.nemgr.marine.rumanagement.rudataoperation.TERUDataBaseOperService;
import com.huawei.nglct.nemgr.marine.rumanagement.rudataoperation.TERUDataOperationInterface;
import com.huawei.nglct.nemgr.marine.rumanagement.util.TEMarineRUE2EUtil;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUBandWithPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUChannelAttenuationPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUWavePlanPO;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.quarania.fstru.FStruct;

public class TERUWavePlanE2EDeleteHandler {
    /**
     * Runs one delete request; callers must read cRsp.result.isSuccess and retCode for the
     * outcome, since the returned int is 0 on every path.
     */
    public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo info) {
        TELogFactory.getNormalLogger().info("TERUWavePlanE2EModifyHandler begin !");

        // The casts require req and rsp to be the delete wave plan request and response types; any
        // other FStruct throws ClassCastException here.
        AsnMarineDeleteRUWavePlanReq cReq = (AsnMarineDeleteRUWavePlanReq) req;
        AsnMarineDeleteRUWavePlanRsp cRsp = (AsnMarineDeleteRUWavePlanRsp) rsp;

        TERUDataOperationInterface dataBaseService = new TERUDataBaseOperService();
        // query ru by name
        List<TEMarineRUPO> ruList = new ArrayList<TEMarineRUPO>();
        // The query fills ruList and returns a status code; any non-zero code is treated as
        // failure and copied into the response unchanged.
        int result = dataBaseService.queryRUInfoByName(new String(cReq.ruName), ruList);
        if (0 != result) {
            cRsp.result.isSuccess = false;
            cRsp.result.retCode = BigInteger.valueOf(result);
            //write log
            List<TEMarineLogInfo> logInfoList = getLogInfo(cReq, cRsp, info);
            writeLog(cReq.userID.intValue(), TopoUtility.ipToString(info.getMsgHead().senderProcIP), logInfoList);
            TELogFactory.getNormalLogger().info("TERUWavePlanE2EModifyHandler: Query ru by name from database failed! Result code is " + result);
            TELogFactory.getNormalLogger().info("TERUWavePlanE2EModifyHandler end !");
            return 0;
        }

        // A successful query with no match is still a failure, reported with the fixed code
        // 1090615228; retCode is set before getLogInfo because the log entry reads it.
        if (null == ruList || ruList.isEmpty()) {
            cRsp.result.isSuccess = false;
            cRsp.result.retCode = BigInteger.valueOf(1090615228);
            TELogFactory.getNormalLogger().info("TERUWavePlanE2EModifyHandler: The result of query ru by name from database is empty! Result code is " + result);
            TELogFactory.getNormalLogger().info("TERUWavePlanE2EModifyHandler end !");
            List<TEMarineLogInfo> logInfoList = getLogInfo(cReq, cRsp, info);
            writeLog(cReq.userID.intValue(), TopoUtility.ipToString(info.getMsgHead().senderProcIP), logInfoList);
            return 0;
        }
        // If several RUs share the name, only the first one returned is changed.
        TEMarineRUPO ru = ruList.get(0);

        //delete the waveplan 
        String selectedWavePlanName = new String(cReq.wavePlanName);
        // The removal happens only on the in-memory RU; nothing is stored until updateRUInfo
        // succeeds.
        deleteAllWavePlan(ru, selectedWavePlanName);

        // update ru
        result = dataBaseService.updateRUInfo(ru);
        // The update status becomes the return code (0 on success), and the log entry is written
        // for both success and failure before the status is checked.
        cRsp.result.retCode = BigInteger.valueOf(result);
        List<TEMarineLogInfo> logInfoList = getLogInfo(cReq, cRsp, info);
        writeLog(cReq.userID.intValue(), TopoUtility.ipToString(info.getMsgHead().senderProcIP), logInfoList);
        if (0 != result) {
            cRsp.result.isSuccess = false;
            TELogFactory.getNormalLogger().info("TERUWavePlanE2EModifyHandler: Update ru in database failed! Result code is " + result);
            TELogFactory.getNormalLogger().info("TERUWavePlanE2EModifyHandler end !");
            return 0;
        }

        cRsp.result.isSuccess = true;
        TELogFactory.getNormalLogger().info("TERUWavePlanE2EModifyHandler: Modify ru result is successfule!");
        TELogFactory.getNormalLogger().info("TERUWavePlanE2EModifyHandler end !");
        return 0;
    }
    
    /**
     * Removes every wave plan whose name equals selectedWavePlanName, then empties the bandwidth
     * and channel attenuation sets whatever the name, all by mutating the sets taken from ru.
     */
    public void deleteAllWavePlan(TEMarineRUPO ru, String selectedWavePlanName){
        //remove the wave plans with the selected name
        Set<TEMarineRUWavePlanPO> ruWavePlanSet = ru.getWavePlanList();
        Iterator<TEMarineRUWavePlanPO> wavePlanIterator = ruWavePlanSet.iterator();

        // Each remove shrinks size() by one and --i undoes the coming ++i, so next() runs exactly
        // the original size times; e.g. plans A, B, C with A removed: i goes 0 to -1 to 0, and B
        // and C are still visited.
        for (int i = 0; i < ruWavePlanSet.size(); ++i) {
            TEMarineRUWavePlanPO ruWavePlan = wavePlanIterator.next();
            if (ruWavePlan.getWavePlanName().equals(selectedWavePlanName)) {
                wavePlanIterator.remove();
                --i;
            }
        }
        
        //clear the RUBandWithList
        Set<TEMarineRUBandWithPO> ruBandWidthSet = ru.getBandWithList();
        Iterator<TEMarineRUBandWithPO> bandWidthIterator = ruBandWidthSet.iterator();
        while (bandWidthIterator.hasNext()) {
            bandWidthIterator.next();
            bandWidthIterator.remove();
        }
        
        //clear the RUChannelAttenList
        Set<TEMarineRUChannelAttenuationPO> ruChannelAttenuationSet = ru.getChannelAttenuList();
        Iterator<TEMarineRUChannelAttenuationPO> channelAttenuationIterator = ruChannelAttenuationSet.iterator();
        while (channelAttenuationIterator.hasNext()) {
            channelAttenuationIterator.next();
            channelAttenuationIterator.remove();
        }
        
        // The same set that was edited in place is handed back to the RU before it is saved.
        ru.setWavePlanList(ruWavePlanSet);
    }

    /**
     * Builds a single log entry whose result, error code and error text all come from the
     * response's current retCode, so that code must already be set.
     */
    private List<TEMarineLogInfo> getLogInfo(AsnMarineDeleteRUWavePlanReq req, AsnMarineDeleteRUWavePlanRsp rsp, TETaskInfo info) {
        TEResourceUtil res = TEMarineRUE2EUtil.getRUE2EUtilInstance().getLogRes();
        List<TEMarineLogInfo> logInfoList = new ArrayList<TEMarineLogInfo>();
        String ruName = new String(req.ruName);
        TEMarineLogInfo logInfo = new TEMarineLogInfo();
        logInfo.setCmdID(info.getMsgHead().cmdCode);
        logInfo.setOperateName(res.getString("bondLine"));
        logInfo.setOperateObject(ruName);
        int ret = rsp.result.retCode.intValue();
        logInfo.setResult(ret);
        logInfo.setOperateDesc(getErrDetail(req));
        logInfo.setErrCode(ret);
        logInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(ret));
        logInfoList.add(logInfo);
        return logInfoList;
    }

    /**
     * Produces "<RU_NAME text>:<ruName>; <lineIDStr text>:" using the log resource strings.
     */
    private String getErrDetail(AsnMarineDeleteRUWavePlanReq req) {
        TEResourceUtil res = TEMarineRUE2EUtil.getRUE2EUtilInstance().getLogRes();
        StringBuilder logDetailSB = new StringBuilder(res.getString("RU_NAME"));
        logDetailSB.append(":").append(new String(req.ruName)).append("; ");
        logDetailSB.append(res.getString("lineIDStr")).append(":");
        return logDetailSB.toString();
    }

    private String getBondLineStr(AsnMarineModifyRUBondLine bondline) {
        int srcNEID = bondline.srcNeID.intValue();
        TENE ne = TENEListMgr.getInstance().getNE(srcNEID);
        String bondLineStr = "";
        if (null == ne) {
            bondLineStr = bondLineStr + ((srcNEID == 0 || srcNEID == -1) ? "" : "UNKNOWN-");
        } else {
            bondLineStr = bondLineStr + ne.getNEName() + "-";
        }
        int snkNEID = bondline.snkNeID.intValue();
        ne = TENEListMgr.getInstance().getNE(snkNEID);
        if (null == ne) {
            bondLineStr = bondLineStr + ((snkNEID == 0 || snkNEID == -1) ? "" : "UNKNOWN-");
        } else {
            bondLineStr = bondLineStr + ne.getNEName() + "-";
        }
        bondLineStr = bondLineStr + bondline.lineId.intValue() + " ";
        return bondLineStr;
    }

    /**
     * Passes the user ID, the sender IP and the entries to the shared marine log utility.
     */
    private void writeLog(int userID, String ipAddress, List<TEMarineLogInfo> logInfoList) {
        TEMarineLogMgrUtil.writeLog(userID, ipAddress, logInfoList);
    }
}

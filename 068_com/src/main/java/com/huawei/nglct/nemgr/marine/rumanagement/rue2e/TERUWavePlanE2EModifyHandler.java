/*
 * Applies a list of per-channel wave plan edits to one named RU and logs the result. handleRequest
 * loads the RU by name, takes its wave plan, bandwidth and channel attenuation sets once, and
 * applies the request entries in order to those sets. An entry whose bandwidth parameter is 0
 * removes the matching channel; any other entry overwrites the matching plan's bandwidth fields.
 * The sets are then handed back, the RU is saved with updateRUInfo, and the response code is set
 * before the log entry that reads it is written.
 */
package com.huawei.nglct.nemgr.marine.rumanagement.rue2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineModifyRUBondLine;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineModifyRUWavePlanReq;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineModifyRUWavePlanRsp;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineRUWavePlan;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineRUWavePlanList;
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

public class TERUWavePlanE2EModifyHandler {
    /**
     * Outcome is reported only through cRsp.result; the method returns 0 on every path, including
     * database failures.
     */
    public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo info) {
        TELogFactory.getNormalLogger().info("TERUWavePlanE2EModifyHandler begin !");

        AsnMarineModifyRUWavePlanReq cReq = (AsnMarineModifyRUWavePlanReq) req;
        AsnMarineModifyRUWavePlanRsp cRsp = (AsnMarineModifyRUWavePlanRsp) rsp;

        TERUDataOperationInterface dataBaseService = new TERUDataBaseOperService();
        // query ru by name
        List<TEMarineRUPO> ruList = new ArrayList<TEMarineRUPO>();
        // Any non-zero query status is treated as failure and copied into the response unchanged.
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

        // No matching RU gives the fixed code 1090615228; retCode is set first because getLogInfo
        // reads it.
        if (null == ruList || ruList.isEmpty()) {
            cRsp.result.isSuccess = false;
            cRsp.result.retCode = BigInteger.valueOf(1090615228);
            TELogFactory.getNormalLogger().info("TERUWavePlanE2EModifyHandler: The result of query ru by name from database is empty! Result code is " + result);
            TELogFactory.getNormalLogger().info("TERUWavePlanE2EModifyHandler end !");
            List<TEMarineLogInfo> logInfoList = getLogInfo(cReq, cRsp, info);
            writeLog(cReq.userID.intValue(), TopoUtility.ipToString(info.getMsgHead().senderProcIP), logInfoList);
            return 0;
        }

        // Only the first RU with the name is edited.
        TEMarineRUPO ru = ruList.get(0);
        
        // These three sets are shared by every request entry below, so a channel removed by one
        // entry is no longer there for later entries.
        Set<TEMarineRUWavePlanPO> ruWavePlanSet = ru.getWavePlanList();
        Set<TEMarineRUBandWithPO> ruBandWidthSet = ru.getBandWithList();
        Set<TEMarineRUChannelAttenuationPO> ruChannelAttenSet = ru.getChannelAttenuList();
        
        AsnMarineRUWavePlanList ruWavePlanList = cReq.wavePlanList;
        
        // Entries are applied in request order; a plan updated and then removed in the same
        // request ends up removed.
        for(int n=0; n<ruWavePlanList.size(); ++n){
            AsnMarineRUWavePlan selectedRuWavePlan = (AsnMarineRUWavePlan) ruWavePlanList.get(n);
            AsnMarineRUWavePlan asnWpID = null;
            String selectedWavePlanName = new String(selectedRuWavePlan.wavePlanName);
            int selectLineID = selectedRuWavePlan.lineId.intValue();
            int selectedWaveChannelNum = selectedRuWavePlan.waveChannelNum.intValue();
            int selectedBandWidthParm = selectedRuWavePlan.bandWidthParm.intValue();

            // a band width parameter of 0 removes the channel, otherwise the wave plan is updated
            if(selectedBandWidthParm == 0){
                // Removes only the first wave plan matching both name and channel number; break
                // stops the scan after it, so the --i never takes effect.
                Iterator<TEMarineRUWavePlanPO> wavePlanIterator = ruWavePlanSet.iterator();
                for (int i = 0; i < ruWavePlanSet.size(); i++) {
                    TEMarineRUWavePlanPO ruWavePlan = wavePlanIterator.next();
                    if (ruWavePlan.getWavePlanName().equals(selectedWavePlanName) && ruWavePlan.getWaveChannelNum()==selectedWaveChannelNum) {
                        wavePlanIterator.remove();
                        --i;
                        break;
                    }
                }
                
                // Bandwidth entries are matched by channel number alone, not by plan name; only
                // the first match is removed.
                Iterator<TEMarineRUBandWithPO> bandWidthIterator = ruBandWidthSet.iterator();
                for (int i = 0; i < ruBandWidthSet.size(); i++) {
                    TEMarineRUBandWithPO ruBandWith = bandWidthIterator.next();
                    if (ruBandWith.getWaveChannelNum()==selectedWaveChannelNum) {
                        bandWidthIterator.remove();
                        --i;
                        break;
                    }
                }
                
                // Channel attenuation entries are also matched by channel number alone, with only
                // the first match removed.
                Iterator<TEMarineRUChannelAttenuationPO> channelAttenIterator = ruChannelAttenSet.iterator();
                for (int i = 0; i < ruChannelAttenSet.size(); i++) {
                    TEMarineRUChannelAttenuationPO ruChannelAtten = channelAttenIterator.next();
                    if (ruChannelAtten.getWaveChannelNum()==selectedWaveChannelNum) {
                        channelAttenIterator.remove();
                        --i;
                        break;
                    }
                }
            }else{
                // There is no break, so every plan matching both name and channel number gets the
                // new bandwidth, bandwidth parameter and centre frequency; with no match the entry
                // changes nothing.
                for(TEMarineRUWavePlanPO ruWavePlan : ruWavePlanSet){
                    if(ruWavePlan.getWavePlanName().equals(selectedWavePlanName) &&
                            (ruWavePlan.getWaveChannelNum()==selectedWaveChannelNum) ){
                        ruWavePlan.setBandWidth(new String(selectedRuWavePlan.bandwidth));
                        ruWavePlan.setBandWidthParm(selectedRuWavePlan.bandWidthParm.intValue());
                        ruWavePlan.setCenterFreq(new String(selectedRuWavePlan.centerFreq));
                    }
                }
            }
        }
        
        // The edited sets are handed back to the RU before it is saved.
        ru.setWavePlanList(ruWavePlanSet);
        ru.setBandWithList(ruBandWidthSet);
        ru.setChannelAttenuList(ruChannelAttenSet);

        // update ru
        result = dataBaseService.updateRUInfo(ru);
        // The update status becomes the return code (0 on success), and the log entry is written
        // for both outcomes before the status is checked.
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
     * Builds one log entry whose result, error code and error text all come from the response's
     * retCode, so that code must already be set.
     */
    private List<TEMarineLogInfo> getLogInfo(AsnMarineModifyRUWavePlanReq req, AsnMarineModifyRUWavePlanRsp rsp, TETaskInfo info) {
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
     * Produces "<RU_NAME text>:<ruName>; <lineIDStr text>:" from the log resources.
     */
    private String getErrDetail(AsnMarineModifyRUWavePlanReq req) {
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
     * Delegates to the shared marine log utility with the user ID and sender IP.
     */
    private void writeLog(int userID, String ipAddress, List<TEMarineLogInfo> logInfoList) {
        TEMarineLogMgrUtil.writeLog(userID, ipAddress, logInfoList);
    }

}

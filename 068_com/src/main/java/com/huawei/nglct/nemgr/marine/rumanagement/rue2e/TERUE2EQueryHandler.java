/*
 * Answers an RU query request by loading every RU record from the database, keeping only the RU
 * names the request asks for, and converting each kept record and its child sets into the ASN
 * response structures. handleRequest drives the whole flow and calls one private converter per
 * child set; bond lines also need line records looked up per network element through
 * getAsnLineEnd. Success or failure is reported only through the response's result fields, and
 * every path ends by building one log entry with getLogInfo and handing it to writeLog. Instance
 * fields are overwritten on each request.
 */
package com.huawei.nglct.nemgr.marine.rumanagement.rue2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnStrList;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineLineStr;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnDetailErr;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnDetailErrList;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineGetRUReq;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineGetRURsp;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineRU;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineRUBandWidth;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineRUBandWidthList;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineRUBondLine;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineRUBondLineList;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineRUChannelAttenuation;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineRUChannelAttenuationList;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineRUDT;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineRUDTList;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineRUInternalStatus;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineRUInternalStatusList;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineRUList;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineRUWSSBackup;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineRUWSSBackupList;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineRUWavePlan;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineRUWavePlanId;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineRUWavePlanIdList;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineRUWavePlanList;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEMarineBUUtil;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.nemgr.marine.e2ecommon.TEMarineLineDaoService;
import com.huawei.nglct.nemgr.marine.rumanagement.rudataoperation.TERUDataBaseOperService;
import com.huawei.nglct.nemgr.marine.rumanagement.rudataoperation.TERUDataOperationInterface;
import com.huawei.nglct.nemgr.marine.rumanagement.util.TEMarineRUE2EUtil;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUBandWithPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUBondLinePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUChannelAttenuationPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUDTPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUInternalStatusPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUWSSBackupPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUWavePlanIDPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUWavePlanPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TESLMLinePO;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.quarania.fstru.FStruct;

public class TERUE2EQueryHandler
{
    /**
     * Set from the request's user ID at the start of every handleRequest call; writeLog receives
     * the user ID as an argument rather than reading this field.
     */
    private int userID = 0;

    /**
     * Task info of the latest request; getLogInfo takes its task info as a parameter rather than
     * reading this field.
     */
    private TETaskInfo info = null;

    /**
     * A first requested RU name equal to this string means no filtering: every RU loaded from the
     * database is returned.
     */
    private static final String Query_All_FLAG = "0";


    /**
     * Casts req and rsp to the RU query request and response types, so callers must pass those
     * concrete classes or a ClassCastException follows. Returns 0 on every path; the outcome is
     * carried only in rsp.result and rsp.detailRet, and each path writes one log entry before
     * returning.
     */
    public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo info)
    {
        TELogFactory.getNormalLogger().info("TERUE2EQueryHandler begin !");
        AsnMarineGetRUReq cReq = (AsnMarineGetRUReq) req;

        AsnMarineGetRURsp cRsp = (AsnMarineGetRURsp) rsp;

        // intValue keeps only the low 32 bits of the BigInteger user ID.
        this.userID = cReq.userID.intValue();

        this.info = info;

        List<TEMarineRUPO> ruList = new ArrayList<TEMarineRUPO>();

        // 从数据库中获取数据
        TERUDataOperationInterface dataBaseService = new TERUDataBaseOperService();
        // Fills ruList with every stored RU; a nonzero return is an error code that becomes the
        // response's retCode.
        int result = dataBaseService.queryAllRUInfo(ruList);

        AsnSingleReturn singleRtn = cRsp.result;
        // The result is set before any conversion so the failure branch can log it; for example, a
        // return of 5 gives isSuccess false and retCode 5.
        singleRtn.isSuccess = (0 == result);
        singleRtn.retCode = BigInteger.valueOf(result);

        // A database failure still returns 0 to the task framework; the failure code travels in
        // retCode, and isSuccess is set to false above.
        if (0 != result)
        {
            // Log info is built after retCode is set, so the log entry records the database error
            // code.
            List<TEMarineLogInfo> logInfoList = getLogInfo(cReq, cRsp, info);
            TELogFactory.getNormalLogger()
                .info("TERUE2EQueryHandler: Query ru result from database failed! Result code is " + result);
            TELogFactory.getNormalLogger().info("TERUE2EQueryHandler end !");
            // The sender IP from the message header is turned into text for the log record.
            writeLog(cReq.userID.intValue(), TopoUtility.ipToString(info.getMsgHead().senderProcIP), logInfoList);
            return 0;
        }

        AsnMarineRUList asnRUList = new AsnMarineRUList();
        
        //用户选择需要查询的RU集合
        AsnStrList asnRUNameList = cReq.runameList;
        // Filters ruList in place; an empty name list or a first name of "0" leaves it unchanged.
        getNeedRUList(ruList, asnRUNameList);
        // Empty here means either no RUs are stored or none matched the requested names; retCode
        // stays 0 and the response's RU list is not assigned on this path.
        if (ruList.isEmpty())
        {
            List<TEMarineLogInfo> logInfoList = getLogInfo(cReq, cRsp, info);
            TELogFactory.getNormalLogger()
                    .info("TERUE2EQueryHandler: Query ru result is null!");
            TELogFactory.getNormalLogger().info("TERUE2EQueryHandler end !");
            writeLog(cReq.userID.intValue(), TopoUtility.ipToString(info.getMsgHead().senderProcIP), logInfoList);
            return 0;
        }

        for (TEMarineRUPO ruPo : ruList)
        {
            AsnMarineRU asnRuInfo = new AsnMarineRU();

            // String fields are sent as bytes in the platform default charset; a null field in a
            // record makes getBytes throw NullPointerException.
            asnRuInfo.ruName = ruPo.getRuName().getBytes();
            asnRuInfo.type = BigInteger.valueOf(ruPo.getType());
            asnRuInfo.macAddr = ruPo.getMacAddr().getBytes();
            asnRuInfo.pressure = BigInteger.valueOf(ruPo.getPressure());
            asnRuInfo.primaryLine = BigInteger.valueOf(ruPo.getPrimaryLine());
            asnRuInfo.fpName = ruPo.getFpName().getBytes();
            asnRuInfo.ruVersion = ruPo.getRuVersion().getBytes();
            asnRuInfo.remarks = ruPo.getRemarks().getBytes();

            // Each child set goes through its own converter, and every converter returns an empty
            // list for a null or empty set, so these response fields are never null.
            asnRuInfo.bondLineList = getBondLineList(ruPo.getBondLineList());
            asnRuInfo.wavePlanIdList = getWavePlanIdList(ruPo.getWavePlanIDList());
            asnRuInfo.bondDTList = getDTList(ruPo.getBondDTList());
            asnRuInfo.wSSBackupList = getWSSBackupList(ruPo.getWSSBackupList());

            asnRuInfo.internalStatusList = getInternalStatusList(ruPo.getInternalStatusList());
            asnRuInfo.wavePlanList = getWavePlanList(ruPo.getWavePlanList());
            asnRuInfo.bandWithList = getBandWidthList(ruPo.getBandWithList());
            asnRuInfo.channelAttenuList = getChannelAttenuationList(ruPo.getChannelAttenuList());
            asnRUList.add(asnRuInfo);
        }

        // A non-empty detail error list while retCode is still 0 turns the overall result into a
        // failure with a fixed error code. No method here adds to detailRet, so any entries come
        // from the response object as it was passed in.
        if ((cRsp.detailRet.size() > 0) && (0 == cRsp.result.retCode.intValue()))
        {
            cRsp.result.isSuccess = false;
            cRsp.result.setRetCode(1090650126);
        }
        // Assigned only after the loop, so the response receives the list once every RU has been
        // converted.
        cRsp.ruList = asnRUList;

        TELogFactory.getNormalLogger().info("TERUE2EQueryHandler: Query ru result is successfule!");

        TELogFactory.getNormalLogger().info("TERUE2EQueryHandler end !");

        // Built last so the log entry records the final retCode, including the override above.
        List<TEMarineLogInfo> logInfoList = getLogInfo(cReq, cRsp, info);
        
        writeLog(cReq.userID.intValue(), TopoUtility.ipToString(info.getMsgHead().senderProcIP), logInfoList);

        return 0;
    }

    /**
     * 获取需要查询的ru集合
     * @param ruList 需要查询的ru集合
     * @param asnRUNameList 用户选中的要查询的ru集合
     */
    private void getNeedRUList(List<TEMarineRUPO> ruList, AsnStrList asnRUNameList)
    {
        // With no names given, the full list from the database is kept.
        if (asnRUNameList.isEmpty())
        {
            return ;
        }
        
        // Names arrive as byte arrays and are decoded with the platform default charset so they
        // can be compared with stored RU names.
        String ruName = new String((byte[]) asnRUNameList.get(0));
        
        //第一条记录为0表示查询全部的RU
        if (Query_All_FLAG.equals(ruName))
        {
            return ;
        }
        
        // Matching uses List.contains, so each RU check scans every requested name; duplicate
        // names in the request change nothing.
        List<String> ruNameList = new ArrayList<String>(asnRUNameList.size());
        
        int len = asnRUNameList.size();
        for (int i = 0; i < len; i++)
        {
            // Index 0 is decoded again here, so a "0" at any later position is treated as an
            // ordinary RU name.
            ruName = new String((byte[]) asnRUNameList.get(i));
            ruNameList.add(ruName);
        }
        
        // Walks backwards so removing index i does not shift elements still to be visited.
        // Example: names [B] over [A, B, C] removes C at index 2, then A at index 0, leaving [B].
        for (int i = ruList.size() - 1; i >= 0; i--)
        {
            TEMarineRUPO ru = ruList.get(i);
            if (!ruNameList.contains(ru.getRuName()))
            {
                ruList.remove(i);
            }
        }
    }

    /**
     * Builds one entry per bond record whose line is found at either end in the line table; a
     * record with no line found at both ends is skipped.
     */
    private AsnMarineRUBondLineList getBondLineList(Set<TEMarineRUBondLinePO> bondLineSet)
    {
        AsnMarineRUBondLineList asnBondLineList = new AsnMarineRUBondLineList();

        if ((null == bondLineSet) || (bondLineSet.isEmpty()))
        {
            return asnBondLineList;
        }

        TESLMLinePO srcLinePO = null;

        TESLMLinePO snkLinePO = null;

        for (TEMarineRUBondLinePO bondLine : bondLineSet)
        {
            // Stored NE IDs are mapped to logical NE IDs before the lookup; the logical ID is also
            // what getAsnLineEnd falls back to when a line record is missing.
            int srcNeID = TENECommMgr.getInstance().getLogicNEID(bondLine.getSrcNeID());
            int snkNeID = TENECommMgr.getInstance().getLogicNEID(bondLine.getSnkNeID());

            int lineID = bondLine.getLineId();

            // The same line ID is looked up under both the source NE and the sink NE.
            srcLinePO = TEMarineLineDaoService.getInstance().getALinePOFromDB(srcNeID, lineID);
            snkLinePO = TEMarineLineDaoService.getInstance().getALinePOFromDB(snkNeID, lineID);

            if ((null == srcLinePO) && (null == snkLinePO))
            {
                continue;
            }

            AsnMarineRUBondLine asnBondLine = new AsnMarineRUBondLine();

            // Each end is filled from its own line record, or from the other end's record when its
            // own is missing, so the peer argument is swapped for the sink end.
            asnBondLine.srcLineStr = getAsnLineEnd(srcNeID, srcLinePO, snkLinePO);
            asnBondLine.snkLineStr = getAsnLineEnd(snkNeID, snkLinePO, srcLinePO);

            String lineRemark = (null == srcLinePO) ? "" : srcLinePO.getRemark();

            // The line ID comes from the bond record, not from the line records looked up above.
            asnBondLine.lineId = BigInteger.valueOf(bondLine.getLineId());
            asnBondLine.controlPart = BigInteger.valueOf(bondLine.getControlPart());
            asnBondLine.commandCode = BigInteger.valueOf(bondLine.getCommandCode());
            asnBondLine.activateStatus = BigInteger.valueOf(bondLine.getActivateStatus());

            asnBondLineList.add(asnBondLine);
        }
        return asnBondLineList;
    }

    /**
     * Copies the line ID and the trunk and branch wave plan values of each record; entries follow
     * the set's iteration order.
     */
    private AsnMarineRUWavePlanIdList getWavePlanIdList(Set<TEMarineRUWavePlanIDPO> wavePlanIDSet)
    {
        AsnMarineRUWavePlanIdList asnWavePlanIdList = new AsnMarineRUWavePlanIdList();

        if ((null == wavePlanIDSet) || (wavePlanIDSet.isEmpty()))
        {
            return asnWavePlanIdList;
        }

        for (TEMarineRUWavePlanIDPO wavePlanID : wavePlanIDSet)
        {
            AsnMarineRUWavePlanId asnRUWavePlanId = new AsnMarineRUWavePlanId();

            asnRUWavePlanId.lineId = BigInteger.valueOf(wavePlanID.getLineId());
            asnRUWavePlanId.trunkWPValue = BigInteger.valueOf(wavePlanID.getTrunkWPValue());
            asnRUWavePlanId.branchWPValue = BigInteger.valueOf(wavePlanID.getBranchWPValue());

            asnWavePlanIdList.add(asnRUWavePlanId);
        }

        return asnWavePlanIdList;
    }

    /**
     * Copies the line ID and current status of each DT record into the ASN list, in the set's
     * iteration order.
     */
    private AsnMarineRUDTList getDTList(Set<TEMarineRUDTPO> dtSet)
    {
        AsnMarineRUDTList asnDTList = new AsnMarineRUDTList();

        if ((null == dtSet) || (dtSet.isEmpty()))
        {
            return asnDTList;
        }

        for (TEMarineRUDTPO ruDT : dtSet)
        {
            AsnMarineRUDT asnRUDT = new AsnMarineRUDT();

            asnRUDT.lineId = BigInteger.valueOf(ruDT.getLineId());
            asnRUDT.currentStatus = BigInteger.valueOf(ruDT.getCurrentStatus());

            asnDTList.add(asnRUDT);
        }
        return asnDTList;
    }

    /**
     * Copies the line ID and current status of each WSS backup record, in the set's iteration
     * order.
     */
    private AsnMarineRUWSSBackupList getWSSBackupList(Set<TEMarineRUWSSBackupPO> wSSBackupSet)
    {
        AsnMarineRUWSSBackupList asnWSSBackupList = new AsnMarineRUWSSBackupList();

        if ((null == wSSBackupSet) || (wSSBackupSet.isEmpty()))
        {
            return asnWSSBackupList;
        }

        for (TEMarineRUWSSBackupPO ruWSSBackup : wSSBackupSet)
        {
            AsnMarineRUWSSBackup asnRUWSSBackup = new AsnMarineRUWSSBackup();

            asnRUWSSBackup.lineId = BigInteger.valueOf(ruWSSBackup.getLineId());
            asnRUWSSBackup.currentStatus = BigInteger.valueOf(ruWSSBackup.getCurrentStatus());
            
            asnWSSBackupList.add(asnRUWSSBackup);
        }
        return asnWSSBackupList;
    }

    /**
     * Converts each internal status record; its four text fields become bytes, so a null in any of
     * them throws NullPointerException.
     */
    private AsnMarineRUInternalStatusList getInternalStatusList(Set<TEMarineRUInternalStatusPO> internalStatusSet)
    {
        AsnMarineRUInternalStatusList asnInternalStatusList = new AsnMarineRUInternalStatusList();

        if ((null == internalStatusSet) || (internalStatusSet.isEmpty()))
        {
            return asnInternalStatusList;
        }

        for (TEMarineRUInternalStatusPO ruInternalStatus : internalStatusSet)
        {
            AsnMarineRUInternalStatus asnRUInternalStatus = new AsnMarineRUInternalStatus();

            asnRUInternalStatus.lineID = BigInteger.valueOf(ruInternalStatus.getLineId());
            // The record's output name fills the ASN name field.
            asnRUInternalStatus.name = ruInternalStatus.getOutputName().getBytes();
            asnRUInternalStatus.currentValue = ruInternalStatus.getCurrentValue().getBytes();
            asnRUInternalStatus.baseLineValue = ruInternalStatus.getBaseLineValue().getBytes();
            asnRUInternalStatus.unit = ruInternalStatus.getUnit().getBytes();

            asnInternalStatusList.add(asnRUInternalStatus);
        }
        return asnInternalStatusList;
    }

    /**
     * Converts each wave plan record; bandwidth, centre frequency and plan name are sent as text
     * bytes, the rest as integers.
     */
    private AsnMarineRUWavePlanList getWavePlanList(Set<TEMarineRUWavePlanPO> wavePlanSet)
    {
        AsnMarineRUWavePlanList asnWavePlanList = new AsnMarineRUWavePlanList();

        if ((null == wavePlanSet) || (wavePlanSet.isEmpty()))
        {
            return asnWavePlanList;
        }

        for (TEMarineRUWavePlanPO ruWavePlan : wavePlanSet)
        {
            AsnMarineRUWavePlan asnRUWavePlan = new AsnMarineRUWavePlan();

            asnRUWavePlan.bandwidth = ruWavePlan.getBandWidth().getBytes();
            asnRUWavePlan.centerFreq = ruWavePlan.getCenterFreq().getBytes();
            asnRUWavePlan.wavePlanName = ruWavePlan.getWavePlanName().getBytes();

            asnRUWavePlan.bandWidthParm = BigInteger.valueOf(ruWavePlan.getBandWidthParm());
            asnRUWavePlan.waveChannelNum = BigInteger.valueOf(ruWavePlan.getWaveChannelNum());
            asnRUWavePlan.lineId = BigInteger.valueOf(ruWavePlan.getLineId());

            asnWavePlanList.add(asnRUWavePlan);
        }
        return asnWavePlanList;
    }

    /**
     * Copies the line ID, wave channel number and add-or-drop value of each bandwidth record.
     */
    private AsnMarineRUBandWidthList getBandWidthList(Set<TEMarineRUBandWithPO> bandWidthSet)
    {
        AsnMarineRUBandWidthList asnBandWidthList = new AsnMarineRUBandWidthList();

        if ((null == bandWidthSet) || (bandWidthSet.isEmpty()))
        {
            return asnBandWidthList;
        }

        for (TEMarineRUBandWithPO ruBandWidth : bandWidthSet)
        {
            AsnMarineRUBandWidth asnRUBandWidth = new AsnMarineRUBandWidth();

            asnRUBandWidth.lineId = BigInteger.valueOf(ruBandWidth.getLineId());
            asnRUBandWidth.waveChannelNum = BigInteger.valueOf(ruBandWidth.getWaveChannelNum());
            asnRUBandWidth.addOrDrop = BigInteger.valueOf(ruBandWidth.getAddOrDrop());

            asnBandWidthList.add(asnRUBandWidth);
        }
        return asnBandWidthList;
    }

    /**
     * Converts each channel attenuation record; the output name and attenuation rate are sent as
     * text bytes.
     */
    private AsnMarineRUChannelAttenuationList getChannelAttenuationList(Set<TEMarineRUChannelAttenuationPO> channelAttenuationSet)
    {
        AsnMarineRUChannelAttenuationList asnChannelAttenuationList = new AsnMarineRUChannelAttenuationList();

        if ((null == channelAttenuationSet) || (channelAttenuationSet.isEmpty()))
        {
            return asnChannelAttenuationList;
        }

        for (TEMarineRUChannelAttenuationPO ruChannelAttenuation : channelAttenuationSet)
        {
            AsnMarineRUChannelAttenuation asnRUChannelAttenuation = new AsnMarineRUChannelAttenuation();

            asnRUChannelAttenuation.outputName = ruChannelAttenuation.getOutputName().getBytes();
            asnRUChannelAttenuation.lineId = BigInteger.valueOf(ruChannelAttenuation.getLineId());
            asnRUChannelAttenuation.waveChannelNum = BigInteger.valueOf(ruChannelAttenuation.getWaveChannelNum());
            asnRUChannelAttenuation.attenRate = ruChannelAttenuation.getAttenRate().getBytes();

            asnChannelAttenuationList.add(asnRUChannelAttenuation);
        }
        return asnChannelAttenuationList;
    }

    /**
     * Fills one end of a bond line. With a local record, every slot and port comes from it.
     * Without one, the NE ID is the logical ID, replaced by the peer record's opposite NE ID when
     * the logical ID is -1 or 0 and a peer exists, and every slot and port is 0. Example: logical
     * ID 0, no local record, peer opposite NE 12 gives NE ID 12.
     */
    private AsnMarineLineStr getAsnLineEnd(int logicNeID, TESLMLinePO localEnd, TESLMLinePO peerEnd)
    {
        AsnMarineLineStr end = new AsnMarineLineStr();
        if (localEnd != null)
        {
            // The NE ID is taken from the line record itself, not from the logical ID passed in.
            end.neID = BigInteger.valueOf(localEnd.getNeID());
            end.lmuSlotID = BigInteger.valueOf(localEnd.getLMUSlot());
            end.lmuPortID = BigInteger.valueOf(localEnd.getLMUPort());
            end.lasSlotID = BigInteger.valueOf(localEnd.getLASSlot());
            end.lasPortID = BigInteger.valueOf(localEnd.getLASPort());
            end.lmiSlotID = BigInteger.valueOf(localEnd.getLMISlot());
            end.lmiPortID = BigInteger.valueOf(localEnd.getLMIPort());
        }
        else
        {
            end.neID = BigInteger.valueOf(logicNeID);
            if ((logicNeID == -1 || (logicNeID == 0)) && (peerEnd != null))
            {
                end.neID = BigInteger.valueOf((peerEnd.getOppositeNEID()));
            }

            end.lmuSlotID = BigInteger.valueOf(0L);
            end.lmuPortID = BigInteger.valueOf(0L);
            end.lasSlotID = BigInteger.valueOf(0L);
            end.lasPortID = BigInteger.valueOf(0L);
            end.lmiSlotID = BigInteger.valueOf(0L);
            end.lmiPortID = BigInteger.valueOf(0L);
        }

        return end;
    }

    /**
     * 获得logInfo
     * 
     * @param req
     * @param rsp
     * @param info
     * @return List<TEMarineLogInfo>
     */
    private List<TEMarineLogInfo> getLogInfo(AsnMarineGetRUReq req, AsnMarineGetRURsp rsp, TETaskInfo info)
    {
        // Builds a single log entry; the error code and the result both take retCode, and the
        // error text comes from the error resource lookup for that code.
        TEResourceUtil res = TEMarineRUE2EUtil.getRUE2EUtilInstance().getLogRes();

        List<TEMarineLogInfo> logInfoList = new ArrayList<TEMarineLogInfo>();
        TEMarineLogInfo logInfo = new TEMarineLogInfo();
        logInfo.setCmdID(info.getMsgHead().cmdCode);
        logInfo.setErrCode(rsp.result.retCode.intValue());
        logInfo.setResult(rsp.result.retCode.intValue());
        logInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(rsp.result.retCode.intValue()));
        // 操作对象
        logInfo.setOperateName(res.getString("QUERY_RU"));
        logInfo.setOperateObject(res.getString("QUERY_RU"));
        // The description lists every detail error; an empty detail list gives an empty string.
        logInfo.setOperateDesc(getErrDetail(rsp.detailRet));
        logInfoList.add(logInfo);
        return logInfoList;
    }

    /**
     * 获取错误原因
     * 
     * @param errorLisst
     * @return String
     */
    private String getErrDetail(AsnDetailErrList errorLisst)
    {
        StringBuilder logDetailSB = new StringBuilder();
        for (int i = 0; i < errorLisst.size(); i++)
        {
            // 解析错误对象
            AsnDetailErr error = (AsnDetailErr) errorLisst.get(i);
            // The object name bytes are decoded with the platform default charset.
            String operateObject = new String(error.object);
            int errorCode = error.result.retCode.intValue();
            String errorInfo = TEErrorResourceUtil.getErrCodeResWithDot(errorCode);
            logDetailSB.append(errorCode).append(',').append(operateObject).append(',').append(errorInfo)
                .append(System.getProperty("line.separator"));
            // 查询错误码描述
            logDetailSB.append(TEMarineBUUtil.getErrorCodeDescString(errorCode, operateObject));
            // Uses the system line separator, so the text follows the host's line endings.
            logDetailSB.append(System.getProperty("line.separator"));
        }
        return logDetailSB.toString();
    }

    /**
     * 写日志
     * 
     * @param userID
     * @param ipAddress
     * @param logInfoList
     */
    private void writeLog(int userID, String ipAddress, List<TEMarineLogInfo> logInfoList)
    {
        // Hands the entries to TEMarineLogMgrUtil with no filtering of its own.
        TEMarineLogMgrUtil.writeLog(userID, ipAddress, logInfoList);
    }

}

/*
 * Activates or deactivates a batch of VLANs, each named by network element, slot, virtual bridge
 * and VLAN ID, and reports per-entry errors plus one overall result. handleRequestImpl first opens
 * management channels for the requested elements. It then walks the index list, checking in turn
 * that the element exists, is connected, has the board, has the bridge and holds the VLAN. Entries
 * that pass go to activeVlan or unactiveVlan, which change the device first and then the stored
 * active flag through setVlanActiveFlagToDB. Successful entries are grouped by element, slot and
 * bridge and announced once per group through sendActiveMessage, and constructGlobalErrCode sets
 * the overall code last.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vlan;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_ipservice.QAsnActivateVLanReq;
import com.huawei.network.qasn.m_q_ipservice.QAsnActivateVLanRsp;
import com.huawei.network.qasn.m_q_ipservice.QAsnVLanActiveRpt;
import com.huawei.network.qasn.m_q_ipservice.QAsnVLanIndex;
import com.huawei.network.qasn.m_q_ipservice.QAsnVLanIndexList;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb.TEE2EVBUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vlan.event.TEE2EActiveVlanMsg;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vlan.event.TEE2EVlanMessage;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vlan.event.TEE2EVlanNoticeMgr;
import com.huawei.nglct.po.embeddednemgrmo.otn.TECFVlanEntryMOPO;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherBridgeMOPO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * Request handler for the activate-VLAN request; the casts in handleRequestImpl need the request
 * and response objects to be QAsnActivateVLanReq and QAsnActivateVLanRsp, or they throw
 * ClassCastException.
 */
public class TEE2EActivateVLanHandler extends TEWNEMgrHandler{
    
    /**
     * Shared static logger; skip reasons are batched into summary lines after the main loop
     * instead of being logged per entry.
     */
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();
    
    /**
     * Always returns 0; the outcome travels in rsp.result, whose errList collects per-index errors
     * and whose result field is set last by constructGlobalErrCode.
     */
    @Override
    public int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm) {
        e2eLogger.info("handleRequestImpl: handle QAsnActivateVLanReq begin.");
        QAsnActivateVLanReq req = (QAsnActivateVLanReq)qReq;
        QAsnActivateVLanRsp rsp = (QAsnActivateVLanRsp)qRsp;
        
        QAsnVLanIndexList vlanIndexList = req.vlanIndexList;
        // Only the value 1 selects activation; any other value takes the deactivate branch.
        int isActive = req.isActive;
        rsp.result.errList = new QAsnErrInfoList();
        
        int neID = -1;
        TENE ne = null;
        int slotID = -1;
        TEBoard board = null;
        int vbID = -1;
        int vlanID = -1;
        QAsnErrInfo errInfoTemp = new QAsnErrInfo();
        // isAllSuccess drops to false on any skipped or failed entry, while isAllFail drops to
        // false only when an entry ends with return code 0, which includes entries already in the
        // requested state. With an empty index list both stay true and the overall result becomes
        // 0.
        boolean isAllSuccess = true;
        boolean isAllFail = true;
        
        //1. 连接VLAN管理通道
        //error message 放到了当前rsp中
        Set<Integer> normalNEIDSet = TEE2EVlanUtil.connectSBIForNE(req.vlanIndexList,rsp.result.errList);
        
        //2. 遍历当前的所有Vlan 配置信息
        Map<List<Integer>, Set<TECFVlanEntryMOPO>> nofifyVlanMOMap = new LinkedHashMap<List<Integer>, Set<TECFVlanEntryMOPO>>();
        // Flat set used only to test whether anything succeeded; the grouped map above is what
        // drives the notifications.
        Set<TECFVlanEntryMOPO> nofifyVlanMOSet = new HashSet<TECFVlanEntryMOPO>();        
        // Skip reasons are kept per category so each category is logged once after the loop,
        // giving a handful of lines for a large batch rather than one line per entry.
        List<String> neNotExistLogs = new ArrayList<String>();
        List<String> neNotConnectedLogs = new ArrayList<String>();
        List<String> boardNotExistLogs = new ArrayList<String>();
        List<String> vbNotExitsLogs = new ArrayList<String>();
        List<String> vlanNotExistLogs = new ArrayList<String>();        
        List<String> linkActiveLogs = new ArrayList<String>();
        List<Integer> activeRetCodeLogs = new ArrayList<Integer>();        
        List<String> linkUnActiveLogs = new ArrayList<String>();
        List<Integer> unActiveRetCodeLogs = new ArrayList<Integer>();
        
        int length = vlanIndexList.size();
        for (int i = 0; i < length; i++)
        {
            QAsnVLanIndex vlanIndex = (QAsnVLanIndex)vlanIndexList.get(i);
            //2.1 设置当前Vlan序列中的ne、vb、slot信息
            neID = vlanIndex.neID;
            slotID = vlanIndex.slotID;
            vbID = vlanIndex.vbID;
            vlanID = vlanIndex.vlanID;
            //2.2 判断ne 是否存在
            ne = TENEListMgr.getInstance().getNE(neID);
            if (null == ne)
            {
                String tipStr = String.format("[neID:%d, slotID:%d, vbID:%d, vlanID:%d]", neID, slotID, vbID, vlanID);
                neNotExistLogs.add(tipStr);
                
                errInfoTemp = new QAsnErrInfo();
                errInfoTemp.errCode = 1090596385;
                // Each rejection adds an error whose objID holds neID, slotID, vbID and vlanID in
                // that order, so the caller can match it back to the request entry.
                errInfoTemp.objID = new QAsnTinyIntList();
                errInfoTemp.objID.add(neID);
                errInfoTemp.objID.add(slotID);
                errInfoTemp.objID.add(vbID);
                errInfoTemp.objID.add(vlanID);
                rsp.result.errList.add(errInfoTemp);                    
                isAllSuccess = false;
                continue;
            }
            //2.3 判断ne 是否在线(与之前连接设备的列表做比较)
            if (!normalNEIDSet.contains(neID))
            {
                String tipStr = String.format("[neID:%d, slotID:%d, vbID:%d, vlanID:%d]", neID, slotID, vbID, vlanID);
                neNotConnectedLogs.add(tipStr);
                
                //如果设备连接失败，在连接设备时已经放入到错误列表中了
                isAllSuccess = false;
                continue;
            }
            //2.4 判断获取槽位号
            board = ne.getBoard(slotID);
            // The board check precedes the bridge lookup, which is keyed by neID, slotID and vbID
            // together.
            if (null == board)
            {
                String tipStr = String.format("[neID:%d, slotID:%d, vbID:%d, vlanID:%d]", neID, slotID, vbID, vlanID);
                boardNotExistLogs.add(tipStr);
                
                errInfoTemp = new QAsnErrInfo();
                errInfoTemp.errCode = 1090646021;
                errInfoTemp.objID = new QAsnTinyIntList();
                errInfoTemp.objID.add(neID);
                errInfoTemp.objID.add(slotID);
                errInfoTemp.objID.add(vbID);
                errInfoTemp.objID.add(vlanID);
                rsp.result.errList.add(errInfoTemp);
                isAllSuccess = false;
                continue;
            }
            //2.5 从内存中获取VB信息
            TEEtherBridgeMOPO currentVBMOTemp = TEE2EVBUtil.getVBMOFromDB(neID,slotID,vbID);
            //2.5.1 如果VB 不存在，则返回错误并处理下一个VLAN
            if (null == currentVBMOTemp)
            {
                String tipStr = String.format("[neID:%d, slotID:%d, vbID:%d, vlanID:%d]", neID, slotID, vbID, vlanID);
                vbNotExitsLogs.add(tipStr);
                
                errInfoTemp = new QAsnErrInfo();
                errInfoTemp.errCode = 1090598182;
                errInfoTemp.objID = new QAsnTinyIntList();
                errInfoTemp.objID.add(neID);
                errInfoTemp.objID.add(slotID);
                errInfoTemp.objID.add(vbID);
                errInfoTemp.objID.add(vlanID);
                rsp.result.errList.add(errInfoTemp);
                // This does not decide the final code: constructGlobalErrCode runs after the loop
                // and overwrites result in every case.
                rsp.result.result = 1090650122;                
                isAllSuccess = false;
                continue;
            }
            //2.6 从内存中获取VLAN信息
            Set<TECFVlanEntryMOPO> vlanMOSet = currentVBMOTemp.getVlanFibDB();
            Iterator<TECFVlanEntryMOPO> iterTemp = vlanMOSet.iterator();
            TECFVlanEntryMOPO vlanMO = null;
            TECFVlanEntryMOPO cloneVlanMO = null;
            boolean isFound = false;
            // Linear scan by VLAN ID that stops at the first match, so vlanMO then refers to the
            // entry held in the bridge's own set.
            while(iterTemp.hasNext())
            {
                vlanMO = iterTemp.next();
                //找到当前的VLAN
                if (vlanMO.getVlanID() == vlanID)
                {
                    isFound = true;
                    break;
                }
            }
            //2.6.1 如果VLAN 不存在，则返回错误并处理下一个VLAN
            if (!isFound)
            {
                String tipStr = String.format("[neID:%d, slotID:%d, vbID:%d, vlanID:%d]", neID, slotID, vbID, vlanID);
                vlanNotExistLogs.add(tipStr);
                        
                errInfoTemp = new QAsnErrInfo();
                errInfoTemp.errCode = 1090598155;
                errInfoTemp.objID = new QAsnTinyIntList();
                errInfoTemp.objID.add(neID);
                errInfoTemp.objID.add(slotID);
                errInfoTemp.objID.add(vbID);
                errInfoTemp.objID.add(vlanID);
                rsp.result.errList.add(errInfoTemp);
                rsp.result.result = 1090650122;                
                isAllSuccess = false;
                continue;
            }
    
            // The copy is taken before activeVlan or unactiveVlan run, because those set the
            // active state on the matching entries of the bridge's stored set; the notification is
            // built from these copies.
            cloneVlanMO = (TECFVlanEntryMOPO)vlanMO.clone();
            int retCode = 0;            
            if (1 == isActive)
            {
                // An already active VLAN is not written to the device again; it still counts as
                // success with code 0 and is included in the notification.
                if (null != vlanMO
                        && 1 == vlanMO.getActiveState())
                {
                    String tipStr = String.format("[neID:%d, slotID:%d, vbID:%d, vlanID:%d]", neID, slotID, vbID, vlanID);
                    linkActiveLogs.add(tipStr);
                    retCode = 0;
                }
                else
                {
                    retCode = activeVlan(neID,slotID,currentVBMOTemp,vlanMO,rsp.result);
                }
                activeRetCodeLogs.add(retCode);
            }            
            else
            {
                // Only state 0 counts as already inactive; any other state is passed to
                // unactiveVlan.
                if (0 == vlanMO.getActiveState())
                {
                    String tipStr = String.format("[neID:%d, slotID:%d, vbID:%d, vlanID:%d]", neID, slotID, vbID, vlanID);
                    linkUnActiveLogs.add(tipStr);
                    retCode = 0;
                }
                else
                {
                    retCode = unactiveVlan(neID,slotID,currentVBMOTemp,vlanMO,rsp.result);
                }
                unActiveRetCodeLogs.add(retCode);
            }
            
            // Code 0 covers both a real state change and an entry that was already in the
            // requested state.
            if (0 == retCode)
            {
                isAllFail = false;
                nofifyVlanMOSet.add(cloneVlanMO);
                // Arrays.asList lists compare by content, so entries with the same neID, slotID
                // and vbID share one set. Example: successes on (1,2,3,10), (1,2,3,11) and
                // (1,4,3,10) form two groups and later produce two notifications.
                List<Integer> groupKey = Arrays.asList(neID, slotID, vbID);
                Set<TECFVlanEntryMOPO> groupSet = nofifyVlanMOMap.get(groupKey);
                if (null == groupSet)
                {
                    groupSet = new HashSet<TECFVlanEntryMOPO>();
                    nofifyVlanMOMap.put(groupKey, groupSet);
                }
                groupSet.add(cloneVlanMO);
            }
            else
            {
                isAllSuccess = false;
            }
        }
        
        //打印汇总日志
        if (neNotExistLogs.size() > 0)
        {
            e2eLogger.error("handleRequestImpl: The ne is not exist!--->" + neNotExistLogs);
        }
        if (neNotConnectedLogs.size() > 0)
        {
            e2eLogger.error("handleRequestImpl: The ne is not connected!--->" + neNotConnectedLogs);
        }
        if (boardNotExistLogs.size() > 0)
        {
            e2eLogger.error("handleRequestImpl: The board is not exist!--->" + boardNotExistLogs);
        }
        if (vbNotExitsLogs.size() > 0)
        {
            e2eLogger.error("handleRequestImpl: The vb is not exist!--->" + vbNotExitsLogs);
        }
        if (vlanNotExistLogs.size() > 0)
        {
            e2eLogger.error("handleRequestImpl: The vlan is not exist!--->" + vlanNotExistLogs);
        }
       
        if (linkActiveLogs.size() > 0)
        {
            // Entries already in the requested state are logged at error level here although they
            // were counted as successes.
            e2eLogger.error("handleRequestImpl: not execute because the link is active!--->" + linkActiveLogs);
        }
        if (activeRetCodeLogs.size() > 0)
        {
            e2eLogger.info("handleRequestImpl: activeVlan. retCode --->" + activeRetCodeLogs);
        }
        if (linkUnActiveLogs.size() > 0)
        {
            e2eLogger.error("handleRequestImpl: not execute because the link is unactive!--->" + linkUnActiveLogs);
        }
        if (unActiveRetCodeLogs.size() > 0)
        {
            e2eLogger.info("handleRequestImpl: unactiveVlan. retCode--->" + unActiveRetCodeLogs);
        }
        
        //3. 发送激活VLAN 广播消息
        if (!nofifyVlanMOSet.isEmpty())
        {
            for (Map.Entry<List<Integer>, Set<TECFVlanEntryMOPO>> entry : nofifyVlanMOMap.entrySet())
            {
                List<Integer> key = entry.getKey();
                // Key positions 0, 1 and 2 are neID, slotID and vbID, as built at the grouping
                // step.
                sendActiveMessage(key.get(0), key.get(1), key.get(2), isActive, entry.getValue());
            }
        }
        
        //4. 构造全局返回码
        constructGlobalErrCode(rsp.result, isAllSuccess, isAllFail);
        
        e2eLogger.info("handleRequestImpl: handle QAsnActivateVLanReq end.");
        return 0;
    }

    
    /**
     * Builds one report for a single element, slot and bridge, carrying the isActive flag and the
     * VLAN entries converted by mo2Asn, wraps it in an active-VLAN message and hands it to the
     * notice manager.
     */
    private void sendActiveMessage(int neID, int slotID, int vbID, int isActive, Set<TECFVlanEntryMOPO> nofifyVlanMOSet) 
    {
        QAsnVLanActiveRpt addRpt = new QAsnVLanActiveRpt();
        addRpt.isActive = isActive;
        addRpt.vlanInfoList.addAll(TEE2EVlanUtil.mo2Asn(neID, slotID, vbID, nofifyVlanMOSet));
        TEE2EVlanMessage vlanMsg = new TEE2EActiveVlanMsg(addRpt);
        TEE2EVlanNoticeMgr.sendActiveNtf(vlanMsg);
        
    }

    /**
     * Runs after the loop, so it replaces any result set inside it. Example: three entries with
     * one success leave both flags false, giving 1090650121; no success gives 1090650122, the same
     * code set when a bridge or VLAN is missing. isAllSuccess is tested first, so an empty request
     * yields 0.
     */
    private void constructGlobalErrCode(QAsnErrInfoReturn result, boolean isAllSuccess, boolean isAllFail) 
    {
        if (isAllSuccess)
        {
            result.result = 0;
        }
        else if (isAllFail)
        {
            result.result = 1090650122;
        }
        else
        {
            result.result = 1090650121;
        }
    }

    /**
     * 
     * activeVlan
     * @param neID
     * @param slotID
     * @param currentVBMO
     * @param vlanMO
     * @param errInfoReturn
     * @return int
     */
    private int activeVlan(int neID, int slotID,
            TEEtherBridgeMOPO currentVBMO, TECFVlanEntryMOPO vlanMO, QAsnErrInfoReturn errInfoReturn) 
    {
        e2eLogger.info("activeVlan: active vlan begin.");
        
        int retCode;
        int vbID = currentVBMO.getVBID();
        int vlanID = vlanMO.getVlanID();
        
        //1.下发到设备上
        retCode = TEE2ECreateVlanHandler.createVLanToNENoDB(neID,slotID,vbID,vlanID,vlanMO,errInfoReturn);
        // The device is written before the stored flag; on device failure the stored state is left
        // as it was and no error entry is added in this method, the create helper having received
        // errInfoReturn itself.
        if (0 != retCode)
        {
            String tipStr = "activeVlan: active vlan to ne fail! ";
            tipStr += String.format("[neID:%d, slotID:%d, vbID:%d, vlanID:%d]", neID, slotID, vbID, vlanID);
            e2eLogger.error(tipStr);
            
            e2eLogger.info("activeVlan: active vlan end.");
            return retCode;
        }
        
        //2. 修改数据库中的状态
        retCode = setVlanActiveFlagToDB(neID,slotID,currentVBMO,vlanMO,1);
        // If the store update fails after the device accepted the VLAN, the device change is not
        // undone here; only an error entry carrying the store's return code is added.
        if (0 != retCode)
        {
            String tipStr = "activeVlan: set vlan active flag to db fail! ";
            tipStr += String.format("[neID:%d, slotID:%d, vbID:%d, vlanID:%d]", neID, slotID, vbID, vlanID);
            e2eLogger.error(tipStr);
            
            QAsnErrInfo errInfo = new QAsnErrInfo();
            errInfo.errCode = retCode;
            errInfo.objID = new QAsnTinyIntList();
            errInfo.objID.add(neID);
            errInfo.objID.add(slotID);
            errInfo.objID.add(vbID);
            errInfo.objID.add(vlanID);
            errInfoReturn.errList.add(errInfo);
            
            e2eLogger.info("activeVlan: active vlan end.");
            return retCode;
        }
        
        e2eLogger.info("activeVlan: active vlan end.");
        return retCode;
    }

    /**
     * Same order as activeVlan, device first and then store, but the device delete runs only when
     * the current state is exactly 1, so an entry in any other non-zero state just has its stored
     * flag cleared.
     */
    private int unactiveVlan(int neID, int slotID,
            TEEtherBridgeMOPO currentVBMO, TECFVlanEntryMOPO vlanMO, QAsnErrInfoReturn errInfoReturn)
    {
        e2eLogger.info("unactiveVlan: unactive vlan begin.");
        
        int retCode;
        int vbID = currentVBMO.getVBID();
        int vlanID = vlanMO.getVlanID();
        int curActiveStatus = vlanMO.getActiveState();
        
        //1.如果连接是激活状态，则下发到设备上
        retCode = 0;
        if (1 == curActiveStatus)
        {
            //1.1 下发到设备上
            retCode = TEE2EDelVlanHandler.delVlanFromNE(neID,slotID,vbID,vlanID,vlanMO,errInfoReturn);
            // On device failure the method returns before touching the store, so the stored flag
            // keeps its current value.
            if (0 != retCode)
            {
                String tipStr = "unactiveVlan: set vlan active flag to ne fail! ";
                tipStr += String.format("[neID:%d, slotID:%d, vbID:%d, vlanID:%d]", neID, slotID, vbID, vlanID);
                e2eLogger.error(tipStr);
               
                e2eLogger.info("unactiveVlan: unactive vlan end.");
                return retCode;
            }
        }
        
        //2. 修改数据库中的状态
        retCode = setVlanActiveFlagToDB(neID,slotID,currentVBMO,vlanMO,0);
        // The stored flag is set to 0 even when no device call was made.
        if (0 != retCode)
        {
            String tipStr = "unactiveVlan: del vlan from db fail! ";
            tipStr += String.format("[neID:%d, slotID:%d, vbID:%d, vlanID:%d]", neID, slotID, vbID, vlanID);
            e2eLogger.error(tipStr);
            
            QAsnErrInfo errInfoTemp = new QAsnErrInfo();
            errInfoTemp.errCode = retCode;
            errInfoTemp.objID = new QAsnTinyIntList();
            errInfoTemp.objID.add(neID);
            errInfoTemp.objID.add(slotID);
            errInfoTemp.objID.add(vbID);
            errInfoTemp.objID.add(vlanID);
            errInfoReturn.errList.add(errInfoTemp);
            
            e2eLogger.info("unactiveVlan: unactive vlan end.");    
            return retCode;
        }
        
        e2eLogger.info("unactiveVlan: unactive vlan end.");    
        return retCode;
    }
    
    /**
     * Sets the flag on every entry of the bridge's stored set whose VLAN ID matches vlanMO, not
     * only the first, then persists the whole bridge and returns the update's code; neID and
     * slotID are used only for that update.
     */
    public static int setVlanActiveFlagToDB(int neID, int slotID,
            TEEtherBridgeMOPO currentVBMO, TECFVlanEntryMOPO vlanMO, int isActive) 
    {
        Set<TECFVlanEntryMOPO> vlanMOSet;
        vlanMOSet = currentVBMO.getVlanFibDB();
        Iterator<TECFVlanEntryMOPO> iter = vlanMOSet.iterator();
        TECFVlanEntryMOPO tmpVlanMO = null;
        while (iter.hasNext())
        {
            tmpVlanMO = iter.next();
            if (tmpVlanMO.getVlanID() == vlanMO.getVlanID())
            {
                tmpVlanMO.setActiveState((short)isActive);
            }
        }
        return TEE2EVBUtil.updateVBMOToDB(neID,slotID,currentVBMO);
    }
    
}

/*
 * Answers a query for every VLAN on a list of node and slot pairs. handleRequestImpl walks
 * req.vbIndexList in order. For each entry it checks the node and the board, records an error
 * entry and moves on when either is missing. Otherwise it reads all bridge records for the slot
 * from the database and appends one VLAN index per VLAN of each bridge through getVlanList.
 * Missing-node and missing-board messages are collected during the loop and logged once each
 * afterwards. constructGlobalErrCode then derives the overall result from the error list and the
 * collected VLANs.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vlan;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_ipservice.QAsnGetAllVLanIDReq;
import com.huawei.network.qasn.m_q_ipservice.QAsnGetAllVLanIDRsp;
import com.huawei.network.qasn.m_q_ipservice.QAsnVLanIndex;
import com.huawei.network.qasn.m_q_ipservice.QAsnVLanIndexList;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb.TEE2EVBUtil;
import com.huawei.nglct.po.embeddednemgrmo.otn.TECFVlanEntryMOPO;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherBridgeMOPO;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * 对应EMS接口. 查询VLAN信息接收.
 */
public class TEE2EGetAllVlanIDHandler extends TEWNEMgrHandler
{
    /**
     * Static and shared by every method of the handler.
     */
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();
    
    /**
     * Always returns 0; the outcome is carried in rsp.result and rsp.vlanIndexList.
     */
    @Override
    public int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm)
    {
        e2eLogger.info("handleRequestImpl: handle QAsnGetAllVLanIDReq begin.");
        
        QAsnGetAllVLanIDReq req = (QAsnGetAllVLanIDReq)qReq;
        QAsnGetAllVLanIDRsp rsp = (QAsnGetAllVLanIDRsp)qRsp;
        
        // 1、参数校验.
        if (req.vbIndexList.isEmpty())
        {
            // An empty request returns before errList is created and before any result code is
            // set, so the response is logged and sent as received.
            e2eLogger.error("handleRequestImpl: The vbIndexList is empty!");
            e2eLogger.info(TEAsn1Util.getAsn1String(rsp));
            e2eLogger.info("handleRequestImpl: handle QAsnGetAllVLanIDReq end.");
            return 0;
        }
        
        QAsnVLanIndex index = null;
        int neID = -1;
        int slotID = -1;
        TENE ne = null;
        TEBoard board = null;
        
        // 2、获取错误对象.
        rsp.result.errList = new QAsnErrInfoList();
        
        // Messages are gathered here so that each kind of missing object is logged as one line
        // after the loop, not once per entry.
        List<String> neNotExistLogs = new ArrayList<String>();
        List<String> boardNotExistLogs = new ArrayList<String>();
        
        int length = req.vbIndexList.size();
        for (int i = 0; i < length; i++)
        {
            // Only neID and slotID are read from each index; its other fields play no part in the
            // lookup.
            index = (QAsnVLanIndex)req.vbIndexList.get(i);
            neID = index.neID;
            slotID = index.slotID;
            
            // 3、节点是否存在.
            ne = TENEListMgr.getInstance().getNE(neID);
            if (null == ne)
            {
                neNotExistLogs.add(String.format("[neID:%d]", neID));
                constructNEError(rsp, neID);
                
                continue;
            }
            
            // 4、单板是否存在.
            board = ne.getBoard(slotID);
            if (null == board)
            {
                boardNotExistLogs.add(String.format("[neID:%d, slotID:%d]",
                    neID,
                    slotID));
                constructBoardError(rsp, neID, slotID);
                continue;
            }
            
            // 5、获取SLOT上对应VB的所有VLAN信息.
            List<TEEtherBridgeMOPO> bridgeMOList = TEE2EVBUtil
                .getVBMOFromDB(neID, slotID);
            // A slot with no bridge records contributes no VLANs and adds no error entry, because
            // getVlanList returns an empty list in that case.
            rsp.vlanIndexList.addAll(getVlanList(neID, slotID, bridgeMOList));
        }
        
        // 6、打印异常信息.
        if (neNotExistLogs.size() > 0)
        {
            e2eLogger.error("handleRequestImpl: The ne is not exist!--->"
                + neNotExistLogs);
        }
        
        if (boardNotExistLogs.size() > 0)
        {
            e2eLogger.error("handleRequestImpl: The board is not exist!--->"
                + boardNotExistLogs);
        }
        
        // 7、构造全局错误码.
        constructGlobalErrCode(rsp);
        
        e2eLogger.info("handleRequestImpl: handle QAsnGetAllVLanIDReq end.");
        
        return 0;
    }
    
    /**
     * 获取SLOT上的VLAN集.
     */
    private QAsnVLanIndexList getVlanList(int neID,
        int slotID,
        List<TEEtherBridgeMOPO> bridgeMOList)
    {
        // Each returned index is built from the node, the slot, the bridge's ID and one VLAN's ID,
        // so a bridge with no VLANs contributes nothing.
        QAsnVLanIndexList vbIndexList = new QAsnVLanIndexList();
        
        // A null list is logged and treated like an empty one, without adding to the response's
        // error list.
        if (null == bridgeMOList)
        {
            String tipStr = "getVlanList: The bridgeMOList is null! ";
            tipStr += String.format("[neID:%d, slotID:%d]", neID, slotID);
            e2eLogger.error(tipStr);
            return vbIndexList;
        }
        
        QAsnVLanIndex rspIndex = null;
        Set<TECFVlanEntryMOPO> vlanMOSet = null;
        for (TEEtherBridgeMOPO etherBridgeMO : bridgeMOList)
        {
            // 获取对应的VLAN.
            vlanMOSet = etherBridgeMO.getVlanFibDB();
            for (TECFVlanEntryMOPO vlanMO : vlanMOSet)
            {
                
                rspIndex = new QAsnVLanIndex();
                rspIndex.neID = neID;
                rspIndex.slotID = slotID;
                // subSlotID is always 255 in this response; no sub-slot information is read from
                // the records.
                rspIndex.subSlotID = 255;
                rspIndex.vbID = etherBridgeMO.getVBID();
                rspIndex.vlanID = vlanMO.getVlanID();
                vbIndexList.add(rspIndex);
            }
        }
        
        return vbIndexList;
    }
    
    /**
     * There are three outcomes. No errors gives 0. Errors with no VLANs gives 1090650122. Errors
     * with some VLANs gives 1090650121. For example, one missing node plus one slot holding 3
     * VLANs yields 1090650121, while a slot with no VLANs and no errors yields 0 and an empty
     * list.
     */
    private void constructGlobalErrCode(QAsnGetAllVLanIDRsp rsp)
    {
        if ((null != rsp.result.errList) && !rsp.result.errList.isEmpty())
        {
            // 存在错误信息.
            if (rsp.vlanIndexList.isEmpty())
            {
                rsp.result.result = 1090650122;
            }
            else
            {
                rsp.result.result = 1090650121;
            }
            return;
        }
        
        rsp.result.result = 0;
    }
    
    /**
     * objID holds the node and slot only, because the request names no bridge or VLAN to report.
     */
    private void constructBoardError(QAsnGetAllVLanIDRsp rsp,
        int neID,
        int slotID)
    {
        QAsnErrInfo errInfo = new QAsnErrInfo();
        // 单板不存在.
        errInfo.errCode = 1090646021;
        errInfo.objID = new QAsnTinyIntList();
        errInfo.objID.add(neID);
        errInfo.objID.add(slotID);
        rsp.result.errList.add(errInfo);
    }
    
    /**
     * objID holds only neID, because the board was never checked for this entry.
     */
    private void constructNEError(QAsnGetAllVLanIDRsp rsp, int neID)
    {
        QAsnErrInfo errInfo = new QAsnErrInfo();
        errInfo.errCode = 1090596385;
        errInfo.objID = new QAsnTinyIntList();
        errInfo.objID.add(neID);
        rsp.result.errList.add(errInfo);
    }
    
}

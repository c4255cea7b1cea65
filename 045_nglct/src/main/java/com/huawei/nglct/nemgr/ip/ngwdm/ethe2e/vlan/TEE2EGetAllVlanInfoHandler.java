/*
 * Answers a request for VLAN information on a list of NE/slot indexes. For each index it looks up
 * the NE and then the board. For each board found, it reads the Ethernet bridge records from the
 * database, converts every record into VLAN entries and appends them to the response. A missing NE
 * or board adds an error entry with its object IDs, and the loop goes on to the next index. Those
 * misses are logged in one batch after the loop. The overall result code is set last, from the
 * error list and from whether any VLAN entries were gathered.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vlan;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_ipservice.QAsnGetAllVLanInfoReq;
import com.huawei.network.qasn.m_q_ipservice.QAsnGetAllVLanInfoRsp;
import com.huawei.network.qasn.m_q_ipservice.QAsnVLanIndex;
import com.huawei.network.qasn.m_q_ipservice.QAsnVLanInfoList;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.ethxc.TEEthXCUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb.TEE2EVBUtil;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherBridgeMOPO;

import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TEE2EGetAllVlanInfoHandler extends TEWNEMgrHandler {
    
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();
    
    @Override
    public int handleRequestImpl(FStruct fStructReq, FStruct fStructRsp, TaskMgr taskmgr) {
        
        e2eLogger.info("handleRequestImpl: handle QAsnGetAllVLanInfoReq begin.");
        QAsnGetAllVLanInfoReq req = (QAsnGetAllVLanInfoReq) fStructReq;
        QAsnGetAllVLanInfoRsp rsp = (QAsnGetAllVLanInfoRsp) fStructRsp;
        
        // An empty index list returns 0 straight away, before the error list is created and before
        // the overall result is set, so both keep whatever values the response arrived with.
        if (req.vlanIndexList.isEmpty()) {
            
            e2eLogger.error("handleRequestImpl: The vlanIdexList is empty!");
            
            e2eLogger.info(TEAsn1Util.getAsn1String(rsp));
            e2eLogger.info("handleRequestImpl: handle QAsnGetAllVLanInfoReq end.");
            
            return 0;
        }
        
        QAsnVLanIndex vlanIndex = null;
        int neID = -1;
        int slotID = -1;
        TENE ne = null;
        TEBoard board = null;
        List<TEEtherBridgeMOPO> bridgeMOList = null;
        
        // The error list is created once, before the loop, so that both error builders can append
        // to it for any index.
        rsp.result.errList = new QAsnErrInfoList();
        // Missing NE and board keys are collected here and logged after the loop, giving one error
        // line per kind instead of one line per failed index.
        List<String> neNotExistLogs = new ArrayList<String>();
        List<String> boardNotExistLogs = new ArrayList<String>();
        int length = req.vlanIndexList.size();
        for (int i = 0; i < length; i++) {
            vlanIndex = (QAsnVLanIndex) req.vlanIndexList.get(i);
            
            // ne check
            neID = vlanIndex.neID;
            ne = TENEListMgr.getInstance().getNE(neID);
            if (null == ne) {
                neNotExistLogs.add(String.format("[neID:%d]", neID));
                constructNEError(rsp, neID);
                // Skipping to the next index lets a single response carry both error entries and
                // VLAN data, for example a missing NE 7 next to a valid NE 5.
                continue;
            }
            // board check
            slotID = vlanIndex.slotID;
            board = ne.getBoard(slotID);
            if (null == board) {
                boardNotExistLogs.add(String.format("[neID:%d, slotID:%d]", neID, slotID));
                constructBoardError(rsp, neID, slotID);
                continue;
            }
            
            // A null bridge list is allowed here, because getVlanList turns it into an empty list.
            bridgeMOList = TEE2EVBUtil.getVBMOFromDB(neID, slotID);
            rsp.vlanInfoList.addAll(getVlanList(neID, slotID, bridgeMOList));
        }
        
        if (neNotExistLogs.size() > 0) {
            e2eLogger.error("handleRequestImpl: The ne is not exist!--->" + neNotExistLogs);
        }
        if (boardNotExistLogs.size() > 0) {
            e2eLogger.error("handleRequestImpl: The board is not exist!--->" + boardNotExistLogs);
        }
        // This has to run after the loop, because it reads both the finished error list and the
        // gathered VLAN list.
        constructGlobalErrCode(rsp);
        
        e2eLogger.info("handleRequestImpl: handle QAsnGetAllVLanInfoReq end.");
        
        return 0;
    }
    
    /**
     * The error's object ID holds the NE ID followed by the slot ID, so NE 5 in slot 3 gives [5,
     * 3]; the NE error below holds only the NE ID.
     */
    private void constructBoardError(QAsnGetAllVLanInfoRsp rsp, int neID, int slotID) {
        QAsnErrInfo errInfo = new QAsnErrInfo();
        errInfo.errCode = 1090646021;
        errInfo.objID = new QAsnTinyIntList();
        errInfo.objID.add(neID);
        errInfo.objID.add(slotID);
        rsp.result.errList.add(errInfo);
    }
    
    private void constructNEError(QAsnGetAllVLanInfoRsp rsp, int neID) {
        QAsnErrInfo errInfo = new QAsnErrInfo();
        errInfo.errCode = 1090596385;
        errInfo.objID = new QAsnTinyIntList();
        errInfo.objID.add(neID);
        rsp.result.errList.add(errInfo);
    }
    
    private void constructGlobalErrCode(QAsnGetAllVLanInfoRsp rsp) {
        // There are three outcomes. No errors gives 0. Errors with no VLAN entries gives
        // 1090650122. Errors together with some entries gives 1090650121. For example, with one
        // missing NE and one valid board that has VLANs, the result is 1090650121.
        if (rsp.result.errList != null && !rsp.result.errList.isEmpty()) {
            if (rsp.vlanInfoList.isEmpty()) {
                rsp.result.result = 1090650122;
            } else {
                rsp.result.result = 1090650121;
            }
        } else {
            rsp.result.result = 0;
        }
    }
    
    // get vlan list
    private QAsnVLanInfoList getVlanList(int neID, int slotID, List<TEEtherBridgeMOPO> bridgeMOList) {
        QAsnVLanInfoList vlanInfoList = new QAsnVLanInfoList();
        
        // A null input gives back an empty list, so the caller's addAll adds nothing for this
        // board and no error entry is recorded.
        if (null == bridgeMOList) {
            String tipStr = "getVlanList: The bridgeMOList is null! ";
            tipStr += String.format("[neID:%d, slotID:%d]", neID, slotID);
            e2eLogger.error(tipStr);
            return vlanInfoList;
        }
        
        int vbID = -1;
        TEEtherBridgeMOPO etherBridgeMO = null;
        int iLength = bridgeMOList.size();
        for (int i = 0; i < iLength; i++) {
            etherBridgeMO = bridgeMOList.get(i);
            vbID = etherBridgeMO.getVBID();
            // One bridge record can produce several VLAN entries. Each entry is tagged with the
            // record's own VB ID and the caller's NE and slot.
            vlanInfoList.addAll(TEE2EVlanUtil.mo2Asn(neID, slotID, vbID, etherBridgeMO));
        }
        
        return vlanInfoList;
    }
    
    /**
     * The response is logged only when TEEthXCUtil reports that debug logging is on.
     */
    @Override
    protected boolean isLogRsp() {
        return TEEthXCUtil.isLogOnDebug();
    }
}

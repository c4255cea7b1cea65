/*
 * Answers a request for virtual bridge indexes by walking each NE and slot entry in the request's
 * index list, loading the bridge records stored for that NE and slot, and appending one converted
 * index per record to the response. When a shelf ID is present, the slot is first mapped through
 * TEBoardUtil, and the mapped value is used for both the lookup and the conversion. An empty
 * request list returns 0 right after logging the response, without setting the result code.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.network.qasn.m_q_common.QAsnCPIndexList;
import com.huawei.network.qasn.m_q_ipservice.QAsnGetAllVBIDReq;
import com.huawei.network.qasn.m_q_ipservice.QAsnGetAllVBIDRsp;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherBridgeMOPO;
import com.huawei.nglct.util.device.board.TEBoardUtil;

import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * 虚桥ID获取
 */
public class TEE2EGetAllVBIDHandler extends TEWNEMgrHandler {

    private final static Logger e2elogger = TELogFactory.getE2ELogger();

    @Override
    public int handleRequestImpl(final FStruct qReq, final FStruct qRsp, final TaskMgr tm) {
        QAsnGetAllVBIDReq req = (QAsnGetAllVBIDReq) qReq;
        QAsnGetAllVBIDRsp rsp = (QAsnGetAllVBIDRsp) qRsp;
        QAsnCPIndexList cpIndexList = req.cpIndexList;

        if (cpIndexList.isEmpty()) {
            e2elogger.info(TEAsn1Util.getAsn1String(rsp));
            return 0;
        }

        QAsnCPIndex cpIndex;
        int neID;
        int slotID;
        List<TEEtherBridgeMOPO> vbMOList;
        int dbFailCount = 0;
        int len = cpIndexList.size();

        for (int i = 0; i < len; i++) {
            cpIndex = (QAsnCPIndex) cpIndexList.get(i);
            neID = cpIndex.neID;
            slotID = cpIndex.slotID;
            // The mapped slot replaces the request's slot for the rest of this iteration, so the
            // returned indexes carry the mapped value, not the one the caller sent.
            if (cpIndex.shelfID != null) {
                slotID = TEBoardUtil.neToSlotIDNM(cpIndex.shelfID, cpIndex.slotID);
            }

            vbMOList = TEE2EVBUtil.getVBMOFromDB(neID, slotID);

            if (!vbMOList.isEmpty()) {
                for (TEEtherBridgeMOPO vbMO : vbMOList) {
                    rsp.vbIndexList.add(TEE2EVBUtil.convertPOVBToAsnVBIndex(neID, slotID, vbMO));
                }
            } else {
                // An empty record list is only counted here. It neither stops the loop nor changes
                // the result code.
                dbFailCount++;
            }
        }

        if (dbFailCount > 0) {
            e2elogger.info("Get vb mo from db fail! vbMO is null! count = " + dbFailCount);
        }

        // The result is 0 even when every lookup came back empty. The only trace of those misses
        // is the count logged above.
        rsp.result.result = 0;
        return 0;
    }

}

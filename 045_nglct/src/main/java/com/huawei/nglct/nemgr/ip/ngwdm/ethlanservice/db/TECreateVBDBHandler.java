/*
 * Detects and announces newly created virtual bridges on a board. The methods are built to be used
 * in order. getVBIDList snapshots the existing bridge IDs, and getCreatedVB later refreshes the
 * database from the network element and keeps only the records whose IDs are not in that snapshot.
 * sendCreateVBMessage then publishes the result as one create report. The snapshot must be taken
 * before the creation, or the diff finds nothing.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.db;

import com.huawei.network.qasn.m_q_ipservice.QAsnVBCreateRpt;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb.TEE2EVBUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb.event.TEE2ECreateVBMsg;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb.event.TEE2EVBMessage;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb.event.TEE2EVBNoticeMgr;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherBridgeMOPO;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

public final class TECreateVBDBHandler {

    private static final Logger e2eLogger = TELogFactory.getE2ELogger();

    private TECreateVBDBHandler() {
    }

    /**
     * Returns a new list of bridge IDs in the order the database lookup yields the records; an
     * empty lookup gives an empty list.
     */
    public static List<Integer> getVBIDList(int neID, int slotID) {
        e2eLogger.info("getVBIDList: begin");
        List<TEEtherBridgeMOPO> vbMOList = TEE2EVBUtil.getVBMOFromDB(neID,slotID);
        if (vbMOList.isEmpty()) {
            e2eLogger.info("getVBIDList: vbMOList is empty!");
            e2eLogger.info("getVBIDList: end");
            return new ArrayList<Integer>(0);
        }

        List<Integer> vbIDList = new ArrayList<Integer>(vbMOList.size());
        for (TEEtherBridgeMOPO vbMO:vbMOList) {
            vbIDList.add(vbMO.getVBID());
        }

        e2eLogger.info("getVBIDList: end");
        return vbIDList;
    }

    public static List<TEEtherBridgeMOPO> getCreatedVB(int neID,int slotID,List<Integer> oldVBIDList) {
        e2eLogger.info("getCreatedVB: begin");
        List<TEEtherBridgeMOPO> vbMOList = new ArrayList<TEEtherBridgeMOPO>();
        int vbid = -1;

        // 从单板读取VB到数据库
        int retCode = TEE2EVBUtil.getVBFromNE(neID,slotID);
        if (0 != retCode) {
            String tipStr = "getCreatedVB: Get vb from ne fail! ";
            tipStr += String.format("[neID:%d, slotID:%d]", neID, slotID);
            e2eLogger.error(tipStr);
        }

        List<TEEtherBridgeMOPO> newVBMOList = TEE2EVBUtil.getVBMOFromDB(neID,slotID);
        for (TEEtherBridgeMOPO vbMO : newVBMOList) {
            vbid = vbMO.getVBID();
            // A bridge counts as created when its ID is absent from oldVBIDList; for example, old
            // IDs [1,2] and database IDs [1,2,5] return only the record for 5. A null oldVBIDList
            // gives an empty result, not every bridge.
            if (null != oldVBIDList && !oldVBIDList.contains(vbid)) {
                vbMOList.add(vbMO);
            }
        }

        e2eLogger.info("getCreatedVB: end");
        return vbMOList;
    }

    /**
     * Wraps the single record in a one-element list and delegates to the list overload.
     */
    public static void sendCreateVBMessage(int neid, int slotID, TEEtherBridgeMOPO vbMO) {
        List<TEEtherBridgeMOPO> vbMOList = new ArrayList<TEEtherBridgeMOPO>();
        vbMOList.add(vbMO);
        sendCreateVBMessage(neid,slotID,vbMOList);
    }

    public static void sendCreateVBMessage(int neid, int slotID, List<TEEtherBridgeMOPO> vbMOList) {
        e2eLogger.info("sendCreateVBMessage: begin.");
        // An empty list sends nothing, so the result of getCreatedVB can be passed in without
        // checking it first.
        if (vbMOList.isEmpty()) {
            e2eLogger.info("sendCreateVBMessage: end. the vbMOList is empty!");
            return;
        }

        QAsnVBCreateRpt content = new QAsnVBCreateRpt();
        content.vbInfoList = TEE2EVBUtil.convertPOVBToAsnVB(neid,slotID,vbMOList);
        // Every create report built here carries procID 0.
        content.procID = 0;

        TEE2EVBMessage e2eVBMsg = new TEE2ECreateVBMsg(content);
        TEE2EVBNoticeMgr.sendCreateNtf(e2eVBMsg);
        e2eLogger.info("sendCreateVBMessage: end.");
    }

}

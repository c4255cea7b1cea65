/*
 * Replaces the stored signal-stream node positions of one station with those carried in a save
 * request. handleRequest marks the response successful and deletes the station's existing position
 * record by StnID. It then converts the request's cp and ctb node lists into node POs and stores
 * them under one new station position PO. Only createStationPos writes a failure into the
 * response, and handleRequest itself returns 0 whatever happens, so callers must read the outcome
 * from the response.
 */
package com.huawei.nglct.nemgr.marine.e2e.stationmgr;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineSaveSignalstreamNodePosReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineSignalstreamCpNode;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineSignalstreamCtbNode;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineSignalStreamPosNodePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineSignalStreamPosPO;

import java.util.ArrayList;
import java.util.List;

public class TEMarineSaveSignalStreamNodePosHandler {
    // 1.constant declaration
    private static final int CTB = 0;
    private static final int BD  = 1;

    /**
     * handle the request
     * @param req request
     * @param rsp response
     * @param tm  task manager
     * @return result
     */
    public int handleRequest(AsnMarineSaveSignalstreamNodePosReq req, AsnSingleReturn rsp, TaskMgr tm) {
        TELogFactory.getNormalLogger().info(TEAsn1Util.getAsn1String(req));
        // Success is assumed up front; createStationPos overwrites these two fields only when the
        // create fails.
        rsp.setRetCode(0);
        rsp.isSuccess = true;
        int stnID = req.stationID.intValue();

        // remove the positions stored for this station before saving the new ones
        List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
        TEDaoNameValuePair idcriteria = new TEDaoNameValuePair();
        idcriteria.setName("StnID");
        idcriteria.setValue(String.valueOf(stnID));
        criteria.add(idcriteria);
        try {
            // A failed delete is only logged, and the new positions are still created afterwards.
            TECommonDaoService.deleteByID(TEMarineSignalStreamPosPO.class, criteria);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().info("", e);
        }

        List<TEMarineSignalStreamPosNodePO> pos = getPo(req);
        // The return code of createStationPos is dropped here, so its result reaches the caller
        // only through rsp.
        createStationPos(stnID, pos, rsp);

        TELogFactory.getNormalLogger().info(TEAsn1Util.getAsn1String(rsp));
        return 0;

    }

    /**
     * Returns 2 with a fixed error code when the create throws or yields no result. Otherwise it
     * returns the DAO result code, which is also copied into rsp when non-zero.
     */
    private int createStationPos(int stnID, List<TEMarineSignalStreamPosNodePO> pos, AsnSingleReturn rsp) {
        TEMarineSignalStreamPosPO pp = new TEMarineSignalStreamPosPO();
        pp.setStnID(stnID);
        // All nodes hang off this one parent PO, so a single create call stores the whole list.
        pp.getNodes().addAll(pos);

        TEDaoOperationResult dbResult = null;

        try {
            dbResult = TECommonDaoService.create(pp);
        } catch (Exception e) {
            // set fail res
            rsp.isSuccess = false;
            rsp.setRetCode(1092743443);
            TELogFactory.getNormalLogger().info("", e);
            return 2;
        }

        if (null == dbResult) {
            rsp.isSuccess = false;
            rsp.setRetCode(1092743443);
            return 2;
        }

        // create failed
        int retCode = dbResult.getResult();
        if (0 != retCode) {
            rsp.isSuccess = false;
            rsp.setRetCode(retCode);
        }

        return retCode;
    }

    private List<TEMarineSignalStreamPosNodePO> getPo(AsnMarineSaveSignalstreamNodePosReq req) {
        int stnID = req.stationID.intValue();
        // Example: 2 cp nodes and 3 ctb nodes give a list of 5, with the cp nodes at indices 0 and
        // 1 and the ctb nodes at 2 to 4. An empty request gives an empty list and a parent PO with
        // no nodes.
        List<TEMarineSignalStreamPosNodePO> pos = new ArrayList<TEMarineSignalStreamPosNodePO>(
                req.cpNodeList.size() + req.ctbNodeList.size());
        int s = req.cpNodeList.size();
        for (int i = 0; i < s; i++) {
            AsnMarineSignalstreamCpNode n = (AsnMarineSignalstreamCpNode) req.cpNodeList.get(i);
            pos.add(cpAsn2po(stnID, n));
        }
        int s1 = req.ctbNodeList.size();
        for (int i = 0; i < s1; i++) {
            AsnMarineSignalstreamCtbNode n = (AsnMarineSignalstreamCtbNode) req.ctbNodeList.get(i);
            pos.add(ctbAsn2po(stnID, n));
        }
        return pos;
    }

    /**
     * ctb nodes carry a name and coordinates but no NE or slot ID, so those stay unset on the PO.
     */
    private TEMarineSignalStreamPosNodePO ctbAsn2po(int stnID, AsnMarineSignalstreamCtbNode n) {
        TEMarineSignalStreamPosNodePO po = new TEMarineSignalStreamPosNodePO();
        po.setStnID(stnID);
        po.setCtbName(new String(n.ctbName));
        po.setX(n.nodeX.intValue());
        po.setY(n.nodeY.intValue());
        po.setType(TEMarineSaveSignalStreamNodePosHandler.CTB);
        return po;
    }

    /**
     * cp nodes are identified by NE and slot ID instead of a ctb name.
     */
    private TEMarineSignalStreamPosNodePO cpAsn2po(int stnID, AsnMarineSignalstreamCpNode n) {
        TEMarineSignalStreamPosNodePO po = new TEMarineSignalStreamPosNodePO();
        po.setStnID(stnID);
        po.setNeID(n.neID.intValue());
        po.setSlotID(n.slotID.intValue());
        po.setX(n.nodeX.intValue());
        po.setY(n.nodeY.intValue());
        po.setType(TEMarineSaveSignalStreamNodePosHandler.BD);
        return po;
    }

}

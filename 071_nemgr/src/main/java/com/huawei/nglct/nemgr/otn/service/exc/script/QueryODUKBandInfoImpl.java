/*
 * Post-processes the response to a virtual-port query by changing rsp in place. For each
 * TTP/virtual-port pair it reads a virtual port number out of the port FDN. Pairs that match a
 * tunnel virtual port cached in TEODUKVIFBandInfoTrapHandler.ason_VPorts are removed from the
 * response. Remaining pairs that match a bound-type-1 ODUK band record on the same slot, port and
 * path get domainType 0x40 set on their extended infos. Pairs with no FDN, no '|' in it, or a
 * non-numeric segment are left unchanged.
 */
package com.huawei.nglct.nemgr.otn.service.exc.script;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnGetOTNVirtualPortReq;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnGetOTNVirtualPortRsp;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnOTNTTPVirtualPortPair;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnOTNVirtualPortExInfo;
import com.huawei.nglct.nemgr.common.consts.IQueryODUKBandInfo;
import com.huawei.nglct.nemgr.otn.service.exc.event.TEODUKVIFBandInfoTrapHandler;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.ODUKVIFBandInfo;
import com.huawei.nglct.nemgr.otn.service.exc.impl.mo.TEODUKBandInfoMo;
import com.huawei.nglct.nemgr.otn.service.vpportmapping.TEPort2TimeSlotGroup;
import com.huawei.nglct.util.device.port.TEPortUtil;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QueryODUKBandInfoImpl implements IQueryODUKBandInfo {
    private static final Logger logger = LoggerFactory.getLogger(QueryODUKBandInfoImpl.class);

    public void excuteQueryODUKBandInfo(QAsnGetOTNVirtualPortReq req, QAsnGetOTNVirtualPortRsp rsp, Task task) {

        logger.info("handle Ason VP to e2e," + req.toString());
        // A nonzero result code means the query failed; the response is then left exactly as
        // received.
        if (rsp.errorInfo.result != 0) {
            logger.error("QAsnGetOTNVirtualPortReq failed,errorCode is " + rsp.errorInfo.result);
            return;
        }
        int neID = 0;
        int slotID = 0;
        int portID = 0;
        int pathID = 0;
        String fdn = null;
        // Tunnel pairs are collected here and removed only after the loop, because removing them
        // while indexing through ttpList would shift the indices and skip entries.
        ArrayList<QAsnOTNTTPVirtualPortPair> tnlReportVport = new ArrayList<QAsnOTNTTPVirtualPortPair>();
        for (int i = 0; i < rsp.ttpList.size(); i++) {
            QAsnOTNTTPVirtualPortPair oPair = (QAsnOTNTTPVirtualPortPair) rsp.ttpList.get(i);
            neID = oPair.otnTTPIndex.neID;
            slotID = oPair.otnTTPIndex.slotID;
            portID = TEPortUtil.getPortNo(oPair.otnTTPIndex.portID);
            pathID = oPair.otnTTPIndex.location1;
            if (oPair.portIndex != null && oPair.portIndex.strFDN != null) {
                fdn = new String(oPair.portIndex.strFDN);
                if (fdn.contains("|")) {
                    // Takes the text between the last two '|' separators. For "A|B|12|C" the last
                    // '|' is at 6 and the previous one at 3, giving "12". With a single '|', as in
                    // "X|Y", the search for the earlier separator returns -1, so the text before
                    // the bar ("X") is used.
                    fdn = fdn.substring(fdn.lastIndexOf("|", fdn.lastIndexOf("|") - 1) + 1, fdn.lastIndexOf("|"));
                } else {
                    continue;
                }
            } else {
                continue;
            }

            int vport = 0;
            try {
                // A segment that is not an integer is logged and the pair is left in the response
                // unchanged.
                vport = Integer.parseInt(fdn);
            } catch (NumberFormatException e) {
                logger.error("fdn not contains vport:" + fdn);
                continue;
            }

            boolean isTnlVport = false;
            // A pair counts as a tunnel virtual port only when device, slot, physical port, bound
            // object (compared with the path) and virtual port all match one cached entry.
            for (TEPort2TimeSlotGroup asonPort : TEODUKVIFBandInfoTrapHandler.ason_VPorts) {
                if (asonPort.getDevID() == neID && asonPort.getSlotID() == slotID
                        && asonPort.getPhyPortID() == portID && asonPort.getBingObj() == pathID
                        && asonPort.getvPortID() == vport) {
                    tnlReportVport.add(oPair);
                    isTnlVport = true;
                    break;
                }
            }
            if (isTnlVport) {
                continue;
            }

            ODUKVIFBandInfo mo = new ODUKVIFBandInfo(neID);
            mo.setBoundType(1);
            // All bound-type-1 records for the device are fetched again for every pair, then
            // filtered by slot, port and path.
            for (ODUKVIFBandInfo res : TEODUKBandInfoMo.getInstance().getAllBySample(mo).getResultObj()) {
                if (res.getBoardid() == slotID && res.getPortid() == portID && res.getPathid() == pathID) {
                    if (null != oPair.exInfoList && !oPair.exInfoList.isEmpty()) {
                        for (int n = 0; n < oPair.exInfoList.size(); n++) {
                            QAsnOTNVirtualPortExInfo portExInfo = (QAsnOTNVirtualPortExInfo) oPair.exInfoList.get(n);
                            portExInfo.domainType = 0x40;
                        }
                    } else {
                        // A matching record whose pair has no extended infos stops the scan of the
                        // remaining records for this pair.
                        break;
                    }

                }
            }
        }
        // Removes the collected tunnel pairs so that the caller sees only the rest.
        rsp.ttpList.removeAll(tnlReportVport);
    }
}

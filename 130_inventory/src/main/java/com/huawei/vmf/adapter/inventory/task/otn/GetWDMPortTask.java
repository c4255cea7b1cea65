/*
 * Reads WDM link records from the VMF database and returns them as ASN port entries in the
 * response. The request's key list picks the rows: a non-empty list filters by device ID, and a
 * null or empty one reads every row. Raw port and NE identifiers are then replaced with mapped ids
 * through GetIdMappingService. After that, each link becomes one WdmPortInfo added to
 * rsp.portInfoLst. The response result starts as success and changes only when the database query
 * throws.
 */
package com.huawei.vmf.adapter.inventory.task.otn;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_inventory_port.QAsnGetWDMPortByResReq;
import com.huawei.network.qasn.m_q_ip_inventory_port.QAsnGetWDMPortByResRsp;
import com.huawei.network.qasn.m_q_ip_inventory_port.WdmPortInfo;
import com.huawei.network.qasn.m_q_ip_inventory_port.WdmPortLst;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.wdm.model.WdmLink;
import com.huawei.vmf.adapter.inventory.common.GetIdMappingService;
import com.huawei.vmf.adapter.inventory.common.IDMappingModel;
import com.huawei.vmf.adapter.inventory.common.IdMappingRsp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class GetWDMPortTask
        extends AbstractQTask<QAsnGetWDMPortByResReq, QAsnGetWDMPortByResRsp> {
    private static Logger logger = LoggerFactory.getLogger(GetWDMPortTask.class);

    @Override
    protected void executeTask(QAsnGetWDMPortByResReq req, QAsnGetWDMPortByResRsp rsp,
                               Task task) {
        logger.info("ento GetWDMPortTask");
        // The result starts as success with retCode 0 and an empty reason. Only the catch block
        // below overwrites it, so a query that finds no rows still reports success.
        rsp.poOperResult = new QAsnSingleReturn();
        rsp.poOperResult.retCode = 0;
        rsp.poOperResult.isSuccess = true;
        rsp.poOperResult.reason = AsnUtil.getBytes("");
        // Starts as an empty list so that, when the query throws, the emptiness check below
        // returns early. The caller then sees the failure result set in the catch block.
        Collection<WdmLink> links = new ArrayList<WdmLink>();
        try {
            // A null or empty key list means no filter, and every WdmLink row is read instead.
            if (null != req.lstKey && 0 != req.lstKey.size()) {
                Collection<WdmLink> mos = new ArrayList<WdmLink>(req.lstKey.size());
                // Each key contributes only its neID, copied into a template WdmLink whose devID
                // is the one field named in the queryByFields call below. Other key fields play no
                // part in the filter.
                for (Object obj : req.lstKey) {
                    QAsnUniResID res = (QAsnUniResID) obj;
                    WdmLink mo = new WdmLink();
                    mo.setDevID(res.neID);
                    mos.add(mo);
                }
                links = DaoFactory.getInstance().getDefaultDao(
                        DaoFactory.VMF_DB, null).queryByFields(WdmLink.class,
                        new String[]{"devID"}, mos, false);
            }
            else {
                links = DaoFactory.getInstance().getDefaultDao(
                        DaoFactory.VMF_DB, null).queryAll(WdmLink.class);
            }
        }
        catch (VMFException e) {
            logger.error("query db exception : {}", e);
            rsp.portInfoLst = null;
            // Marks failure with a fixed error code and the exception text as the reason.
            // portInfoLst is set to null here, and the early return below means it is not touched
            // again.
            rsp.poOperResult.retCode = 1107499878;
            rsp.poOperResult.isSuccess = false;
            rsp.poOperResult.reason = AsnUtil.getBytes("exception : " + e.toString());
        }
        if (CollectionUtils.isEmpty(links)) {
            logger.info("query db is null.");
            return;
        }
        // Order matters: convert2NBI rewrites portId, uuid and devNativeId in place on the same
        // WdmLink objects that convert2Asn then reads.
        convert2NBI(links);
        WdmPortLst portLst = convert2Asn(links);
        rsp.portInfoLst.addAll(portLst);
    }

    /**
     * Makes two batched lookups, one for the port IDs and one for "NE=" plus devID, then matches
     * each result back to its link by native id. A link with no matching entry keeps its portId
     * and devNativeId unchanged, and with several matches the last one wins. After the first port
     * match, the link's portId holds the mapped id, so later ifMap entries are compared against
     * that new value.
     */
    private void convert2NBI(Collection<WdmLink> links) {
        List<String> ifFdns = new ArrayList<String>(links.size());
        List<String> neFdns = new ArrayList<String>(links.size());
        for (Object obj : links) {
            WdmLink mo = (WdmLink) obj;
            ifFdns.add(mo.getPortId());
            neFdns.add("NE=" + mo.getDevID());
        }
        GetIdMappingService mappingService = new GetIdMappingService();
        IdMappingRsp ifUuids = mappingService.getIdByNativeID(ifFdns);
        IdMappingRsp neUuids = mappingService.getIdByNativeID(neFdns);
        Collection<IDMappingModel> ifMap = ifUuids.getIdMappings();
        Collection<IDMappingModel> neMap = neUuids.getIdMappings();
        for (Object obj : links) {
            WdmLink mo = (WdmLink) obj;
            for (Object element : ifMap) {
                IDMappingModel model = (IDMappingModel) element;
                if (model.getNativeId().equals(mo.getPortId())) {
                    mo.setPortId(model.getId());
                    mo.setUuid(model.getId());
                }
            }
            for (Object element : neMap) {
                IDMappingModel model = (IDMappingModel) element;
                if (model.getNativeId().equals("NE=" + mo.getDevID())) {
                    mo.setDevNativeId(model.getId());
                }
            }
        }
    }

    /**
     * Builds one WdmPortInfo per link in iteration order. uuid is taken from portId, which
     * convert2NBI has already set to the mapped id when one was found. Both ethIfName and ifName
     * are filled from getIfName.
     */
    private WdmPortLst convert2Asn(Collection<WdmLink> links) {
        WdmPortLst portLst = new WdmPortLst();
        for (Object obj : links) {
            WdmLink mo = (WdmLink) obj;
            WdmPortInfo info = new WdmPortInfo();
            info.devName = AsnUtil.getBytes(mo.getDevName());
            info.ethIfName = AsnUtil.getBytes(mo.getIfName());
            info.portId = AsnUtil.getBytes(mo.getPortId());
            info.ifName = AsnUtil.getBytes(mo.getIfName());
            info.rxOtuTti = AsnUtil.getBytes(mo.getRxOtuTti());
            info.txOtuTti = AsnUtil.getBytes(mo.getTxOtuTti());
            info.neid = AsnUtil.getBytes(mo.getDevNativeId());
            info.uuid = AsnUtil.getBytes(mo.getPortId());
            portLst.add(info);
        }
        return portLst;
    }

}

/*
 * Looks up the VLAN ID of one ARP entry identified by device, VRF name and IP address. A single
 * ARP query is queued on the device's query context and polled. The peVid of the first returned
 * entry is copied into rsp.vlanID, or -1 when nothing comes back. A VMFException sets its error
 * code as the result without assigning vlanID.
 */
package com.huawei.vmf.adapter.arp.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_servdiagnose_op.QAsnQueryARPTableGetVLANReq;
import com.huawei.network.qasn.m_q_ip_servdiagnose_op.QAsnQueryARPTableGetVLANRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.arp.model.ArpTable;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GetVlanByIPndVPNTask
    extends AbstractQTask<QAsnQueryARPTableGetVLANReq, QAsnQueryARPTableGetVLANRsp> {
    
    @Override
    protected void executeTask(QAsnQueryARPTableGetVLANReq req, QAsnQueryARPTableGetVLANRsp rsp, Task task) {
        rsp.result.result = 0;
        
        ArpTable arpTable = new ArpTable();
        arpTable.setDevID(req.neID);
        arpTable.setVrfName(StringUtil.globalString(req.vrfName));
        arpTable.setIpAddr(StringUtil.globalString(req.ipAddr));

        ArpTable arpItem;
        try {
            arpItem = getArpTableFromDev(arpTable);
            // An empty device result still reports success, with -1 in vlanID.
            if(arpItem == null) {
            	rsp.vlanID = -1;
            } else {
            	rsp.vlanID = AsnUtil.intValue(arpItem.getPeVid());
            }
            
        } catch (VMFException e) {
            getLogger().error("GetArpTableByIPTask failed", e);
            rsp.result.result = e.getErrorCode();
        }
        
    }

    /**
     * Reuses the device's query context when the service already has one, otherwise registers a
     * new one before adding the condition.
     */
    private ArpTable getArpTableFromDev(ArpTable arp) throws VMFException {
        IMOService pollService = new DefaultMOService();
        QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(arp.getDevID());
        if (queryContext == null) {
            queryContext = new QuerySchemaTranslatorContext(arp.getDevID());
            pollService.addQueryJob(queryContext);
        }
        
        ArpTable arpCondtion = new ArpTable();
        arpCondtion.setDevID(arp.getDevID());
        arpCondtion.setVrfName(arp.getVrfName());
        arpCondtion.setIpAddr(arp.getIpAddr());
        queryContext.addQueryAttributes(FeatureName.ARP, arpCondtion,
                Arrays.asList("ipAddr", "macAddr", "styleType", "ifName", "peVid"));
        
        pollService.poll();
        List<ArpTable> arpTables = new ArrayList<>();
        // Results are read only after the poll above.
        arpTables.addAll(pollService.getQueryContext(arp.getDevID()).getQueryResult(ArpTable.class));
        if(arpTables.isEmpty()) {
            getLogger().error("getArpTableFromDev arpTables is empty");
            return null;
        }
        // Only the first entry is used; any further entries in the result are ignored.
        return arpTables.iterator().next();
    }
}

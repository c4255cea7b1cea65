/*
 * Returns the ARP entries of the L3VPN instances named in the request. Each FDN in l3vpnKeyList is
 * parsed into an L3vpnInstance key, and the full instances are read from the VMF database. One ARP
 * query per instance is queued on its device's query context before a single poll. The entries are
 * grouped back per requested key by device ID and VRF name, and each group becomes one
 * QAsnL3vpnArpItem with the outgoing interface given as an interface FDN. A VMFException from the
 * read or the poll sets its error code before any item is added.
 */
package com.huawei.vmf.adapter.arp.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnArpItem;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnArpItemList;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnL3vpnArpItem;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnL3vpnArpItemList;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetArpTableReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetArpTableRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.arp.model.ArpTable;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnInstanceFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class GetArpTableTask extends AbstractQTask<QAsnGetArpTableReq, QAsnGetArpTableRsp> {
    
    @Override
    protected void executeTask(QAsnGetArpTableReq req, QAsnGetArpTableRsp rsp, Task task) {
        L3vpnInstanceFdnParser fdnParser = new L3vpnInstanceFdnParser();
        InterfaceFdnParser interfaceFdnParser = new InterfaceFdnParser();
        Collection<L3vpnInstance> l3vpnKeys = new LinkedList<>();
        for (Object fdnAsn : req.l3vpnKeyList) {
            L3vpnInstance l3vpn = (L3vpnInstance) fdnParser.getIndexMo((QAsnUniResID) fdnAsn);
            l3vpnKeys.add(l3vpn);
        }
        
        rsp.result.result = 0;
        
        Collection<ArpTable> allArpTables;
        try {
            allArpTables = getArpTableFromDev(l3vpnKeys);
            // Iterates the parsed keys rather than the database rows, so every requested VRF
            // yields one item, even one with no matching entries.
            for (L3vpnInstance vrf : l3vpnKeys) {
                Collection<ArpTable> arpTables = getArpTables(vrf, allArpTables);
                QAsnL3vpnArpItem qasnL3vpnArpItem = getL3vpnArpItem(fdnParser, interfaceFdnParser, vrf, arpTables);

                // The list is created on first use, so a request with no keys leaves arpList as it
                // was.
                if (null == rsp.arpList) {
                    rsp.arpList = new QAsnL3vpnArpItemList();
                }
                rsp.arpList.add(qasnL3vpnArpItem);
            }
        } catch (VMFException e) {
            getLogger().error("GetArpTableTask failed", e);
            rsp.result.result = e.getErrorCode();
            return;
        }
        
    }

    /**
     * Fills the VRF-level fields from the key, then adds one QAsnArpItem per entry, each starting
     * from default ASN values.
     */
    private QAsnL3vpnArpItem getL3vpnArpItem(L3vpnInstanceFdnParser fdnParser,
            InterfaceFdnParser interfaceFdnParser, L3vpnInstance vrf, Collection<ArpTable> arpTables) {
        QAsnL3vpnArpItem qasnL3vpnArpItem = new QAsnL3vpnArpItem();
        AsnUtil.setDefaultAsnValue(qasnL3vpnArpItem);
        qasnL3vpnArpItem.neID = vrf.getDevID();
        qasnL3vpnArpItem.poVrID = vrf.getVrID();
        qasnL3vpnArpItem.vrfID = AsnUtil.intValue(vrf.getVrfName());
        qasnL3vpnArpItem.vrfName = AsnUtil.getBytes(vrf.getVrfName());
        qasnL3vpnArpItem.vrfKey = fdnParser.getUniResID(vrf);
        
        for (ArpTable arpTable : arpTables) {
            QAsnArpItem qasnArpItem = new QAsnArpItem();
            AsnUtil.setDefaultAsnValue(qasnArpItem);
            qasnArpItem.ipAddr = AsnUtil.getBytes(arpTable.getIpAddr());
            qasnArpItem.macAddr = AsnUtil.getBytes(arpTable.getMacAddr());
            qasnArpItem.type = arpTable.getStyleType();
            // This Interface, built from the VRF's device and vrID plus the entry's ifName, serves
            // only to derive the outgoing-interface FDN.
            Interface mo = new Interface();
            mo.setDevID(vrf.getDevID());
            mo.setVrID(vrf.getVrID());
            mo.setIfName(arpTable.getIfName());
            qasnArpItem.poOutIf = interfaceFdnParser.getUniResID(mo);
            qasnArpItem.poVlan = AsnUtil.intValue(arpTable.getPeVid());
            // Created lazily, so a VRF without entries keeps whatever arpItem the default
            // initialisation left.
            if (null == qasnL3vpnArpItem.arpItem) {
                qasnL3vpnArpItem.arpItem = new QAsnArpItemList();
            }
            qasnL3vpnArpItem.arpItem.add(qasnArpItem);
        }
        return qasnL3vpnArpItem;
    }

    /**
     * Keeps the entries whose device ID and VRF name equal the key's, scanning all entries once
     * per requested VRF.
     */
    private Collection<ArpTable> getArpTables(L3vpnInstance vrf, Collection<ArpTable> allArpTables) {
        Collection<ArpTable> arpTables = new ArrayList<>();
        for (ArpTable arpTable : allArpTables) {
            if (vrf.getDevID().equals(arpTable.getDevID())
                    && vrf.getVrfName().equals(arpTable.getVrfName())) {
                arpTables.add(arpTable);
            }
        }
        return arpTables;
    }

    private Collection<ArpTable> getArpTableFromDev(Collection<L3vpnInstance> l3vpnKeys) throws VMFException {
        List<ArpTable> arpTables = new ArrayList<>();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        
    
        Set<Integer> devIDs = new HashSet<>();
        // Only instances found in the database get a device query; a key with no matching row ends
        // up with no entries.
        Collection<L3vpnInstance> vrfs = dao.queryByKey(L3vpnInstance.class, l3vpnKeys, false);
        IMOService pollService = new DefaultMOService();
        for (L3vpnInstance vrf : vrfs) {
            devIDs.add(vrf.getDevID());
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(vrf.getDevID());
            if (queryContext == null) {
                queryContext = new QuerySchemaTranslatorContext(vrf.getDevID());
                pollService.addQueryJob(queryContext);
            }
            ArpTable arpTable = new ArpTable();
            arpTable.setDevID(vrf.getDevID());
            arpTable.setVrID(vrf.getVrID());
            arpTable.setVrfName(vrf.getVrfName());
            // The condition names the VRF; the listed attributes are the ones read back from the
            // device.
            queryContext.addQueryAttributes(FeatureName.ARP, arpTable,
                Arrays.asList("ipAddr", "macAddr", "styleType", "ifName", "peVid"));
        }

        pollService.poll();
        // Devices sit in a set, so a device's shared context is read once even when it serves
        // several VRFs.
        for (Integer devid : devIDs) {
            arpTables.addAll(pollService.getQueryContext(devid).getQueryResult(ArpTable.class));
        }
        
        return arpTables;
    }

}

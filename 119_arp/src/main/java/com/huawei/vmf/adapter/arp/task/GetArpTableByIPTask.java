/*
 * Answers an ARP-table query in one of two ways. A request with exactly one parameter whose vrfID
 * is -1 and whose ipAddr contains "RbpName:" is treated as a lookup of RBS profiles in the VMF
 * database. The profiles come back as name/value pairs on a single ARP item. Any other request
 * becomes one ArpTable key per parameter, polled from the devices through one query service. Each
 * returned entry whose device ID and IP match a key is copied into its own response table. A
 * VMFException on either path ends the task with that exception's error code in rsp.result.
 */
package com.huawei.vmf.adapter.arp.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_ip_servdiagnose_op.QAsnNEArpItem;
import com.huawei.network.qasn.m_q_ip_servdiagnose_op.QAsnNEArpItemList;
import com.huawei.network.qasn.m_q_ip_servdiagnose_op.QAsnNEArpParam;
import com.huawei.network.qasn.m_q_ip_servdiagnose_op.QAsnNEArpTable;
import com.huawei.network.qasn.m_q_ip_servdiagnose_op.QAsnQueryARPTableReq;
import com.huawei.network.qasn.m_q_ip_servdiagnose_op.QAsnQueryARPTableRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.arp.model.ArpTable;
import com.huawei.vmf.adapter.fservice.rbs.model.RbsProfile;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class GetArpTableByIPTask extends AbstractQTask<QAsnQueryARPTableReq, QAsnQueryARPTableRsp> {

    /**
     * Equals the length of the marker "RbpName:", so adding it to the marker's index skips past
     * the marker to the profile name.
     */
    private static final int RBP_NAME_LENGTH = 8;

    @Override
    protected void executeTask(QAsnQueryARPTableReq req, QAsnQueryARPTableRsp rsp, Task task) {
        rsp.result.result = 0;
        // The profile path is taken only for a single-parameter request; with two or more
        // parameters, even a marker-bearing entry goes through the device ARP query.
        if (1 == req.neArpParamList.size()) {
            QAsnNEArpParam param = (QAsnNEArpParam) req.neArpParamList.get(0);
            // equivalent request for getting rbs profiles
            if (-1 == param.vrfID && 0 <= StringUtil.globalString(param.ipAddr).indexOf("RbpName:")) {
                try {
                    queryRbsProfileFromDB(param, rsp);
                } catch (VMFException ve) {
                    rsp.result.result = ve.getErrorCode();
                    getLogger().error("getRbsProfileFromDev failed, VMFException:{} ", ve.getErrorMessage());
                }
                // Returning here keeps the profile response from being followed by a device ARP
                // poll for the same parameter.
                return;
            }
        }
        
        Collection<ArpTable> arpTables = new LinkedList<>();

        for (Object object : req.neArpParamList) {
            QAsnNEArpParam arpParam = (QAsnNEArpParam) object;
            ArpTable arpTable = new ArpTable();
            arpTable.setDevID(arpParam.neID);
            arpTable.setVrID(arpParam.vrfID);
            arpTable.setIpAddr(StringUtil.globalString(arpParam.ipAddr));
            arpTables.add(arpTable);
        }
        
        Collection<ArpTable> allArpTables;
        try {
            allArpTables = getArpTableFromDev(arpTables);
            // Matching uses device ID and IP only, not VRF; an entry matching two request keys,
            // such as the same IP asked twice on one device, is added twice.
            for (ArpTable arp : allArpTables) {
                for (ArpTable reqArp : arpTables) {
                    if (reqArp.getDevID().intValue() == arp.getDevID().intValue()
                            && reqArp.getIpAddr().equals(arp.getIpAddr())) {
                        // Each match gets a fresh table holding a single item, so three matching
                        // entries on one device yield three tables with the same neID.
                        QAsnNEArpTable qAsnTable = new QAsnNEArpTable();
                        qAsnTable.neID = arp.getDevID();
                        qAsnTable.arpItemList = new QAsnNEArpItemList();
                        QAsnNEArpItem arpItem = new QAsnNEArpItem();
                        arpItem.vrfID = arp.getVrID();
                        arpItem.vrfName = AsnUtil.getBytes(arp.getVrfName());
                        arpItem.ipAddr = AsnUtil.getBytes(arp.getIpAddr());
                        arpItem.macAddr = AsnUtil.getBytes(arp.getMacAddr());
                        arpItem.result.result = 0;
                        qAsnTable.arpItemList.add(arpItem);
                        rsp.arpTableList.add(qAsnTable);
                    }
                }
            }
        } catch (VMFException e) {
            getLogger().error("GetArpTableByIPTask failed", e);
            rsp.result.result = e.getErrorCode();
            return;
        }
        
    }

    /**
     * Reads the device's RBS profiles, optionally narrowed by the name after "RbpName:", and
     * appends one table whose single item lists each profile's name and backup ID.
     */
    private void queryRbsProfileFromDB(QAsnNEArpParam param, QAsnQueryARPTableRsp rsp) throws VMFException {
        getLogger().info("getRbsProfileFromDB begin");

        // get rbsProfile from DB
        Collection<RbsProfile> rbsProfileMos = new ArrayList<>(1);
        RbsProfile rbsProfileMo = new RbsProfile();
        rbsProfileMo.setDevID(param.neID);
        // vrID is fixed at 0, but only the fields named in the query arrays below take part in
        // matching.
        rbsProfileMo.setVrID(0);        
        rbsProfileMos.add(rbsProfileMo);
        Collection<RbsProfile> rbsProfiles;
        String strRbpName = new String(param.ipAddr, StandardCharsets.UTF_8);

        // Example: ipAddr "RbpName:core1" has length 13, so the name starts at index 0 + 8, giving
        // "core1", and the query matches devID and rbpName. An ipAddr of exactly "RbpName:" has
        // length 8, fails this test and returns every profile of the device.
        if (strRbpName.length() > RBP_NAME_LENGTH) {
            String rbpName = strRbpName.substring(strRbpName.indexOf("RbpName:") + RBP_NAME_LENGTH);
            rbsProfileMo.setRbpName(rbpName);
            rbsProfiles =
                DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null).queryByFields(RbsProfile.class,
                    new String[] {"devID", "rbpName"}, rbsProfileMos, false);
        } else {
            rbsProfiles =
                DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null).queryByFields(RbsProfile.class,
                    new String[] {"devID"}, rbsProfileMos, false);
        }

        // set result
        QAsnNEArpItem qAsnNEArpItem = new QAsnNEArpItem();
        qAsnNEArpItem.poExAttrList = new QAsnNVSList();
        qAsnNEArpItem.ipAddr = "".getBytes(StandardCharsets.UTF_8);
        qAsnNEArpItem.macAddr = "".getBytes(StandardCharsets.UTF_8);
        qAsnNEArpItem.vrfName = "".getBytes(StandardCharsets.UTF_8);
        qAsnNEArpItem.result.result = 0;
        // An empty query result leaves poExAttrList empty but still returns the table and item
        // with result 0.
        for (RbsProfile rbsProfile : rbsProfiles) {
            QAsnNameAndValueString qAsnNameAndValueString = new QAsnNameAndValueString();
            qAsnNameAndValueString.name = AsnUtil.getBytes(rbsProfile.getRbpName());
            qAsnNameAndValueString.value = AsnUtil.getBytes(rbsProfile.getBackupId());
            qAsnNEArpItem.poExAttrList.add(qAsnNameAndValueString);
        }

        QAsnNEArpTable qAsnNEArpTable = new QAsnNEArpTable();
        qAsnNEArpTable.neID = param.neID;
        qAsnNEArpTable.arpItemList.add(qAsnNEArpItem);
        qAsnNEArpTable.result.result = 0;

        rsp.arpTableList.add(qAsnNEArpTable);

    }
    
    /**
     * Queues one ARP query per key on its device's query context, creating and registering that
     * context when the service has none. It then polls once and gathers the results per distinct
     * device.
     */
    private Collection<ArpTable> getArpTableFromDev(Collection<ArpTable> arpKeys) throws VMFException {
    	List<ArpTable> arpTables = new ArrayList<>();
    	// Each device is collected once, so a device with several keys has its results added a
    	// single time rather than once per key.
    	Set<Integer> devIDs = new HashSet<>();

        IMOService pollService = new DefaultMOService();
        for (ArpTable arp : arpKeys) {
        	devIDs.add(arp.getDevID());
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(arp.getDevID());
            if (queryContext == null) {
                queryContext = new QuerySchemaTranslatorContext(arp.getDevID());
                pollService.addQueryJob(queryContext);
            }
            ArpTable arpTable = new ArpTable();
            arpTable.setDevID(arp.getDevID());
            arpTable.setVrID(arp.getVrID());
            arpTable.setIpAddr(arp.getIpAddr());
            // The listed attributes are the ones read back; vrfName is among them because the
            // response copies it.
            queryContext.addQueryAttributes(FeatureName.ARP, arpTable,
                    Arrays.asList("vrfName", "ipAddr", "macAddr", "styleType", "ifName", "peVid"));
        }

        pollService.poll();
        for (Integer devId : devIDs) {
        	arpTables.addAll(pollService.getQueryContext(devId).getQueryResult(ArpTable.class));
        }
        return arpTables;
    	
    }
}

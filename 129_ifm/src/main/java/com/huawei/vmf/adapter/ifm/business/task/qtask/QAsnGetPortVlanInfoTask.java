/*
 * Answers a port VLAN query for a list of NE IDs by reading Ethernet interface records and
 * interface records through the default DAO, pairing the two, and turning each pair into ASN
 * response structures. executeTask presets a success result, copies the requested IDs into a list
 * and hands them to queryPortVlanInfo, which groups both query results by device ID. mapTrans
 * matches each Ethernet interface to an interface on the same device with the same VR ID and name,
 * and keys it by that interface's FDN. fillResponse then builds one entry per NE and one port
 * record per FDN, while query failures are only logged.
 */
package com.huawei.vmf.adapter.ifm.business.task.qtask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.network.qasn.m_q_ip_nemgr_sptn_model.QAsnNePortVlanInfo;
import com.huawei.network.qasn.m_q_ip_nemgr_sptn_model.QAsnNePortVlanInfoList;
import com.huawei.network.qasn.m_q_ip_nemgr_sptn_model.QAsnPortVlanInfo;
import com.huawei.network.qasn.m_q_ip_nemgr_sptn_model.QAsnPortVlanInfoList;
import com.huawei.network.qasn.m_q_ip_nemgr_sptn_model.QAsnVlanMapStacking;
import com.huawei.network.qasn.m_q_ip_nemgr_sptn_model.QAsnVlanMappingList;
import com.huawei.network.qasn.m_q_ip_nemgr_sptn_model.QAsnVlanStackingList;
import com.huawei.network.qasn.m_q_ip_nemgr_sptn_op.QAsnGetPortVlanInfoReq;
import com.huawei.network.qasn.m_q_ip_nemgr_sptn_op.QAsnGetPortVlanInfoRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.EthernetIf;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.L2MappingPort;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.L2StackPort;
import com.huawei.vmf.common.tool.BitMapUtil;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

public class QAsnGetPortVlanInfoTask extends AbstractQTask<QAsnGetPortVlanInfoReq, QAsnGetPortVlanInfoRsp> {
    public static final int SUCCESS = 0;
    public static final int NOT_ISOLATE = 0;
    public static final int QINQ_TYPE = 0;
    public static final int PO_I_VLAN_PRIORITY = 0;
    public static final int DEFAULT_NUM = 0;
    /**
     * Marker of -1 that fillResponse writes when a source value is null or already -1, and for
     * fields it does not read.
     */
    public static final int INVALID_VALUE = -1;
    public static final String IF_NAME = "ifName";

    @Override
    protected void executeTask(QAsnGetPortVlanInfoReq req, QAsnGetPortVlanInfoRsp rsp, Task task) {
        // The result is set to success with error code 0 before any work, and nothing later in
        // this class changes it, so empty input or failed queries still report success.
        rsp.oResult = buildQAsnErrInfoReturn(SUCCESS, SUCCESS);
        QAsnNEIDList neIdList = req.lstNeID;
        // A null or empty request returns here with lstNePortVlanInfo left as it was.
        if (null == neIdList || 0 == neIdList.size()) {
            getLogger().info("[QAsnGetPortVlanInfoTask]neIdList is empty!");
            return;
        }
        List<Integer> neIdLst = new ArrayList<Integer>(neIdList.size());
        for (Object devID : neIdList) {
            // Elements are iterated as raw Objects, so each must be an Integer or the cast throws
            // ClassCastException.
            int neID = (Integer) devID;
            neIdLst.add(neID);
        }
        queryPortVlanInfo(neIdLst, rsp);
    }

    private void queryPortVlanInfo(List<Integer> neIdLst, QAsnGetPortVlanInfoRsp rsp) {
        if (CollectionUtils.isEmpty(neIdLst)) {
            return;
        }
        QAsnNePortVlanInfoList nePortVlanInfos = new QAsnNePortVlanInfoList();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Map<Integer, Map<String, EthernetIf>> neID2Fdn2EthernetIfMap = new HashMap<>();
        Collection<EthernetIf> queryEthernetIfs = new ArrayList<>();
        Collection<Interface> queryInterfaces = new LinkedList<>();
        Map<Integer, LinkedList<EthernetIf>> neId2EthernetIfMap = new HashMap<>();
        Map<Integer, LinkedList<Interface>> neId2InterfaceMap = new HashMap<>();
        try {
            // On VMFException the error is logged and queryEthernetIfs keeps the empty list
            // created above, so the response ends up with an empty NE list.
            queryEthernetIfs = dao.queryByNeID(EthernetIf.class, neIdLst, true);
        } catch (VMFException e) {
            getLogger().error("query t_vlan_ethernetif error by devID = {}, exception = {} ", neIdLst, e);
        }
        if (null != queryEthernetIfs && !queryEthernetIfs.isEmpty()) {

            //获取所有网元ID
            Collection<Integer> allNeIds = new HashSet<>();
            for (EthernetIf ethernetIf : queryEthernetIfs) {
                allNeIds.add(ethernetIf.getDevID());
            }
            // One empty bucket is created per distinct device ID first, so the next loop only has
            // to append to an existing list.
            for (Integer neid : allNeIds) {
                LinkedList<EthernetIf> ethIfList = new LinkedList<>();
                neId2EthernetIfMap.put(neid, ethIfList);
            }
            for (EthernetIf ethernetIf : queryEthernetIfs) {
                int devID = ethernetIf.getDevID();
                for (Map.Entry<Integer, LinkedList<EthernetIf>> id2EtherIf : neId2EthernetIfMap.entrySet()) {
                    // getKey() is an Integer compared with an int, so it is unboxed and the IDs
                    // are compared by value, not by reference.
                    if (id2EtherIf.getKey() == devID) {
                        LinkedList<EthernetIf> etherIfs = id2EtherIf.getValue();
                        etherIfs.add(ethernetIf);
                        neId2EthernetIfMap.put(id2EtherIf.getKey(), etherIfs);
                    }
                }
            }
            try {
                // Interfaces are queried for the NE IDs that actually returned Ethernet
                // interfaces, not for the whole request list.
                queryInterfaces = dao.queryByNeID(Interface.class, allNeIds, false);
            } catch (VMFException e) {
                getLogger().error("query t_ifm_interface error by devID = {}, exception = {} ", allNeIds, e);
            }
            // Without any interface records the method returns before rsp.lstNePortVlanInfo is
            // assigned, so the response carries no NE list at all.
            if (null == queryInterfaces || queryInterfaces.isEmpty()) {
                getLogger().error("query t_ifm_interface result is empty by devID = {}, exception = {} ", allNeIds);
                return;
            }
            // Interface buckets use the same device IDs as the Ethernet buckets, and since the
            // interface query used that same ID set, every returned interface finds its bucket.
            for (Map.Entry<Integer, LinkedList<EthernetIf>> entry : neId2EthernetIfMap.entrySet()) {
                LinkedList<Interface> ifList = new LinkedList<>();
                neId2InterfaceMap.put(entry.getKey(), ifList);
            }

            for (Interface interfacs : queryInterfaces) {
                int devID = interfacs.getDevID();
                for (Map.Entry<Integer, LinkedList<Interface>> id2Interface : neId2InterfaceMap.entrySet()) {
                    if (id2Interface.getKey() == devID) {
                        LinkedList<Interface> interfaces = id2Interface.getValue();
                        interfaces.add(interfacs);
                        neId2InterfaceMap.put(id2Interface.getKey(), interfaces);
                    }
                }
            }
            // When the Ethernet query came back empty this call is skipped, neID2Fdn2EthernetIfMap
            // stays empty, and fillResponse produces an empty list.
            mapTrans(neId2EthernetIfMap, neId2InterfaceMap, neID2Fdn2EthernetIfMap);
        }
        fillResponse(neID2Fdn2EthernetIfMap, nePortVlanInfos);
        rsp.lstNePortVlanInfo = nePortVlanInfos;
    }

    /**
     * Emits one QAsnNePortVlanInfo per NE key and one QAsnPortVlanInfo per FDN, in HashMap
     * iteration order, with text fields encoded as UTF-8 bytes.
     */
    private void fillResponse(Map<Integer, Map<String, EthernetIf>> neID2EthernetIfMap, QAsnNePortVlanInfoList nePortVlanInfos) {
        for (Map.Entry<Integer, Map<String, EthernetIf>> neId2EthIf : neID2EthernetIfMap.entrySet()) {
            QAsnNePortVlanInfo nePortVlanInfo = new QAsnNePortVlanInfo();
            int devID = neId2EthIf.getKey();
            nePortVlanInfo.iNeID = devID;
            QAsnPortVlanInfoList portVlanInfos = new QAsnPortVlanInfoList();
            Map<String, EthernetIf> fdn2EthernetIf = neId2EthIf.getValue();
            for (Map.Entry<String, EthernetIf> fdn2EthIf : fdn2EthernetIf.entrySet()) {
                QAsnPortVlanInfo portVlanInfo = new QAsnPortVlanInfo();
                EthernetIf ethernetIf = fdn2EthIf.getValue();
                portVlanInfo.neID = devID;
                portVlanInfo.strPortFdn = fdn2EthIf.getKey().getBytes(StandardCharsets.UTF_8);
                portVlanInfo.strName = ethernetIf.getIfName().getBytes(StandardCharsets.UTF_8);
                portVlanInfo.result = BigInteger.valueOf(SUCCESS);
                // Null or -1 link type becomes -1, a link type of 0 is reported as 5, and any
                // other value passes through, e.g. 0 gives 5 and 2 gives 2.
                portVlanInfo.iDataTag = null == ethernetIf.getLinkType() || (INVALID_VALUE == ethernetIf.getLinkType())
                    ? BigInteger.valueOf(INVALID_VALUE) : BigInteger.valueOf(ethernetIf.getLinkType() == 0 ? 5 : ethernetIf.getLinkType());
                // A null, empty or "--" trunk VLAN bitmap becomes an empty byte array; otherwise
                // BitMapUtil.bitMapVlan2NmVlan converts it before encoding.
                portVlanInfo.strPortAllowPass = null == ethernetIf.getTrunkVlansBitMap() || ethernetIf.getTrunkVlansBitMap().isEmpty() ||
                    "--".equals(ethernetIf.getTrunkVlansBitMap()) ? "".getBytes(StandardCharsets.UTF_8)
                    : BitMapUtil.bitMapVlan2NmVlan(ethernetIf.getTrunkVlansBitMap()).getBytes(StandardCharsets.UTF_8);
                // PVID follows the same rule as link type: null or -1 becomes -1, any other value
                // is copied.
                portVlanInfo.poiDefaultType = null == ethernetIf.getPvid() || (INVALID_VALUE == ethernetIf.getPvid())
                    ? BigInteger.valueOf(INVALID_VALUE) : BigInteger.valueOf(ethernetIf.getPvid());
                // Isolation, QinQ type and VLAN priority are not read from the Ethernet interface;
                // they are always sent as -1.
                portVlanInfo.iPortIsolate = BigInteger.valueOf(INVALID_VALUE);
                portVlanInfo.poiQinQType = BigInteger.valueOf(INVALID_VALUE);
                portVlanInfo.poiVlanPriority = BigInteger.valueOf(INVALID_VALUE);

                Collection<L2StackPort> stackPorts = ethernetIf.getL2StackPorts();
                Collection<L2MappingPort> mappingPorts = ethernetIf.getL2MappingPorts();
                QAsnVlanStackingList stackings = new QAsnVlanStackingList();
                QAsnVlanMappingList mappings = new QAsnVlanMappingList();
                // Each L2StackPort becomes one stacking entry holding its translated VLAN string
                // (empty when null) and its stacking VID.
                if (null != stackPorts && !stackPorts.isEmpty()) {
                    for (L2StackPort port : stackPorts) {
                        QAsnVlanMapStacking stacking = new QAsnVlanMapStacking();
                        stacking.strOutsideVlanList = null == port.getTransVlansToDb() ? "".getBytes(StandardCharsets.UTF_8)
                            : port.getTransVlansToDb().getBytes(StandardCharsets.UTF_8);
                        stacking.iStackVlanID = BigInteger.valueOf(port.getStackingVid());
                        stackings.add(stacking);
                    }

                }
                if (null != mappingPorts && !mappingPorts.isEmpty()) {
                    for (L2MappingPort port : mappingPorts) {
                        // Mapping entries reuse the QAsnVlanMapStacking type, carrying the mapping
                        // VID in the iStackVlanID field.
                        QAsnVlanMapStacking mapping = new QAsnVlanMapStacking();
                        mapping.strOutsideVlanList = null == port.getTransVlansToDb()
                            ? "".getBytes(StandardCharsets.UTF_8) : port.getTransVlansToDb().getBytes(StandardCharsets.UTF_8);
                        mapping.iStackVlanID = BigInteger.valueOf(port.getMappingVid());
                        mappings.add(mapping);
                    }
                }
                // Both lists are attached even when empty, so the port record never holds null
                // lists from this method.
                portVlanInfo.poVlanStackinglist = stackings;
                portVlanInfo.poVlanMappinglist = mappings;
                portVlanInfos.add(portVlanInfo);
            }
            nePortVlanInfo.lstPortVlanInfo = portVlanInfos;
            nePortVlanInfos.add(nePortVlanInfo);
        }
    }

    /**
     * For each NE, every Ethernet interface is compared with the interfaces in every bucket; a
     * match needs the bucket key to equal the NE, equal VR IDs read through AsnUtil.intValue, and
     * equal interface names.
     */
    private void mapTrans(Map<Integer, LinkedList<EthernetIf>> neId2EthernetIfMap, Map<Integer,
        LinkedList<Interface>> neId2InterfaceMap, Map<Integer, Map<String, EthernetIf>> neID2Fdn2EthernetIfMap) {
        for (Map.Entry<Integer, LinkedList<EthernetIf>> neid2Etherif : neId2EthernetIfMap.entrySet()) {
            int neID = neid2Etherif.getKey();
            LinkedList<EthernetIf> ethIfs = neid2Etherif.getValue();
            // Keyed by interface FDN, so if two Ethernet interfaces match the same FDN the later
            // one replaces the earlier, and Ethernet interfaces with no match are left out of the
            // response.
            Map<String, EthernetIf> fdn2EthIf = new HashMap<>();
            for (EthernetIf eIf : ethIfs) {
                for (Map.Entry<Integer, LinkedList<Interface>> devId2Interface : neId2InterfaceMap.entrySet()) {
                    Iterator<Interface> inters = devId2Interface.getValue().iterator();
                    while (inters.hasNext()) {
                        Interface inter = inters.next();
                        if (AsnUtil.intValue(devId2Interface.getKey()) == neID && AsnUtil.intValue(inter.getVrID()) == AsnUtil.intValue(eIf.getVrID())
                            && inter.getIfName().equals(eIf.getIfName())) {
                            String interfaceFdn = inter.getFdn();
                            fdn2EthIf.put(interfaceFdn, eIf);
                            // The break only stops the scan of the current bucket; the outer loop
                            // still walks the remaining buckets, which cannot match because their
                            // key differs from neID.
                            break;
                        }
                    }
                }
            }
            // Every NE with Ethernet interfaces gets an entry, even one whose FDN map is empty,
            // which yields an NE entry with no ports.
            neID2Fdn2EthernetIfMap.put(neID,fdn2EthIf );
        }
    }

    /**
     * Wraps the overall result and a single error entry carrying errCode into a QAsnErrInfoReturn.
     */
    private QAsnErrInfoReturn buildQAsnErrInfoReturn(int ret, int errCode) {
        QAsnErrInfoReturn errReturn = new QAsnErrInfoReturn();
        QAsnErrInfo err = new QAsnErrInfo();
        err.errCode = errCode;
        // The error list is created only when the new QAsnErrInfoReturn did not already set one
        // up.
        if (errReturn.errList == null) {
            errReturn.errList = new QAsnErrInfoList();
        }
        errReturn.result = ret;
        errReturn.errList.add(err);
        return errReturn;
    }
}

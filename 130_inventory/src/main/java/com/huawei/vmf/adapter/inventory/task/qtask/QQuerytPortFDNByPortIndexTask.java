/*
 * Resolves a batch of port indexes into pairs of port index and interface resource id. Each
 * request index is decoded into a Port and sent to one of three lookups: by device and name for
 * ordinary CLI names, by full slot position, or without the slot when the slot is 0. CLI names of
 * the form "2|n" or "5|n" mark Ethernet subinterfaces. For these, the VLAN id is collected against
 * the matched main port, and the dot1q subinterfaces carrying those VLANs are fetched. Matched
 * ports are joined to interface records and encoded. The vlanPortType field is set by queryMoInfo
 * and read by encode, so it carries state between the two calls.
 */
package com.huawei.vmf.adapter.inventory.task.qtask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_inventory_link_ne.QAsnLinkGetPortFDNByPortIndexReq;
import com.huawei.network.qasn.m_q_inventory_link_ne.QAsnLinkGetPortFDNByPortIndexRsp;
import com.huawei.network.qasn.m_q_inventory_link_ne.QAsnLinkPortIndexAndRes;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.extendpoint.inventory.translation.asn.IQAsnCPInfoTranslatorExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQQuerySingleMoTypeTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.ifm.dao.InterfaceDao;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnPortIndexTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import net.quarania.fstru.FStruct;

import org.apache.commons.lang3.StringUtils;
import org.springframework.util.CollectionUtils;

public class QQuerytPortFDNByPortIndexTask
        extends // NOPMD
        AbstractQQuerySingleMoTypeTask<QAsnLinkGetPortFDNByPortIndexReq, QAsnLinkGetPortFDNByPortIndexRsp, Port>
{

    /**
     * Matches a whole CLI name made of type 2 or 5, a bar and digits, such as "5|100".
     */
    public static final String SUBIF_REG = "(2|5)\\|\\d+";

    /**
     * Prefix removed to leave only the VLAN id: "5|100" becomes "100", then 100.
     */
    public static final String SUBIF_TYPE = "(2|5)\\|";

    // 标识接口类型 Ethernet SubInterface
    private int vlanPortType = -1;

    /**
     * Passes no translator to the base class; results are built by the three-argument encode
     * below.
     */
    QQuerytPortFDNByPortIndexTask() {

        super(null);
    }

    /**
     * Each result built in encode is cast to QAsnLinkPortIndexAndRes.
     */
    protected Class<? extends FStruct> getQueryAsnType() {

        return QAsnLinkPortIndexAndRes.class;
    }

    @Override
    protected void handleErrorResult(VMFException ex, QAsnLinkGetPortFDNByPortIndexRsp rsp) {

        handleErrorResult(ex, rsp.result);
    }

    @Override
    protected void initRspResult(QAsnLinkGetPortFDNByPortIndexRsp rsp) {

        initRspResult(rsp.result);
    }

    @Override
    protected Collection<?> queryMoInfo(QAsnLinkGetPortFDNByPortIndexReq req, QAsnLinkGetPortFDNByPortIndexRsp rsp,
            Task task) throws VMFException
    {
        List<Port> moIndexes = new ArrayList<Port>(req.neIDList.size());

        IAsnTranslationContext context = new AsnTranslationContext();
        // ptn7900
        boolean isPTN7900 = false;
        // A registered IQAsnCPInfoTranslatorExtPoint alone switches on the isPTN7900 sub-slot
        // handling.
        Object cpInfoTranslatorExtPoint =
                ExtendPointServiceMgr.getInstance().getExtendPoitService(
                        IQAsnCPInfoTranslatorExtPoint.class);
        if (null != cpInfoTranslatorExtPoint) {
            isPTN7900 = true;
        }

        IAsnTranslator<QAsnPortIndex, Port> asnPortIndexTranslator = new QAsnPortIndexTranslator();

        // indexes split by lookup: by slot, by port name, or by sub-slot when slot is 0
        List<Port> moTmpIndexes = new ArrayList<>();
        List<Port> moNameIndexes = new ArrayList<>();
        List<Port> moSlotIndexes = new ArrayList<>();
        Set<String> setCliName = new TreeSet<>();
        for (Object asn : req.neIDList) {
            Port tmpPortIndex = new Port();

            QAsnPortIndex portIndex = (QAsnPortIndex) asn;

            asnPortIndexTranslator.decode(portIndex, tmpPortIndex, context);

            // With the flag on, a requested sub-slot of 0 becomes -1 for the database lookups; the
            // loop after the lookups turns -1 back into 0.
            if (isPTN7900 && null != tmpPortIndex.getSubSlotID() && 0 == (tmpPortIndex.getSubSlotID()).intValue()) {
                tmpPortIndex.setSubSlotID(-1);
            }

            moIndexes.add(tmpPortIndex);
            String cliname = tmpPortIndex.getName();
            // The first CLI name containing "|" sets vlanPortType: "5|100" gives 5. A prefix other
            // than 2 or 5 is logged and leaves the field at -1, so a later name can still set it.
            if (this.vlanPortType == -1 && null != cliname && cliname.contains("|")) {
                String[] vlanType = cliname.split("\\|");
                if (!StringUtils.isEmpty(vlanType[0]) && vlanType[0].matches("2|5")) {
                    this.vlanPortType = Integer.parseInt(vlanType[0]);
                } else {
                    this.getLogger().error("cliname is invalid for asn {}.", portIndex.toString());
                }
            }

            // A non-empty name that is not in subinterface form goes to the name lookup and is
            // recorded as "devID_name" for encode. Otherwise a non-zero slot selects the
            // full-position lookup, and a zero slot selects the lookup without the slot.
            if (null != cliname && !cliname.isEmpty() && !cliname.matches(SUBIF_REG)) {
                moNameIndexes.add(tmpPortIndex);
                setCliName.add(tmpPortIndex.getDevID() + "_" + cliname);
            } else if (0 != (tmpPortIndex.getSlotID()).intValue()) {
                moTmpIndexes.add(tmpPortIndex);
            } else {
                moSlotIndexes.add(tmpPortIndex);
            }
        }

        List<Port> mos = new ArrayList<Port>();
        Map<Port, Collection<Integer>> vlanIdMap = new HashMap<>();
        // Every index is compared with every returned port on device, slot, sub-slot and parent
        // position. An index without a name adds the port itself. An index with a subinterface
        // name records its VLAN against the port instead.
        Collection<Port> indexMos = this.queryMoInfosBySlotNum(moTmpIndexes);
        if (null != indexMos) {
            for (Port portIndex : moTmpIndexes) {
                int devIdIndex = portIndex.getDevID();
                int slotIdIndex = portIndex.getSlotID();
                int subSlotIdIndex = portIndex.getSubSlotID();
                int parentRelPosIndex = portIndex.getParentRelPosition();
                String cliName = portIndex.getName();
                for (Port oPort : indexMos) {
                    int devId = oPort.getDevID();
                    int slotId = oPort.getSlotID();
                    int subSlotId = oPort.getSubSlotID();
                    int parentRelPos = oPort.getParentRelPosition();
                    if (devId == devIdIndex && slotId == slotIdIndex && subSlotId == subSlotIdIndex
                            && parentRelPos == parentRelPosIndex) {
                        if (StringUtils.isEmpty(cliName)) {
                            mos.add(oPort);
                        } else if (cliName.matches(SUBIF_REG)) {
                            // For example "2|30" yields VLAN id 30.
                            int vlanId = Integer.parseInt(cliName.replaceFirst(SUBIF_TYPE, ""));
                            addVlanIdToMap(vlanIdMap, oPort, vlanId);
                        } else {
                            mos.add(oPort);
                        }

                    }
                }
            }
        }

        // indexes with slot 0 are matched without the slot
        Collection<Port> slotMos = this.queryMoInfosBySubSlotNum(moSlotIndexes);
        // A matched port takes the slot id of its index, which is 0 in this group.
        if (!CollectionUtils.isEmpty(slotMos)) {
            for (Port portIndex : moSlotIndexes) {
                int devIdIndex = portIndex.getDevID();
                int subSlotIdIndex = portIndex.getSubSlotID();
                int parentRelPosIndex = portIndex.getParentRelPosition();
                String cliName = portIndex.getName();
                for (Port oPort : slotMos) {
                    int devId = oPort.getDevID();
                    int subSlotId = oPort.getSubSlotID();
                    int parentRelPos = oPort.getParentRelPosition();
                    if (devId == devIdIndex && subSlotId == subSlotIdIndex && parentRelPos == parentRelPosIndex) {
                        oPort.setSlotID(portIndex.getSlotID());
                        if (StringUtils.isNotEmpty(cliName) && cliName.matches(SUBIF_REG)) {
                            int vlanId = Integer.parseInt(cliName.replaceFirst(SUBIF_TYPE, ""));
                            addVlanIdToMap(vlanIdMap, oPort, vlanId);
                        } else {
                            mos.add(oPort);
                        }
                    }
                }
            }
        }
        // Ports found by device and name are added without further matching.
        Collection<Port> nameMos = this.queryMoInfosByPortName(moNameIndexes);
        if (null != nameMos) {
            for (Port oPort : nameMos) {
                mos.add(oPort);
            }
        }

        // Filled with "devID_ifName" mapped to VLAN id for each subinterface found, then passed to
        // encode through the context.
        Map<String, Integer> ifName2Vid = new HashMap<>();
        // 根据vlanid查询子接口
        mos.addAll(this.querySubIfByMainIfAndVlanId(vlanIdMap, ifName2Vid));

        // No matched ports means an empty result, and no interface query is made.
        if (CollectionUtils.isEmpty(mos)) {
            return Collections.emptyList();
        }

        for (Port port : mos) {
            if (isPTN7900 && null != port.getSubSlotID() && -1 == (port.getSubSlotID()).intValue()) {
                port.setSubSlotID(0);
            }
        }

        List<Interface> ifmIndex = new ArrayList<Interface>();

        // Only ports sharing a parent position or a name with some request index get an interface
        // key.
        for (Port port : mos) {
            if (matchFilters(port, moIndexes)) {
                Interface ifm = new Interface();
                ifm.setDevID(port.getDevID());
                ifm.setVrID(port.getVrID());
                ifm.setIfName(port.getName());

                ifmIndex.add(ifm);
            }
        }
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<Interface> ifmMos = dao.queryByKeyNoCheck(Interface.class, ifmIndex, false);

        // If no interface record is found, the whole result is empty, even when ports matched.
        if (CollectionUtils.isEmpty(ifmMos)) {
            return Collections.emptyList();
        }

        // Attaches the first interface with the same device id and name. Ports left without one
        // are skipped in encode with an error log.
        for (Port port : mos) {
            for (Interface ifmMo : ifmMos) {
                if (port.getDevID().intValue() == ifmMo.getDevID().intValue()
                        && port.getName().equals(ifmMo.getIfName())) {
                    port.addKeyRefMo(ifmMo);
                    break;
                }
            }
        }
        context.addProperty("ETHSUB_IFNAME_TO_VLANID_MAP", ifName2Vid);

        return this.encode(mos, context, setCliName);
    }

    /**
     * Groups VLAN ids per port in insertion order and keeps duplicates.
     */
    private void addVlanIdToMap(Map<Port, Collection<Integer>> vlanIdMap, Port oPort, int vlanId) {
        Collection<Integer> vids = null;
        if (vlanIdMap.containsKey(oPort)) {
            vids = vlanIdMap.get(oPort);
        } else {
            vids = new LinkedList<>();
            vlanIdMap.put(oPort, vids);
        }
        vids.add(vlanId);
    }

    /**
     * Builds one main-interface key (devID, name) per port in the map and fetches the dot1q
     * subinterfaces under them. A subinterface is kept only if its parent port is in the map and
     * its VLAN is among that port's requested ids. Each kept one becomes a new Port that copies
     * the parent's location and takes the subinterface's name, and its "devID_ifName" key is
     * mapped to the VLAN in ifName2VlanId.
     */
    private Collection<? extends Port> querySubIfByMainIfAndVlanId(Map<Port, Collection<Integer>> vlanIdMap,
            Map<String, Integer> ifName2VlanId)
            throws VMFException
    {
        Collection<Port> ports = new LinkedList<Port>();
        if (CollectionUtils.isEmpty(vlanIdMap)) {
            return ports;
        }

        List<EthSubIf> ethSubs = new ArrayList<EthSubIf>(vlanIdMap.size());
        for (Port port : vlanIdMap.keySet()) {
            EthSubIf eth = new EthSubIf();
            eth.setDevID(port.getDevID());
            eth.setIfName(port.getName());
            ethSubs.add(eth);
        }

        InterfaceDao dao =
                (InterfaceDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, InterfaceDao.class);

        Collection<EthSubIf> ethSubIfs = dao.querySubIfDot1qByMainIf(ethSubs);

        if (CollectionUtils.isEmpty(ethSubIfs)) {
            return ports;
        }

        Port portIndex = null;
        for (EthSubIf eth : ethSubIfs) {
            portIndex = this.getPortByNameAndDevID(vlanIdMap.keySet(), eth.getDevID(), eth.getIfName());
            // For example, a main port requested with VLANs [10, 20] keeps a subinterface whose
            // VLAN is 20 and drops one whose VLAN is 30.
            if (null != portIndex && vlanIdMap.get(portIndex).contains(eth.getVlanTypeVid())) {
                Port port = new Port();
                port.setDevID(portIndex.getDevID());
                port.setChassisID(portIndex.getChassisID());
                port.setSlotID(portIndex.getSlotID());
                port.setSubSlotID(portIndex.getSubSlotID());
                port.setParentRelPosition(portIndex.getParentRelPosition());
                port.setName(eth.getIfName());
                ports.add(port);
                String key = eth.getDevID() + "_" + eth.getIfName();
                ifName2VlanId.put(key, eth.getVlanTypeVid());
            }
        }
        return ports;
    }

    /**
     * Returns the first port with the same device id whose name is ifName itself or, when ifName
     * starts with that name and contains a dot, the part before the first dot. For example
     * "GE0/1/2.7" matches a port named "GE0/1/2". Returns null if none matches.
     */
    private Port getPortByNameAndDevID(Set<Port> ports, Integer devId, String ifName) {
        String parentIfName = null;
        for (Port p : ports) {
            // "Ethernet1/0/0.10"
            if (ifName.startsWith(p.getName()) && ifName.contains(".")) {
                parentIfName = ifName.split("\\.")[0];
            } else {
                parentIfName = ifName;
            }
            if (parentIfName.equals(p.getName()) && p.getDevID().equals(devId)) {
                return p;
            }
        }
        return null;
    }

    /**
     * True if any request index has the same non-null parent position or the same non-null name as
     * the port; an empty index list gives false.
     */
    private boolean matchFilters(Port port, List<Port> moIndexes) {
        if (!CollectionUtils.isEmpty(moIndexes)) {
            for (Port p : moIndexes) {
                if ((null != p.getParentRelPosition() && p.getParentRelPosition().equals(
                        port.getParentRelPosition()))
                        || (null != p.getName() && p.getName().equals(port.getName()))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * For each port with an attached interface, encodes the port index and the interface's
     * resource id from InterfaceFdnParser. Ports found by name (key in setCliName) get their slot
     * and port, and their shelf and sub-slot when present, set to 0. A subinterface port instead
     * gets its CLI name rebuilt from vlanPortType and its VLAN: type 5 and VLAN 100 give "5|100"
     * in UTF-8.
     */
    protected Collection<?> encode(Collection<Port> mos, IAsnTranslationContext context, Collection<String> setCliName)
            throws VMFException
    {
        if (CollectionUtils.isEmpty(mos)) {
            return Collections.emptyList();
        }

        Object obj = context.getProperty("ETHSUB_IFNAME_TO_VLANID_MAP");
        Map<String, Integer> ifName2Vid = null;
        // Without the context property the map stays null and no CLI name is rebuilt.
        if (obj != null) {
            ifName2Vid = (Map<String, Integer>) obj;
        }
        InterfaceFdnParser fdnPaser = new InterfaceFdnParser();
        QAsnPortIndexTranslator asnPortIndexTranslator = new QAsnPortIndexTranslator();
        Collection<FStruct> destAsns = new ArrayList<>();
        for (Port oPort : mos) {
            QAsnLinkPortIndexAndRes asn = (QAsnLinkPortIndexAndRes) createQueryAsnTypeInstance();
            List<Interface> lstInterface = oPort.getKeyRefMos(Interface.class);
            if (lstInterface.isEmpty() == true) {
                this.getLogger().error("encode error Interface is null, port name = " + oPort.getName());
                continue;
            }
            Interface oInterface = lstInterface.iterator().next();
            QAsnPortIndex oAsnPortIndex = new QAsnPortIndex();
            asnPortIndexTranslator.encode(oPort, oAsnPortIndex, context);
            asn.portIndex = oAsnPortIndex;
            asn.portRes = fdnPaser.getUniResID(oInterface);
            destAsns.add(asn);

            String key = oPort.getDevID() + "_" + oPort.getName();
            // The structure is already in destAsns, but it is the same object, so these changes
            // still reach the result.
            if (setCliName.contains(key)) {
                if (null != asn.portIndex.shelfID) {
                    asn.portIndex.shelfID = 0;
                }
                asn.portIndex.slotID = 0;
                if (null != asn.portIndex.subSlotID) {
                    asn.portIndex.subSlotID = 0;
                }
                asn.portIndex.portID = 0;
            } else if (ifName2Vid != null && ifName2Vid.containsKey(key) && this.vlanPortType != -1) {
                StringBuilder cliName = new StringBuilder();
                cliName.append(this.vlanPortType).append('|').append(ifName2Vid.get(key));
                asn.portIndex.cliname = cliName.toString().getBytes(StandardCharsets.UTF_8);
            }
        }
        return destAsns;
    }

    /**
     * Only appends the results; the response's result field is left as initRspResult set it.
     */
    @Override
    protected void setQueryResults(Collection<?> queryAsns, QAsnLinkGetPortFDNByPortIndexRsp rsp) {

        rsp.linkPortIndexAndResList.addAll(queryAsns);
    }

    /**
     * Empty input returns an empty list without a database query; otherwise ports are matched on
     * devID and name.
     */
    protected Collection<Port> queryMoInfosByPortName(List<Port> moIndexes) throws VMFException {

        if (CollectionUtils.isEmpty(moIndexes)) {
            return Collections.emptyList();
        }

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        return dao.queryByFields(Port.class, new String[] {"devID", "name"}, moIndexes, false);
    }

    /**
     * Empty input returns an empty list; otherwise ports must match on all four location fields.
     */
    protected Collection<Port> queryMoInfosBySlotNum(List<Port> moIndexes) throws VMFException {

        if (CollectionUtils.isEmpty(moIndexes)) {
            return Collections.emptyList();
        }

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        return dao.queryByFields(Port.class, new String[] {"devID", "slotID", "subSlotID", "parentRelPosition"},
                moIndexes, false);
    }

    /**
     * Same as the slot lookup but with slotID left out of the match, for indexes whose slot is 0.
     */
    protected Collection<Port> queryMoInfosBySubSlotNum(List<Port> moIndexes) throws VMFException {

        if (CollectionUtils.isEmpty(moIndexes)) {
            return Collections.emptyList();
        }

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        return dao.queryByFields(Port.class, new String[] {"devID", "subSlotID", "parentRelPosition"}, moIndexes,
                false);
    }

}

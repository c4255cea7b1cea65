/*
 * Turns changed interface records (IPv4 addresses, static ARP entries, OSPF area interfaces, IS-IS
 * circuits and IS-IS multi-topology circuits) into ActivedPort entries of an ActivedPortList, one
 * port per record with a usable interface name. Each public encode method first fills only the
 * attribute its own record type carries. It then calls private helpers that query the default DAO
 * by devID and ifName for the other record types and copy their values onto matching ports. Every
 * port starts from the placeholders set by initActivedPort, and a helper that finds no matching
 * record leaves the field as it was. The shared InterfaceFdnParser both builds each port's FDN and
 * recovers the interface name from it when matching query results.
 */
package com.huawei.vmf.adapter.inventory.translation.asn;

import com.huawei.network.qasn.inventory_evpn_ip_link.ActivedPort;
import com.huawei.network.qasn.inventory_evpn_ip_link.ActivedPortList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.arp.model.ArpStaticTable;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsCircMt;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsCircuit;
import com.huawei.vmf.adapter.fservice.route.model.ospf.AreaInterface;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds no per-call state beyond the parser; when the caller passes a list, the ports are written
 * into that list.
 */
public class QAsnVntLinkDataRptTranslator {
    private final static Logger logger = LoggerFactory.getLogger(QAsnVntLinkDataRptTranslator.class);

    /**
     * Placeholder for integer port fields with no value; every port starts with neID, linkType,
     * bfdEnable, diffIpSegmentEnable, igpProtocolType and arpIpEnable set to it.
     */
    private static final int INVALID_INT = -1;

    /**
     * Placeholder text, encoded as UTF-8, for byte-array port fields such as ipLinkId,
     * poSerialNum, portIp and portIpMask until a value is found.
     */
    private static final String INVALID_STRING = "";

    /**
     * Written to bfdEnable or diffIpSegmentEnable when a Boolean source flag is false.
     */
    public static final int INT_DISENABLE = 0;

    /**
     * Written when a Boolean source flag is true, and to arpIpEnable when a static ARP entry
     * exists for the interface.
     */
    public static final int INT_ENABLE = 1;

    /**
     * IGP协议类型，OSPF协议
     */
    public static final int TYPE_OSPF = 1;

    /**
     * IGP协议类型，ISIS协议
     */
    public static final int TYPE_ISIS = 2;

    /**
     * Shared by every method: getFdn builds a port's FDN from devID and ifName, and getIndexMo
     * parses that FDN back so query results can be matched by interface name.
     */
    private InterfaceFdnParser fdnParser = new InterfaceFdnParser();

    /**
     * Adds one port per changed IPv4 address; on create or update the port takes the address and
     * mask as UTF-8 bytes, then BFD, different-IP-segment and ARP flags are looked up for the
     * whole list.
     */
    public void encodeIpv4Address(Set<Ipv4Address> changeMos, ActivedPortList activedPortList, boolean isDelete) {
        // A null or empty set returns before any lookup, leaving the list untouched.
        if (CollectionUtils.isEmpty(changeMos)) {
            return;
        }

        if (null == activedPortList) {
            activedPortList = new ActivedPortList();
        }

        for (Ipv4Address ipv4Address : changeMos) {
            // Names that isInValidString rejects (null, empty or "--") produce no port.
            if (isInValidString(ipv4Address.getIfName())) {
                continue;
            }

            // A bare Interface holding only devID and ifName is all initActivedPort needs to
            // derive the FDN.
            Interface inf = new Interface();
            inf.setDevID(ipv4Address.getDevID());
            inf.setIfName(ipv4Address.getIfName());
            ActivedPort activedPort = new ActivedPort();
            initActivedPort(activedPort, inf);
            // On delete, portIp and portIpMask keep the placeholder, since no later step in this
            // method sets them.
            if (!isDelete) {
                if (ipv4Address.getIpAddr() == null || ipv4Address.getSubnetMask() == null) {
                    logger.info("ipAdd or SubnetMask is null!");
                    // This skips only this entry; its port is not added to the list.
                    continue;
                }
                activedPort.portIp = ipv4Address.getIpAddr().getBytes(StandardCharsets.UTF_8);
                activedPort.portIpMask = ipv4Address.getSubnetMask().getBytes(StandardCharsets.UTF_8);
            }
            activedPortList.add(activedPort);
        }
        // The lookups run over the whole list, so ports already in it when it was passed in may be
        // updated too; BFD and segment flags come from OSPF and then IS-IS, and ARP is checked
        // after that.
        setBfdAndDiffIpSegmentEnable(activedPortList);
        setArpIpEnable(activedPortList);
    }

    /**
     * Adds one port per changed static ARP entry; on create or update arpIpEnable is set to 1 from
     * the entry itself, while on delete it stays at the placeholder because this method never
     * queries ARP.
     */
    public void encodeArpStaticTable(Set<ArpStaticTable> changeMos, ActivedPortList activedPortList, boolean isDelete) {
        if (CollectionUtils.isEmpty(changeMos)) {
            return;
        }

        if (null == activedPortList) {
            activedPortList = new ActivedPortList();
        }

        for (ArpStaticTable arpStaticTable : changeMos) {
            if (isInValidString(arpStaticTable.getIfName())) {
                continue;
            }

            Interface inf = new Interface();
            inf.setDevID(arpStaticTable.getDevID());
            inf.setIfName(arpStaticTable.getIfName());
            ActivedPort activedPort = new ActivedPort();
            initActivedPort(activedPort, inf);
            if (!isDelete) {
                activedPort.arpIpEnable = INT_ENABLE;
            }
            activedPortList.add(activedPort);
        }
        // Address and mask come from stored IPv4 records, then the BFD and segment flags;
        // arpIpEnable reflects only the change set.
        setIpv4Address(activedPortList);
        setBfdAndDiffIpSegmentEnable(activedPortList);
    }

    /**
     * Adds one port per changed OSPF area interface, copying the BFD and peer-IP-ignore values
     * from the record itself on create or update.
     */
    public void encodeAreaInterface(Set<AreaInterface> changeMos, ActivedPortList activedPortList, boolean isDelete) {
        if (CollectionUtils.isEmpty(changeMos)) {
            return;
        }

        if (null == activedPortList) {
            activedPortList = new ActivedPortList();
        }

        for (AreaInterface areaInterface : changeMos) {
            if (isInValidString(areaInterface.getIfName())) {
                continue;
            }

            Interface inf = new Interface();
            inf.setDevID(areaInterface.getDevID());
            inf.setIfName(areaInterface.getIfName());
            ActivedPort activedPort = new ActivedPort();
            initActivedPort(activedPort, inf);
            if (!isDelete) {
                if (areaInterface.getBfdEnable() == null || areaInterface.getPeerIpIgnore() == null) {
                    logger.info("BfdEnable or PeerIpIgnore is null!");
                    // This skips only this entry; its port is not added to the list.
                    continue;
                }
                // Example: getBfdEnable() true gives bfdEnable 1 and false gives 0; peer-IP-ignore
                // is copied as stored, without that mapping.
                activedPort.bfdEnable = areaInterface.getBfdEnable() ? INT_ENABLE : INT_DISENABLE;
                activedPort.diffIpSegmentEnable = areaInterface.getPeerIpIgnore();
            }
            activedPortList.add(activedPort);
        }
        // Only address and ARP are queried; the OSPF and IS-IS BFD and segment lookups do not run,
        // so the values from the change set stand.
        setIpv4Address(activedPortList);
        setArpIpEnable(activedPortList);
    }

    /**
     * Adds one port per changed IS-IS circuit; on create or update its p2p peer-IP-ignore flag
     * becomes diffIpSegmentEnable (true to 1, false to 0).
     */
    public void encodeIsCircuit(Set<IsCircuit> changeMos, ActivedPortList activedPortList, boolean isDelete) {
        if (CollectionUtils.isEmpty(changeMos)) {
            return;
        }

        if (null == activedPortList) {
            activedPortList = new ActivedPortList();
        }

        for (IsCircuit isCircuit : changeMos) {
            if (isInValidString(isCircuit.getIfName())) {
                continue;
            }

            Interface inf = new Interface();
            inf.setDevID(isCircuit.getDevID());
            inf.setIfName(isCircuit.getIfName());
            ActivedPort activedPort = new ActivedPort();
            initActivedPort(activedPort, inf);
            if (!isDelete) {
                if (isCircuit.getP2pPeerIpIgnore() == null) {
                    logger.info("P2pPeerIpIgnore is null!");
                    // This skips only this entry; its port is not added to the list.
                    continue;
                }
                activedPort.diffIpSegmentEnable = isCircuit.getP2pPeerIpIgnore() ? INT_ENABLE : INT_DISENABLE;
            }
            activedPortList.add(activedPort);
        }
        // BFD comes from IS-IS multi-topology records only; OSPF is not consulted for these ports.
        setIpv4Address(activedPortList);
        setArpIpEnable(activedPortList);
        setIsBfdEnable(activedPortList);
    }

    /**
     * Adds one port per changed IS-IS multi-topology circuit; on create or update bfdEnable comes
     * from the record's own flag.
     */
    public void encodeIsCircMt(Set<IsCircMt> changeMos, ActivedPortList activedPortList, boolean isDelete) {
        if (CollectionUtils.isEmpty(changeMos)) {
            return;
        }

        if (null == activedPortList) {
            activedPortList = new ActivedPortList();
        }

        for (IsCircMt isCircMt : changeMos) {
            if (isInValidString(isCircMt.getIfName())) {
                continue;
            }

            Interface inf = new Interface();
            inf.setDevID(isCircMt.getDevID());
            inf.setIfName(isCircMt.getIfName());
            ActivedPort activedPort = new ActivedPort();
            initActivedPort(activedPort, inf);
            if (!isDelete) {
                if (isCircMt.getBfdEnable() == null) {
                    logger.info("BfdEnable is null!");
                    // This skips only this entry; its port is not added to the list.
                    continue;
                }
                activedPort.bfdEnable = isCircMt.getBfdEnable() ? INT_ENABLE : INT_DISENABLE;
            }
            activedPortList.add(activedPort);
        }
        setIpv4Address(activedPortList);
        setArpIpEnable(activedPortList);
        // diffIpSegmentEnable is then taken from stored IS-IS circuit records.
        setIsDiffIpSegmentEnable(activedPortList);
    }

    /**
     * Queries stored IPv4 addresses for every port in the list and copies the address and mask of
     * the matching record; ports with no record keep their values, and a failed query is logged
     * and leaves the list unchanged.
     */
    private void setIpv4Address(ActivedPortList activedPortList) {
        // Templates carry only devID and ifName, the two fields named in the query.
        Collection<Ipv4Address> ipv4s = new ArrayList<>(activedPortList.size());
        for (Object obj : activedPortList) {
            ActivedPort activedPort = (ActivedPort) obj;
            Ipv4Address ipv4 = new Ipv4Address();
            ipv4.setDevID(activedPort.portIndex.neID);
            ipv4.setIfName(fdnParser.getIndexMo(activedPort.portIndex).getIfName());
            ipv4s.add(ipv4);
        }

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        String[] fieldNames = {"devID", "ifName"};
        Collection<Ipv4Address> ipResults = null;
        try {
            ipResults = dao.queryByFields(Ipv4Address.class, fieldNames, ipv4s, false);
        } catch (VMFException e) {
            logger.error("setArpIpEnable queryDB failed!", e);
            return;
        }
        if (CollectionUtils.isEmpty(ipResults)) {
            return;
        }

        for (Ipv4Address ipResult : ipResults) {
            for (Object obj : activedPortList) {
                ActivedPort activedPort = (ActivedPort) obj;
                // The interface name is recovered by parsing the port's FDN, so a name only
                // matches if it survives the round trip through InterfaceFdnParser.
                if (ipResult.getDevID().intValue() == activedPort.portIndex.neID
                        && ipResult.getIfName().equals(fdnParser.getIndexMo(activedPort.portIndex).getIfName())) {
                    activedPort.portIp = ipResult.getIpAddr().getBytes(StandardCharsets.UTF_8);
                    activedPort.portIpMask = ipResult.getSubnetMask().getBytes(StandardCharsets.UTF_8);
                    break;
                }
            }
        }
    }

    /**
     * Marks ARP as enabled on each port whose interface has at least one stored static ARP entry;
     * it only ever writes 1, so ports without an entry keep their current value, which is -1
     * unless set earlier.
     */
    private void setArpIpEnable(ActivedPortList activedPortList) {
        Collection<ArpStaticTable> arpStaticTables = new ArrayList<>(activedPortList.size());
        for (Object obj : activedPortList) {
            ActivedPort activedPort = (ActivedPort) obj;
            ArpStaticTable arpStaticTable = new ArpStaticTable();
            arpStaticTable.setDevID(activedPort.portIndex.neID);
            arpStaticTable.setIfName(fdnParser.getIndexMo(activedPort.portIndex).getIfName());
            arpStaticTables.add(arpStaticTable);
        }

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        String[] fieldNames = {"devID", "ifName"};
        Collection<ArpStaticTable> arpResults = null;
        try {
            arpResults = dao.queryByFields(ArpStaticTable.class, fieldNames, arpStaticTables, false);
        } catch (VMFException e) {
            logger.error("setArpIpEnable queryDB failed!", e);
            return;
        }
        if (CollectionUtils.isEmpty(arpResults)) {
            return;
        }

        for (ArpStaticTable arpResult : arpResults) {
            for (Object obj : activedPortList) {
                ActivedPort activedPort = (ActivedPort) obj;
                if (arpResult.getDevID().intValue() == activedPort.portIndex.neID
                        && arpResult.getIfName().equals(fdnParser.getIndexMo(activedPort.portIndex).getIfName())) {
                    activedPort.arpIpEnable = INT_ENABLE;
                    break;
                }
            }
        }
    }

    /**
     * Fills the BFD and different-IP-segment flags from OSPF area interfaces first and then from
     * IS-IS records; because the IS-IS helpers run last, a port with both kinds of record ends
     * with the IS-IS values.
     */
    private void setBfdAndDiffIpSegmentEnable(ActivedPortList activedPortList) {
        Collection<AreaInterface> areaInterfaces = new ArrayList<>(activedPortList.size());
        for (Object obj : activedPortList) {
            ActivedPort activedPort = (ActivedPort) obj;
            AreaInterface areaInterface = new AreaInterface();
            areaInterface.setDevID(activedPort.portIndex.neID);
            areaInterface.setIfName(fdnParser.getIndexMo(activedPort.portIndex).getIfName());
            areaInterfaces.add(areaInterface);
        }

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        String[] fieldNames = {"devID", "ifName"};
        Collection<AreaInterface> ospfResults = null;
        try {
            ospfResults = dao.queryByFields(AreaInterface.class, fieldNames, areaInterfaces, false);
        } catch (VMFException e) {
            logger.error("setBfdAndDiffIpSegmentEnable queryDB failed!", e);
        }

        if (CollectionUtils.isNotEmpty(ospfResults)) {
            for (AreaInterface ospfResult : ospfResults) {
                for (Object obj : activedPortList) {
                    ActivedPort activedPort = (ActivedPort) obj;
                    if (ospfResult.getDevID().intValue() == activedPort.portIndex.neID
                            && ospfResult.getIfName().equals(fdnParser.getIndexMo(activedPort.portIndex).getIfName())) {
                        // bfdEnable maps true to 1 and false to 0; peer-IP-ignore is copied as
                        // stored.
                        activedPort.bfdEnable = ospfResult.getBfdEnable() ? INT_ENABLE : INT_DISENABLE;
                        activedPort.diffIpSegmentEnable = ospfResult.getPeerIpIgnore();
                        break;
                    }
                }
            }
        }
        // The IS-IS steps must follow the OSPF step; otherwise OSPF values would override IS-IS
        // ones.
        setIsDiffIpSegmentEnable(activedPortList);
        setIsBfdEnable(activedPortList);
    }

    /**
     * Copies each matching IS-IS multi-topology record's BFD flag onto the port (true to 1, false
     * to 0), overwriting any earlier value; a failed or empty query leaves ports as they are.
     */
    private void setIsBfdEnable(ActivedPortList activedPortList) {
        Collection<IsCircMt> isCircMts = new ArrayList<>(activedPortList.size());
        for (Object obj : activedPortList) {
            ActivedPort activedPort = (ActivedPort) obj;
            IsCircMt isCircMt = new IsCircMt();
            isCircMt.setDevID(activedPort.portIndex.neID);
            isCircMt.setIfName(fdnParser.getIndexMo(activedPort.portIndex).getIfName());
            isCircMts.add(isCircMt);
        }

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        String[] fieldNames = {"devID", "ifName"};
        Collection<IsCircMt> isisResults = null;
        try {
            isisResults = dao.queryByFields(IsCircMt.class, fieldNames, isCircMts, false);
        } catch (VMFException e) {
            logger.error("setArpIpEnable queryDB failed!", e);
            return;
        }
        if (CollectionUtils.isEmpty(isisResults)) {
            return;
        }

        for (IsCircMt isisResult : isisResults) {
            for (Object obj : activedPortList) {
                ActivedPort activedPort = (ActivedPort) obj;
                if (isisResult.getDevID().intValue() == activedPort.portIndex.neID
                        && isisResult.getIfName().equals(fdnParser.getIndexMo(activedPort.portIndex).getIfName())) {
                    activedPort.bfdEnable = isisResult.getBfdEnable() ? INT_ENABLE : INT_DISENABLE;
                    break;
                }
            }
        }
    }

    /**
     * Same pattern for IS-IS circuits: the p2p peer-IP-ignore flag becomes diffIpSegmentEnable,
     * overwriting any OSPF-derived value.
     */
    private void setIsDiffIpSegmentEnable(ActivedPortList activedPortList) {
        Collection<IsCircuit> isCircuits = new ArrayList<>(activedPortList.size());
        for (Object obj : activedPortList) {
            ActivedPort activedPort = (ActivedPort) obj;
            IsCircuit isCircuit = new IsCircuit();
            isCircuit.setDevID(activedPort.portIndex.neID);
            isCircuit.setIfName(fdnParser.getIndexMo(activedPort.portIndex).getIfName());
            isCircuits.add(isCircuit);
        }

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        String[] fieldNames = {"devID", "ifName"};
        Collection<IsCircuit> isisResults = null;
        try {
            isisResults = dao.queryByFields(IsCircuit.class, fieldNames, isCircuits, false);
        } catch (VMFException e) {
            logger.error("setArpIpEnable queryDB failed!", e);
            return;
        }
        if (CollectionUtils.isEmpty(isisResults)) {
            return;
        }

        for (IsCircuit isisResult : isisResults) {
            for (Object obj : activedPortList) {
                ActivedPort activedPort = (ActivedPort) obj;
                if (isisResult.getDevID().intValue() == activedPort.portIndex.neID
                        && isisResult.getIfName().equals(fdnParser.getIndexMo(activedPort.portIndex).getIfName())) {
                    activedPort.diffIpSegmentEnable = isisResult.getP2pPeerIpIgnore() ? INT_ENABLE : INT_DISENABLE;
                    break;
                }
            }
        }
    }

    /**
     * Resets every port field to a placeholder and builds portIndex from the interface, so fields
     * that no lookup sets stay recognisable. Only portIndex.neID gets the device ID; the port's
     * own neID stays -1, and every helper matches on portIndex.neID.
     */
    private void initActivedPort(ActivedPort activedPort, Interface inf) {
        activedPort.ipLinkId = INVALID_STRING.getBytes(StandardCharsets.UTF_8);
        activedPort.neID = INVALID_INT;
        activedPort.linkType = INVALID_INT;
        String strFdn = fdnParser.getFdn(inf);
        activedPort.portIndex = new QAsnUniResID();
        // strFDN and strMOC hold the FDN and the type FDNUtil reads from it, both converted to
        // bytes by AsnUtil.
        activedPort.portIndex.strFDN = AsnUtil.getBytes(strFdn);
        activedPort.portIndex.strMOC = AsnUtil.getBytes(FDNUtil.getFdnType(strFdn));
        activedPort.portIndex.neID = inf.getDevID();
        activedPort.portIndex.poSerialNum = INVALID_STRING.getBytes(StandardCharsets.UTF_8);
        activedPort.portIp = INVALID_STRING.getBytes(StandardCharsets.UTF_8);
        activedPort.portIpMask = INVALID_STRING.getBytes(StandardCharsets.UTF_8);
        activedPort.bfdEnable = INVALID_INT;
        activedPort.diffIpSegmentEnable = INVALID_INT;
        activedPort.igpProtocolType = INVALID_INT;
        activedPort.arpIpEnable = INVALID_INT;
    }

    /**
     * Example: null, "" and "--" return true; "GE0/0/1" returns false.
     */
    public boolean isInValidString(String str) {
        return (str == null || "".equals(str) || "--".equals(str));
    }
}

/*
 * Holds one statically configured IFIT measurement instance, built from several groups of
 * settings. These are its name and type, the flow match (address family, addresses, masks,
 * protocol, ports, VPN, VLAN, DSCP), the tunnel peer, and the interval, mode and loss/delay
 * switches. It also keeps two child lists of specified and auto-selected interfaces. Every scalar
 * is a nullable wrapper, so an unset value stays null. The child lists start null and are filled
 * by the setters, or grown by the add methods, which create an ArrayList on the first non-empty
 * call. Identity is the name plus whatever the parent's equals covers, and only exact
 * StaticInstance objects can match.
 */
package com.huawei.vmf.adapter.fservice.ifit.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

public class StaticInstance extends VmfMO
{

    /**
     * Each key is its field's exact name. FLOW_SPECIFIED_INTERFACE has a singular constant name
     * but holds the plural field name "flowSpecifiedInterfaces".
     */
    public static final String NAME = "name";

    public static final String FLOW_TYPE = "flowType";

    public static final String INST_TYPE = "instType";

    /**
     * The capital "ID" here matches the field spellings flowID and vlanID exactly.
     */
    public static final String FLOW_ID = "flowID";

    public static final String VLAN_ID = "vlanID";

    public static final String DSCP = "dscp";

    public static final String MESS_CHECK = "messCheck";

    public static final String ADDRESS_FAMILY = "addressFamily";

    public static final String SOURCE_IP = "sourceIp";

    public static final String DESTINATION_IP = "destinationIp";

    public static final String SOURCE_MASK = "sourceMask";

    public static final String DESTINATION_MASK = "destinationMask";

    public static final String PROTOCOL = "protocol";

    public static final String SOURCE_PORT = "sourcePort";

    public static final String DESTINATION_PORT = "destinationPort";

    public static final String VPN_NAME = "vpnName";

    public static final String TUNNEL_TYPE = "tunnelType";

    public static final String PEER_ADDR_FAMILY = "peerAddrFamily";

    public static final String PEER_IP_ADDRESS = "peerIpAddress";

    public static final String PEER_LOCATOR_ADDR = "peerLocatorAddr";

    public static final String LOCATOR_MASK_LEN = "locatorMaskLen";

    public static final String INTERVAL = "interval";

    public static final String INTERFACE_BIND_MODE = "interfaceBindMode";

    public static final String MEASURE_MODE = "measureMode";

    public static final String LOSS_MEASURE_ENABLE = "lossMeasureEnable";

    public static final String DELAY_MEASURE_ENABLE = "delayMeasureEnable";

    public static final String FLOW_SPECIFIED_INTERFACE = "flowSpecifiedInterfaces";

    public static final String FLOW_AUTO_SELECT_INTERFACES = "flowAutoSelectInterfaces";

    public static final String DELAY_PER_PACKET_ENABLE = "delayPerPacketEnable";

    public static final String EVPL_ID = "evplId";

    public static final String VPWS_INTERFACE_NAME = "vpwsInterfaceName";

    private static final long serialVersionUID = -4683340796807052957L;

    /**
     * Part of identity: equals and hashCode dereference it, so it must be set before either is
     * called.
     */
    private String name;

    private String flowType;

    private Integer instType;

    private Integer flowID;

    private Integer vlanID;

    private Integer dscp;

    private Integer messCheck;

    /**
     * The address family and the IP fields are raw strings that nothing here parses or checks,
     * while masks and ports are kept as separate Integers.
     */
    private String addressFamily;

    private String sourceIp;

    private String destinationIp;

    private Integer sourceMask;

    private Integer destinationMask;

    private Integer protocol;

    private Integer sourcePort;

    private Integer destinationPort;

    private String vpnName;

    private String tunnelType;

    private String peerAddrFamily;

    private String peerIpAddress;

    private String peerLocatorAddr;

    /**
     * Stored as a String, unlike sourceMask and destinationMask, which are Integers.
     */
    private String locatorMaskLen;

    /**
     * Holds an integer; INTERVAL_ENUM lists codes 0 to 3.
     */
    private Integer interval;

    private String interfaceBindMode;

    private String measureMode;

    /**
     * These Boolean wrappers use null to mean "not set", which is distinct from false.
     */
    private Boolean lossMeasureEnable;

    private Boolean delayPerPacketEnable;

    private Boolean delayMeasureEnable;

    private Integer evplId;

    private String vpwsInterfaceName;

    /**
     * Live child lists, null until set or added to; the getters hand out these same references.
     */
    private Collection<FlowSpecifiedInterface> flowSpecifiedInterfaces;

    private Collection<FlowAutoSelectInterface> flowAutoSelectInterfaces;

    /**
     * Appends auto-selected interfaces. Null or empty input returns early and leaves a null field
     * null. Duplicates are not filtered. If a collection was installed through the setter, the
     * caller's own collection is extended, and an unmodifiable one would throw on addAll.
     */
    public void addFlowAutoSelectInterfaces(Collection<FlowAutoSelectInterface> interfaces)
    {
        if (CollectionUtils.isEmpty(interfaces))
        {
            return;
        }
        if (null == flowAutoSelectInterfaces)
        {
            flowAutoSelectInterfaces = new ArrayList<FlowAutoSelectInterface>();
        }
        flowAutoSelectInterfaces.addAll(interfaces);
    }

    /**
     * Same rule as addFlowAutoSelectInterfaces, applied to the specified-interface list; the two
     * lists are independent of each other.
     */
    public void addFlowSpecifiedInterfaces(Collection<FlowSpecifiedInterface> interfaces)
    {
        if (CollectionUtils.isEmpty(interfaces))
        {
            return;
        }
        if (null == flowSpecifiedInterfaces)
        {
            flowSpecifiedInterfaces = new ArrayList<FlowSpecifiedInterface>();
        }
        flowSpecifiedInterfaces.addAll(interfaces);
    }

    /**
     * Checks run in this order: same reference, exact class via getClass, the parent's equality,
     * then name. The getClass check means a subclass instance never equals a plain StaticInstance.
     * A null name throws NullPointerException here, so callers must set it first. For example, two
     * instances named "a" with different VPNs are equal once the parent check passes.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        if (!super.equals(o))
        {
            return false;
        }

        StaticInstance that = (StaticInstance) o;

        return name.equals(that.name);

    }

    /**
     * Built as 31 * parent hash + name hash, mirroring what equals compares; it also needs a
     * non-null name.
     */
    @Override
    public int hashCode()
    {
        int result = super.hashCode();
        result = 31 * result + name.hashCode();
        return result;
    }

    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.IFIT;
    }

    public String getName()
    {
        return name;
    }

    public String getFlowType()
    {
        return flowType;
    }

    public Integer getInstType()
    {
        return instType;
    }

    public Integer getFlowID()
    {
        return flowID;
    }

    public Integer getVlanID()
    {
        return vlanID;
    }

    public Integer getDscp()
    {
        return dscp;
    }

    public Integer getMessCheck()
    {
        return messCheck;
    }

    public String getAddressFamily()
    {
        return addressFamily;
    }

    public String getSourceIp()
    {
        return sourceIp;
    }

    public String getDestinationIp()
    {
        return destinationIp;
    }

    public Integer getSourceMask()
    {
        return sourceMask;
    }

    public Integer getDestinationMask()
    {
        return destinationMask;
    }

    public Integer getProtocol()
    {
        return protocol;
    }

    public Integer getSourcePort()
    {
        return sourcePort;
    }

    public Integer getDestinationPort()
    {
        return destinationPort;
    }

    public String getVpnName()
    {
        return vpnName;
    }

    public String getTunnelType()
    {
        return tunnelType;
    }

    public String getPeerAddrFamily()
    {
        return peerAddrFamily;
    }

    public String getPeerIpAddress()
    {
        return peerIpAddress;
    }

    public String getPeerLocatorAddr()
    {
        return peerLocatorAddr;
    }

    public String getLocatorMaskLen()
    {
        return locatorMaskLen;
    }

    public Integer getInterval()
    {
        return interval;
    }

    public String getInterfaceBindMode()
    {
        return interfaceBindMode;
    }

    public String getMeasureMode()
    {
        return measureMode;
    }

    public Boolean getLossMeasureEnable()
    {
        return lossMeasureEnable;
    }

    public Boolean getDelayPerPacketEnable()
    {
        return delayPerPacketEnable;
    }

    public Boolean getDelayMeasureEnable()
    {
        return delayMeasureEnable;
    }

    public Integer getEvplId()
    {
        return evplId;
    }

    public String getVpwsInterfaceName()
    {
        return vpwsInterfaceName;
    }

    /**
     * Returns the stored reference, so changes made through it are visible to this object.
     */
    public Collection<FlowSpecifiedInterface> getFlowSpecifiedInterfaces()
    {
        return flowSpecifiedInterfaces;
    }

    public Collection<FlowAutoSelectInterface> getFlowAutoSelectInterfaces()
    {
        return flowAutoSelectInterfaces;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setFlowType(String flowType)
    {
        this.flowType = flowType;
    }

    public void setInstType(Integer instType)
    {
        this.instType = instType;
    }

    public void setFlowID(Integer flowID)
    {
        this.flowID = flowID;
    }

    public void setVlanID(Integer vlanID)
    {
        this.vlanID = vlanID;
    }

    public void setDscp(Integer dscp)
    {
        this.dscp = dscp;
    }

    public void setMessCheck(Integer messCheck)
    {
        this.messCheck = messCheck;
    }

    public void setAddressFamily(String addressFamily)
    {
        this.addressFamily = addressFamily;
    }

    public void setSourceIp(String sourceIp)
    {
        this.sourceIp = sourceIp;
    }

    public void setDestinationIp(String destinationIp)
    {
        this.destinationIp = destinationIp;
    }

    public void setSourceMask(Integer sourceMask)
    {
        this.sourceMask = sourceMask;
    }

    public void setDestinationMask(Integer destinationMask)
    {
        this.destinationMask = destinationMask;
    }

    public void setProtocol(Integer protocol)
    {
        this.protocol = protocol;
    }

    public void setSourcePort(Integer sourcePort)
    {
        this.sourcePort = sourcePort;
    }

    public void setDestinationPort(Integer destinationPort)
    {
        this.destinationPort = destinationPort;
    }

    public void setVpnName(String vpnName)
    {
        this.vpnName = vpnName;
    }

    public void setTunnelType(String tunnelType)
    {
        this.tunnelType = tunnelType;
    }

    public void setPeerAddrFamily(String peerAddrFamily)
    {
        this.peerAddrFamily = peerAddrFamily;
    }

    public void setPeerIpAddress(String peerIpAddress)
    {
        this.peerIpAddress = peerIpAddress;
    }

    public void setPeerLocatorAddr(String peerLocatorAddr)
    {
        this.peerLocatorAddr = peerLocatorAddr;
    }

    public void setLocatorMaskLen(String locatorMaskLen)
    {
        this.locatorMaskLen = locatorMaskLen;
    }

    public void setInterval(Integer interval)
    {
        this.interval = interval;
    }

    public void setInterfaceBindMode(String interfaceBindMode)
    {
        this.interfaceBindMode = interfaceBindMode;
    }

    public void setMeasureMode(String measureMode)
    {
        this.measureMode = measureMode;
    }

    public void setLossMeasureEnable(Boolean lossMeasureEnable)
    {
        this.lossMeasureEnable = lossMeasureEnable;
    }

    public void setDelayPerPacketEnable(Boolean delayPerPacketEnable)
    {
        this.delayPerPacketEnable = delayPerPacketEnable;
    }

    public void setDelayMeasureEnable(Boolean delayMeasureEnable)
    {
        this.delayMeasureEnable = delayMeasureEnable;
    }

    public void setEvplId(Integer evplId)
    {
        this.evplId = evplId;
    }

    public void setVpwsInterfaceName(String vpwsInterfaceName)
    {
        this.vpwsInterfaceName = vpwsInterfaceName;
    }

    /**
     * Replaces the list reference whole, dropping whatever earlier add calls had gathered.
     */
    public void setFlowSpecifiedInterfaces(Collection<FlowSpecifiedInterface> flowSpecifiedInterfaces)
    {
        this.flowSpecifiedInterfaces = flowSpecifiedInterfaces;
    }

    public void setFlowAutoSelectInterfaces(Collection<FlowAutoSelectInterface> flowAutoSelectInterfaces)
    {
        this.flowAutoSelectInterfaces = flowAutoSelectInterfaces;
    }

    /**
     * Codes 0 and 1; instType is not checked against them here.
     */
    public static final class INST_TYPE_ENUM
    {

        public static final Integer BASIC = 0;

        public static final Integer EXTEND = 1;

    }

    /**
     * Codes 0 to 3. The number in each constant's name is not its stored value; for example,
     * INTERVAL300 holds 3, so a field set from these holds the code.
     */
    public static final class INTERVAL_ENUM
    {

        public static final Integer INTERVAL10 = 0;

        public static final Integer INTERVAL30 = 1;

        public static final Integer INTERVAL60 = 2;

        public static final Integer INTERVAL300 = 3;

    }

}

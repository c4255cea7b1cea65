/*
 * Models one network interface as a deployable managed object. It holds configuration and
 * operational attributes under string keys, with nested classes of Integer codes for the coded
 * fields. Identity comes from the inherited state plus ifName: equals, hashCode and compareTo all
 * read it, and so do the deploy-status rules and the interface-type fallback. ifName should
 * therefore be set before setDeployStatus, and before the object is placed in a hashed collection.
 * Four MAC setters all write the derived ifVMTMac, so whichever of them runs last decides its
 * value.
 */
package com.huawei.vmf.adapter.fservice.ifm.model;

import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.common.tool.MacAddressUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;

import org.apache.commons.lang3.StringUtils;
import org.springframework.util.CollectionUtils;

/**
 * Equality and hashing use the inherited state plus ifName. Ordering uses only the device ID and
 * ifName, so two objects that compare as 0 need not be equal.
 */
public class Interface extends DeployableMO implements Comparable<Interface> {
    /**
     * Codes for ifIpStatiMode; the field's own comment names this class as its value set.
     */
    public static final class IF_IP_STATI_MODE_ENUM {
        public static final Integer INVALID = 0;
        
        public static final Integer FORWARD = 1;
        
        public static final Integer MAC = 2;
    }
    
    /**
     * Codes for statMode: 0 counts per interface, 1 per VLAN group.
     */
    public static final class STAT_MODE_ENUM {
        public static final Integer BASE_INTERFACE = 0;
        
        public static final Integer BASE_VLAN_GROUP = 1;
    }
    
    /**
     * Codes for portMode; MIX is 0, so a zero read from the field means mixed mode, not unset
     * (unset is null).
     */
    public static final class PORT_MODE_ENUM {
        public static final Integer MIX = 0;
        
        public static final Integer L2 = 1;
        
        public static final Integer L3 = 2;
    }
    
    /**
     * Codes for ifClass that tell a main interface (0) from a sub-interface (1).
     */
    public static final class IF_CLASS_ENUM {
        public static final Integer MAIN_INTERFACE = 0;
        
        public static final Integer SUB_INTERFACE = 1;
    }
    
    /**
     * Codes for ipAddrCfgType; CONFIG is 1 and DELETE is 0, the opposite order of the other
     * true/false-style classes here.
     */
    public static final class IP_ADDR_CFG_TYPE_ENUM {
        public static final Integer CONFIG = 1;
        
        public static final Integer DELETE = 0;
    }
    
    /**
     * Codes for veType. Several names share a value: L2_VE and L2_TERMINATE are both 2, L3_VE and
     * L3_ACCESS are both 3, and TERMINATE_VE and L3_TERMINATE are both 7. A stored code therefore
     * maps back to more than one name.
     */
    public static final class VE_TYPE_ENUM {
        public static final Integer INVALID = 0;
        
        /**
         * VEL2
         */
        public static final Integer L2_VE = 2;
        
        /**
         * VEL3
         */
        public static final Integer L3_VE = 3;
        
        /**
         * VEL2Terminate
         */
        public static final Integer L2_TERMINATE = 2;
        
        /**
         * VEL3Access
         */
        public static final Integer L3_ACCESS = 3;
        
        /**
         * L3TerminateVE
         */
        public static final Integer TERMINATE_VE = 7;
        
        /**
         * L3Terminate
         */
        public static final Integer L3_TERMINATE = 7;
    }
    
    /**
     * Codes for ifV6State: 0 is down, 1 is up.
     */
    public static final class IF_V6_STATE_ENUM {
        public static final Integer DOWN = 0;
        
        public static final Integer UP = 1;
    }
    
    /**
     * Codes for ifIpStatiEnable. TRUE is 1 and FALSE is 2, unlike IF_STATI_ENABLE_ENUM where FALSE
     * is 0. A 0 here matches neither constant.
     */
    public static final class IF_IP_STATI_ENABLE_ENUM {
        public static final Integer TRUE = 1;  // true
        
        public static final Integer FALSE = 2; // false
    }
    
    /**
     * Codes for ifStatiEnable; getBoolIfStatiEnable and setIfBoolStatiEnable translate between
     * these and Boolean.
     */
    public static final class IF_STATI_ENABLE_ENUM {
        public static final Integer FALSE = 0; // false
        
        public static final Integer TRUE = 1;  // true
    }
    
    /**
     * Codes for ifRouterType; the values run 0 to 6 and are not declared in numeric order.
     */
    public static final class IF_ROUTER_TYPE_ENUM {
        public static final Integer BROADCAST = 2; // broadcast
        
        public static final Integer INVALID = 4;   // invalid
        
        public static final Integer NBMA = 3;      // nbma
        
        public static final Integer P2MP = 6;      // p2mp
        
        public static final Integer P2P = 5;       // p2p
        
        public static final Integer PTO_MP = 1;
        
        public static final Integer PTO_P = 0;
    }
    
    /**
     * Integer codes for physical interface types. Several names share 0x401, and LOOPBACK_OLD and
     * LOOP_BACK share 0x1001a. Values such as 0x1001a lie outside the small boxed-Integer cache,
     * so compare them with equals, never with ==. The model's own ifPhyType field is a String, not
     * one of these codes.
     */
    public static final class IF_PHY_TYPE_ENUM {
        public static final Integer GEBRIEF = 13;
        
        public static final Integer NULL = 1;
        
        public static final Integer ETHERNET = 0x401;
        
        public static final Integer RPR = 18;
        
        public static final Integer SERIAL = 19;
        
        public static final Integer VLANIF = 8;
        
        public static final Integer GIGABIT_ETHERNET = 0x401;
        
        public static final Integer IF_PHY_TYPE_ENUM_HPGE = 0x401;
        
        public static final Integer MTUNNEL = 11;
        
        public static final Integer X_GIGABIT_ETHERNET = 0x401;
        
        public static final Integer IF_PHY_TYPE_ENUM_10_GE = 12;
        
        public static final Integer METH = 14;
        
        public static final Integer VIRTUAL_ETHERNET = 17;
        
        public static final Integer VIRTUAL_SERIAL = 0x10061;
        
        public static final Integer STACK_PORT = 15;
        
        public static final Integer SIP = 16;
        
        public static final Integer LOOPBACK_OLD = 0x1001a;
        
        public static final Integer LOOP_BACK = 0x1001a;
        
        public static final Integer TUNNEL = 0x1000b;
        
        public static final Integer IP_TRUNK = 0x10004;
        
        public static final Integer ETH_TRUNK = 0x10003;
        
        public static final Integer POS = 0x801;
        
        public static final Integer IF_PHY_TYPE_ENUM_40_GE = 10;
        
        public static final Integer IF_PHY_TYPE_ENUM_100_GE = 0x401;
        
        public static final Integer IF_PHY_TYPE_ENUM_200_GE = 0x401;
        
        public static final Integer IF_PHY_TYPE_ENUM_400_GE = 0x401;
    }
    
    /**
     * Codes for ifOperStatus: 0 is down, 1 is up.
     */
    public static final class IF_OPER_STATUS_ENUM {
        public static final Integer DOWN = 0;  // down
        
        public static final Integer UP = 1;    // up
    }
    
    /**
     * Codes for ifLinkProtocol; INVALID is 99, not 0, because 0 already means Ethernet.
     */
    public static final class IF_LINK_PROTOCOL_ENUM {
        public static final Integer ATM = 2;        //ATM
        
        public static final Integer ETHERNET = 0;   //Ethernet
        
        public static final Integer FR = 6;         //Fr
        
        public static final Integer HDLC = 7;       //HDLC
        
        public static final Integer INVALID = 99;   //Invalid
        
        public static final Integer PPP = 1;        //PPP
        
        public static final Integer TDM = 20;
    }
    
    /**
     * Codes for a loop-enable flag; the loopEnable field itself is a Boolean, so these are not
     * stored in it directly.
     */
    public static final class LOOP_ENABLE_ENUM {
        public static final Integer FALSE = 0;  // false
        
        public static final Integer TRUE = 1;   // true
    }
    
    /**
     * Codes for ifTrapEnable: 0 is false, 1 is true.
     */
    public static final class IF_TRAP_ENABLE_ENUM {
        public static final Integer FALSE = 0;  // false
        
        public static final Integer TRUE = 1;   // true
    }
    
    /**
     * Codes for ifRoleAttr: 0 marks a UNI and 1 an NNI.
     */
    public static final class IF_ROLE_ATTR_ENUM {
        public static final Integer UNI = 0x0;
        
        public static final Integer NNI = 0x1;
    }
    
    /**
     * Codes for ifDf: 0 is false, 1 is true.
     */
    public static final class IF_DF_ENUM {
        public static final Integer FALSE = 0x0;
        
        public static final Integer TRUE = 0x1;
    }
    
    /**
     * Codes for ifAdminStatus: 0 is down, 1 is up, the same numbering as IF_OPER_STATUS_ENUM.
     */
    public static final class IF_ADMIN_STATUS_ENUM {
        public static final Integer DOWN = 0;  // down
        
        public static final Integer UP = 1;    // up
    }
    
    /**
     * Fixed stream version for Java serialization; changing it makes previously serialized
     * instances fail to deserialize.
     */
    private static final long serialVersionUID = 3280200710769369337L;
    
    /**
     * String keys naming this model's attributes. The string value, not the constant's name, is
     * the text that matters: most values equal the field name, but some differ in case or
     * spelling.
     */
    public static final String AUTOPICK_SAP_ID = "autopickSapID";
    
    public static final String ENABLE_FLAG = "enableFlag";
    
    public static final String IF_ADMIN_STATUS = "ifAdminStatus";
    
    public static final String IF_DESCR = "ifDescr";
    
    public static final String IF_INDEX = "ifIndex";
    
    public static final String IF_LINK_PROTOCOL = "ifLinkProtocol";
    
    public static final String IF_MAC = "ifMac";
    
    public static final String IF_OPER_MAC = "ifOperMac";
    
    public static final String IF_CFG_MAC = "ifCfgMac";
    
    /**
     * VMT
     */
    public static final String IF_VMT_MAC = "ifVMTMac";
    
    public static final String IF_MTU = "ifMtu";
    
    public static final String IF_NAME = "ifName";
    
    public static final String IF_NUMBER = "ifNumber";
    
    public static final String IF_OPER_SPEED = "ifOperSpeed";
    
    public static final String IF_OPER_STATUS = "ifOperStatus";
    
    public static final String IF_PARENT_IF_NAME = "ifParentIfName";
    
    public static final String IF_PHY_TYPE = "ifPhyType";
    
    public static final String IF_POSITION = "ifPosition";
    
    /**
     * The key is "iQIfType", matching the field spelling rather than the constant name.
     */
    public static final String IF_Q_TYPE = "iQIfType";
    
    public static final String IF_ROUTER_TYPE = "ifRouterType";
    
    public static final String IF_STAT_ITVL = "ifStatItvl";
    
    public static final String IF_STATI_ENABLE = "ifStatiEnable";
    
    public static final String STAT_MODE = "statMode";
    
    public static final String PO_MAC = "poMac";
    
    public static final String IF_TRUNK_IF_NAME = "ifTrunkIfName";
    
    public static final String IF_V6_STATE = "ifV6State";
    
    /**
     * Both address keys keep the triple-s spelling of their fields, so "ipv4Address" would not
     * match.
     */
    public static final String IPV4_ADDRESSS = "ipv4Addresss";
    
    public static final String IPV6_ADDRESSS = "ipv6Addresss";
    
    /**
     * Begins with an upper-case letter and lacks the trailing "s" of the ipv6AddrOpers field,
     * unlike most keys here.
     */
    public static final String IPV6_ADDROPER = "Ipv6AddrOper";
    
    public static final String V_POSITION = "vPosition";
    
    public static final String IPV6_ENABLE = "ipv6Enable";
    
    public static final String IS_ACTOR_BEAR_SRV = "isActorBearSrv";
    
    public static final String IS_AVAILABLE = "isAvailable";
    
    public static final String IS_L2_SWITCH_PORT = "isL2SwitchPort";
    
    public static final String IS_PHYSICAL = "isPhysical";
    
    public static final String OPER_BIT = "operBit";
    
    public static final String TIME_INTERNAL = "timeInternal";
    
    public static final String UN_NUM_IF_NAME = "unNumIfName";
    
    public static final String VE_GROUP_ID = "veGroupId";
    
    public static final String VE_TYPE = "veType";
    
    public static final String VRF_NAME = "vrfName";
    
    public static final String IP_ADDR_CFG_TYPE = "ipAddrCfgType";
    
    public static final String IF_IP_ADDR = "ifIpAddr";
    
    public static final String SUBNET_MASK = "subnetMask";
    
    public static final String IPV6_MTU = "ipv6Mtu";
    
    public static final String IF_CLASS = "ifClass";
    
    public static final String IF_DF = "ifDf";
    
    public static final String IF_TRAP_ENABLE = "ifTrapEnable";
    
    public static final String PORT_MODE = "portMode";
    
    public static final String L2_SUB_IF_FLAG = "l2SubIfFlag";
    
    public static final String NET_SLICES = "netSlices";
    
    public static final String SLICE_INSTANCE_ID = "sliceInstanceId";
    
    public static final String PHY_INTERFACE_CAPABILITYS = "phyInterfaceCapabilitys";
    
    public static final String IF_BAND_WIDTH = "ifBandwidth";
    
    public static final String LOOP_ENABLE = "loopEnable";
    
    public static final String LOOP_CHECK_TIME = "loopCheckTime";
    
    public static final String IS_SPLIT_PORT = "isSplitPort";
    
    public static final String AUTO_LINK_LOCAL = "autoLinkLocal";
    
    public static final String IF_IP_STATI_ENABLE = "ifIpStatiEnable";
    
    public static final String IF_IP_STATI_MODE = "ifIpStatiMode";
    
    /**
     * The key differs from the constant name: IF_MEMO maps to "strMemo", the field name.
     */
    public static final String IF_MEMO = "strMemo";
    
    /**
     * All lower case, matching the checkflag field.
     */
    public static final String IF_CHECKFLAG = "checkflag";
    
    public static final String FREE_BAND_WIDTH = "freeBandwidth";
    
    public static final String IF_ROLE_ATTR = "ifRoleAttr";
    
    /**
     * Placeholder for an unset MAC address
     */
    private static final String SPLIT_NULL = "--";
    
    /**
     * A single slice ID; the collection sliceInstanceIds is separate, and filling one does not
     * touch the other.
     */
    private Integer sliceInstanceId;
    
    private Boolean autoLinkLocal;
    
    /**
     * The only field here given a non-null default, so getAutopickSapID returns 0 before any set.
     */
    private Integer autopickSapID = 0;
    
    private Integer ifAdminStatus;
    
    private String ifDescr;
    
    private Long ifIndex;
    
    private Integer ifLinkProtocol;
    
    private String ifMac;
    
    private String ifCfgMac;
    
    private String ifOperMac;
    
    /**
     * Derived field. It is written by setIfMac, setIfCfgMac, setIfOperMac and setIfVMTMac, and the
     * most recent of those calls determines its value.
     */
    private String ifVMTMac;
    
    private Integer ifMtu;
    
    private String ifName;
    
    private String ifNumber;
    
    /**
     * BigInteger, so speeds beyond the range of long can be held without overflow.
     */
    private BigInteger ifOperSpeed;
    
    private Integer ifOperStatus;
    
    private String ifParentIfName;
    
    private String ifPhyType;
    
    private String ifPosition;
    
    private Integer ifRouterType;
    
    private Integer ifStatiEnable;
    
    private Integer statMode;
    
    private Integer ifStatItvl;
    
    private String ifTrunkIfName;
    
    private Integer ifV6State;
    
    private Integer inByteRate;
    
    private String packIfName;
    
    /**
     * The collections below stay null until a setter or a matching add method creates them, so
     * readers must handle null as well as empty.
     */
    private Collection<Ipv4Address> ipv4Addresss;
    
    private Collection<Ipv6Address> ipv6Addresss;
    
    private Collection<Ipv6AddrOper> ipv6AddrOpers;
    
    private VPosition vPosition;
    
    private Boolean ipv6Enable;
    
    private Integer ipv6Mtu;
    
    private Integer iQIfType;
    
    private Boolean isActorBearSrv;
    
    private Boolean isAvailable;
    
    private Boolean isL2SwitchPort;
    
    /**
     * An Integer, not a Boolean, unlike the other "is" fields here.
     */
    private Integer isPhysical;
    
    private Integer outByteRate;
    
    private Integer timeInternal;
    
    private String unNumIfName;
    
    private Integer veGroupId;
    
    private Integer veType;
    
    private String vrfName;
    
    /**
     * Not part of equals, hashCode or compareTo; only ifName takes part.
     */
    private String ifNameBackUp;
    
    private Integer ipAddrCfgType;
    
    private String ifIpAddr;
    
    private String subnetMask;
    
    /**
     * ifClassEnum
     */
    private Integer ifClass;
    
    /**
     * ifDfEnum
     */
    private Integer ifDf;
    
    /**
     * ifTrapEnableEnum
     */
    private Integer ifTrapEnable;
    
    /**
     * portModeEnum
     */
    private Integer portMode;
    
    private Boolean l2SubIfFlag;
    
    private Collection<NetSlice> netSlices;
    
    private Collection<Integer> sliceInstanceIds;
    
    private Collection<PhyInterfaceCapability> phyInterfaceCapabilitys;
    
    private Integer ifBandwidth;
    
    private Boolean loopEnable;
    
    private Integer loopCheckTime;
    
    private Boolean isSplitPort;
    
    /**
     * IP
     * <p>
     * ifIpStatiModeEnum
     */
    private Integer ifIpStatiMode;
    
    /**
     * IP
     * <p>
     * ifIpStatiEnableEnum
     */
    private Integer ifIpStatiEnable;
    
    private String strMemo;
    
    private Boolean checkflag;
    
    private Integer freeBandwidth;
    
    /**
     * UNi/NNI
     * <p>
     * ifRoleAttrEnum
     */
    private Integer ifRoleAttr;
    
    /**
     * @return vPosition
     */
    public VPosition getVPosition() {
        // Returns the stored reference; the setter below also stores the caller's object without
        // copying.
        return vPosition;
    }
    
    /**
     * @param vPositions
     *            vPositions
     */
    public void setVPosition(VPosition vPositions) {
        this.vPosition = vPositions;
    }
    
    /**
     * @param ipv4Address
     *            Ipv4Address
     */
    public void addIpv4Addresss(Collection<Ipv4Address> ipv4Address) {
        // A null or empty argument returns early, so the field keeps its state, including null
        // when nothing was ever added.
        if (CollectionUtils.isEmpty(ipv4Address)) {
            return;
        }
        // The list is created on first use. If the field was assigned through setIpv4Addresss,
        // addAll writes into that caller-owned collection instead.
        if (null == ipv4Addresss) {
            ipv4Addresss = new ArrayList<>();
        }
        
        // Appends without checking for duplicates: adding [a] and then [a, b] leaves [a, a, b].
        ipv4Addresss.addAll(ipv4Address);
    }
    
    /**
     * @param ipv6Address
     *            ipv6Address
     */
    public void addIpv6Addresss(Collection<Ipv6Address> ipv6Address) {
        // Same rule as addIpv4Addresss: null or empty input is ignored and the list is created
        // lazily.
        if (CollectionUtils.isEmpty(ipv6Address)) {
            return;
        }
        if (null == ipv6Addresss) {
            ipv6Addresss = new ArrayList<>();
        }
        
        // Duplicates are kept; entries are appended in the order the argument's iterator gives
        // them.
        ipv6Addresss.addAll(ipv6Address);
    }
    
    /**
     * @param ipv6AddrOper
     *            ipv6AddrOper
     */
    public void addIpv6AddrOpers(Collection<Ipv6AddrOper> ipv6AddrOper) {
        // Ignores null or empty input, so an empty argument never turns a null field into an empty
        // list.
        if (CollectionUtils.isEmpty(ipv6AddrOper)) {
            return;
        }
        if (null == ipv6AddrOpers) {
            ipv6AddrOpers = new ArrayList<>();
        }
        
        // Appends to whatever collection is current, which may be one passed to setIpv6AddrOpers.
        ipv6AddrOpers.addAll(ipv6AddrOper);
    }
    
    /**
     * @param netSlice
     *            netSlice
     */
    public void addNetSlices(Collection<NetSlice> netSlice) {
        // Null or empty input is skipped; otherwise the slices are appended after any already
        // present.
        if (CollectionUtils.isEmpty(netSlice)) {
            return;
        }
        if (null == netSlices) {
            netSlices = new ArrayList<>();
        }
        netSlices.addAll(netSlice);
    }
    
    /**
     * @param phyInterfaceCapability
     *            phyInterfaceCapability
     */
    public void addPhyInterfaceCapabilitys(Collection<PhyInterfaceCapability> phyInterfaceCapability) {
        // Same lazy-create-then-append steps as the other add methods; nothing is de-duplicated.
        if (CollectionUtils.isEmpty(phyInterfaceCapability)) {
            return;
        }
        if (null == phyInterfaceCapabilitys) {
            phyInterfaceCapabilitys = new ArrayList<>();
        }
        phyInterfaceCapabilitys.addAll(phyInterfaceCapability);
        
    }
    
    /**
     * @see Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        // The identity check returns early. Next, the inherited equality must hold before the type
        // check and the name comparison run.
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (!(obj instanceof Interface)) {
            return false;
        }
        Interface other = (Interface) obj;
        // Two objects whose ifName are both null count as equal when the inherited comparison
        // already matched.
        if (ifName == null) {
            return other.ifName == null;
        }
        return ifName.equals(other.ifName);
    }
    
    /**
     * Returns FeatureName.IFM whatever the field values are.
     */
    public FeatureName getFeatureName() {
        return FeatureName.IFM;
    }
    
    /**
     * Negative MTU values are reported as -1
     */
    public Integer getIfMtu() {
        
        // A null MTU is returned as null, not turned into -1.
        if (null == ifMtu) {
            return ifMtu;
        }
        
        // Only values below zero change: -5 becomes -1, while 0 and 1500 come back unchanged.
        // toString prints the raw field, so -5 still shows there.
        return (ifMtu < 0) ? -1 : ifMtu;
    }
    
    public Boolean getBoolIfStatiEnable() {
        
        // True unless the stored code equals FALSE (0). So null gives true, 1 gives true, and an
        // out-of-range 2 also gives true.
        return !(Interface.IF_STATI_ENABLE_ENUM.FALSE.equals(ifStatiEnable));
    }
    
    /**
     * Falls back to the type derived from the interface name when unset
     */
    public Integer getiQIfType() {
        // The mapping from ifName is consulted only while the field is null. Calling
        // setiQIfType(null) brings the fallback back, and the result then follows whatever ifName
        // holds at call time.
        return null != iQIfType ? iQIfType : U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(this.ifName);
    }
    
    /**
     * A null ID is skipped; repeated IDs are kept, so adding 5 twice stores [5, 5].
     */
    public void addSliceInstanceId(Integer addSliceInstanceId) {
        if (addSliceInstanceId == null) {
            return;
        }
        if (null == sliceInstanceIds) {
            sliceInstanceIds = new ArrayList<>();
        }
        sliceInstanceIds.add(addSliceInstanceId);
    }
    
    /**
     * @see Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Uses the same inputs as equals, the inherited hash and ifName, so equal objects get
        // equal hashes. Renaming an object held in a hash set makes later lookups miss it.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        return result;
    }
    
    /**
     * Interfaces that do not support deployment are always treated as deployed
     */
    public boolean isDeployed() {
        // Interface types the mapping marks as non-deployable count as deployed whatever
        // deployStatus holds.
        if (!U2KInterfaceTypeMapping.isSupportDeploy(ifName)) {
            return true;
        }
        // Only an explicit 0 means not deployed. Null, 1 or 2 all give true.
        return deployStatus == null || deployStatus.intValue() != 0;
    }
    
    /**
     * @param deployStatus
     *            deployStatus
     */
    @Override
    public void setDeployStatus(Integer deployStatus) {
        // The check uses ifName at the moment of the call. A status set before ifName is assigned
        // is decided against a null name and is not re-evaluated when the name changes later.
        if (!U2KInterfaceTypeMapping.isSupportDeploy(ifName)) {
            // Non-deployable types always store 1, so the status passed in is discarded for them.
            super.setDeployStatus(1);
            return;
        }
        super.setDeployStatus(deployStatus);
    }
    
    /**
     * @param ifMac
     *            ifMac
     */
    public void setIfMac(String ifMac) {
        // The raw value is stored first because the checks below read it back through the getter.
        this.ifMac = ifMac;
        
        // A null or empty value, or the "--" placeholder, is copied to ifVMTMac as is. Any other
        // value goes through MacAddressUtil.convertToNmsMac. This also overwrites whatever
        // setIfCfgMac or setIfOperMac had written.
        if (StringUtils.isEmpty(getIfMac()) || getIfMac().equals(SPLIT_NULL)) {
            this.ifVMTMac = ifMac;
        } else {
            this.ifVMTMac = MacAddressUtil.convertToNmsMac(getIfMac());
        }
    }
    
    /**
     * @param ifCfgMac
     *            ifCfgMac
     */
    public void setIfCfgMac(String ifCfgMac) {
        // Same derivation as setIfMac, but from the configured MAC; calling this after setIfMac
        // replaces the value setIfMac produced.
        this.ifCfgMac = ifCfgMac;
        
        if (StringUtils.isEmpty(getIfCfgMac()) || getIfCfgMac().equals(SPLIT_NULL)) {
            this.ifVMTMac = ifCfgMac;
        } else {
            this.ifVMTMac = MacAddressUtil.convertToNmsMac(getIfCfgMac());
        }
    }
    
    /**
     * @param ifOperMac
     *            ifOperMac
     */
    public void setIfOperMac(String ifOperMac) {
        this.ifOperMac = ifOperMac;
        
        // The operational MAC follows the same rule: blank or "--" is copied, otherwise it is
        // converted.
        if (StringUtils.isEmpty(getIfOperMac()) || getIfOperMac().equals(SPLIT_NULL)) {
            this.ifVMTMac = ifOperMac;
        } else {
            this.ifVMTMac = MacAddressUtil.convertToNmsMac(getIfOperMac());
        }
    }
    
    /**
     * @param ifStatiEnables
     *            ifStatiEnables
     */
    public void setIfBoolStatiEnable(Boolean ifStatiEnables) {
        // Maps true to 1 and false to 0. Reading back with getBoolIfStatiEnable gives the same
        // Boolean: true becomes 1, which reads as true.
        if (!ifStatiEnables) {
            ifStatiEnable = IF_STATI_ENABLE_ENUM.FALSE;
        } else {
            ifStatiEnable = IF_STATI_ENABLE_ENUM.TRUE;
        }
    }
    
    /**
     * Storing null here makes getiQIfType fall back to the type derived from ifName.
     */
    public void setiQIfType(Integer iQIfType) {
        this.iQIfType = iQIfType;
    }
    
    @Override
    public String toString() {
        // The initial capacity of 512 is set ahead of time because the text includes many fields
        // and the address collections.
        StringBuilder builder = new StringBuilder(512);
        // Prints raw fields, not getters, so ifMtu and iQIfType appear unnormalized and without
        // fallback. Fields such as vPosition and ifVMTMac are left out.
        builder.append("Interface [getDevID()=").append(getDevID()).append(", getVrID()=").append(getVrID())
                .append(", ifName=").append(this.ifName).append(", ifIndex=").append(this.ifIndex)
                .append(", ifPhyType=").append(this.ifPhyType).append(", iQIfType=").append(this.iQIfType)
                .append(", ifPosition=").append(this.ifPosition).append(", ifParentIfName=")
                .append(this.ifParentIfName).append(", ifNumber=").append(this.ifNumber).append(", ifDescr=")
                .append(this.ifDescr).append(", ifTrunkIfName=").append(this.ifTrunkIfName)
                .append(", ifAdminStatus=").append(this.ifAdminStatus).append(", ifLinkProtocol=")
                .append(this.ifLinkProtocol).append(", ifRouterType=").append(this.ifRouterType).append(", ifMtu=")
                .append(this.ifMtu).append(", ifMac=").append(this.ifMac).append(", ifOperSpeed=")
                .append(this.ifOperSpeed).append(", ifOperStatus=").append(this.ifOperStatus).append(", ipv6Enable=")
                .append(this.ipv6Enable).append(", ipv6Mtu=").append(this.ipv6Mtu).append(", unNumIfName=")
                .append(this.unNumIfName).append(",ipv4Addresss=").append(ipv4Addresss).append(",ipv6Addresss=")
                .append(ipv6Addresss).append(",Ipv6AddrOper=").append(ipv6AddrOpers).append(", deployStatus=")
                .append(deployStatus).append(",freeBandwidth=").append(freeBandwidth)
                .append(",ifIpStatiEnable=").append(ifIpStatiEnable)
                .append(",ifIpStatiMode=").append(ifIpStatiMode)
                .append(']');
        return builder.toString();
    }
    
    public void setl2SubIfFlag(Boolean l2SubIfFlags) {
        this.l2SubIfFlag = l2SubIfFlags;
    }
    
    /**
     * Orders by device ID, then interface name; missing values compare as equal
     */
    @Override
    public int compareTo(Interface other) {
        // If either side lacks a device ID, or other is null, the result is 0, so such objects
        // sort as equal to everything.
        if (isaBoolean(other)) {
            return 0;
        } else if (null == other.getIfName() || null == this.getIfName()) {
            return 0;
        } else {
            // Device IDs are compared first, and names only when the devices match. Example: the
            // same device with names "GE1" and "GE2" gives a negative result from
            // String.compareTo.
            if (this.getDevID().equals(other.getDevID())) {
                if (this.getIfName().equals(other.getIfName())) {
                    return 0;
                } else {
                    return this.getIfName().compareTo(other.getIfName());
                }
            } else {
                return this.getDevID().compareTo(other.getDevID());
            }
        }
        
    }
    
    /**
     * True when other is null or either device ID is null; compareTo treats that as "equal".
     */
    private boolean isaBoolean(Interface other) {
        return null == other || null == other.getDevID() || null == this.getDevID();
    }
    
    /**
     * Derives the value from the configured MAC, or the interface MAC; the argument is ignored
     */
    public void setIfVMTMac(String ifVMTMac) {
        
        // Prefers the configured MAC, converted. When that is blank or "--", ifMac is copied as
        // stored, without conversion.
        if (StringUtils.isEmpty(getIfCfgMac()) || getIfCfgMac().equals(SPLIT_NULL)) {
            this.ifVMTMac = getIfMac();
        } else {
            this.ifVMTMac = MacAddressUtil.convertToNmsMac(getIfCfgMac());
        }
    }
    
    public Integer getSliceInstanceId() {
        return sliceInstanceId;
    }
    
    public void setSliceInstanceId(Integer sliceInstanceId) {
        this.sliceInstanceId = sliceInstanceId;
    }
    
    public Boolean getAutoLinkLocal() {
        return autoLinkLocal;
    }
    
    public void setAutoLinkLocal(Boolean autoLinkLocal) {
        this.autoLinkLocal = autoLinkLocal;
    }
    
    /**
     * Returns 0 until set, because of the field initializer.
     */
    public Integer getAutopickSapID() {
        return autopickSapID;
    }
    
    public void setAutopickSapID(Integer autopickSapID) {
        this.autopickSapID = autopickSapID;
    }
    
    /**
     * Holds an IF_ADMIN_STATUS_ENUM code, or null when unset.
     */
    public Integer getIfAdminStatus() {
        return ifAdminStatus;
    }
    
    public void setIfAdminStatus(Integer ifAdminStatus) {
        this.ifAdminStatus = ifAdminStatus;
    }
    
    public String getIfDescr() {
        return ifDescr;
    }
    
    public void setIfDescr(String ifDescr) {
        this.ifDescr = ifDescr;
    }
    
    /**
     * The index is a Long, unlike most numeric fields here, which are Integer.
     */
    public Long getIfIndex() {
        return ifIndex;
    }
    
    public void setIfIndex(Long ifIndex) {
        this.ifIndex = ifIndex;
    }
    
    public Integer getIfLinkProtocol() {
        return ifLinkProtocol;
    }
    
    public void setIfLinkProtocol(Integer ifLinkProtocol) {
        this.ifLinkProtocol = ifLinkProtocol;
    }
    
    /**
     * Raw stored MAC; the converted form, when one applies, is in getIfVMTMac.
     */
    public String getIfMac() {
        return ifMac;
    }
    
    public String getIfCfgMac() {
        return ifCfgMac;
    }
    
    public String getIfOperMac() {
        return ifOperMac;
    }
    
    /**
     * Returns whichever value the last MAC setter derived; null if none has run.
     */
    public String getIfVMTMac() {
        return ifVMTMac;
    }
    
    /**
     * Stores the raw value; negative values are normalized only when read through getIfMtu.
     */
    public void setIfMtu(Integer ifMtu) {
        this.ifMtu = ifMtu;
    }
    
    public String getIfName() {
        return ifName;
    }
    
    /**
     * Changing the name changes equals, hashCode, the compareTo order, the deploy rules and the
     * iQIfType fallback. Set it before using the object in hashed or sorted collections.
     */
    public void setIfName(String ifName) {
        this.ifName = ifName;
    }
    
    public String getIfNumber() {
        return ifNumber;
    }
    
    public void setIfNumber(String ifNumber) {
        this.ifNumber = ifNumber;
    }
    
    public BigInteger getIfOperSpeed() {
        return ifOperSpeed;
    }
    
    public void setIfOperSpeed(BigInteger ifOperSpeed) {
        this.ifOperSpeed = ifOperSpeed;
    }
    
    public Integer getIfOperStatus() {
        return ifOperStatus;
    }
    
    public void setIfOperStatus(Integer ifOperStatus) {
        this.ifOperStatus = ifOperStatus;
    }
    
    public String getIfParentIfName() {
        return ifParentIfName;
    }
    
    public void setIfParentIfName(String ifParentIfName) {
        this.ifParentIfName = ifParentIfName;
    }
    
    /**
     * Returned as a String; IF_PHY_TYPE_ENUM holds Integer codes, so the two are not directly
     * comparable.
     */
    public String getIfPhyType() {
        return ifPhyType;
    }
    
    public void setIfPhyType(String ifPhyType) {
        this.ifPhyType = ifPhyType;
    }
    
    public String getIfPosition() {
        return ifPosition;
    }
    
    public void setIfPosition(String ifPosition) {
        this.ifPosition = ifPosition;
    }
    
    public Integer getIfRouterType() {
        return ifRouterType;
    }
    
    public void setIfRouterType(Integer ifRouterType) {
        this.ifRouterType = ifRouterType;
    }
    
    /**
     * The raw code; getBoolIfStatiEnable gives the Boolean view.
     */
    public Integer getIfStatiEnable() {
        return ifStatiEnable;
    }
    
    public void setIfStatiEnable(Integer ifStatiEnable) {
        this.ifStatiEnable = ifStatiEnable;
    }
    
    public Integer getStatMode() {
        return statMode;
    }
    
    public void setStatMode(Integer statMode) {
        this.statMode = statMode;
    }
    
    public Integer getIfStatItvl() {
        return ifStatItvl;
    }
    
    public void setIfStatItvl(Integer ifStatItvl) {
        this.ifStatItvl = ifStatItvl;
    }
    
    public String getIfTrunkIfName() {
        return ifTrunkIfName;
    }
    
    public void setIfTrunkIfName(String ifTrunkIfName) {
        this.ifTrunkIfName = ifTrunkIfName;
    }
    
    public Integer getIfV6State() {
        return ifV6State;
    }
    
    public void setIfV6State(Integer ifV6State) {
        this.ifV6State = ifV6State;
    }
    
    public Integer getInByteRate() {
        return inByteRate;
    }
    
    public void setInByteRate(Integer inByteRate) {
        this.inByteRate = inByteRate;
    }
    
    public String getPackIfName() {
        return packIfName;
    }
    
    public void setPackIfName(String packIfName) {
        this.packIfName = packIfName;
    }
    
    /**
     * May return null if nothing was set or added; the reference returned is the stored one, so
     * changes to it alter this model.
     */
    public Collection<Ipv4Address> getIpv4Addresss() {
        return ipv4Addresss;
    }
    
    /**
     * Keeps the caller's collection; later addIpv4Addresss calls append into it.
     */
    public void setIpv4Addresss(Collection<Ipv4Address> ipv4Addresss) {
        this.ipv4Addresss = ipv4Addresss;
    }
    
    public Collection<Ipv6Address> getIpv6Addresss() {
        return ipv6Addresss;
    }
    
    /**
     * Assigning null resets the field; the next add call creates a new list.
     */
    public void setIpv6Addresss(Collection<Ipv6Address> ipv6Addresss) {
        this.ipv6Addresss = ipv6Addresss;
    }
    
    public Collection<Ipv6AddrOper> getIpv6AddrOpers() {
        return ipv6AddrOpers;
    }
    
    public void setIpv6AddrOpers(Collection<Ipv6AddrOper> ipv6AddrOpers) {
        this.ipv6AddrOpers = ipv6AddrOpers;
    }
    
    public Boolean getIpv6Enable() {
        return ipv6Enable;
    }
    
    public void setIpv6Enable(Boolean ipv6Enable) {
        this.ipv6Enable = ipv6Enable;
    }
    
    public Integer getIpv6Mtu() {
        return ipv6Mtu;
    }
    
    public void setIpv6Mtu(Integer ipv6Mtu) {
        this.ipv6Mtu = ipv6Mtu;
    }
    
    public Boolean getIsActorBearSrv() {
        return isActorBearSrv;
    }
    
    public void setIsActorBearSrv(Boolean isActorBearSrv) {
        this.isActorBearSrv = isActorBearSrv;
    }
    
    public Boolean getIsAvailable() {
        return isAvailable;
    }
    
    public void setIsAvailable(Boolean isAvailable) {
        this.isAvailable = isAvailable;
    }
    
    public Boolean getIsL2SwitchPort() {
        return isL2SwitchPort;
    }
    
    public void setIsL2SwitchPort(Boolean isL2SwitchPort) {
        this.isL2SwitchPort = isL2SwitchPort;
    }
    
    /**
     * An Integer code, not a Boolean.
     */
    public Integer getIsPhysical() {
        return isPhysical;
    }
    
    public void setIsPhysical(Integer isPhysical) {
        this.isPhysical = isPhysical;
    }
    
    public Integer getOutByteRate() {
        return outByteRate;
    }
    
    public void setOutByteRate(Integer outByteRate) {
        this.outByteRate = outByteRate;
    }
    
    public Integer getTimeInternal() {
        return timeInternal;
    }
    
    public void setTimeInternal(Integer timeInternal) {
        this.timeInternal = timeInternal;
    }
    
    public String getUnNumIfName() {
        return unNumIfName;
    }
    
    public void setUnNumIfName(String unNumIfName) {
        this.unNumIfName = unNumIfName;
    }
    
    public Integer getVeGroupId() {
        return veGroupId;
    }
    
    public void setVeGroupId(Integer veGroupId) {
        this.veGroupId = veGroupId;
    }
    
    public Integer getVeType() {
        return veType;
    }
    
    public void setVeType(Integer veType) {
        this.veType = veType;
    }
    
    public String getVrfName() {
        return vrfName;
    }
    
    public void setVrfName(String vrfName) {
        this.vrfName = vrfName;
    }
    
    /**
     * A second name field; it does not affect identity or ordering.
     */
    public String getIfNameBackUp() {
        return ifNameBackUp;
    }
    
    public void setIfNameBackUp(String ifNameBackUp) {
        this.ifNameBackUp = ifNameBackUp;
    }
    
    public Integer getIpAddrCfgType() {
        return ipAddrCfgType;
    }
    
    /**
     * Expected to hold an IP_ADDR_CFG_TYPE_ENUM code, where 1 means configure and 0 means delete.
     */
    public void setIpAddrCfgType(Integer ipAddrCfgType) {
        this.ipAddrCfgType = ipAddrCfgType;
    }
    
    public String getIfIpAddr() {
        return ifIpAddr;
    }
    
    public void setIfIpAddr(String ifIpAddr) {
        this.ifIpAddr = ifIpAddr;
    }
    
    public String getSubnetMask() {
        return subnetMask;
    }
    
    public void setSubnetMask(String subnetMask) {
        this.subnetMask = subnetMask;
    }
    
    public Integer getIfClass() {
        return ifClass;
    }
    
    public void setIfClass(Integer ifClass) {
        this.ifClass = ifClass;
    }
    
    public Integer getIfDf() {
        return ifDf;
    }
    
    public void setIfDf(Integer ifDf) {
        this.ifDf = ifDf;
    }
    
    public Integer getIfTrapEnable() {
        return ifTrapEnable;
    }
    
    /**
     * Holds an IF_TRAP_ENABLE_ENUM code (0 or 1), per the field's comment.
     */
    public void setIfTrapEnable(Integer ifTrapEnable) {
        this.ifTrapEnable = ifTrapEnable;
    }
    
    public Integer getPortMode() {
        return portMode;
    }
    
    /**
     * Holds a PORT_MODE_ENUM code; 0 means mixed mode.
     */
    public void setPortMode(Integer portMode) {
        this.portMode = portMode;
    }
    
    /**
     * Paired with setl2SubIfFlag, whose name starts with a lower-case l.
     */
    public Boolean getL2SubIfFlag() {
        return l2SubIfFlag;
    }
    
    public Collection<NetSlice> getNetSlices() {
        return netSlices;
    }
    
    public void setNetSlices(Collection<NetSlice> netSlices) {
        this.netSlices = netSlices;
    }
    
    /**
     * Null until addSliceInstanceId adds a non-null ID or the setter assigns a collection.
     */
    public Collection<Integer> getSliceInstanceIds() {
        return sliceInstanceIds;
    }
    
    /**
     * Replaces the collection; later addSliceInstanceId calls append into the one given here.
     */
    public void setSliceInstanceIds(Collection<Integer> sliceInstanceIds) {
        this.sliceInstanceIds = sliceInstanceIds;
    }
    
    public Collection<PhyInterfaceCapability> getPhyInterfaceCapabilitys() {
        return phyInterfaceCapabilitys;
    }
    
    public void setPhyInterfaceCapabilitys(Collection<PhyInterfaceCapability> phyInterfaceCapabilitys) {
        this.phyInterfaceCapabilitys = phyInterfaceCapabilitys;
    }
    
    public Integer getIfBandwidth() {
        return ifBandwidth;
    }
    
    public void setIfBandwidth(Integer ifBandwidth) {
        this.ifBandwidth = ifBandwidth;
    }
    
    public Boolean getLoopEnable() {
        return loopEnable;
    }
    
    public void setLoopEnable(Boolean loopEnable) {
        this.loopEnable = loopEnable;
    }
    
    public Integer getLoopCheckTime() {
        return loopCheckTime;
    }
    
    public void setLoopCheckTime(Integer loopCheckTime) {
        this.loopCheckTime = loopCheckTime;
    }
    
    public Boolean getIsSplitPort() {
        return isSplitPort;
    }
    
    public void setIsSplitPort(Boolean isSplitPort) {
        this.isSplitPort = isSplitPort;
    }
    
    public Integer getIfIpStatiMode() {
        return ifIpStatiMode;
    }
    
    public void setIfIpStatiMode(Integer ifIpStatiMode) {
        this.ifIpStatiMode = ifIpStatiMode;
    }
    
    /**
     * Uses IF_IP_STATI_ENABLE_ENUM, where FALSE is 2, not 0.
     */
    public Integer getIfIpStatiEnable() {
        return ifIpStatiEnable;
    }
    
    /**
     * getBoolIfStatiEnable does not read this field; it reads ifStatiEnable.
     */
    public void setIfIpStatiEnable(Integer ifIpStatiEnable) {
        this.ifIpStatiEnable = ifIpStatiEnable;
    }
    
    public String getStrMemo() {
        return strMemo;
    }
    
    public void setStrMemo(String strMemo) {
        this.strMemo = strMemo;
    }
    
    /**
     * @return Boolean
     */
    public Boolean getCheckflag() {
        return checkflag;
    }
    
    public void setCheckflag(Boolean checkflag) {
        this.checkflag = checkflag;
    }
    
    /**
     * @return Integer
     */
    public Integer getFreeBandwidth() {
        return freeBandwidth;
    }
    
    public void setFreeBandwidth(Integer freeBandwidth) {
        this.freeBandwidth = freeBandwidth;
    }
    
    /**
     * @return Integer
     */
    public Integer getIfRoleAttr() {
        // Holds an IF_ROLE_ATTR_ENUM code: 0 for UNI, 1 for NNI.
        return ifRoleAttr;
    }
    
    public void setIfRoleAttr(Integer ifRoleAttr) {
        this.ifRoleAttr = ifRoleAttr;
    }
    
}

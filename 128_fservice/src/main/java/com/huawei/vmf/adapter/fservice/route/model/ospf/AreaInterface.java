package com.huawei.vmf.adapter.fservice.route.model.ospf;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**  
 * This class  implements the model of OSPF Area interface.
 */
public class AreaInterface extends VmfMO {
    /**
     * Serialized form id; changing it makes instances serialized before the change unreadable.
     */
    private static final long serialVersionUID = 2834493642543769356L;

    /**
     * Attribute name keys matching the field names below; KEYID keeps that spelling while the
     * field is keyId.
     */
    public static final String AREA_ID = "areaId";
    public static final String AUTH_TEXT_SIMPLE = "authTextSimple";
    public static final String KEYID = "keyId";
    public static final String AUTHENTICATION_MODE = "authenticationMode";
    public static final String BACKUP_DESIGNATED_ROUTER = "backupDesignatedRouter";
    public static final String CONFIG_COST = "configCost";
    public static final String DEAD_INTERVAL = "deadInterval";
    public static final String DESIGNATED_ROUTER = "designatedRouter";
    public static final String DR_PRIORITY = "drPriority";
    public static final String HELLO_INTERVAL = "helloInterval";
    public static final String IF_NAME = "ifName";
    public static final String INTERFACE_STATE = "interfaceState";
    public static final String MTU = "mtu";
    public static final String NETWORK_TYPE = "networkType";
    public static final String PEER_IP_IGNORE = "peerIpIgnore";
    public static final String PROCESS_ID = "processId";
    public static final String RETRANSMIT_INTERVAL = "retransmitInterval";
    public static final String SILENT_ENABLE = "silentEnable";
    public static final String TRANS_DELAY_INTERVAL = "transDelayInterval";
    public static final String VERSION = "version";

    private String areaId; // Area ID

    private Integer authenticationMode; // Authentication mode

    private String authTextSimple; // Plain text authentication password

    private String backupDesignatedRouter; // Backup designated router

    private Long configCost; // Cost value

    private Integer deadInterval; // Dead interval

    private String designatedRouter; // Designated Route

    private Integer drPriority; // Priority

    private Integer helloInterval; // Hello interval

    private String ifName; // Interface name

    private Integer interfaceState; // Interface Status

    private Long mtu;

    private Integer networkType; // Network type

    /**
     * Integer codes stored in interfaceState; note DR is 3 and BDR is 4, which is not the order of
     * declaration.
     */
    public static final class INTERFACE_STATE_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer BDR = 4;
        public static final Integer DOWN = 0;
        public static final Integer DR = 3;
        public static final Integer DROTHER = 5;
        public static final Integer LOOPBACK = 6;
        public static final Integer P_2_P = 2;
        public static final Integer WAITING = 1;
    }

    /**
     * Define the network type.
     */
    public static final class NETWORK_TYPE_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer BROADCAST = 0;
        public static final Integer NBMA = 1;
        public static final Integer P2MP = 2;
        public static final Integer P2P = 3;
    }

    /**
     * Define the peer IP ignore values.
     */
    public static final class PEER_IP_IGNORE_ENUM {
        public static final Integer DISABLE = 2;
        public static final Integer ENABLE = 1;
    }

    /**
     * AUTHENTICATION_MODE_ENUM.
     */
    public static final class AUTHENTICATION_MODE_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer HMAC_MD5 = 3;
        public static final Integer KEYCHAIN = 5;
        public static final Integer MD5 = 2;
        public static final Integer NONE = 0;
        public static final Integer NULL = 1;
        public static final Integer SIMPLE = 4;
        public static final Integer HMAC_SHA256 = 6;
    }

    private Integer peerIpIgnore; // Peer IP ignore

    private Long processId; // Route process id

    private Integer retransmitInterval;

    private Boolean silentEnable;

    private Integer transDelayInterval; // Transmission delay

    /**
     * Fixed to OSPFv2 for every instance; it takes part in equals and hashCode and cannot be
     * changed through the setter.
     */
    private final Integer version = OspfSite.VERSION_ENUM.VERSION_ENUM_2;

    // Smart discover feature enabled or disabled
    private Boolean smartDiscover;

    // BFD block is BFD block or BFD unblock
    private Boolean bfdblock;

    // BFD feature enabled or disabled
    private Boolean bfdEnable;

    // Detect Multiplier value of BFD
    private Integer bfdDetectMultiplierValue;

    // Minimum Transmit Interval
    private Long bfdMinTxInterval;

    // Minimum Receive Interval
    private Long bfdMinRxInterval;
    
    // BFD and FRR binding enabled or not
    private Boolean frrBindingFlag;

    // The key identifier of the OSPF interface
    private Long keyId;

    // MD5 authentication password of the OSPF interface
    private String authTextMd5;

    // Process is block or unblock
    private Boolean ldpSyncBlock;

    // LDP synchronization feature enabled
    private Boolean ldpSynchronicEnable;

    private Boolean maxCostFlag; // LDP synchronization max cost

    private Boolean infiniteFlag; // LDP synchronization Infinite

    private Long maxCostInterval; // Set a LDP synchronization delay time

    /**
     * Always reports OSPFv2, consistent with the fixed version field.
     */
    public FeatureName getFeatureName() {
        return FeatureName.OSPFV2;
    }

    /**
     * The version is fixed to OSPFv2; the given value is ignored.
     */
    public void setVersion(Integer version) {
        // Intentional no-op because the version field is final; a caller or mapper that sets the
        // version has no effect and raises no error.
        return;
    }

    /**
     * Identity is the inherited key plus process, version, area id and interface name; timers,
     * cost, BFD, LDP and authentication settings are left out, so two interfaces differing only in
     * those compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The superclass check runs first, so the device and router-level identity must also
        // match.
        if (!super.equals(obj)) {
            return false;
        }
        // Exact class match keeps equality symmetric if subclasses are added.
        if (getClass() != obj.getClass()) {
            return false;
        }
        AreaInterface other = (AreaInterface) obj;
        // Objects.equals treats two null fields as equal, so objects with no interface name yet
        // can still match.
        return Objects.equals(processId, other.processId) && Objects.equals(version, other.version)
                && Objects.equals(areaId, other.areaId) && Objects.equals(ifName, other.ifName);
    }

    /**
     * Uses exactly the fields compared in equals; keep the two in step when changing the identity.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((processId == null) ? 0 : processId.hashCode());
        result = prime * result + ((version == null) ? 0 : version.hashCode());
        result = prime * result + ((areaId == null) ? 0 : areaId.hashCode());
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        return result;
    }

    /**
     * Prints only identity fields; authentication passwords and other settings are not shown.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(this.getClass().getSimpleName()).append("[devID=").append(getDevID()).append(", vrID=")
                .append(getVrID()).append(", processId=").append(processId).append(", version=").append(version)
                .append(", areaId=").append(areaId).append(", ifName=").append(ifName).append("]");
        return builder.toString();
    }

    /**
     * Get the area id.
     * 
     * @return the areaId
     */
    public String getAreaId() {
        return areaId;
    }

    /**
     * Get the authentication mode.
     * 
     * @return the authenticationMode
     */
    public Integer getAuthenticationMode() {
        return authenticationMode;
    }

    /**
     * Get the authentication text simple.
     * 
     * @return the authTextSimple
     */
    public String getAuthTextSimple() {
        return authTextSimple;
    }

    /**
     * Get the backup designated router.
     * 
     * @return the backupDesignatedRouter
     */
    public String getBackupDesignatedRouter() {
        return backupDesignatedRouter;
    }

    /**
     * Get the cost.
     * 
     * @return the configCost
     */
    public Long getConfigCost() {
        return configCost;
    }

    /**
     * Get the dead interval.
     * 
     * @return the deadInterval
     */
    public Integer getDeadInterval() {
        return deadInterval;
    }

    /**
     * Get the designated router.
     * 
     * @return the designatedRouter
     */
    public String getDesignatedRouter() {
        return designatedRouter;
    }

    /**
     * Get the designated router priority.
     * 
     * @return the drPriority
     */
    public Integer getDrPriority() {
        return drPriority;
    }

    /**
     * Get the Hello interval time.
     * 
     * @return the helloInterval
     */
    public Integer getHelloInterval() {
        return helloInterval;
    }

    /**
     * Get the interface name.
     * 
     * @return the ifName
     */
    public String getIfName() {
        return ifName;
    }

    /**
     * Get the interface state.
     * 
     * @return the interfaceState
     */
    public Integer getInterfaceState() {
        return interfaceState;
    }

    /**
     * Get the interface MTU.
     * 
     * @return the mtu
     */
    public Long getMtu() {
        return mtu;
    }

    /**
     * Get the network type.
     * 
     * @return the networkType
     */
    public Integer getNetworkType() {
        return networkType;
    }

    /**
     * Get the peer ip ignore.
     * 
     * @return the peerIpIgnore
     */
    public Integer getPeerIpIgnore() {
        return peerIpIgnore;
    }

    /**
     * Get the process id.
     * 
     * @return the processId
     */
    public Long getProcessId() {
        return processId;
    }

    /**
     * Get the retransmit interval.
     * 
     * @return the retransmitInterval
     */
    public Integer getRetransmitInterval() {
        return retransmitInterval;
    }

    /**
     * Get the value of silentEnable flag.
     * 
     * @return the silentEnable
     */
    public Boolean getSilentEnable() {
        return silentEnable;
    }

    /**
     * Get the trans delay interval.
     * 
     * @return the transDelayInterval
     */
    public Integer getTransDelayInterval() {
        return transDelayInterval;
    }

    /**
     * Get a OSPF route process version.
     * 
     * @return the version
     */
    public Integer getVersion() {
        // Always the fixed OSPFv2 value, never null.
        return this.version;
    }

    /**
     * Get the value of smart discover flag.
     * 
     * @return the smartDiscover
     */
    public Boolean getSmartDiscover() {
        return smartDiscover;
    }

    /**
     * Get the value of bfdblock flag.
     * 
     * @return the bfdblock
     */
    public Boolean getBfdblock() {
        return bfdblock;
    }

    /**
     * Get the BFD enable flag.
     * 
     * @return the bfdEnable
     */
    public Boolean getBfdEnable() {
        return bfdEnable;
    }

    /**
     * Get the BFD detectMultiplierValue.
     * 
     * @return the bfdDetectMultiplierValue
     */
    public Integer getBfdDetectMultiplierValue() {
        return bfdDetectMultiplierValue;
    }

    /**
     * Get the BFD minimum tx interval.
     * 
     * @return the bfdMinTxInterval
     */
    public Long getBfdMinTxInterval() {
        return bfdMinTxInterval;
    }

    /**
     * Get the BFD minimum rx interval.
     * 
     * @return the bfdMinRxInterval
     */
    public Long getBfdMinRxInterval() {
        return bfdMinRxInterval;
    }

    /**
     * Get the frrBindingFlag flag.
     * 
     * @return the frrBindingFlag
     */
    public Boolean getFrrBindingFlag() {
        return frrBindingFlag;
    }

    /**
     * Get the key id.
     * 
     * @return the keyId
     */
    public Long getKeyId() {
        return keyId;
    }

    /**
     * Get the authTextMd5.
     * 
     * @return the authTextMd5
     */
    public String getAuthTextMd5() {
        return authTextMd5;
    }

    /**
     * Get the value of ldpSyncBlock flag.
     * 
     * @return the ldpSyncBlock
     */
    public Boolean getLdpSyncBlock() {
        return ldpSyncBlock;
    }

    /**
     * Get the value of ldpSynchronicEnable flag.
     * 
     * @return the ldpSynchronicEnable
     */
    public Boolean getLdpSynchronicEnable() {
        return ldpSynchronicEnable;
    }

    /**
     * Get the value of maxCostFlag.
     * 
     * @return the maxCostFlag
     */
    public Boolean getMaxCostFlag() {
        return maxCostFlag;
    }

    /**
     * Get the value of infiniteFlag.
     * 
     * @return the infiniteFlag
     */
    public Boolean getInfiniteFlag() {
        return infiniteFlag;
    }

    /**
     * Get the maxCostInterval.
     * 
     * @return the maxCostInterval
     */
    public Long getMaxCostInterval() {
        return maxCostInterval;
    }

    /**
     * Set the area id.
     * 
     * @param areaId the areaId to set
     */
    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    /**
     * Set the authentication mode.
     * 
     * @param authenticationMode the authenticationMode to set
     */
    public void setAuthenticationMode(Integer authenticationMode) {
        this.authenticationMode = authenticationMode;
    }

    /**
     * Set the authentication text simple.
     * 
     * @param authTextSimple the authTextSimple to set
     */
    public void setAuthTextSimple(String authTextSimple) {
        this.authTextSimple = authTextSimple;
    }

    /**
     * Set the backup designated router.
     * 
     * @param backupDesignatedRouter the backupDesignatedRouter to set
     */
    public void setBackupDesignatedRouter(String backupDesignatedRouter) {
        this.backupDesignatedRouter = backupDesignatedRouter;
    }

    /**
     * Set the cost.
     * 
     * @param configCost the cost to set
     */
    public void setConfigCost(Long configCost) {
        this.configCost = configCost;
    }

    /**
     * Set the dead interval.
     * 
     * @param deadInterval the deadInterval to set
     */
    public void setDeadInterval(Integer deadInterval) {
        this.deadInterval = deadInterval;
    }

    /**
     * Set the designated router.
     * 
     * @param designatedRouter the designatedRouter to set
     */
    public void setDesignatedRouter(String designatedRouter) {
        this.designatedRouter = designatedRouter;
    }

    /**
     * Set the designated router priority.
     * 
     * @param drPriority the drPriority to set
     */
    public void setDrPriority(Integer drPriority) {
        this.drPriority = drPriority;
    }

    /**
     * Set the hello interval.
     * 
     * @param helloInterval the helloInterval to set
     */
    public void setHelloInterval(Integer helloInterval) {
        this.helloInterval = helloInterval;
    }

    /**
     * Set the interface name.
     * 
     * @param ifName the ifName to set
     */
    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    /**
     * Set the interface state.
     * 
     * @param interfaceState the interfaceState to set
     */
    public void setInterfaceState(Integer interfaceState) {
        this.interfaceState = interfaceState;
    }

    /**
     * Set the interface MTU.
     * 
     * @param mtu the mtu to set
     */
    public void setMtu(Long mtu) {
        this.mtu = mtu;
    }

    /**
     * Set the network type.
     * 
     * @param networkType the networkType to set
     */
    public void setNetworkType(Integer networkType) {
        this.networkType = networkType;
    }

    /**
     * Set the peer ip ignore.
     * 
     * @param peerIpIgnore the peerIpIgnore to set
     */
    public void setPeerIpIgnore(Integer peerIpIgnore) {
        this.peerIpIgnore = peerIpIgnore;
    }

    /**
     * Set the process id.
     * 
     * @param processId the processId to set
     */
    public void setProcessId(Long processId) {
        this.processId = processId;
    }

    /**
     * Set the retransmit interval
     * 
     * @param retransmitInterval the retransmitInterval to set
     */
    public void setRetransmitInterval(Integer retransmitInterval) {
        this.retransmitInterval = retransmitInterval;
    }

    /**
     * Set the silentEnable mode.
     * 
     * @param silentEnable the silentEnable to set
     */
    public void setSilentEnable(Boolean silentEnable) {
        this.silentEnable = silentEnable;
    }

    /**
     * Set the trans delay interval.
     * 
     * @param transDelayInterval the transDelayInterval to set
     */
    public void setTransDelayInterval(Integer transDelayInterval) {
        this.transDelayInterval = transDelayInterval;
    }

    /**
     * Set the value of smart discover.
     * 
     * @param smartDiscover the smartDiscover to set
     */
    public void setSmartDiscover(Boolean smartDiscover) {
        this.smartDiscover = smartDiscover;
    }

    /** 
     * Set the value of bfdblock.
     * 
     * @param bfdblock the bfdblock to set
     */
    public void setBfdblock(Boolean bfdblock) {
        this.bfdblock = bfdblock;
    }

    /**
     * Set the BFD feature.
     *  
     * @param bfdEnable the bfdEnable to set
     */
    public void setBfdEnable(Boolean bfdEnable) {
        this.bfdEnable = bfdEnable;
    }

    /**
     * Set the BFD detect multiplier value of OSPF interface.
     * 
     * @param bfdDetectMultiplierValue the bfdDetectMultiplierValue to set
     */
    public void setBfdDetectMultiplierValue(Integer bfdDetectMultiplierValue) {
        this.bfdDetectMultiplierValue = bfdDetectMultiplierValue;
    }

    /**
     * Set the BFD minimum transmit interval.
     * 
     * @param bfdMinTxInterval the bfdMinTxInterval to set
     */
    public void setBfdMinTxInterval(Long bfdMinTxInterval) {
        this.bfdMinTxInterval = bfdMinTxInterval;
    }

    /**
     * Set the BFD minimum receive interval.
     * 
     * @param bfdMinRxInterval the bfdMinRxInterval to set
     */
    public void setBfdMinRxInterval(Long bfdMinRxInterval) {
        this.bfdMinRxInterval = bfdMinRxInterval;
    }

    /**
     * Set the frrBindingFlag.
     * 
     * @param frrBindingFlag the frrBindingFlag to set
     */
    public void setFrrBindingFlag(Boolean frrBindingFlag) {
        this.frrBindingFlag = frrBindingFlag;
    }

    /**
     * Set the keyId. 
     * 
     * @param keyId the keyId to set
     */
    public void setKeyId(Long keyId) {
        this.keyId = keyId;
    }

    /**
     *  Set the authTextMd5.
     *
     * @param authTextMd5 the authTextMd5 to set
     */
    public void setAuthTextMd5(String authTextMd5) {
        this.authTextMd5 = authTextMd5;
    }

    /**
     * Set the value of ldpSyncBlock.
     * 
     * @param ldpSyncBlock the ldpSyncBlock to set
     */
    public void setLdpSyncBlock(Boolean ldpSyncBlock) {
        this.ldpSyncBlock = ldpSyncBlock;
    }

    /**
     * Set the value of ldpSynchronicEnable flag.
     * 
     * @param ldpSynchronicEnable the ldpSynchronicEnable to set
     */
    public void setLdpSynchronicEnable(Boolean ldpSynchronicEnable) {
        this.ldpSynchronicEnable = ldpSynchronicEnable;
    }

    /**
     * Set the value of maxCostFlag flag.
     * 
     * @param maxCostFlag the maxCostFlag to set
     */
    public void setMaxCostFlag(Boolean maxCostFlag) {
        this.maxCostFlag = maxCostFlag;
    }

    /**
     * Set the infiniteFlag flag.
     * 
     * @param infiniteFlag the infiniteFlag to set
     */
    public void setInfiniteFlag(Boolean infiniteFlag) {
        this.infiniteFlag = infiniteFlag;
    }

    /**
     * Set the maxCostInterval.
     * 
     * @param maxCostInterval the maxCostInterval to set
     */
    public void setMaxCostInterval(Long maxCostInterval) {
        this.maxCostInterval = maxCostInterval;
    }
}

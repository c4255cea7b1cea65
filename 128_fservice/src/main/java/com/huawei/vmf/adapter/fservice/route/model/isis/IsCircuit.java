package com.huawei.vmf.adapter.fservice.route.model.isis;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * ISIS Circuit Entity.
 */
public class IsCircuit extends VmfMO {
    private static final long serialVersionUID = -4241500253864276875L;

    /**
     * IF_NAME.
     */
    public static final String IF_NAME = "ifName";

    /**
     * INSTANCE_ID.
     */
    public static final String INSTANCE_ID = "instanceId";

    /**
     * IPV4_ENABLE.
     */
    public static final String IPV4_ENABLE = "ipv4Enable";

    /**
     * IPV6_ENABLE.
     */
    public static final String IPV6_ENABLE = "ipv6Enable";

    /**
     * LEVEL1_COST.
     */
    public static final String LEVEL1_COST = "level1Cost";

    /**
     * LEVEL1_HELLO_TIMER.
     */
    public static final String LEVEL1_HELLO_TIMER = "level1HelloTimer";

    /**
     * LEVEL2_COST.
     */
    public static final String LEVEL2_COST = "level2Cost";

    /**
     * LEVEL2_HELLO_TIMER.
     */
    public static final String LEVEL2_HELLO_TIMER = "level2HelloTimer";

    /**
     * SILENT_ENABLE.
     */
    public static final String SILENT_ENABLE = "silentEnable";

    /**
     * TYPE_P2P_ENABLE.
     */
    public static final String TYPE_P2P_ENABLE = "typeP2pEnable";

    /**
     * P2P_PEER_IP_IGNORE.
     */
    public static final String P2P_PEER_IP_IGNORE = "p2pPeerIpIgnore";

    /**
     * HELLO_MODE.
     */
    public static final String HELLO_MODE = "helloMode";

    private String ifName;

    private Long instanceId;

    private Boolean ipv4Enable;

    private Boolean ipv6Enable;

    private Long level1Cost;

    private Long level1HelloTimer;

    private Long level2Cost;

    private Long level2HelloTimer;

    private Boolean silentEnable;

    private Boolean typeP2pEnable;

    private Boolean p2pPeerIpIgnore;


    /**
     * Appends the given entries to this circuit's hello authentication list. A null or empty
     * argument returns early, so it never creates the list and never clears one that already
     * exists. The list is created lazily as an ArrayList only when there is something to add.
     * Repeated calls keep adding, and duplicates are not filtered out.
     */
    public void addIsHelloAuthtications(Collection<IsHelloAuthtication> isHelloAuthtications) {
        if (CollectionUtils.isEmpty(isHelloAuthtications)) {
            return;
        }
        // The field may still be null here, or it may hold whatever collection
        // setIsHelloAuthtications stored. In that second case addAll writes into the caller's
        // collection, so that collection has to accept additions.
        if (null == this.isHelloAuthtications) {
            this.isHelloAuthtications = new ArrayList<IsHelloAuthtication>();
        }
        this.isHelloAuthtications.addAll(isHelloAuthtications);
    }


    /*
     * (non-Javadoc)
     * 
     * @see com.huawei.vmf.adapter.fservice.model.VmfMO#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        // Identity short-circuit. It also covers the case where both references point to the same
        // object before any field is compared.
        if (this == obj) {
            return true;
        }
        // The base class decides equality of its own fields first. This call also has to reject a
        // null obj, since getClass below dereferences obj without checking for null.
        if (!super.equals(obj)) {
            return false;
        }
        // Exact class match, not instanceof. A subclass instance is therefore never equal to a
        // plain IsCircuit, which keeps equals symmetric.
        if (getClass() != obj.getClass()) {
            return false;
        }
        IsCircuit other = (IsCircuit)obj;

        // Identity is instanceId plus ifName on top of the base fields. Costs, timers, flags and
        // the authentication list are ignored, so two circuits that differ only in settings
        // compare equal.
        if (!Objects.equals(this.instanceId, other.instanceId)) {
            return false;
        }
        if (!Objects.equals(this.ifName, other.ifName)) {
            return false;
        }
        return true;
    }


    /**
     * Every circuit reports the ISISCOMM feature, the same value used by the other IS-IS entities
     * in this package.
     */
    public FeatureName getFeatureName() {
        return FeatureName.ISISCOMM;
    }


    /*
     * (non-Javadoc)
     * 
     * @see com.huawei.vmf.adapter.fservice.model.VmfMO#hashCode()
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        // Starts from the base hash and folds in the same two fields that equals compares. If
        // either method gains or loses a field, the other must change with it to keep the equals
        // and hashCode contract.
        int result = super.hashCode();
        // A null field contributes 0, which matches Objects.equals treating two nulls as equal.
        // For example, instanceId 5 with a null ifName gives (31 * base + 5) * 31 + 0.
        result = prime * result + ((this.instanceId == null) ? 0 : this.instanceId.hashCode());
        result = prime * result + ((this.ifName == null) ? 0 : this.ifName.hashCode());
        return result;
    }


    /*
     * (non-Javadoc)
     * 
     * @see com.huawei.vmf.adapter.fservice.model.VmfMO#toString()
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The output lists only the key fields, so configuration values such as costs or
        // authentication entries never appear in logs.
        builder.append(getClass().getSimpleName());
        builder.append("[devID=");
        builder.append(this.getDevID());
        builder.append(", vrID=");
        builder.append(this.getVrID());
        builder.append(", instanceId=");
        builder.append(this.instanceId);
        builder.append(", ifName=");
        builder.append(this.ifName);
        builder.append("]");
        return builder.toString();
    }

    /**
     * @return the ifName
     */
    public String getIfName() {
        return ifName;
    }

    /**
     * @return the instanceId
     */
    public Long getInstanceId() {
        return instanceId;
    }

    /**
     * @return the ipv4Enable
     */
    public Boolean getIpv4Enable() {
        return ipv4Enable;
    }

    /**
     * @return the ipv6Enable
     */
    public Boolean getIpv6Enable() {
        return ipv6Enable;
    }

    /**
     * @return the level1Cost
     */
    public Long getLevel1Cost() {
        return level1Cost;
    }

    /**
     * @return the level1HelloTimer
     */
    public Long getLevel1HelloTimer() {
        return level1HelloTimer;
    }

    /**
     * @return the level2Cost
     */
    public Long getLevel2Cost() {
        return level2Cost;
    }

    /**
     * @return the level2HelloTimer
     */
    public Long getLevel2HelloTimer() {
        return level2HelloTimer;
    }

    /**
     * @return the silentEnable
     */
    public Boolean getSilentEnable() {
        return silentEnable;
    }

    /**
     * @return the typeP2pEnable
     */
    public Boolean getTypeP2pEnable() {
        return typeP2pEnable;
    }

    /**
     * @return the p2pPeerIpIgnore
     */
    public Boolean getP2pPeerIpIgnore() {
        return p2pPeerIpIgnore;
    }

    /**
     * @return the circuitLevelType
     */
    public Integer getCircuitLevelType() {
        return circuitLevelType;
    }

    /**
     * @return the level1HoldMultiplier
     */
    public Long getLevel1HoldMultiplier() {
        return level1HoldMultiplier;
    }

    /**
     * @return the level2HoldMultiplier
     */
    public Long getLevel2HoldMultiplier() {
        return level2HoldMultiplier;
    }

    /**
     * @return the helloMode
     */
    public Integer getHelloMode() {
        return helloMode;
    }

    /**
     * @return the p2pHelloTimer
     */
    public Long getP2pHelloTimer() {
        return p2pHelloTimer;
    }

    /**
     * @return the p2pHoldMulti
     */
    public Long getP2pHoldMulti() {
        return p2pHoldMulti;
    }

    /**
     * @return the ldpSyncState
     */
    public Integer getLdpSyncState() {
        return ldpSyncState;
    }

    /**
     * @return the ldpSyncTimerEnable
     */
    public Boolean getLdpSyncTimerEnable() {
        return ldpSyncTimerEnable;
    }

    /**
     * @return the ldpSyncTimer
     */
    public Long getLdpSyncTimer() {
        return ldpSyncTimer;
    }

    /**
     * @return the ldpSynInfinite
     */
    public Boolean getLdpSynInfinite() {
        return ldpSynInfinite;
    }

    /**
     * @return the peerHoldMaxCostTimer
     */
    public Long getPeerHoldMaxCostTimer() {
        return peerHoldMaxCostTimer;
    }

    /**
     * @return the isHelloAuthtications
     */
    public Collection<IsHelloAuthtication> getIsHelloAuthtications() {
        // Returns the live collection, not a copy, so callers can change this object's state
        // through it. It stays null until something is set or added.
        return isHelloAuthtications;
    }

    /**
     * @param ifName the ifName to set
     */
    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    /**
     * @param instanceId the instanceId to set
     */
    public void setInstanceId(Long instanceId) {
        this.instanceId = instanceId;
    }

    /**
     * @param ipv4Enable the ipv4Enable to set
     */
    public void setIpv4Enable(Boolean ipv4Enable) {
        this.ipv4Enable = ipv4Enable;
    }

    /**
     * @param ipv6Enable the ipv6Enable to set
     */
    public void setIpv6Enable(Boolean ipv6Enable) {
        this.ipv6Enable = ipv6Enable;
    }

    /**
     * @param level1Cost the level1Cost to set
     */
    public void setLevel1Cost(Long level1Cost) {
        this.level1Cost = level1Cost;
    }

    /**
     * @param level1HelloTimer the level1HelloTimer to set
     */
    public void setLevel1HelloTimer(Long level1HelloTimer) {
        this.level1HelloTimer = level1HelloTimer;
    }

    /**
     * @param level2Cost the level2Cost to set
     */
    public void setLevel2Cost(Long level2Cost) {
        this.level2Cost = level2Cost;
    }

    /**
     * @param level2HelloTimer the level2HelloTimer to set
     */
    public void setLevel2HelloTimer(Long level2HelloTimer) {
        this.level2HelloTimer = level2HelloTimer;
    }

    /**
     * @param silentEnable the silentEnable to set
     */
    public void setSilentEnable(Boolean silentEnable) {
        this.silentEnable = silentEnable;
    }

    /**
     * @param typeP2pEnable the typeP2pEnable to set
     */
    public void setTypeP2pEnable(Boolean typeP2pEnable) {
        this.typeP2pEnable = typeP2pEnable;
    }

    /**
     * @param p2pPeerIpIgnore the p2pPeerIpIgnore to set
     */
    public void setP2pPeerIpIgnore(Boolean p2pPeerIpIgnore) {
        this.p2pPeerIpIgnore = p2pPeerIpIgnore;
    }

    /**
     * @param circuitLevelType the circuitLevelType to set
     */
    public void setCircuitLevelType(Integer circuitLevelType) {
        this.circuitLevelType = circuitLevelType;
    }

    /**
     * @param level1HoldMultiplier the level1HoldMultiplier to set
     */
    public void setLevel1HoldMultiplier(Long level1HoldMultiplier) {
        this.level1HoldMultiplier = level1HoldMultiplier;
    }

    /**
     * @param level2HoldMultiplier the level2HoldMultiplier to set
     */
    public void setLevel2HoldMultiplier(Long level2HoldMultiplier) {
        this.level2HoldMultiplier = level2HoldMultiplier;
    }

    /**
     * @param helloMode the helloMode to set
     */
    public void setHelloMode(Integer helloMode) {
        this.helloMode = helloMode;
    }

    /**
     * @param p2pHelloTimer the p2pHelloTimer to set
     */
    public void setP2pHelloTimer(Long p2pHelloTimer) {
        this.p2pHelloTimer = p2pHelloTimer;
    }

    /**
     * @param p2pHoldMulti the p2pHoldMulti to set
     */
    public void setP2pHoldMulti(Long p2pHoldMulti) {
        this.p2pHoldMulti = p2pHoldMulti;
    }

    /**
     * @param ldpSyncState the ldpSyncState to set
     */
    public void setLdpSyncState(Integer ldpSyncState) {
        this.ldpSyncState = ldpSyncState;
    }

    /**
     * @param ldpSyncTimerEnable the ldpSyncTimerEnable to set
     */
    public void setLdpSyncTimerEnable(Boolean ldpSyncTimerEnable) {
        this.ldpSyncTimerEnable = ldpSyncTimerEnable;
    }

    /**
     * @param ldpSyncTimer the ldpSyncTimer to set
     */
    public void setLdpSyncTimer(Long ldpSyncTimer) {
        this.ldpSyncTimer = ldpSyncTimer;
    }

    /**
     * @param ldpSynInfinite the ldpSynInfinite to set
     */
    public void setLdpSynInfinite(Boolean ldpSynInfinite) {
        this.ldpSynInfinite = ldpSynInfinite;
    }

    /**
     * @param peerHoldMaxCostTimer the peerHoldMaxCostTimer to set
     */
    public void setPeerHoldMaxCostTimer(Long peerHoldMaxCostTimer) {
        this.peerHoldMaxCostTimer = peerHoldMaxCostTimer;
    }

    /**
     * @param isHelloAuthtications the isHelloAuthtications to set
     */
    public void setIsHelloAuthtications(Collection<IsHelloAuthtication> isHelloAuthtications) {
        // Stores the reference as given, with no copy. Passing null clears the list, and a later
        // addIsHelloAuthtications will then create a new ArrayList.
        this.isHelloAuthtications = isHelloAuthtications;
    }

    /**
     * CIRCUIT_LEVEL_TYPE.
     */
    public static final String CIRCUIT_LEVEL_TYPE = "circuitLevelType";

    /**
     * LEVEL1_HOLD_MULTIPLIER.
     */
    public static final String LEVEL1_HOLD_MULTIPLIER = "level1HoldMultiplier";

    /**
     * LEVEL2_HOLD_MULTIPLIER.
     */
    public static final String LEVEL2_HOLD_MULTIPLIER = "level2HoldMultiplier";


    /**
     * LDP_SYNC_STATE.
     */
    public static final String LDP_SYNC_STATE = "ldpSyncState";

    /**
     * LDP_SYNC_TIMER_ENABLE.
     */
    public static final String LDP_SYNC_TIMER_ENABLE = "ldpSyncTimerEnable";

    /**
     * LDP_SYN_INFINITE.
     */
    public static final String LDP_SYN_INFINITE = "ldpSynInfinite";
    
    /**
     * IS_HELLO_AUTHTICATIONS.
     */
    public static final String IS_HELLO_AUTHTICATIONS = "isHelloAuthtications";
    
    /**
     * P2PHELLOTIMER.
     */
    public static final String P2PHELLOTIMER = "p2pHelloTimer";
    
    /**
     * P2PHOLDMULTI.
     */
    public static final String P2PHOLDMULTI = "p2pHoldMulti";
    
    /**
     * LDPSYNCTIMER.
     */
    public static final String LDPSYNCTIMER = "ldpSyncTimer";
    
    
    /**
     * CIRCUIT_PEER_HOLDMAXCOST_TIMER.
     */
    public static final String CIRCUIT_PEER_HOLDMAXCOST_TIMER = "peerHoldMaxCostTimer";

    /**
     * These fields take their allowed codes from the nested *_ENUM classes: circuitLevelType from
     * CIRCUIT_LEVEL_TYPE_ENUM and helloMode from HELLO_MODE_ENUM. The setters do not check the
     * range.
     */
    private Integer circuitLevelType;
    private Long level1HoldMultiplier;
    private Long level2HoldMultiplier;
    private Integer helloMode;
    private Long p2pHelloTimer;
    private Long p2pHoldMulti;

    /**
     * ldpSyncState takes codes from LDP_SYNC_STATE_ENUM. Null means the value was not set, which
     * is a different state from NO_CONFIG (code 1).
     */
    private Integer ldpSyncState;
    private Boolean ldpSyncTimerEnable;
    private Long ldpSyncTimer;
    private Boolean ldpSynInfinite;
    private Long peerHoldMaxCostTimer;
    private Collection<IsHelloAuthtication> isHelloAuthtications;
    

    /**
     * the enum value of CIRCUIT_LEVEL_TYPE.
     */
    public static final class CIRCUIT_LEVEL_TYPE_ENUM {
        /**
         * default serial version id.
         */
        private static final long serialVersionUID = 1L;

        /**
         * LEVEL_1.
         */
        public static final Integer LEVEL_1 = 1;

        /**
         * LEVEL_1_2.
         */
        public static final Integer LEVEL_1_2 = 3;

        /**
         * LEVEL_2.
         */
        public static final Integer LEVEL_2 = 2;
    }

    /**
     * the enum value of LDP_SYNC_STATE.
     */
    public static final class LDP_SYNC_STATE_ENUM {
        /**
         * default serial version id.
         */
        private static final long serialVersionUID = 1L;

        /**
         * NO_CONFIG.
         */
        public static final Integer NO_CONFIG = 1;

        /**
         * ENABLE.
         */
        public static final Integer ENABLE = 2;

        /**
         * BLOCK.
         */
        public static final Integer BLOCK = 3;
    }
    
    /**
     * the enum value of HELLO_MODE.
     */
    public static final class HELLO_MODE_ENUM {
        /**
         * default serial version id.
         */
        private static final long serialVersionUID = 1L;
        
        /**
         * NORMAL.
         */
        public static final Integer NORMAL = 1;
        
        /**
         * SMALL.
         */
        public static final Integer SMALL = 2;
        
        /**
         * PADDING.
         */
        public static final Integer PADDING = 3;
    }
    
    
    
}

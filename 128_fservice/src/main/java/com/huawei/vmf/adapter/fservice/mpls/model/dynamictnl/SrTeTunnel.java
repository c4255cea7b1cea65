/*
 * Models one SR-TE tunnel record: its scalar attributes, the LSPs under it, and the L3VPN, PW and
 * VPLS services that refer to it. The public String constants spell out the property names of most
 * fields, and the nested classes list the integer codes that the Integer status and mode fields
 * hold. Lombok @Data generates the accessors, but the explicit equals and hashCode replace
 * Lombok's, so equality is the base class's equality plus tunnelName. The add methods append to
 * each service or LSP collection and create it on first use, and getFeatureName tags every
 * instance as MPLS.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl;

import com.huawei.vmf.adapter.fservice.mpls.model.srte.L3vpnInfo;
import com.huawei.vmf.adapter.fservice.mpls.model.srte.LdpPwInfo;
import com.huawei.vmf.adapter.fservice.mpls.model.srte.StaticPwInfo;
import com.huawei.vmf.adapter.fservice.mpls.model.srte.VplsLdpPwInfo;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import lombok.Data;
import lombok.ToString;

import org.springframework.util.CollectionUtils;

/**
 * SrTeTunnel
 *
 */
@Data
@ToString(callSuper = true)
public class SrTeTunnel extends SrTeTunnelBase {
    /**
     * ADMIN_STATUS
     */
    public static final String ADMIN_STATUS = "adminStatus";

    /**
     * BI_DIRECTIONAL
     */
    public static final String BI_DIRECTIONAL = "biDirectional";

    /**
     * BIND_BI_STATIC_LSP_NAME
     */
    public static final String BIND_BI_STATIC_LSP_NAME = "bindBiStaticLspName";

    /**
     * HOT_STANDBY_SWITCH_REASON
     */
    public static final String HOT_STANDBY_SWITCH_REASON = "hotStandbySwitchReason";

    /**
     * IFRR_STATUS
     */
    public static final String IFRR_STATUS = "ifrrStatus";

    /**
     * SRTE_TNL_LSPS
     */
    public static final String SRTE_TNL_LSPS = "srTeTnlLsps";

    /**
     * MPLS_TUNNEL_EGRESS_LSRID
     */
    public static final String MPLS_TUNNEL_EGRESS_LSRID = "mplsTunnelEgressLSRId";

    /**
     * MPLS_TUNNEL_INDEX
     */
    public static final String MPLS_TUNNEL_INDEX = "mplsTunnelIndex";

    /**
     * MPLS_TUNNEL_INGRESS_LSRID
     */
    public static final String MPLS_TUNNEL_INGRESS_LSRID = "mplsTunnelIngressLSRId";

    /**
     * OPER_STATUS
     */
    public static final String OPER_STATUS = "operStatus";

    /**
     * PASSIVE_TUNNEL
     */
    public static final String PASSIVE_TUNNEL = "passiveTunnel";

    /**
     * RESV_FOR_BINDING
     */
    public static final String RESV_FOR_BINDING = "resvForBinding";

    /**
     * SR_TE_TUNNEL_ADV
     */
    public static final String SR_TE_TUNNEL_ADV = "srTeTunnelAdv";

    /**
     * SR_TE_TUNNEL_BFD
     */
    public static final String SR_TE_TUNNEL_BFD = "srTeTunnelBfd";

    /**
     * SR_TE_TUNNEL_PATH_CONSTRAINT
     */
    public static final String SR_TE_TUNNEL_PATH_CONSTRAINT = "srTeTunnelPathConstraint";

    /**
     * TRAFFIC_ENABLE
     */
    public static final String TRAFFIC_ENABLE = "trafficEnable";

    /**
     * SIGNAL_PROTOCOL
     */
    public static final String SIGNAL_PROTOCOL = "signalProtocol";

    /**
     * STRDESCRIPTION
     */
    public static final String STRDESCRIPTION = "strDescription";

    /**
     * TUNNEL_STATE
     */
    public static final String TUNNEL_STATE = "tunnelState";

    /**
     * USER_LABEL
     */
    public static final String USER_LABEL = "userLabel";

    /**
     * WORKING_LSP_TYPE
     */
    public static final String WORKING_LSP_TYPE = "workingLspType";

    /**
     * WORKING_LSP_ID
     */
    public static final String WORKING_LSP_ID = "workingLspId";

    /**
     * EXP_MODE
     */
    public static final String EXP_MODE = "expMode";

    /**
     * EXP_VALUE
     */
    public static final String EXP_VALUE = "expValue";

    /**
     * TNL_DESCRIPTION
     */
    public static final String TNL_DESCRIPTION = "tnlDescription";

    /**
     * TUNNEL_NAME
     */
    public static final String TUNNEL_NAME = "tunnelName";

    /**
     * STATIC_PW_INFOS
     */
    public static final String STATIC_PW_INFOS = "staticPwInfos";

    /**
     * SWITCH_PW_INFOS
     */
    public static final String SWITCH_PW_INFOS = "switchPwInfos";

    /**
     * L3VPN_INFOS
     */
    public static final String L3VPN_INFOS = "l3vpnInfos";

    /**
     * LDP_PW_INFOS
     */
    public static final String LDP_PW_INFOS = "ldpPwInfos";

    /**
     * VPLS_LDP_PW_INFOS
     */
    public static final String VPLS_LDP_PW_INFOS = "vplsLdpPwInfos";

    /**
     * PCE_DELEGATION
     */
    public static final String PCE_DELEGATION = "pceDelegation";

    /**
     * STACKABLE_FLAG
     */
    public static final String STACKABLE_FLAG = "stackableFlag";

    /**
     * IS_SPLIT_TUNNEL
     */
    public static final String IS_SPLIT_TUNNEL = "isSplitTunnel";

    /**
     * REMOTE_LABEL
     */
    public static final String REMOTE_LABEL = "remoteLabel";

    /**
     * IS_TNL_LOCKED
     */
    public static final String IS_TNL_LOCKED = "isTnlLocked";

    /**
     * Serialized instances stay compatible with this class only while this value is unchanged;
     * changing it makes Java serialization reject streams written under the old value.
     */
    private static final long serialVersionUID = 474796155895801369L;

    /**
     * signal protocol values
     */
    public static final class SIGNAL_PROTOCOL_ENUM {
        /**
         * SRTE
         */
        public static final Integer SRTE = 1;
        /**
         * SR_TE
         */
        public static final String SR_TE = "SRTE";

        /**
         * CRSTATIC
         */
        public static final Integer CRSTATIC = 3;
        /**
         * STATIC_CR
         */
        public static final String STATIC_CR = "CRSTATIC";

    }

    /**
     * TUNNEL_STATE_ENUM
     */
    public static final class TUNNEL_STATE_ENUM {
        /**
         * UP
         */
        public static final Integer UP = 0;

        /**
         * DOWN
         */
        public static final Integer DOWN = 1;

        /**
         * SETTING
         */
        public static final Integer SETTING = 2;

        /**
         * MBBWAIT_FOR_DELETING
         */
        public static final Integer MBBWAIT_FOR_DELETING = 3;

        /**
         * MBBWAIT_FOR_SWITCH
         */
        public static final Integer MBBWAIT_FOR_SWITCH = 4;

        /**
         * ALL_PATH_READY
         */
        public static final Integer ALL_PATH_READY = 5;

        /**
         * PRI_READY_BACKUP_SETTING
         */
        public static final Integer PRI_READY_BACKUP_SETTING = 6;

        /**
         * PRI_DOWN_BACKUP_SETTING
         */
        public static final Integer PRI_DOWN_BACKUP_SETTING = 7;

        /**
         * BACKUP_IN_USE_PRI_SETTING
         */
        public static final Integer BACKUP_IN_USE_PRI_SETTING = 8;
    }

    /**
     * WORKING_LSP_TYPE_ENUM
     */
    public static final class WORKING_LSP_TYPE_ENUM {
        /**
         * PRIMARY
         */
        public static final Integer PRIMARY = 0;

        /**
         * HOT_STANDBY
         */
        public static final Integer HOT_STANDBY = 2;

        /**
         * ORDINARY
         */
        public static final Integer ORDINARY = 3;

        /**
         * BEST_EFFORT
         */
        public static final Integer BEST_EFFORT = 4;
    }

    /**
     * EXP_MODE_ENUM
     */
    public static final class EXP_MODE_ENUM {
        /**
         * UNIFORM
         */
        public static final Integer UNIFORM = 1;

        /**
         * PIPE
         */
        public static final Integer PIPE = 2;
    }

    /**
     * EXP_VALUE_ENUM
     */
    public static final class EXP_VALUE_ENUM {
        /**
         * BE
         */
        public static final Integer BE = 0;

        /**
         * AF1
         */
        public static final Integer AF1 = 1;

        /**
         * AF2
         */
        public static final Integer AF2 = 2;

        /**
         * AF3
         */
        public static final Integer AF3 = 3;

        /**
         * AF4
         */
        public static final Integer AF4 = 4;

        /**
         * EF
         */
        public static final Integer EF = 5;

        /**
         * CS6
         */
        public static final Integer CS6 = 6;

        /**
         * CS7
         */
        public static final Integer CS7 = 7;

        /**
         * NONE
         */
        public static final Integer NONE = 255;
    }

    /**
     * PCE_DELEGATION_ENUM
     */
    public static final class PCE_DELEGATION_ENUM {
        /**
         * ACTIVE
         */
        public static final Integer ACTIVE = 0;

        /**
         * ONLY_STATUS_REPORT
         */
        public static final Integer ONLY_STATUS_REPORT = 1;

        /**
         * NO
         */
        public static final Integer NO = 2;
    }

    /**
     * operational status values
     */
    public static final class OPER_STATUS_ENUM {
        /**
         * UP
         */
        public static final Integer UP = 1;

        /**
         * DOWN
         */
        public static final Integer DOWN = 0;

    }

    /**
     * ifrr status values
     */
    public static final class IFRR_STATUS_ENUM {
        /**
         * UN_SWITCH_OVER
         */
        public static final Integer UN_SWITCH_OVER = 0;

        /**
         * SWITCH_OVER
         */
        public static final Integer SWITCH_OVER = 1;

    }

    /**
     * admin status values
     */
    public static final class ADMIN_STATUS_ENUM {
        /**
         * UP
         */
        public static final Integer UP = 1;

        /**
         * DOWN
         */
        public static final Integer DOWN = 0;

    }

    /**
     * Holds an ADMIN_STATUS_ENUM code, where 1 is up and 0 is down.
     */
    private Integer adminStatus;

    private Boolean biDirectional;

    private String bindBiStaticLspName;

    private String hotStandbySwitchReason;

    /**
     * Holds an IFRR_STATUS_ENUM code, where 0 is not switched over and 1 is switched over.
     */
    private Integer ifrrStatus;

    /**
     * Stays null until a setter assigns it or addSrTeTnlLsps receives a non-empty collection, so
     * readers must handle null.
     */
    private Collection<SrTeTnlLsp> srTeTnlLsps;

    private String mplsTunnelEgressLSRId;

    private Integer mplsTunnelIndex;

    private String mplsTunnelIngressLSRId;

    /**
     * Holds an OPER_STATUS_ENUM code, where UP is 1. In tunnelState, by contrast, UP is 0, so the
     * two codes cannot be compared directly.
     */
    private Integer operStatus;

    private Boolean passiveTunnel;

    private Boolean resvForBinding;

    private SrTeTunnelAdv srTeTunnelAdv;

    private SrTeTunnelBfd srTeTunnelBfd;

    private SrTeTunnelPathConstraint srTeTunnelPathConstraint;

    /**
     * Defaults to SIGNAL_PROTOCOL_ENUM.SRTE (1), so a new instance reports SR-TE until a caller
     * sets CRSTATIC (3). The String forms SR_TE and STATIC_CR are separate constants and are never
     * stored here.
     */
    private Integer signalProtocol = SIGNAL_PROTOCOL_ENUM.SRTE;

    private String strDescription;

    /**
     * Holds a TUNNEL_STATE_ENUM code from 0 (UP) to 8 (BACKUP_IN_USE_PRI_SETTING).
     */
    private Integer tunnelState;

    private String userLabel;

    /**
     * Holds a WORKING_LSP_TYPE_ENUM code: 0, 2, 3 or 4. No constant is defined for 1.
     */
    private Integer workingLspType;

    private Integer workingLspId;

    private Boolean trafficEnable;

    /**
     * Holds an EXP_MODE_ENUM code, where 1 is uniform and 2 is pipe.
     */
    private Integer expMode;

    /**
     * Holds an EXP_VALUE_ENUM code: 0 to 7 for BE through CS7, or 255 for NONE.
     */
    private Integer expValue;

    private String tnlDescription;

    private String tunnelName;

    /**
     * Holds a PCE_DELEGATION_ENUM code from 0 (ACTIVE) to 2 (NO).
     */
    private Integer pceDelegation;

    /**
     * Like the other service collections below, this stays null until set or until its add method
     * gets a non-empty collection.
     */
    private Collection<L3vpnInfo> l3vpnInfos;

    private Collection<LdpPwInfo> ldpPwInfos;

    private Collection<StaticPwInfo> staticPwInfos;

    /**
     * The element type is written fully qualified, so the SwitchPwInfo meant here is the one in
     * the srte model package.
     */
    private Collection<com.huawei.vmf.adapter.fservice.mpls.model.srte.SwitchPwInfo> switchPwInfos;

    private Collection<VplsLdpPwInfo> vplsLdpPwInfos;

    private Boolean stackableFlag;

    /**
     * Unlike tunnelName, this field has no property-name constant in this class, and it plays no
     * part in equals or hashCode.
     */
    private String netTunnelName;

    /**
     * Because the type is the Boolean wrapper, Lombok names the accessors getIsSplitTunnel and
     * setIsSplitTunnel; it does not strip the "is" prefix here. The same holds for isTnlLocked.
     */
    private Boolean isSplitTunnel;

    private Integer remoteLabel;

    private Boolean isTnlLocked;

    /**
     * get hash code
     *
     * @return hash code
     */
    @Override
    public int hashCode() {
        // Combines the base class hash with tunnelName, the same fields equals compares, so equal
        // tunnels get equal hashes.
        final int prime = 31;
        int result = super.hashCode();
        // A null tunnelName adds 0. For example, a base hash h with tunnelName "T" gives 31*h +
        // 84.
        result = prime * result + ((tunnelName == null) ? 0 : tunnelName.hashCode());
        return result;
    }

    /**
     * equals
     *
     * @param obj the reference to compare
     * @return true if obj is an equal tunnel
     */
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // The base class comparison runs first, so the base fields must match before the name is
        // checked.
        if (!super.equals(obj)) {
            return false;
        }
        // Requires the exact same runtime class, so a subclass instance never equals a plain
        // SrTeTunnel, which keeps equals symmetric.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final SrTeTunnel other = (SrTeTunnel) obj;
        // Only the name is compared at this level; LSPs, statuses and service collections do not
        // affect equality. Two null names count as equal.
        return Objects.equals(tunnelName, other.tunnelName);
    }

    /**
     * add Tnl Lsps
     */
    public void addSrTeTnlLsps(final Collection<SrTeTnlLsp> srTeTnlLsps) {
        // Null or empty input returns early without creating the list, so the field can remain
        // null after this call.
        if (CollectionUtils.isEmpty(srTeTnlLsps)) {
            return;
        }
        // Creates the list on first use, so callers can add before anything has been set.
        if (null == this.srTeTnlLsps) {
            this.srTeTnlLsps = new ArrayList<>();
        }
        // Appends the given elements to whatever collection the field already holds, including one
        // passed to the setter. Duplicates are kept, and the argument collection itself is not
        // stored.
        this.srTeTnlLsps.addAll(srTeTnlLsps);
    }

    /**
     * add StaticPwInfos
     */
    public void addStaticPwInfos(final Collection<StaticPwInfo> staticPwInfos) {
        // Same pattern as addSrTeTnlLsps: null or empty input leaves the field untouched.
        if (CollectionUtils.isEmpty(staticPwInfos)) {
            return;
        }
        // Creates the list lazily so that the first non-empty add succeeds.
        if (null == this.staticPwInfos) {
            this.staticPwInfos = new ArrayList<>();
        }
        // Appends and keeps duplicates, so calling twice with the same elements stores them twice.
        this.staticPwInfos.addAll(staticPwInfos);
    }

    /**
     * addSwitchPwInfos
     */
    public void addSwitchPwInfos(
            final Collection<com.huawei.vmf.adapter.fservice.mpls.model.srte.SwitchPwInfo> switchPwInfos) {
        // Skips null or empty input, so the field stays null if nothing is ever added.
        if (CollectionUtils.isEmpty(switchPwInfos)) {
            return;
        }
        // Creates the list lazily, the same way the other add methods do.
        if (null == this.switchPwInfos) {
            this.switchPwInfos = new ArrayList<>();
        }
        // Appends the elements in the argument's iteration order.
        this.switchPwInfos.addAll(switchPwInfos);
    }

    /**
     * add VplsLdpPwInfos
     */
    public void addVplsLdpPwInfos(final Collection<VplsLdpPwInfo> vplsLdpPwInfos) {
        // Skips null or empty input; no list is created for it.
        if (CollectionUtils.isEmpty(vplsLdpPwInfos)) {
            return;
        }
        // Creates the list only when the first non-empty collection arrives.
        if (null == this.vplsLdpPwInfos) {
            this.vplsLdpPwInfos = new ArrayList<>();
        }
        // Appends the elements after any that are already held; duplicates remain.
        this.vplsLdpPwInfos.addAll(vplsLdpPwInfos);
    }

    /**
     * add LdpPwInfos
     */
    public void addLdpPwInfos(final Collection<LdpPwInfo> ldpPwInfos) {
        // Skips null or empty input, leaving the field as it was.
        if (CollectionUtils.isEmpty(ldpPwInfos)) {
            return;
        }
        // Creates the list on the first non-empty add.
        if (null == this.ldpPwInfos) {
            this.ldpPwInfos = new ArrayList<>();
        }
        // Appends the elements; the argument collection is only read.
        this.ldpPwInfos.addAll(ldpPwInfos);
    }

    /**
     * add L3vpnInfos
     */
    public void addL3vpnInfos(final Collection<L3vpnInfo> l3vpnInfos) {
        // Skips null or empty input, so an empty argument does not turn a null field into an empty
        // list.
        if (CollectionUtils.isEmpty(l3vpnInfos)) {
            return;
        }
        // Creates the list lazily for the first non-empty add.
        if (null == this.l3vpnInfos) {
            this.l3vpnInfos = new ArrayList<>();
        }
        // Appends the elements and keeps duplicates.
        this.l3vpnInfos.addAll(l3vpnInfos);
    }

    /**
     * Returns FeatureName.MPLS for every instance, whatever its signalProtocol or other state.
     */
    public FeatureName getFeatureName() {
        return FeatureName.MPLS;
    }
}

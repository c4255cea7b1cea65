/*
 * Models a QoS redirect action to a single next hop for a named behavior. rdrType selects among
 * the direct, backup, VPN, NQA and VPN-with-NQA variants listed in RDR_TYPE_ENUM. The string
 * fields nextHop, ifName, vpnName, nqaAdminName and nqaInstance carry the target details, and two
 * Boolean switches sit alongside them. The setters store whatever they receive, with no
 * cross-check against rdrType. Only the superclass result, behaviorName and rdrType define equals
 * and hashCode, and getFeatureName always returns FeatureName.QOS.
 */
package com.huawei.vmf.adapter.fservice.qos.model.cbqos;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class QosActRdrNhp extends VmfMO {
    private static final long serialVersionUID = 3653273111704264613L;

    public static final String BEHAVIOR_NAME = "behaviorName";

    public static final String RDR_TYPE = "rdrType";

    /**
     * The constant is named NEXT_HOPE, but its key string is nextHop, the field name.
     */
    public static final String NEXT_HOPE = "nextHop";

    public static final String IF_NAME = "ifName";

    public static final String VPN_NAME = "vpnName";

    public static final String NQA_ADMIN_NAME = "nqaAdminName";

    public static final String NQA_INSTANCE = "nqaInstance";

    public static final String FILTER_DEFAULT = "filterDefault";

    public static final String FILTER_BLACKHOLE = "filterBlackhole";

    private String behaviorName;

    /**
     * One of the RDR_TYPE_ENUM codes 0 to 4; unlike the target fields, it is part of identity.
     */
    private Integer rdrType;

    /**
     * This and the following target fields are outside equals and hashCode, so changing them keeps
     * the object's hash stable while it sits in a hash-based collection.
     */
    private String nextHop;

    private String ifName;

    private String vpnName;

    private String nqaAdminName;

    private String nqaInstance;

    private Boolean filterDefault;

    private Boolean filterBlackhole;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.QOS;
    }

    /**
     * A 31-based fold: start at h, then 31*h plus the name hash, then 31 times that plus the
     * rdrType hash. BACKUP_VPN_NQA (4) adds 4 in the last step.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((this.behaviorName == null) ? 0 : this.behaviorName.hashCode());
        result = prime * result + ((this.rdrType == null) ? 0 : this.rdrType.hashCode());
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // The exact class check keeps a QosActRdrNhp from equalling any other VmfMO subtype, such
        // as the multi-next-hop actions, even when the name and rdrType are the same.
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        QosActRdrNhp other = (QosActRdrNhp) obj;
        if (!Objects.equals(this.behaviorName, other.behaviorName)) {
            return false;
        }
        // rdrType is compared last; null on both sides counts as equal.
        if (!Objects.equals(this.rdrType, other.rdrType)) {
            return false;
        }
        return true;
    }

    public String getBehaviorName() {
        return behaviorName;
    }

    public Integer getRdrType() {
        return rdrType;
    }

    public String getNextHop() {
        return nextHop;
    }

    public String getIfName() {
        return ifName;
    }

    public String getVpnName() {
        return vpnName;
    }

    public String getNqaAdminName() {
        return nqaAdminName;
    }

    public String getNqaInstance() {
        return nqaInstance;
    }

    public Boolean getFilterDefault() {
        return filterDefault;
    }

    public Boolean getFilterBlackhole() {
        return filterBlackhole;
    }

    public void setBehaviorName(String behaviorName) {
        this.behaviorName = behaviorName;
    }

    public void setRdrType(Integer rdrType) {
        this.rdrType = rdrType;
    }

    public void setNextHop(String nextHop) {
        this.nextHop = nextHop;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public void setVpnName(String vpnName) {
        this.vpnName = vpnName;
    }

    public void setNqaAdminName(String nqaAdminName) {
        this.nqaAdminName = nqaAdminName;
    }

    public void setNqaInstance(String nqaInstance) {
        this.nqaInstance = nqaInstance;
    }

    public void setFilterDefault(Boolean filterDefault) {
        this.filterDefault = filterDefault;
    }

    public void setFilterBlackhole(Boolean filterBlackhole) {
        this.filterBlackhole = filterBlackhole;
    }

    /**
     * The values match those in the multi-next-hop classes' holders, so each code is the same
     * number across these redirect actions.
     */
    public static final class RDR_TYPE_ENUM {
        private static final long serialVersionUID = 1L;

        /** hiQos类型： direct        */
        public static final Integer DIRECT = 0;

        /** hiQos类型： backup ip redirect */
        public static final Integer BACKUP = 1;

        /** hiQos类型： backup vpn   */
        public static final Integer BACKUP_VPN = 2;

        /** hiQos类型： backup nqa   */
        public static final Integer BACKUP_NQA = 3;

        /** hiQos类型： backup nqa vpn  */
        public static final Integer BACKUP_VPN_NQA = 4;
    }
}

/*
 * Has the same shape as QosActRdrMhp, but its collection holds QosRdrNhp6 entries alongside a
 * behavior name, a redirect type code and three Boolean switches. addQosRdrNhp6s appends into the
 * existing collection, or into a new ArrayList created on the first non-empty call, while
 * setQosRdrNhp6s replaces the reference. Only the superclass result, behaviorName and rdrType take
 * part in equals and hashCode. getFeatureName returns FeatureName.QOS.
 */
package com.huawei.vmf.adapter.fservice.qos.model.cbqos;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class QosActRdrMhp6 extends VmfMO {
    private static final long serialVersionUID = 7291407055885841667L;

    public static final String BEHAVIOR_NAME = "behaviorName";

    public static final String RDR_TYPE = "rdrType";

    public static final String LOAD_BALANCE = "loadBalance";

    public static final String FILTER_DEFAULT = "filterDefault";

    public static final String FILTER_BLACKHOLE = "filterBlackhole";

    /**
     * Key for the collection; the string is qosRdrNhp6s, the field name.
     */
    public static final String QOS_RDR_NHP6S = "qosRdrNhp6s";


    private String behaviorName;

    private Integer rdrType;

    private Boolean loadBalance;

    private Boolean filterDefault;

    private Boolean filterBlackhole;

    /**
     * Null until it is set or until the first non-empty add, and the getter returns null in that
     * state.
     */
    private Collection<QosRdrNhp6> qosRdrNhp6s;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.QOS;
    }

    /**
     * A name hash n with rdrType DIRECT (0) gives 31*(31*h + n) + 0, where h is the superclass
     * hash.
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
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        QosActRdrMhp6 other = (QosActRdrMhp6) obj;
        if (!Objects.equals(this.behaviorName, other.behaviorName)) {
            return false;
        }
        if (!Objects.equals(this.rdrType, other.rdrType)) {
            return false;
        }
        return true;
    }

    /**
     * A null or empty argument is ignored, so this call never creates an empty list.
     */
    public void addQosRdrNhp6s(final Collection<QosRdrNhp6> qosRdrNhp6s) {
        if (CollectionUtils.isEmpty(qosRdrNhp6s)) {
            return;
        }
        // The list is created only on demand; a collection already given through setQosRdrNhp6s
        // receives the entries directly.
        if (null == this.qosRdrNhp6s) {
            this.qosRdrNhp6s = new ArrayList<QosRdrNhp6>();
        }
        this.qosRdrNhp6s.addAll(qosRdrNhp6s);
    }

    public String getBehaviorName() {
        return behaviorName;
    }

    public Integer getRdrType() {
        return rdrType;
    }

    public Boolean getLoadBalance() {
        return loadBalance;
    }

    public Boolean getFilterDefault() {
        return filterDefault;
    }

    public Boolean getFilterBlackhole() {
        return filterBlackhole;
    }

    /**
     * Returns the live reference, not a copy.
     */
    public Collection<QosRdrNhp6> getQosRdrNhp6s() {
        return qosRdrNhp6s;
    }

    public void setBehaviorName(String behaviorName) {
        this.behaviorName = behaviorName;
    }

    public void setRdrType(Integer rdrType) {
        this.rdrType = rdrType;
    }

    public void setLoadBalance(Boolean loadBalance) {
        this.loadBalance = loadBalance;
    }

    public void setFilterDefault(Boolean filterDefault) {
        this.filterDefault = filterDefault;
    }

    public void setFilterBlackhole(Boolean filterBlackhole) {
        this.filterBlackhole = filterBlackhole;
    }

    /**
     * Replaces the reference outright, dropping any entries added earlier from this object's view.
     */
    public void setQosRdrNhp6s(Collection<QosRdrNhp6> qosRdrNhp6s) {
        this.qosRdrNhp6s = qosRdrNhp6s;
    }

    /**
     * rdrType codes 0 to 4, with the same values as in QosActRdrMhp.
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

package com.huawei.vmf.adapter.fservice.route.model.isis;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * ISIS Default Route Entity.
 */
public class IsDefaultRoute extends VmfMO
{
    private static final long serialVersionUID = 5452745959236303675L;

    /**
     * ADDRESS_FAMILY.
     */
    public static final String ADDRESS_FAMILY = "addressFamily";

    /**
     * AVOID_LEARNING.
     */
    public static final String AVOID_LEARNING = "avoidLearning";

    /**
     * COST.
     */
    public static final String COST = "cost";

    /**
     * DEFAULT_MODE.
     */
    public static final String DEFAULT_MODE = "defaultMode";

    /**
     * INSTANCE_ID.
     */
    public static final String INSTANCE_ID = "instanceId";

    /**
     * LEVEL_TYPE.
     */
    public static final String LEVEL_TYPE = "levelType";

    /**
     * MT_ID.
     */
    public static final String MT_ID = "mtId";

    /**
     * ROUTE_POLICY_NAME.
     */
    public static final String ROUTE_POLICY_NAME = "routePolicyName";

    /**
     * TAG.
     */
    public static final String TAG = "tag";

    private Integer addressFamily;
    private Boolean avoidLearning;
    private Long cost;
    private Integer defaultMode;
    private Long instanceId;
    private Integer levelType;
    private Long mtId;
    private String routePolicyName;
    private Long tag;

    /**
     * Filed under the same ISISCOMM feature as IsCircuit.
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
        // The key is instanceId, addressFamily and mtId, matching equals. cost, tag, levelType,
        // defaultMode, avoidLearning and routePolicyName do not affect identity.
        int result = super.hashCode();
        result = prime * result + ((this.instanceId == null) ? 0 : this.instanceId.hashCode());
        // Each null field contributes 0. For example, instanceId 1, addressFamily null and mtId 0
        // fold to ((31 * base + 1) * 31 + 0) * 31 + 0.
        result = prime * result + ((this.addressFamily == null) ? 0 : this.addressFamily.hashCode());
        result = prime * result + ((this.mtId == null) ? 0 : this.mtId.hashCode());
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
        // Prints only the identity fields together with devID and vrID from the base class.
        builder.append(getClass().getSimpleName());
        builder.append("[devID=");
        builder.append(this.getDevID());
        builder.append(", vrID=");
        builder.append(this.getVrID());
        builder.append(", instanceId=");
        builder.append(this.instanceId);
        builder.append(", addressFamily=");
        builder.append(this.addressFamily);
        builder.append(", mtId=");
        builder.append(this.mtId);
        builder.append("]");
        return builder.toString();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.huawei.vmf.adapter.fservice.model.VmfMO#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The base class equality must also return false for null, because obj.getClass is called
        // next without a null check.
        if (!super.equals(obj)) {
            return false;
        }
        // An exact class comparison keeps a subclass from ever matching an IsDefaultRoute.
        if (getClass() != obj.getClass()) {
            return false;
        }
        IsDefaultRoute other = (IsDefaultRoute)obj;

        // Two default routes with the same instance, address family and topology id count as the
        // same entry, even when their cost, tag or policy differ.
        if (!Objects.equals(this.instanceId, other.instanceId)) {
            return false;
        }
        if (!Objects.equals(this.addressFamily, other.addressFamily)) {
            return false;
        }
        if (!Objects.equals(this.mtId, other.mtId)) {
            return false;
        }
        return true;
    }

    /**
     * @return the addressFamily
     */
    public Integer getAddressFamily() {
        return addressFamily;
    }

    /**
     * @return the avoidLearning
     */
    public Boolean getAvoidLearning() {
        return avoidLearning;
    }

    /**
     * @return the cost
     */
    public Long getCost() {
        return cost;
    }

    /**
     * @return the defaultMode
     */
    public Integer getDefaultMode() {
        // The returned value is expected to be a code from DEFAULT_MODE_ENUM, in the range 1 to 3.
        // Nothing here enforces that range.
        return defaultMode;
    }

    /**
     * @return the instanceId
     */
    public Long getInstanceId() {
        return instanceId;
    }

    /**
     * @return the levelType
     */
    public Integer getLevelType() {
        // The returned value is expected to be a code from LEVEL_TYPE_ENUM, where 0 means not set.
        // Its codes are numbered differently from IsCircuit's CIRCUIT_LEVEL_TYPE_ENUM, which has
        // no 0.
        return levelType;
    }

    /**
     * @return the mtId
     */
    public Long getMtId() {
        return mtId;
    }

    /**
     * @return the routePolicyName
     */
    public String getRoutePolicyName() {
        return routePolicyName;
    }

    /**
     * @return the tag
     */
    public Long getTag() {
        return tag;
    }

    /**
     * @param addressFamily the addressFamily to set
     */
    public void setAddressFamily(Integer addressFamily) {
        this.addressFamily = addressFamily;
    }

    /**
     * @param avoidLearning the avoidLearning to set
     */
    public void setAvoidLearning(Boolean avoidLearning) {
        this.avoidLearning = avoidLearning;
    }

    /**
     * @param cost the cost to set
     */
    public void setCost(Long cost) {
        this.cost = cost;
    }

    /**
     * @param defaultMode the defaultMode to set
     */
    public void setDefaultMode(Integer defaultMode) {
        this.defaultMode = defaultMode;
    }

    /**
     * @param instanceId the instanceId to set
     */
    public void setInstanceId(Long instanceId) {
        this.instanceId = instanceId;
    }

    /**
     * @param levelType the levelType to set
     */
    public void setLevelType(Integer levelType) {
        this.levelType = levelType;
    }

    /**
     * @param mtId the mtId to set
     */
    public void setMtId(Long mtId) {
        this.mtId = mtId;
    }

    /**
     * @param routePolicyName the routePolicyName to set
     */
    public void setRoutePolicyName(String routePolicyName) {
        this.routePolicyName = routePolicyName;
    }

    /**
     * @param tag the tag to set
     */
    public void setTag(Long tag) {
        this.tag = tag;
    }

    /**
     * the enum value of DefaultMode.
     */
    public static final class DEFAULT_MODE_ENUM {
        /**
         * default serial version id.
         */
        private static final long serialVersionUID = 1L;

        /**
         * ALWAYS.
         */
        public static final Integer ALWAYS = 1;

        /**
         * MATCH_DEFAULT.
         */
        public static final Integer MATCH_DEFAULT = 2;

        /**
         * MATCH_ANY.
         */
        public static final Integer MATCH_ANY = 3;
    }

    /**
     * the enum value of LEVEL_TYPE.
     */
    public static final class LEVEL_TYPE_ENUM {
        /**
         * default serial version id.
         */
        private static final long serialVersionUID = 1L;

        /**
         * NO_SET.
         */
        public static final Integer NO_SET = 0;

        /**
         * LEVEL_1.
         */
        public static final Integer LEVEL_1 = 1;

        /**
         * LEVEL_2.
         */
        public static final Integer LEVEL_2 = 2;

        /**
         * LEVEL_1_2.
         */
        public static final Integer LEVEL_1_2 = 3;
    }
}

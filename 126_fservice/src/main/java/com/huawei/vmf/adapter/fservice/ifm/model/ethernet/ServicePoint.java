/*
 * Describes a service point on an interface for the Ethernet feature. It records how traffic is
 * classified, through flowType, isPolicy, dot1qVids or a list of FlowQinq entries, and what VLAN
 * action applies, through actionType, outer and inner VLAN IDs and an offset. The nested constant
 * classes list the integer codes those fields take. Five setters turn null into -1 or "--", so an
 * unset value is stored as a marker rather than null. Identity rests on the parent's comparison
 * plus ifName alone.
 */
package com.huawei.vmf.adapter.fservice.ifm.model.ethernet;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * ServicePoint表
 */
public class ServicePoint extends DeployableMO {
    private static final long serialVersionUID = 1L;

    public static final String IF_NAME = "ifName";
    
    public static final String FLOW_TYPE = "flowType";
    
    public static final String IS_POLICY = "isPolicy";
    
    public static final String DOT1Q_VIDS = "dot1qVids";
    
    public static final String ACTION_TYPE = "actionType";
    
    public static final String OUTER_VLAN_ID = "outerVlanId";
    
    public static final String FLOW_QINQS = "flowQinqs";
    
    public static final String INNER_VLAN_ID = "innerVlanId";
    
    public static final String OFFSET_VALUE = "offsetValue";
    
    
    private String ifName;

    private Integer flowType;

    private Integer isPolicy;

    private String dot1qVids;

    private Integer actionType;

    private Integer outerVlanId;

    private Integer innerVlanId;

    private Integer offsetValue;

    /**
     * Starts as null. addFlowQinqs creates an ArrayList on the first non-empty add, while
     * setFlowQinqs replaces the reference outright, null included.
     */
    private Collection<FlowQinq> flowQinqs;

    public FeatureName getFeatureName() {
        return FeatureName.ETHERNET;
    }

    /**
     * Two service points on the same interface compare equal regardless of their classification,
     * action or FlowQinq entries.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
        {
            return false;
        }
        ServicePoint other = (ServicePoint) obj;
        return Objects.equals(ifName, other.ifName);
    }

    /**
     * Returns the parent hash times 31 plus the ifName hash, or 0 for a null ifName, matching the
     * single field that equals uses.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        return result;
    }
    
    /**
     * Stores a null flowType as -1, a value outside FLOW_TYPE_ENUM's 0 to 4. getFlowType then
     * returns -1 rather than null when no type was supplied.
     */
    public void setFlowType(Integer flowType) {
        if (flowType == null) {
            this.flowType = -1;
        } else {
            this.flowType = flowType;
        }
    }

    /**
     * Uses the same -1 marker for null. IS_POLICY_ENUM uses 0 for ENABLE and 1 for DISABLE, so -1
     * stays distinct from both.
     */
    public void setIsPolicy(Integer isPolicy) {
        if (isPolicy == null) {
            this.isPolicy = -1;
        } else {
            this.isPolicy = isPolicy;
        }
    }
    
    /**
     * Stores a null list as the two-character marker "--", so getDot1qVids returns "--" instead of
     * null.
     */
    public void setDot1qVids(String dot1qVids) {
        if (dot1qVids == null) {
            this.dot1qVids = "--";
        } else {
            this.dot1qVids = dot1qVids;
        }
    }

    /**
     * Stores null as -1, outside ACTION_TYPE_ENUM's range of 0 to 11.
     */
    public void setActionType(Integer actionType) {
        if (actionType == null) {
            this.actionType = -1;
        } else {
            this.actionType = actionType;
        }
    }

    /**
     * Stores null as -1. setInnerVlanId and setOffsetValue have no such rule and keep null as
     * given.
     */
    public void setOuterVlanId(Integer outerVlanId) {
        if (outerVlanId == null) {
            this.outerVlanId = -1;
        } else {
            this.outerVlanId = outerVlanId;
        }
    }
    
    /**
     * Appends to the current collection instead of replacing it. A null or empty argument returns
     * early without creating the list, so the field stays null until a non-empty collection
     * arrives. For example, when the list is created here, two calls with 2 and then 3 entries
     * leave 5 entries, duplicates included, because an ArrayList keeps duplicates.
     */
    public void addFlowQinqs(Collection<FlowQinq> flowQinqs){
        if (CollectionUtils.isEmpty(flowQinqs)) {
            return;
        }
        if(null == this.flowQinqs){
            this.flowQinqs = new ArrayList<>();
        }
        this.flowQinqs.addAll(flowQinqs);
    }
    
    public String getIfName() {
        return ifName;
    }

    public Integer getFlowType() {
        return flowType;
    }

    public Integer getIsPolicy() {
        return isPolicy;
    }

    public String getDot1qVids() {
        return dot1qVids;
    }

    public Integer getActionType() {
        return actionType;
    }

    public Integer getOuterVlanId() {
        return outerVlanId;
    }

    public Integer getInnerVlanId() {
        return innerVlanId;
    }

    public Integer getOffsetValue() {
        return offsetValue;
    }
    
    /**
     * Returns the stored collection itself rather than a copy, so changes made through it alter
     * this object's entries.
     */
    public Collection<FlowQinq> getFlowQinqs() {
        return flowQinqs;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public void setInnerVlanId(Integer innerVlanId) {
        this.innerVlanId = innerVlanId;
    }

    public void setOffsetValue(Integer offsetValue) {
        this.offsetValue = offsetValue;
    }

    public void setFlowQinqs(Collection<FlowQinq> flowQinqs) {
        this.flowQinqs = flowQinqs;
    }

    /**
     * Integer codes 0 through 4 for flowType. The value -1 from setFlowType means none was given.
     */
    public static final class FLOW_TYPE_ENUM {
        private static final long serialVersionUID = 1L;
        
        public static final Integer UNTAG = 0;
        
        public static final Integer DOT1Q = 1;
        
        public static final Integer QINQ = 2;
        
        public static final Integer DEFAULT = 3;
        
        public static final Integer NONE = 4;
    }
    
    public static final class IS_POLICY_ENUM {
        private static final long serialVersionUID = 1L;
        
        public static final Integer ENABLE = 0;
        
        public static final Integer DISABLE = 1;
    }
    
    /**
     * Integer codes 0 through 11 for actionType. setActionType stores -1 for null.
     */
    public static final class ACTION_TYPE_ENUM {
        private static final long serialVersionUID = 1L;
        
        public static final Integer POP_OUTER = 0;
        
        public static final Integer PUSH1_LAYER = 1;
        
        public static final Integer SWAP = 2;
        
        public static final Integer MAP_OFFSET_INCREASE = 3;
        
        public static final Integer MAP_1_TO_1 = 4;
        
        public static final Integer MAP_2_TO_1 = 5;
        
        public static final Integer MAP_1_TO_2 = 6;
        
        public static final Integer MAP_2_TO_2 = 7;
        
        public static final Integer POP_DOUBLE = 8;
        
        public static final Integer PUSH2_LAYER = 9;
        
        public static final Integer MAP_OFFSET_DECREASE = 10;

        public static final Integer NOACTION = 11;
    }
    
    /**
     * A classification entry nested in ServicePoint, keyed by the parent identity, ifName and
     * peVlanId. ceVids is a string that setCeVids replaces with "--" when null.
     */
    public static class FlowQinq extends DeployableMO{
        private static final long serialVersionUID = 8936284532454441283L;

        public static final String IF_NAME = "ifName";
        
        public static final String PE_VLAN_ID = "peVlanId";
        
        public static final String CE_VIDS = "ceVids";

        private String ifName;

        private Integer peVlanId;

        private String ceVids;

        /**
         * Stores null as -1. Because peVlanId is part of equals, an entry set with null equals one
         * set with -1 on the same interface.
         */
        public void setPeVlanId(Integer peVlanId) {
            if (peVlanId == null) {
                this.peVlanId = -1;
            } else {
                this.peVlanId = peVlanId;
            }
        }

        public void setCeVids(String ceVids) {
            if (ceVids == null) {
                this.ceVids = "--";
            } else {
                this.ceVids = ceVids;
            }
        }

        public FeatureName getFeatureName() {
            return FeatureName.ETHERNET;
        }

        /**
         * ceVids is not compared, so two entries differing only in their ceVids string are equal.
         * In a HashSet, the second of them would not be added.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (!super.equals(obj))
                return false;
            if (getClass() != obj.getClass())
                return false;
            FlowQinq other = (FlowQinq) obj;
            if (!Objects.equals(ifName, other.ifName))
                return false;
            return Objects.equals(peVlanId, other.peVlanId);
        }

        /**
         * Folds ifName and then peVlanId into the parent hash. For example, parent hash 0, a null
         * ifName and peVlanId 7 give 31*(31*0+0)+7 = 7.
         */
        @Override
        public int hashCode() {
            final int prime = 31;
            int result = super.hashCode();
            result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
            result = prime * result + ((peVlanId == null) ? 0 : peVlanId.hashCode());
            return result;
        }

        public String getIfName() {
            return ifName;
        }

        public Integer getPeVlanId() {
            return peVlanId;
        }

        public String getCeVids() {
            return ceVids;
        }

        public void setIfName(String ifName) {
            this.ifName = ifName;
        }
    }
}

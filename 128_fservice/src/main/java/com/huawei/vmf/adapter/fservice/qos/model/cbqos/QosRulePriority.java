/*
 * Holds a QoS classifier rule that matches a priority field, chosen by a type code, against a
 * value, along with a classifier name and an operator code, as a VmfMO tagged FeatureName.QOS. The
 * type and the value are separate Integers, so the meaning of priorityValue depends on
 * priorityType. Neither field is checked against the other. equals and hashCode add all four
 * fields to the parent's result.
 */
package com.huawei.vmf.adapter.fservice.qos.model.cbqos;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class QosRulePriority extends VmfMO {
    private static final long serialVersionUID = 9101072091079858597L;
    public static final String CLASSIFIER_NAME = "classifierName";
    public static final String OPERATOR = "operator";
    /**
     * Keys spelled like the type and value fields.
     */
    public static final String PRIORITY_TYPE = "priorityType";
    public static final String PRIORITY_VALUE = "priorityValue";
    
    private String classifierName;
    private Integer operator;
    private Integer priorityType;
    /**
     * Holds whatever Integer is set; its range is not checked for the selected type.
     */
    private Integer priorityValue;

    /**
     * Codes for priorityType, numbered 0 through 5, with separate codes for the IPv6 DSCP and IPv6
     * precedence kinds.
     */
    public static final class PRIORITY_TYPE_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer PRIORITY_TYPE_ENUM_8021P = 0;  /*802.1p */
        public static final Integer IP_PRECEDENCE = 1;     /*ip precedence */
        /**
         * Both the IPv4 DSCP code (2) and the IPv6 DSCP code (4) exist. A rule with type 2 is not
         * equal to one with type 4, even when the values match.
         */
        public static final Integer DSCP = 2;  /*dscp */
        public static final Integer MPLS_EXP = 3;  /*mpls exp */
        public static final Integer DSCP6 = 4;  /*ipv6 dscp */
        public static final Integer IP_PRECEDENCE6 = 5;     /*ipv6 ip precedence*/
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.QOS;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((classifierName == null) ? 0 : classifierName.hashCode());
        result = prime * result + ((operator == null) ? 0 : operator.hashCode());
        result = prime * result + ((priorityType == null) ? 0 : priorityType.hashCode());
        // Example with parent 0, classifierName null, operator OR (0), priorityType DSCP (2) and
        // priorityValue 46: 0, 0, 2, then 31*2+46 = 108.
        result = prime * result + ((priorityValue == null) ? 0 : priorityValue.hashCode());
        return result;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // Exact class comparison, so subclasses never compare equal.
        if (getClass() != obj.getClass()) {
            return false;
        }
        QosRulePriority other = (QosRulePriority)obj;
        if (!Objects.equals(classifierName, other.classifierName)) {
            return false;
        }
        if (!Objects.equals(operator, other.operator)) {
            return false;
        }
        if (!Objects.equals(priorityType, other.priorityType)) {
            return false;
        }
        if (!Objects.equals(priorityValue, other.priorityValue)) {
            return false;
        }
        
        return true;
    }

    public String getClassifierName() {
        return classifierName;
    }
    
    public Integer getOperator() {
        return operator;
    }
    
    public Integer getPriorityType() {
        return priorityType;
    }
    
    public Integer getPriorityValue() {
        return priorityValue;
    }

    public void setClassifierName(String classifierName) {
        this.classifierName = classifierName;
    }

    public void setOperator(Integer operator) {
        this.operator = operator;
    }
    
    /**
     * The type is stored unchecked. Changing it reinterprets an existing priorityValue without
     * touching that value.
     */
    public void setPriorityType(Integer type) {
        this.priorityType = type;
    }
    
    public void setPriorityValue(Integer value) {
        this.priorityValue = value;
    }
}

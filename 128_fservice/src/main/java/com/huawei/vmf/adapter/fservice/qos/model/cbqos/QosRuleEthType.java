/*
 * Holds a QoS classifier rule that matches on an Ethernet type, stored as a string, together with
 * a classifier name and an operator code, as a VmfMO. getFeatureName reports FeatureName.QOS. The
 * setters store their values without validation. equals and hashCode extend the parent's versions
 * with all three fields, so any change to ethType changes equality.
 */
package com.huawei.vmf.adapter.fservice.qos.model.cbqos;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class QosRuleEthType extends VmfMO {
    private static final long serialVersionUID = -1817087332318602522L;
    
    /**
     * Key strings spelled like the private fields.
     */
    public static final String CLASSIFIER_NAME = "classifierName";
    public static final String OPERATOR = "operator";
    public static final String ETH_TYPE = "ethType";
    
    private String classifierName;
    private Integer operator;
    /**
     * Kept as a String as given; nothing here parses it or checks its format.
     */
    private String ethType;

    /**
     * Operator codes OR = 0 and AND = 1.
     */
    public static final class OPERATOR_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer OR = 0;    /* or */
        public static final Integer AND = 1;    /* and */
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
        // Example with parent 0, classifierName null, operator AND (1) and ethType null: 0, then
        // 1, then 31*1+0 = 31. String hashes depend on the exact spelling, so two strings that
        // name the same value in different forms hash and compare differently.
        result = prime * result + ((ethType == null) ? 0 : ethType.hashCode());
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
        // Exact class comparison, so subclasses are never equal to this type.
        if (getClass() != obj.getClass()) {
            return false;
        }
        QosRuleEthType other = (QosRuleEthType)obj;
        if (!Objects.equals(classifierName, other.classifierName)) {
            return false;
        }
        if (!Objects.equals(operator, other.operator)) {
            return false;
        }
        // Plain string equality, which is case-sensitive.
        if (!Objects.equals(ethType, other.ethType)) {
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
    
    public String getEthType() {
        return ethType;
    }

    public void setClassifierName(String classifierName) {
        this.classifierName = classifierName;
    }

    public void setOperator(Integer operator) {
        this.operator = operator;
    }

    public void setEthType(String ethType) {
        this.ethType = ethType;
    }
}

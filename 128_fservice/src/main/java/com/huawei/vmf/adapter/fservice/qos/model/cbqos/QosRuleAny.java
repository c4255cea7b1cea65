/*
 * Holds a QoS classifier rule that pairs a protocol family code and an any flag with a classifier
 * name and an operator code, as a VmfMO tagged FeatureName.QOS. All four fields are set and read
 * through plain accessors. equals and hashCode build on the parent's versions but use only
 * classifierName, operator and protoFamily. As a result, two instances that differ only in anyFlag
 * compare equal and hash the same.
 */
package com.huawei.vmf.adapter.fservice.qos.model.cbqos;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class QosRuleAny extends VmfMO {
    private static final long serialVersionUID = 2722798082286844190L;
    
    public static final String CLASSIFIER_NAME = "classifierName";
    public static final String OPERATOR = "operator";
    public static final String PROTO_FAMILY = "protoFamily";
    public static final String ANY_FLAG = "anyFlag";
    /**
     * Integer constant next to the key strings; no method here reads it.
     */
    public static final Integer ANY_FLAG_ENABLE = 1;
    
    /**
     * Fields start as null and hold whatever the setters receive.
     */
    private String classifierName;
    private Integer operator;
    private Integer protoFamily;
    private Integer anyFlag;

    /**
     * Codes for protoFamily: IPV4 = 0, IPV6 = 1.
     */
    public static final class PROTO_FAMILY_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer IPV4 = 0;   /* ipv4 */
        public static final Integer IPV6 = 1;   /* ipv6 */
    }
    
    public static final class ANY_FLAG_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer ENABLE = 0; /* any flag enable */
    }

    /**
     * Operator codes OR = 0 and AND = 1 for the operator field.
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
        // protoFamily is the last field mixed in. Example with parent 0, classifierName null,
        // operator OR (0) and protoFamily IPV6 (1): 0, 0, then 31*0+1 = 1.
        result = prime * result + ((protoFamily == null) ? 0 : protoFamily.hashCode());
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
        if (getClass() != obj.getClass()) {
            return false;
        }
        QosRuleAny other = (QosRuleAny)obj;
        if (!Objects.equals(classifierName, other.classifierName)) {
            return false;
        }
        if (!Objects.equals(operator, other.operator)) {
            return false;
        }
        // protoFamily is the last field compared. Leaving anyFlag out here matches hashCode, which
        // keeps the equals/hashCode contract.
        if (!Objects.equals(protoFamily, other.protoFamily)) {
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
    
    public Integer getProtoFamily() {
        return protoFamily;
    }

    /**
     * Returns null until setAnyFlag has been called.
     */
    public Integer getAnyFlag() {
        return anyFlag;
    }
    
    public void setClassifierName(String classifierName) {
        this.classifierName = classifierName;
    }

    public void setOperator(Integer operator) {
        this.operator = operator;
    }

    public void setProtoFamily(Integer protoFamily) {
        this.protoFamily = protoFamily;
    }
    
    public void setAnyFlag(Integer anyFlag) {
        this.anyFlag = anyFlag;
    }
}

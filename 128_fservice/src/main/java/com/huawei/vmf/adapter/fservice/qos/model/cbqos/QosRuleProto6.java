/*
 * Holds a QoS classifier rule that matches a protocol number together with a protocol family code,
 * a classifier name and an operator code, as a VmfMO reporting FeatureName.QOS. The family codes
 * defined here have a single entry, IPV6 = 0. The setters store values unchecked. equals and
 * hashCode fold all four fields onto the parent's result.
 */
package com.huawei.vmf.adapter.fservice.qos.model.cbqos;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class QosRuleProto6 extends VmfMO {
    private static final long serialVersionUID = -2517080957139279569L;
    
    public static final String CLASSIFIER_NAME = "classifierName";
    public static final String OPERATOR = "operator";
    /**
     * Key strings spelled like the family and protocol fields.
     */
    public static final String PROTO_FAMILY = "protoFamily";
    public static final String PROTOCOL = "protocol";

    private String classifierName;
    private Integer operator;
    private Integer protoFamily;
    /**
     * Stored as an Integer without a range check; null is allowed.
     */
    private Integer protocol;

    /**
     * The only protoFamily code is IPV6 = 0. QosRuleAny uses 1 for IPV6, so codes are not
     * interchangeable between the two types.
     */
    public static final class PROTO_FAMILY_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer IPV6 = 0;   /* ipv6 */
    }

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
        result = prime * result + ((protoFamily == null) ? 0 : protoFamily.hashCode());
        // Example with parent 0, classifierName null, operator AND (1), protoFamily IPV6 (0) and
        // protocol 6: 0, 1, 31, then 31*31+6 = 967.
        result = prime * result + ((protocol == null) ? 0 : protocol.hashCode());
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
        // Requires the exact runtime class before the fields are compared.
        if (getClass() != obj.getClass()) {
            return false;
        }
        QosRuleProto6 other = (QosRuleProto6)obj;
        if (!Objects.equals(classifierName, other.classifierName)) {
            return false;
        }
        if (!Objects.equals(operator, other.operator)) {
            return false;
        }
        if (!Objects.equals(protoFamily, other.protoFamily)) {
            return false;
        }
        // protocol is the last field compared, matching the last field hashed.
        if (!Objects.equals(protocol, other.protocol)) {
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
    
    public Integer getProtocol() {
        return protocol;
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

    public void setProtocol(Integer protocol) {
        this.protocol = protocol;
    }
}

/*
 * Holds a QoS classifier rule that matches an IPv6 address with a prefix length on either the
 * source or the destination side, along with a classifier name and an operator code, as a VmfMO
 * tagged FeatureName.QOS. The address is kept as a string, and the side and the length are kept as
 * Integer codes. All five fields are set without checks. equals and hashCode both cover all five,
 * added to the parent's result.
 */
package com.huawei.vmf.adapter.fservice.qos.model.cbqos;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class QosRuleIPv6Addr extends VmfMO {
    private static final long serialVersionUID = -2382795614194717802L;

    public static final String CLASSIFIER_NAME = "classifierName";
    public static final String OPERATOR = "operator";
    /**
     * Keys for the side code, the address string and the prefix length, spelled like their fields.
     */
    public static final String ADDRESS_TYPE = "addressType";
    public static final String IP_ADDRESS6 = "ipAddress6";
    public static final String PREFIX_LEN = "prefixLen";

    private String classifierName;
    private Integer operator;
    private Integer addressType;
    /**
     * Stored as given; two strings that name the same address in different text forms are treated
     * as different values.
     */
    private String ipAddress6;
    private Integer prefixLen;
    
    public static final class OPERATOR_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer OR = 0;    /* or */
        public static final Integer AND = 1;    /* and */
    }
    
    /**
     * Codes for addressType: SOURCE = 0, DESTINATION = 1.
     */
    public static final class ADDRESS_TYPE_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer SOURCE = 0;    /* src addr */
        public static final Integer DESTINATION = 1;    /* dest addr */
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
        result = prime * result + ((addressType == null) ? 0 : addressType.hashCode());
        result = prime * result + ((ipAddress6 == null) ? 0 : ipAddress6.hashCode());
        // Example with parent 0, classifierName null, operator AND (1), addressType SOURCE (0),
        // ipAddress6 null and prefixLen 64: 0, 1, 31, 961, then 31*961+64 = 29855.
        result = prime * result + ((prefixLen == null) ? 0 : prefixLen.hashCode());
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
        // Requires the exact same runtime class. Combined with the parent check, this decides
        // equality before any field is compared.
        if (getClass() != obj.getClass()) {
            return false;
        }
        QosRuleIPv6Addr other = (QosRuleIPv6Addr)obj;
        if (!Objects.equals(classifierName, other.classifierName)) {
            return false;
        }
        if (!Objects.equals(operator, other.operator)) {
            return false;
        }
        if (!Objects.equals(addressType, other.addressType)) {
            return false;
        }
        if (!Objects.equals(ipAddress6, other.ipAddress6)) {
            return false;
        }
        // prefixLen is compared as a boxed Integer. Two nulls count as equal, but null and 0 do
        // not.
        if (!Objects.equals(prefixLen, other.prefixLen)) {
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
    
    public Integer getAddressType() {
        return addressType;
    }

    public String getIpAddress6() {
        return ipAddress6;
    }
    
    public Integer getPrefixLen() {
        return prefixLen;
    }

    public void setClassifierName(String classifierName) {
        this.classifierName = classifierName;
    }

    public void setOperator(Integer operator) {
        this.operator = operator;
    }
    
    public void setAddressType(Integer addressType) {
        this.addressType = addressType;
    }

    public void setIpAddress6(String ipAddress6) {
        this.ipAddress6 = ipAddress6;
    }
    
    /**
     * No range check is made here; any Integer or null is stored.
     */
    public void setPrefixLen(Integer prefixLen) {
        this.prefixLen = prefixLen;
    }
}

/*
 * Holds a QoS classifier rule that matches a MAC address and its mask on the source or destination
 * side, together with a classifier name and an operator code, as a VmfMO reporting
 * FeatureName.QOS. The fields are the same as in QosRuleMac, but here the mask takes part in
 * identity. equals and hashCode both add all five fields to the parent's result, so two rules with
 * different masks are distinct.
 */
package com.huawei.vmf.adapter.fservice.qos.model.cbqos;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class QosRuleMacAndMask extends VmfMO {
    private static final long serialVersionUID = -3527087506756642340L;
    
    public static final String CLASSIFIER_NAME = "classifierName";
    public static final String OPERATOR = "operator";
    /**
     * Key strings spelled like the matching fields.
     */
    public static final String MAC_TYPE = "macType";
    public static final String MAC_ADDR = "macAddr";
    public static final String MAC_ADDR_MASK = "macAddrMask";
    
    private String classifierName;
    private Integer operator;
    private Integer macType;
    /**
     * The address and mask are kept as strings as given. Their format is not checked, and text
     * case matters for equality.
     */
    private String macAddr;
    private String macAddrMask;

    /**
     * Codes for macType: SOURCE = 0, DESTINATION = 1.
     */
    public static final class MAC_TYPE_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer SOURCE = 0;
        public static final Integer DESTINATION = 1;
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
        result = prime * result + ((macAddr == null) ? 0 : macAddr.hashCode());
        result = prime * result + ((macType == null) ? 0 : macType.hashCode());
        // The mask is mixed in last. Example with parent 0, classifierName null, operator AND (1),
        // macAddr null, macType SOURCE (0) and macAddrMask null: 0, 1, 31, 961, then 29791.
        result = prime * result + ((macAddrMask == null) ? 0 : macAddrMask.hashCode());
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
        // Requires the identical runtime class, so a QosRuleMac never equals this type.
        if (getClass() != obj.getClass()) {
            return false;
        }
        QosRuleMacAndMask other = (QosRuleMacAndMask)obj;
        if (!Objects.equals(classifierName, other.classifierName)) {
            return false;
        }
        if (!Objects.equals(operator, other.operator)) {
            return false;
        }
        if (!Objects.equals(macAddr, other.macAddr)) {
            return false;
        }
        if (!Objects.equals(macType, other.macType)) {
            return false;
        }
        // Unlike QosRuleMac, the mask is part of equality, which keeps equals consistent with
        // hashCode above.
        if (!Objects.equals(macAddrMask, other.macAddrMask)) {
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
    
    public Integer getMacType() {
        return macType;
    }
    
    public String getMacAddr() {
        return macAddr;
    }
    
    public String getMacAddrMask() {
        return macAddrMask;
    }

    public void setClassifierName(String classifierName) {
        this.classifierName = classifierName;
    }

    public void setOperator(Integer operator) {
        this.operator = operator;
    }
    
    /**
     * The value is stored directly; it is not checked against MAC_TYPE_ENUM.
     */
    public void setMacType(Integer type) {
        this.macType = type;
    }
    
    public void setMacAddr(String macAddr) {
        this.macAddr = macAddr;
    }
    
    public void setMacAddrMask(String macMask) {
        this.macAddrMask = macMask;
    }
}

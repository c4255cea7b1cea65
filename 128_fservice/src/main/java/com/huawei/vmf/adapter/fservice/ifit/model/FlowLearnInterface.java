/*
 * IFIT model of flow learning on an interface: a whitelist group, plus learning mode and flow type
 * as integer codes from the nested constant classes. Identity is the interface name alone. Unlike
 * the sibling models, equals and hashCode here ignore base class state.
 */
package com.huawei.vmf.adapter.fservice.ifit.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class FlowLearnInterface extends VmfMO {
    /**
     * property key
     */
    public static final String INTERFACE_NAME = "interfaceName";
    public static final String WHITELIST_GROUP = "whitelistGroup";
    public static final String LEARNING_MODE = "learningMode";
    public static final String FLOW_TYPE = "flowType";

    private static final long serialVersionUID = -8600808358733503455L;
    private String interfaceName;
    private String whitelistGroup;
    /**
     * Holds one of the LEARNING_MODE_ENUM codes, 1 to 4.
     */
    private Integer learningMode;
    /**
     * Integer code from FLOW_TYPE_ENUM, where BIDIRECTION is 1 and UNIDIRECTION is 2.
     */
    private Integer flowType;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.IFIT;
    }

    public String getInterfaceName() {
        return interfaceName;
    }

    public String getWhitelistGroup() {
        return whitelistGroup;
    }

    public Integer getLearningMode() {
        return learningMode;
    }

    public Integer getFlowType() {
        return flowType;
    }

    public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }

    public void setWhitelistGroup(String whitelistGroup) {
        this.whitelistGroup = whitelistGroup;
    }

    public void setLearningMode(Integer learningMode) {
        this.learningMode = learningMode;
    }

    public void setFlowType(Integer flowType) {
        this.flowType = flowType;
    }

    public static final class LEARNING_MODE_ENUM {
        public static final Integer SIP_MASK_DIP_EXACT = 1;
        public static final Integer SIP_MASK_DIP_MASK = 2;
        public static final Integer SIP_EXACT_DIP_EXACT = 3;
        public static final Integer SIP_EXACT_DIP_MASK = 4;
    }

    public static final class FLOW_TYPE_ENUM {
        public static final Integer UNIDIRECTION = 2;
        public static final Integer BIDIRECTION = 1;
    }

    /**
     * The instanceof check plus canEqual lets a subclass that overrides canEqual refuse equality
     * with a plain FlowLearnInterface, which keeps equals symmetric. interfaceName is compared
     * null-safely, so two null names are equal, and the other fields may differ.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FlowLearnInterface)) {
            return false;
        }
        final FlowLearnInterface other = (FlowLearnInterface) o;
        if (!other.canEqual(this)) {
            return false;
        }
        Object interfaceNameValue = this.interfaceName;
        Object otherInterfaceNameValue = other.interfaceName;
        if (interfaceNameValue == null ? otherInterfaceNameValue != null
                : !interfaceNameValue.equals(otherInterfaceNameValue)) {
            return false;
        }
        return true;
    }
    
    /**
     * A subclass overrides this to opt out of equality with instances of this class.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof FlowLearnInterface;
    }

    /**
     * Uses the same single field as equals; a null name contributes 43, so with a null
     * interfaceName the hash is 1 × 59 + 43 = 102.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object interfaceNameValue = this.interfaceName;
        result = result * PRIME + (interfaceNameValue == null ? 43 : interfaceNameValue.hashCode());
        return result;
    }
}

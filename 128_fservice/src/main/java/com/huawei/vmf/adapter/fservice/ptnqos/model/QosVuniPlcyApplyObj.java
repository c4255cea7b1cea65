/*
 * Records a policy applied to an interface for a service in one direction, with integer codes for
 * direction, service type and policy type in nested classes. Identity is the parent's identity
 * plus ifName, direction, serviceType and serviceName. policyType and policyName are left out, so
 * two bindings for the same interface, direction and service compare equal even when they name
 * different policies.
 */
package com.huawei.vmf.adapter.fservice.ptnqos.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class QosVuniPlcyApplyObj extends VmfMO {

    private static final long serialVersionUID = -8378239384633817488L;

    /**
     * Field-name keys, each equal to the name of the matching private field below.
     */
    public static final String POLICY_TYPE = "policyType";

    public static final String POLICY_NAME = "policyName";

    public static final String SERVICE_TYPE = "serviceType";

    public static final String SERVICE_NAME = "serviceName";

    public static final String IF_NAME = "ifName";

    public static final String DIRECTION = "direction";

    public static final class DIRECTION_ENUM {
        public static final Integer INGRESS = 0;

        public static final Integer EGRESS = 1;

    }

    public static final class SERVICE_TYPE_ENUM {
        public static final Integer VLL = 0;

        public static final Integer VPLS = 1;
    }

    /**
     * Codes for policyType. The named values are 2, 3, 10 and NONE at 0xff, or 255, so they do not
     * form a contiguous range.
     */
    public static final class POLICY_TYPE_ENUM {

        public static final Integer VUNI_INGRESS = 2;

        public static final Integer VUNI_EGRESS = 3;

        public static final Integer CAR = 10;
        
        public static final Integer NONE = 0xff;
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.QOS;
    }

    private Integer policyType;

    private String policyName;

    private Integer serviceType;

    private String serviceName;

    private String ifName;

    /*
     * 参考常量 DIRECTION_ENUM
     */
    private Integer direction;

    /**
     * Fields are combined in the same order that equals tests them, which differs from the
     * declaration order. Reordering would change the hash values but not which objects are equal.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        result = prime * result + ((direction == null) ? 0 : direction.hashCode());
        result = prime * result + ((serviceType == null) ? 0 : serviceType.hashCode());
        result = prime * result + ((serviceName == null) ? 0 : serviceName.hashCode());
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
        QosVuniPlcyApplyObj other = (QosVuniPlcyApplyObj)obj;
        // Objects.equals lets two null fields match, so bindings with unset names can still be
        // equal.
        return Objects.equals(ifName, other.ifName) && Objects.equals(direction, other.direction)
                && Objects.equals(serviceType, other.serviceType) && Objects.equals(serviceName, other.serviceName);
    }

    public Integer getPolicyType() {
        return policyType;
    }

    public String getPolicyName() {
        return policyName;
    }

    public Integer getServiceType() {
        return serviceType;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getIfName() {
        return ifName;
    }

    public Integer getDirection() {
        return direction;
    }

    public void setPolicyType(Integer policyType) {
        this.policyType = policyType;
    }

    public void setPolicyName(String policyName) {
        this.policyName = policyName;
    }

    public void setServiceType(Integer serviceType) {
        this.serviceType = serviceType;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public void setDirection(Integer direction) {
        this.direction = direction;
    }

}

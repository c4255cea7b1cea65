/*
 * Holds the bit-error-detection flag for one L2VPN instance, identified by instanceName and
 * instanceType on top of whatever VmfMO's equals compares. It extends VmfMO rather than
 * DeployableMO and is marked deprecated, so uses from other code draw a deprecation warning.
 * bitErrorDetection stays outside equals and hashCode.
 */
package com.huawei.vmf.adapter.fservice.pwe3.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * VpwsErrDetection
 * 
 * 
 * @deprecated
 */
@Deprecated
public class VpwsErrDetection extends VmfMO {

    private static final long serialVersionUID = 7875470090796081321L;

    /**
     * BIT_ERROR_DETECTION
     * 
     */
    public static final String BIT_ERROR_DETECTION = "bitErrorDetection";

    /**
     * INSTANCE_NAME
     * 
     */
    public static final String INSTANCE_NAME = "instanceName";

    /**
     * INSTANCE_TYPE
     * 
     */
    public static final String INSTANCE_TYPE = "instanceType";

    /**
     * BIT_ERROR_DETECTION
     * 
     */
    private Boolean bitErrorDetection;

    /**
     * INSTANCE_NAME
     * 
     */
    private String instanceName;

    /**
     * INSTANCE_TYPE
     * 
     */
    private Integer instanceType;

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // The getClass check keeps subclass instances from equalling this class.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final VpwsErrDetection other = (VpwsErrDetection) obj;
        // Both fields are compared null-safely. Two objects for the same instance but with
        // opposite bitErrorDetection values are equal.
        return Objects.equals(instanceName, other.instanceName)
                && Objects.equals(instanceType, other.instanceType);
    }

    public FeatureName getFeatureName() {
        return FeatureName.L2VPN;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Combines the same two fields as equals. With super.hashCode() of 0, instanceName null
        // and instanceType 2, the result is 0, then 31*0+2 = 2.
        result =
                prime * result + ((instanceName == null) ? 0 : instanceName.hashCode());
        result =
                prime * result + ((instanceType == null) ? 0 : instanceType.hashCode());
        return result;
    }

    /**
     * 
     * @return Returns the bitErrorDetection.
     */
    public Boolean getBitErrorDetection() {
        return this.bitErrorDetection;
    }

    /**
     * 
     * @return Returns the instanceName.
     */
    public String getInstanceName() {
        return this.instanceName;
    }

    /**
     * 
     * @return Returns the instanceType.
     */
    public Integer getInstanceType() {
        return this.instanceType;
    }

    /**
     * 
     * @param bitErrorDetection
     *            The bitErrorDetection to set.
     */
    public void setBitErrorDetection(final Boolean bitErrorDetection) {
        // bitErrorDetection can be changed without altering equality or the hash code.
        this.bitErrorDetection = bitErrorDetection;
    }

    /**
     * 
     * @param instanceName
     *            The instanceName to set.
     */
    public void setInstanceName(final String instanceName) {
        // instanceName and instanceType feed equals and hashCode, so changing either on an object
        // kept in a hash-based collection leaves it under its old hash.
        this.instanceName = instanceName;
    }

    /**
     * 
     * @param instanceType
     *            The instanceType to set.
     */
    public void setInstanceType(final Integer instanceType) {
        this.instanceType = instanceType;
    }
}

/*
 * Records which kind of physical-port capability an interface has, as a VmfMO of the IFM feature.
 * Its key is the inherited identity plus ifName and capability. The capability code is meant to be
 * one of the CAPABILITY_ENUM integers 1 to 4, but the setter accepts any Integer, including null.
 * equals and hashCode use the same two fields, and toString prints them with the inherited device
 * and VR ids.
 */
package com.huawei.vmf.adapter.fservice.ifm.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 物理口能力属性
 */
public class PhyInterfaceCapability extends VmfMO {
    /**
     * These literals are exactly the names of the two fields.
     */
    public static final String IF_NAME = "ifName";
    public static final String CAPABILITY = "capability";

    private static final long serialVersionUID = -2356600047221064595L;
    /** Property "ifName" */
    private String ifName;

    /** Property "capability" */
    private Integer capability;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.IFM;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("PhyInterfaceCapability [getDevID()=");
        builder.append(getDevID());
        builder.append(", getVrID()=");
        builder.append(getVrID());
        
        builder.append(", getIfName()=");
        builder.append(getIfName());
        builder.append(", capability=");
        builder.append(getCapability());
        builder.append("]");
        return builder.toString();
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument is rejected before the identity and inherited checks run.
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // This check needs an exact class match, so a subclass instance never equals a
        // PhyInterfaceCapability.
        if (getClass() != obj.getClass()) {
            return false;
        }
        PhyInterfaceCapability other = (PhyInterfaceCapability)obj;
        // Objects.equals treats two nulls as equal, so records with no capability set can still
        // match on ifName alone.
        return Objects.equals(ifName, other.ifName)
            && Objects.equals(getCapability(), other.getCapability());
    }

    /**
     * Both fields that equals compares feed the hash, and each null field gives 0. With inherited
     * hash h, ifName null and capability 2, the result is (31*h + 0)*31 + 2 = 961h + 2.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (ifName == null ? 0 : ifName.hashCode());
        result = prime * result + (capability == null ? 0 : capability.hashCode());
        return result;
    }

    /**
     * ifName get method
     * 
     * @return {@link String}
     */
    public String getIfName() {
        return ifName;
    }

    /**
     * capability get method
     * 
     * @return {@link Integer}
     */
    public Integer getCapability() {
        return capability;
    }

    /**
     * ifName set method
     * 
     * @param ifName ifName
     */
    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    /**
     * capability set method
     * 
     * @param capability capability
     */
    public void setCapability(Integer capability) {
        this.capability = capability;
    }

    /**
     * Enumeration of PHY port capability
     */
    public static class CAPABILITY_ENUM {
        /**
         * Channel物理端口
         */
        public static final Integer CHANNELPHYSICALPORT = 1;
        /**
         * FLEXE物理端口
         */
        public static final Integer FLEXPHYSICALPORT = 2;
        /**
         * FlexE子接口
         */
        public static final Integer FLEXEPORT = 3;
        /**
         * Channel逻辑端口
         */
        public static final Integer CHANNELIZEDPORT = 4;
    }
}

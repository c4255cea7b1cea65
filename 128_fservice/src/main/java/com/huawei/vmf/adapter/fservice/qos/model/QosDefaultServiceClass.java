/*
 * Models one row of the default PHB service class table: an interface name, a profile name and a
 * service class code from SERVICE_CLASS_ENUM. The setters turn null into visible placeholders
 * ("--" for strings, -1 for the class), while equals and hashCode rest on the VmfMO base plus
 * ifName alone.
 */
package com.huawei.vmf.adapter.fservice.qos.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * Description: Default phb service class table.
 */
public class QosDefaultServiceClass extends VmfMO {
    private static final long serialVersionUID = -8243438103399820446L;

    // keys
    public static final String IF_NAME = "ifName";
    public static final String SERVICE_CLASS = "serviceClass";
    public static final String PROFILE_NAME = "profileName";

    // parameters
    private String profileName;
    private String ifName;
    private Integer serviceClass;

    /**
     * A null profile name is stored as "--". The field itself stays null if this setter is never
     * called.
     */
    public void setProfileName(String profileName) {
        if (null == profileName) {
            this.profileName = "--";
        } else {
            this.profileName = profileName;
        }
    }

    public void setIfName(String ifName) {
        if (null == ifName) {
            this.ifName = "--";
        } else {
            this.ifName = ifName;
        }
    }

    /**
     * Null becomes -1, a value outside the 0 to 8 range that SERVICE_CLASS_ENUM defines, so an
     * unset class is not mistaken for BE, which is 0.
     */
    public void setServiceClass(Integer serviceClass) {
        if (null == serviceClass) {
            this.serviceClass = -1;
        } else {
            this.serviceClass = serviceClass;
        }
    }

    /**
     * servcie class map.
     */
    public static final class SERVICE_CLASS_ENUM {
        // serialVersionUID
        private static final long serialVersionUID = 1L;

        // service classes
        public static final Integer BE = 0;
        public static final Integer AF1 = 1;
        public static final Integer AF2 = 2;
        public static final Integer AF3 = 3;
        public static final Integer AF4 = 4;
        public static final Integer EF = 5;
        public static final Integer CS6 = 6;
        public static final Integer CS7 = 7;
        public static final Integer NOT_CONFIG = 8;
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.QOS;
    }

    /**
     * Mixes ifName into the superclass hash with the multiplier 31. After setIfName(null) the name
     * is "--", whose String hash is 45*31+45 = 1440, giving 31*super.hashCode()+1440.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (null == this.ifName ? 0 : this.ifName.hashCode());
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
        // The class test runs only after the base comparison passes, and it rejects subclasses.
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        QosDefaultServiceClass other = (QosDefaultServiceClass) obj;
        // Profile name and service class play no part, so two rows for the same interface compare
        // equal even when their classes differ.
        return Objects.equals(this.ifName, other.ifName);
    }

    public String getProfileName() {
        return profileName;
    }

    public String getIfName() {
        return ifName;
    }

    public Integer getServiceClass() {
        return serviceClass;
    }

}

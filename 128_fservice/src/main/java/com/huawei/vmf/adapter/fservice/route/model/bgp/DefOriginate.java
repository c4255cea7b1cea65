/*
 * Holds a BGP VmfMO with four fields of its own (vrfName, afType, remoteAddress and configVrfName)
 * and nothing else. Every one of them takes part in equals, hashCode and toString, so changing any
 * field after the object is placed in a hash-based collection changes its identity. The four
 * string constants carry the exact names of those fields.
 */
package com.huawei.vmf.adapter.fservice.route.model.bgp;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 
 * BGP Vrf DefOriginate MO.
 * 
 * 
 */
public class DefOriginate extends VmfMO {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 3054538352812899206L;

    public static final String AF_TYPE = "afType";

    public static final String REMOTE_ADDRESS = "remoteAddress";

    public static final String VRF_NAME = "vrfName";
    
    /**
     * configVrfName is compared separately from vrfName, so two objects with the two names swapped
     * are not equal.
     */
    public static final String CONFIG_VRF_NAME = "configVrfName";

    /**
     * Config VRF Name
     */
    private String configVrfName;

    /**
     * Address family type.
     */
    private Integer afType;

    /**
     * Remote address.
     */
    private String remoteAddress;

    /**
     * Vrf name.
     */
    private String vrfName;

    /**
     * <构造函数>
     */
    public DefOriginate() {
        super();
    }

    /* (non-Javadoc)
     * @see com.huawei.vmf.adapter.fservice.model.VmfMO#hashCode()
     */
    @Override
    public int hashCode() {
        // The four fields are folded after the VmfMO hash in the order equals lists them, with
        // null as 0. Example: with super.hashCode() 0, afType 2 and the rest null, the steps give
        // 0, 31*0+2=2, 62 and 1922.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((vrfName == null) ? 0 : vrfName.hashCode());
        result = prime * result + ((afType == null) ? 0 : afType.hashCode());
        result = prime * result + ((remoteAddress == null) ? 0 : remoteAddress.hashCode());
        result = prime * result + ((configVrfName == null) ? 0 : configVrfName.hashCode());
        return result;
    }

    /* (non-Javadoc)
     * @see com.huawei.vmf.adapter.fservice.model.VmfMO#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            // This is an exact class comparison, so a subclass instance never equals a
            // DefOriginate.
            return false;
        }
        DefOriginate other = (DefOriginate) obj;
        return Objects.equals(vrfName, other.vrfName) && Objects.equals(afType, other.afType)
            && Objects.equals(remoteAddress, other.remoteAddress)
            && Objects.equals(configVrfName, other.configVrfName);
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Writes every field of this class, plus devID and vrID from the superclass, after the
        // simple class name.
        builder.append(this.getClass().getSimpleName()).append("[devID=");
        builder.append(this.getDevID());
        builder.append(", vrID=").append(this.getVrID());
        builder.append(", vrfName=").append(vrfName);
        builder.append(", afType=").append(afType);
        builder.append(", remoteAddress=").append(remoteAddress);
        builder.append(", configVrfName=").append(configVrfName);
        builder.append("]");
        return builder.toString();
    }

    public String getConfigVrfName() {
        return configVrfName;
    }

    public Integer getAfType() {
        return afType;
    }

    public String getRemoteAddress() {
        return remoteAddress;
    }

    public String getVrfName() {
        return vrfName;
    }

    public void setConfigVrfName(String configVrfName) {
        this.configVrfName = configVrfName;
    }

    public void setAfType(Integer afType) {
        this.afType = afType;
    }

    public void setRemoteAddress(String remoteAddress) {
        this.remoteAddress = remoteAddress;
    }

    public void setVrfName(String vrfName) {
        this.vrfName = vrfName;
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.BGP;
    }

}

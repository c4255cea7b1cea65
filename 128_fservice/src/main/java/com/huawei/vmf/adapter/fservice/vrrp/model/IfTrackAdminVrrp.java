/*
 * Records that an interface tracks a VRRP group: the tracking interface name, the VRRP interface
 * name, the VRRP id, and an strMOC string. It reports the VRRP feature. Identity is the superclass
 * identity plus vrrpId, vrrpIfName and ifName, so objects differing only in strMOC are equal.
 */
package com.huawei.vmf.adapter.fservice.vrrp.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * Unlike VirtualIp, the fields here start as empty strings and 0, not null.
 */
public class IfTrackAdminVrrp extends VmfMO {
    public static final String VRRP_IFNAME = "vrrpIfName";

    /**
     * Constant serialVersionUID.
     */
    private static final long serialVersionUID = -5217718018533219128L;

    public static final String IFNAME = "ifName";

    public static final String STR_MOC = "strMOC";

    public static final String VRRP_ID = "vrrpId";

    /**
     * These defaults keep a fresh object's fields non-null, so the null branches in hashCode only
     * apply after a setter stores null.
     */
    private String ifName = "";

    private String strMOC = "";

    private Integer vrrpId = 0;

    private String vrrpIfName = "";

    /**
     * Method getFeatureName.
     * 
     * @return FeatureName
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.VRRP;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        IfTrackAdminVrrp other = (IfTrackAdminVrrp) obj;
        // strMOC is not compared, and the order of checks here matches the order hashCode mixes
        // the same three fields.
        return Objects.equals(vrrpId, other.vrrpId) && Objects.equals(vrrpIfName, other.vrrpIfName)
                && Objects.equals(ifName, other.ifName);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Example: with every field at its default, the result is 31³·super.hashCode() + 31²·0 +
        // 31·"".hashCode() + "".hashCode(). That is 29791·super.hashCode(), since "".hashCode() is
        // 0.
        result = (prime * result) + ((vrrpId == null) ? 0 : vrrpId.hashCode());
        result = (prime * result) + ((vrrpIfName == null) ? 0 : vrrpIfName.hashCode());
        result = (prime * result) + ((ifName == null) ? 0 : ifName.hashCode());
        return result;
    }

    public String getIfName() {
        return ifName;
    }

    public String getStrMOC() {
        return strMOC;
    }

    public Integer getVrrpId() {
        return vrrpId;
    }

    public String getVrrpIfName() {
        return vrrpIfName;
    }

    public void setIfName(final String ifName) {
        this.ifName = ifName;
    }

    public void setStrMOC(final String strMOC) {
        this.strMOC = strMOC;
    }

    public void setVrrpId(final Integer vrrpId) {
        this.vrrpId = vrrpId;
    }

    public void setVrrpIfName(final String vrrpIfName) {
        this.vrrpIfName = vrrpIfName;
    }
}

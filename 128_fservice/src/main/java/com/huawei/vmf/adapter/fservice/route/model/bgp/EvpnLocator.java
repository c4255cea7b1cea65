/*
 * Holds a BGP EVPN locator entry as a DeployableMO: locator name, an auto SID flag, VRF name and
 * address family, all with unchecked setters. Identity through equals and hashCode is vrfName,
 * afType and locatorName on top of the DeployableMO state. toString shows a different set,
 * locatorName and autoSid. Unlike the other classes here it declares no string constants for its
 * field names.
 */
package com.huawei.vmf.adapter.fservice.route.model.bgp;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 
 * BGP EVPN Locator MO.
 * 
 * 
 */
public class EvpnLocator extends DeployableMO {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -1043515688332820036L;

    /**
     * Locator name
     */
    private String locatorName;

    /**
     * Auto Sid Flag.
     */
    private Boolean autoSid;

    /**
     * Vrf name.
     */
    private String vrfName;

    /**
     * Address Type.
     */
    private Integer afType;

    /**
     * <构造函数>
     */
    public EvpnLocator() {
        super();
    }

    /* (non-Javadoc)
     * @see com.huawei.vmf.adapter.fservice.model.DeployableMO#getFeatureName()
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.BGP;
    }

    /* (non-Javadoc)
     * @see com.huawei.vmf.adapter.fservice.model.DeployableMO#toString()
     */
    @Override
    public String toString() {
        // The text has no class name prefix and omits vrfName and afType, so two locators that
        // print the same can still be unequal. It also shows autoSid, which equals ignores.
        return "[devID=" + getDevID() + ",vrID=" + getVrID() + ",locatorName=" + locatorName + ",autoSid=" + autoSid
            + "]";
    }

    /* (non-Javadoc)
     * @see com.huawei.vmf.adapter.fservice.model.DeployableMO#equals(java.lang.Object)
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
            return false;
        }
        EvpnLocator other = (EvpnLocator) obj;
        // autoSid is left out, so two locators that differ only in autoSid are equal and hash
        // alike.
        return Objects.equals(vrfName, other.vrfName) && Objects.equals(afType, other.afType)
            && Objects.equals(locatorName, other.locatorName);
    }

    /* (non-Javadoc)
     * @see com.huawei.vmf.adapter.fservice.model.DeployableMO#hashCode()
     */
    @Override
    public int hashCode() {
        // Uses the same three fields as equals, folded with multiplier 31 after the DeployableMO
        // hash. Example: with super.hashCode() 1 and all three fields null, the steps give 31, 961
        // and 29791.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((vrfName == null) ? 0 : vrfName.hashCode());
        result = prime * result + ((afType == null) ? 0 : afType.hashCode());
        result = prime * result + ((locatorName == null) ? 0 : locatorName.hashCode());
        return result;
    }

    public String getLocatorName() {
        return locatorName;
    }

    public Boolean getAutoSid() {
        return autoSid;
    }

    public String getVrfName() {
        return vrfName;
    }

    public Integer getAfType() {
        return afType;
    }

    public void setLocatorName(String locatorName) {
        this.locatorName = locatorName;
    }

    public void setAutoSid(Boolean autoSid) {
        this.autoSid = autoSid;
    }

    public void setVrfName(String vrfName) {
        this.vrfName = vrfName;
    }

    public void setAfType(Integer afType) {
        this.afType = afType;
    }

}

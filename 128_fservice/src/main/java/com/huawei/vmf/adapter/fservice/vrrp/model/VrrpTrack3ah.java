/*
 * Records that VRRP group vrrpId on interface ifName tracks another interface, trackIfName. All
 * three values are set and read through unchecked setters and getters. On top of the parent's
 * check, the same three fields decide equals and hashCode, and getFeatureName reports
 * FeatureName.VRRP.
 */
package com.huawei.vmf.adapter.fservice.vrrp.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class VrrpTrack3ah extends VmfMO {
    private static final long serialVersionUID = -2800739426991557668L;
    
    public static final String IF_NAME = "ifName";
    public static final String TRACK_IF_NAME = "trackIfName";
    public static final String VRRP_ID = "vrrpId";
    
    private String ifName;
    private String trackIfName;
    private Integer vrrpId;
    
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // The parent's comparison runs first, and only when it passes are the three own fields
        // compared; all three must match, and a null matches only a null.
        if (!super.equals(obj))
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        VrrpTrack3ah other = (VrrpTrack3ah) obj;
        return Objects.equals(vrrpId, other.vrrpId) 
                && Objects.equals(ifName, other.ifName)
                && Objects.equals(trackIfName, other.trackIfName);
    }
    
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.VRRP;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Folds vrrpId, ifName and trackIfName into the parent hash in that order, each null
        // adding 0, so objects equal by equals get equal hashes. Changing one of these fields
        // while the object is held in a hash set or used as a map key leaves it unfindable.
        int result = super.hashCode();
        result = prime * result + ((vrrpId == null) ? 0 : vrrpId.hashCode());
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        result = prime * result + ((trackIfName == null) ? 0 : trackIfName.hashCode());
        return result;
    }

    /**
     * @return the ifName
     */
    public String getIfName() {
        return ifName;
    }

    /**
     * @return the trackIfName
     */
    public String getTrackIfName() {
        return trackIfName;
    }

    /**
     * @return the vrrpId
     */
    public Integer getVrrpId() {
        return vrrpId;
    }

    /**
     * @param ifName the ifName to set
     */
    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    /**
     * @param trackIfName the trackIfName to set
     */
    public void setTrackIfName(String trackIfName) {
        this.trackIfName = trackIfName;
    }

    /**
     * @param vrrpId the vrrpId to set
     */
    public void setVrrpId(Integer vrrpId) {
        this.vrrpId = vrrpId;
    }


}

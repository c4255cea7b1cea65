/*
 * Describes a VRRP group that tracks another interface and shifts its priority: interface, tracked
 * interface, group id, a track mode code and a priority change amount. All of these are nullable
 * and set without checks. TRACK_MODE_ENUM names the Integer codes for trackMode. Identity is the
 * parent's plus vrrpId, ifName and trackIfName, the same trio VrrpTrack3ah uses, and
 * getFeatureName reports FeatureName.VRRP.
 */
package com.huawei.vmf.adapter.fservice.vrrp.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class VrrpTrackIntf extends VmfMO {
    private static final long serialVersionUID = 3552482809990987751L;
    
    /**
     * Each of these five strings spells the name of one field below.
     */
    public static final String IF_NAME = "ifName";
    public static final String PRIORITY_CHANGE = "priorityChange";
    public static final String TRACK_IF_NAME = "trackIfName";
    public static final String TRACK_MODE = "trackMode";
    public static final String VRRP_ID = "vrrpId";
    
    private String ifName;
    private Integer priorityChange;
    private String trackIfName;
    private Integer trackMode;
    private Integer vrrpId;
    
    /**
         *TRACK_MODE
     */
    static public final class TRACK_MODE_ENUM
    {
        private static final long serialVersionUID = 1L;
        /**
                  *INCREASE
         */
        public static final Integer INCREASE = 0;
        /**
                  *REDUCE
         */
        public static final Integer REDUCE = 1;
        
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!super.equals(obj))
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        VrrpTrackIntf other = (VrrpTrackIntf) obj;
        // trackMode and priorityChange are left out, so two entries for the same group, interface
        // and tracked interface are equal even when their priority settings differ.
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
        int result = super.hashCode();
        // Mirrors equals by folding vrrpId, ifName and trackIfName in with factor 31 after the
        // parent's hash, with null counting as 0. For example, with parent hash h and all three
        // fields null, the result is 29791h.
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
     * @return the priorityChange
     */
    public Integer getPriorityChange() {
        return priorityChange;
    }

    /**
     * @return the trackIfName
     */
    public String getTrackIfName() {
        return trackIfName;
    }

    /**
     * @return the trackMode
     */
    public Integer getTrackMode() {
        return trackMode;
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
     * @param priorityChange the priorityChange to set
     */
    public void setPriorityChange(Integer priorityChange) {
        this.priorityChange = priorityChange;
    }

    /**
     * @param trackIfName the trackIfName to set
     */
    public void setTrackIfName(String trackIfName) {
        this.trackIfName = trackIfName;
    }

    /**
     * @param trackMode the trackMode to set
     */
    public void setTrackMode(Integer trackMode) {
        this.trackMode = trackMode;
    }

    /**
     * @param vrrpId the vrrpId to set
     */
    public void setVrrpId(Integer vrrpId) {
        this.vrrpId = vrrpId;
    }

}

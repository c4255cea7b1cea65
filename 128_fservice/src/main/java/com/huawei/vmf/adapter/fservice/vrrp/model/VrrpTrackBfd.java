/*
 * Describes a VRRP group bound to a BFD session: group id, interface, session name and id, a BFD
 * type code, a track mode code and a priority change amount. All of these are nullable wrapper
 * values with unchecked setters. The nested classes name Integer codes for the track mode and the
 * BFD type, but the setters accept any Integer. Identity comes from the parent's equals and
 * hashCode plus vrrpId, ifName, bfdSessionName and bfdType, and getFeatureName reports
 * FeatureName.VRRP.
 */
package com.huawei.vmf.adapter.fservice.vrrp.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class VrrpTrackBfd extends VmfMO {
    private static final long serialVersionUID = -2556822657817920564L;

    /**
     * Each of these seven strings matches the spelling of one field below.
     */
    public static final String VRRP_ID = "vrrpId";
    public static final String IF_NAME = "ifName";
    public static final String BFD_SESSION_NAME = "bfdSessionName";
    public static final String BFD_SESSION_ID = "bfdSessionId";
    public static final String BFD_TYPE = "bfdType";
    public static final String TRACK_MODE = "trackMode";
    public static final String PRIORITY_CHANGE = "priorityChange";
    
    private Integer vrrpId;
    private String ifName;
    private String bfdSessionName;
    /**
     * bfdSessionId is a Long while the other numbers are Integer. It takes no part in equals or
     * hashCode, so objects that differ only in session id still compare equal.
     */
    private Long bfdSessionId;
    private Integer bfdType;
    private Integer trackMode;
    private Integer priorityChange;
    
    
    /**
         *track_mode
     */
    static public final class TRACK_MODE_ENUM {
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
    /**
         *bfd_type
     */
    static public final class BFD_TYPE_ENUM {
        private static final long serialVersionUID = 1L;
        /**
                  *NORMAL
         */
        public static final Integer NORMAL = 0;
        /**
                  *LINK
         */
        public static final Integer LINK = 1;
        /**
                  *PEER
         */
        public static final Integer PEER = 2;
    }
    
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.VRRP;
    }


    @Override
    public int hashCode() {
        final int prime = 31;
        // Uses exactly the four fields that equals compares, in the order vrrpId, ifName,
        // bfdSessionName, bfdType, with a null adding 0. bfdSessionId, trackMode and
        // priorityChange are left out.
        int result = super.hashCode();
        result = prime * result + ((vrrpId == null) ? 0 : vrrpId.hashCode());
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        result = prime * result + ((bfdSessionName == null) ? 0 : bfdSessionName.hashCode());
        result = prime * result + ((bfdType == null) ? 0 : bfdType.hashCode());
        return result;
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
        // The exact class comparison keeps subclasses from ever equalling this type.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        VrrpTrackBfd other = (VrrpTrackBfd) obj;
        return Objects.equals(vrrpId, other.vrrpId) 
                && Objects.equals(ifName, other.ifName)
                && Objects.equals(bfdSessionName, other.bfdSessionName)
                && Objects.equals(bfdType, other.bfdType);
    }

    /**
     * @return the vrrpId
     */
    public Integer getVrrpId() {
        return vrrpId;
    }

    /**
     * @return the ifName
     */
    public String getIfName() {
        return ifName;
    }

    /**
     * @return the bfdSessionName
     */
    public String getBfdSessionName() {
        return bfdSessionName;
    }

    /**
     * @return the bfdSessionId
     */
    public Long getBfdSessionId() {
        return bfdSessionId;
    }

    /**
     * @return the bfdType
     */
    public Integer getBfdType() {
        return bfdType;
    }

    /**
     * @return the trackMode
     */
    public Integer getTrackMode() {
        return trackMode;
    }

    /**
     * @return the priorityChange
     */
    public Integer getPriorityChange() {
        return priorityChange;
    }

    /**
     * @param vrrpId the vrrpId to set
     */
    public void setVrrpId(Integer vrrpId) {
        this.vrrpId = vrrpId;
    }

    /**
     * @param ifName the ifName to set
     */
    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    /**
     * @param bfdSessionName the bfdSessionName to set
     */
    public void setBfdSessionName(String bfdSessionName) {
        this.bfdSessionName = bfdSessionName;
    }

    /**
     * @param bfdSessionId the bfdSessionId to set
     */
    public void setBfdSessionId(Long bfdSessionId) {
        this.bfdSessionId = bfdSessionId;
    }

    /**
     * @param bfdType the bfdType to set
     */
    public void setBfdType(Integer bfdType) {
        this.bfdType = bfdType;
    }

    /**
     * @param trackMode the trackMode to set
     */
    public void setTrackMode(Integer trackMode) {
        this.trackMode = trackMode;
    }

    /**
     * @param priorityChange the priorityChange to set
     */
    public void setPriorityChange(Integer priorityChange) {
        this.priorityChange = priorityChange;
    }

}

/*
 * Binds an IPv6 multicast list to a profile for the BRASMULTICAST feature. It holds a profile
 * name, list name, static-list flag and list index as nullable fields. equals and hashCode extend
 * the VmfMO versions with profileName, multListIndex and staticList only, so the list name never
 * decides whether two bindings match.
 */
package com.huawei.vmf.adapter.fservice.brasmulticast.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class BindIPv6MultiList extends VmfMO {

    private static final long serialVersionUID = 2000016185455228399L;

    public static final String PROFILENAME = "profileName";

    public static final String MULTLISTNAME = "multListName";

    public static final String STATICLIST = "staticList";

    public static final String MULTLISTINDEX = "multListIndex";

    private String profileName;

    private String multListName;

    private Boolean staticList;

    /**
     * Declared last here, yet equals and hashCode read it second; the hash value depends on that
     * fixed order, not on field order.
     */
    private Integer multListIndex;

    public FeatureName getFeatureName() {
        return FeatureName.BRASMULTICAST;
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
        BindIPv6MultiList other = (BindIPv6MultiList) obj;
        // Each pair is compared with Objects.equals, so two null values match. Evaluation stops at
        // the first pair that differs.
        return Objects.equals(profileName, other.profileName) && Objects.equals(multListIndex, other.multListIndex)
                && Objects.equals(staticList, other.staticList);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Example: superclass hash h, profileName null, index 0 and staticList false give 31*h,
        // then 961*h, then 29791*h + 1237, since Boolean false hashes to 1237.
        result = prime * result + ((profileName == null) ? 0 : profileName.hashCode());
        result = prime * result + ((multListIndex == null) ? 0 : multListIndex.hashCode());
        result = prime * result + ((staticList == null) ? 0 : staticList.hashCode());
        return result;
    }

    public String getProfileName() {
        return profileName;
    }

    public String getMultListName() {
        return multListName;
    }

    public Boolean getStaticList() {
        return staticList;
    }

    public Integer getMultListIndex() {
        return multListIndex;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    public void setMultListName(String multListName) {
        this.multListName = multListName;
    }

    public void setStaticList(Boolean staticList) {
        this.staticList = staticList;
    }

    public void setMultListIndex(Integer multListIndex) {
        this.multListIndex = multListIndex;
    }

}

/*
 * Binds an IPv4 multicast list to a profile for the BRASMULTICAST feature. It holds a profile
 * name, list index, list name and static-list flag as nullable fields. equals and hashCode extend
 * the VmfMO versions with profileName, multListIndex and staticList and leave multListName out, so
 * two bindings that differ only in list name are equal.
 */
package com.huawei.vmf.adapter.fservice.brasmulticast.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class BindIPv4MultiList extends VmfMO {
    private static final long serialVersionUID = 31198097905801606L;

    public static final String PROFILENAME = "profileName";

    public static final String MULTLISTINDEX = "multListIndex";

    public static final String MULTLISTNAME = "multListName";

    public static final String STATICLIST = "staticList";

    private String profileName;

    /**
     * Boxed Integer where null means unset. Because equality uses Objects.equals, a null index
     * matches only another null.
     */
    private Integer multListIndex;

    private String multListName;

    private Boolean staticList;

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
        BindIPv4MultiList other = (BindIPv4MultiList) obj;
        // Null fields compare equal to each other. The same three fields feed hashCode below,
        // which keeps the hashes of equal objects equal.
        return Objects.equals(profileName, other.profileName) && Objects.equals(multListIndex, other.multListIndex)
                && Objects.equals(staticList, other.staticList);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Each step multiplies by 31 before adding. Example: superclass hash h, profileName null,
        // index 3 and staticList true give 31*h, then 961*h + 3, then 29791*h + 93 + 1231 =
        // 29791*h + 1324.
        result = prime * result + ((profileName == null) ? 0 : profileName.hashCode());
        result = prime * result + ((multListIndex == null) ? 0 : multListIndex.hashCode());
        result = prime * result + ((staticList == null) ? 0 : staticList.hashCode());
        return result;
    }

    public String getProfileName() {
        return profileName;
    }

    public Integer getMultListIndex() {
        return multListIndex;
    }

    public String getMultListName() {
        return multListName;
    }

    public Boolean getStaticList() {
        return staticList;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    public void setMultListIndex(Integer multListIndex) {
        this.multListIndex = multListIndex;
    }

    public void setMultListName(String multListName) {
        this.multListName = multListName;
    }

    public void setStaticList(Boolean staticList) {
        this.staticList = staticList;
    }

}

/*
 * Describes one UP ID range, a start value and an end value, belonging to a named
 * disaster-recovery group. Equality and hashing combine the superclass state with the group name
 * and both bounds, so two ranges that differ in either bound are distinct entries.
 */
package com.huawei.vmf.adapter.fservice.disasterrecovery.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class DisasterRecoveryUpId extends VmfMO {
    private static final long serialVersionUID = -2020071226706304923L;

    /**
     * 热备组
     */
    public static final String GROUP_NAME = "groupName";
    
    /**
     * 起始UP ID
     */
    public static final String START_UP_ID = "startUpId";
    
    /**
     * 结束UP ID
     */
    public static final String END_UP_ID = "endUpId";
    
    /**
     * 热备组
     */
    private String groupName;
    
    /**
     * 起始UP ID
     */
    private Integer startUpId;
    
    /**
     * 结束UP ID
     */
    private Integer endUpId;

    public FeatureName getFeatureName() {
        return FeatureName.DISASTERRECOVERY;
    }

    @Override
    public int hashCode() {
        final Integer prime = 31;
        Integer result = super.hashCode();
        result = prime * result + ((groupName == null) ? 0 : groupName.hashCode());
        // Integer hashes are the values themselves. For example, with super hash h, groupName
        // null, start 1 and end 5, the result is 31*(31*(31*h+0)+1)+5 = 29791*h+36.
        result = prime * result + ((startUpId == null) ? 0 : startUpId.hashCode());
        result = prime * result + ((endUpId == null) ? 0 : endUpId.hashCode());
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
        if (getClass() != obj.getClass()) {
            return false;
        }
        
        DisasterRecoveryUpId other = (DisasterRecoveryUpId) obj;
        // All three fields must match, each compared null-safely through Objects.equals.
        return Objects.equals(groupName, other.groupName) && Objects.equals(startUpId, other.startUpId)
                && Objects.equals(endUpId, other.endUpId);
    }

    public String getGroupName() {
        return groupName;
    }

    public Integer getStartUpId() {
        return startUpId;
    }

    public Integer getEndUpId() {
        return endUpId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * Bounds are stored as given. Neither setter compares start with end or rejects null.
     */
    public void setStartUpId(Integer startUpId) {
        this.startUpId = startUpId;
    }

    public void setEndUpId(Integer endUpId) {
        this.endUpId = endUpId;
    }
}

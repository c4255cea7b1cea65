/*
 * Mirrors the MIMO container for link-aggregation groups: one set of TEPTNPLAGroupMOPO whose
 * contents alone decide equals and hashCode. It has no toString override, so it prints with
 * Object's default.
 */
package com.huawei.nglct.po.embeddednemgrmo.rtn.pla;

import java.util.HashSet;
import java.util.Set;

public class TEPTNPLAContainerMOPO {
    
    private Set<TEPTNPLAGroupMOPO> GroupList = new HashSet<TEPTNPLAGroupMOPO>();
    
    public Set<TEPTNPLAGroupMOPO> getGroupList() {
        return GroupList;
    }
    
    public void setGroupList(Set<TEPTNPLAGroupMOPO> groupList) {
        GroupList = groupList;
    }
    
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // A set's hashCode is the sum of its element hashes, so member order does not matter; a
        // null or an empty set both give 31.
        result = prime * result + ((GroupList == null) ? 0 : GroupList.hashCode());
        return result;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        TEPTNPLAContainerMOPO other = (TEPTNPLAContainerMOPO)obj;
        // Two containers with null sets are equal, but a null set and an empty set are not.
        if (GroupList == null) {
            if (other.GroupList != null) {
                return false;
            }
        }
        else if (!GroupList.equals(other.GroupList)) {
            return false;
        }
        return true;
    }
    
}

/*
 * Wraps one set of TENEMIMOPGMOPO groups and derives equality and hashing from that set alone, so
 * two containers match when their groups match element by element under TENEMIMOPGMOPO.equals.
 */
package com.huawei.nglct.po.embeddednemgrmo.rtn.mimo;

import java.util.HashSet;
import java.util.Set;

public class TENEMIMOPGContainerMOPO {
    
    private Set<TENEMIMOPGMOPO> GroupList = new HashSet<TENEMIMOPGMOPO>();
    
    public Set<TENEMIMOPGMOPO> getGroupList() {
        return GroupList;
    }
    
    public void setGroupList(Set<TENEMIMOPGMOPO> groupList) {
        GroupList = groupList;
    }
    
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // A null set contributes 0, giving 31*1+0 = 31; an empty HashSet also hashes to 0, so null
        // and empty containers share hash 31 yet equals calls them unequal.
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
        TENEMIMOPGContainerMOPO other = (TENEMIMOPGContainerMOPO)obj;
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
    
    @Override
    public String toString() {
        return "TENEMIMOPGContainerMOPO [GroupList=" + GroupList + "]";
    }
    
}

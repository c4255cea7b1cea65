/*
 * Names a stored procedure by spName and userSPNo, and carries its parameter list and an integer
 * result that starts at 0.
 */
package com.huawei.commextend.necoordinator;

import java.util.ArrayList;
import java.util.List;

class NESP {
    String spName;

    int userSPNo;

    int result = 0;

    List<SPParameter> paras = new ArrayList<SPParameter>();

    public NESP(String spName, int userSPNo) {
        this.spName = spName;
        this.userSPNo = userSPNo;
    }

    /**
     * The given list is stored by reference, replacing the empty default list.
     */
    public NESP(String spName, int userSPNo, List<SPParameter> paras) {
        this.spName = spName;
        this.userSPNo = userSPNo;
        this.paras = paras;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Hashes only spName and userSPNo, matching equals, so paras and the result field never
        // affect hashing or equality. The local result here shadows the field.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((spName == null) ? 0 : spName.hashCode());
        result = prime * result + userSPNo;
        return result;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Exact class comparison, so a subclass instance never equals a NESP.
        if (getClass() != obj.getClass()) {
            return false;
        }
        NESP other = (NESP) obj;
        if (spName == null) {
            if (other.spName != null) {
                return false;
            }
        } else {
            if (!spName.equals(other.spName)) {
                return false;
            }
        }
        if (userSPNo != other.userSPNo) {
            return false;
        }
        return true;
    }

}

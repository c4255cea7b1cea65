/*
 * Wraps a single Integer localDiscr as a VmfMO under FeatureName.BFD, with equality and hashing
 * built from the base-class result plus that value.
 */
package com.huawei.vmf.adapter.fservice.bfd.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class BfdRsvDiscr extends VmfMO {
    private static final long serialVersionUID = -6351232053182276669L;
    /* localDiscr */
    private Integer localDiscr;
    public static final String LOCAL_DISCR = "localDiscr";

    /**
     * Adds localDiscr to the base hash with multiplier 31, with null adding 0. For example,
     * localDiscr 7 gives 31 times the base hash plus 7.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((localDiscr == null) ? 0 : localDiscr.hashCode());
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
        // Past the base and exact-class checks, two nulls count as equal; otherwise Integer.equals
        // compares the values.
        BfdRsvDiscr other = (BfdRsvDiscr) obj;
        if (localDiscr == null) {
            return other.localDiscr == null;
        } else {
            return localDiscr.equals(other.localDiscr);
        }
    }

    public FeatureName getFeatureName() {
        return FeatureName.BFD;
    }

    public Integer getLocalDiscr() {
        return localDiscr;
    }

    public void setLocalDiscr(Integer localDiscr) {
        this.localDiscr = localDiscr;
    }

}

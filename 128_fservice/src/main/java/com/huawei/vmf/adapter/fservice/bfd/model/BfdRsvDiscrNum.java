/*
 * Holds one Integer rsvDiscrNum as a VmfMO under FeatureName.BFD; equals and hashCode both add
 * that value to the base-class result, so the two stay consistent.
 */
package com.huawei.vmf.adapter.fservice.bfd.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class BfdRsvDiscrNum extends VmfMO {
    private static final long serialVersionUID = -9103616052650962536L;
    /* rsvDiscrNum */
    private Integer rsvDiscrNum;
    public static final String RSV_DISCR_NUM = "rsvDiscrNum";

    /**
     * With rsvDiscrNum 0 the hash equals the one for null, 31 times the base hash, yet equals
     * still tells the two apart.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((rsvDiscrNum == null) ? 0 : rsvDiscrNum.hashCode());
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
        // The exact-class check above makes this cast hold; a null value here equals only another
        // null.
        BfdRsvDiscrNum other = (BfdRsvDiscrNum) obj;
        if (rsvDiscrNum == null) {
            return other.rsvDiscrNum == null;
        }
        return rsvDiscrNum.equals(other.rsvDiscrNum);
    }

    public FeatureName getFeatureName() {
        return FeatureName.BFD;
    }

    public Integer getRsvDiscrNum() {
        return rsvDiscrNum;
    }

    public void setRsvDiscrNum(Integer rsvDiscrNum) {
        this.rsvDiscrNum = rsvDiscrNum;
    }

}

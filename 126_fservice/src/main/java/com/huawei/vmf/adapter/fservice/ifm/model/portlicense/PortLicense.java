/*
 * Holds a license type string and a license count as a VmfMO subclass. Equality and hashing
 * combine the base class result with both fields, and each field comparison is null-safe on both
 * sides. The two constants have exactly the same text as the field names.
 */
package com.huawei.vmf.adapter.fservice.ifm.model.portlicense;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class PortLicense extends VmfMO {

    private static final long serialVersionUID = 5173970353278419562L;
    public static final String LICENSE_TYPE = "licsenceType";
    public static final String LICENSE_NUM = "licsenceNum";

    private String licsenceType;
    private Integer licsenceNum;

    @Override
    public int hashCode() {
        final int prime = 31;
        // Starts from the base class hash so inherited state takes part; a null count or type adds
        // 0 at its step.
        int result = super.hashCode();
        result = prime * result + ((licsenceNum == null) ? 0 : licsenceNum.hashCode());
        result = prime * result + ((licsenceType == null) ? 0 : licsenceType.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // A null argument has to be rejected by VmfMO.equals, since obj.getClass() is called on
        // the next line.
        if (!super.equals(obj)) return false;
        if (getClass() != obj.getClass()) return false;
        PortLicense other = (PortLicense) obj;
        // A null field matches only a null field; otherwise Integer.equals compares values, so two
        // separate Integer objects holding 5 are equal.
        if (licsenceNum == null) {
            if (other.licsenceNum != null)
                return false;
        } else if (!licsenceNum.equals(other.licsenceNum))
            return false;
        // Same null-safe rule for the type string, compared with String.equals, which is
        // case-sensitive.
        if (licsenceType == null) {
            if (other.licsenceType != null)
                return false;
        } else if (!licsenceType.equals(other.licsenceType))
            return false;
        return true;
    }

    public FeatureName getFeatureName() {
        return null;
    }

    public String getLicsenceType() {
        return licsenceType;
    }

    public Integer getLicsenceNum() {
        return licsenceNum;
    }

    public void setLicsenceType(String licsenceType) {
        this.licsenceType = licsenceType;
    }

    public void setLicsenceNum(Integer licsenceNum) {
        this.licsenceNum = licsenceNum;
    }

}

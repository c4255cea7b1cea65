/*
 * Model object for an NVO3 record keyed by interface name, VNI ID and sub-interface name. All
 * three fields, together with the inherited state, take part in equality and hashing. The string
 * constants hold the field names for use as property keys.
 */
package com.huawei.vmf.adapter.fservice.nvo3.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class Nvo3IfVni extends VmfMO {
    private static final long serialVersionUID = -1025191633860420139L;

    /**
     * Each property-name constant matches its field name below letter for letter.
     */
    public static final String IF_NAME = "ifName";

    public static final String SUB_IF_NAME = "subIfName";

    public static final String VNI_ID = "vniId";

    private String ifName;

    private Integer vniId;

    private String subIfName;

    public FeatureName getFeatureName() {
        return FeatureName.NVO3;
    }

    /**
     * Folds each field into the parent hash with multiplier 31, and a null field adds 0, which
     * keeps the hash consistent with equals.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (ifName == null ? 0 : ifName.hashCode());
        result = prime * result + (vniId == null ? 0 : vniId.hashCode());
        result = prime * result + (subIfName == null ? 0 : subIfName.hashCode());
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // The parent's comparison must pass before the fields here are compared.
        if (!super.equals(obj)) {
            return false;
        }
        // An exact class match is required, so a subclass instance never equals this one.
        if (getClass() != obj.getClass()) {
            return false;
        }
        Nvo3IfVni other = (Nvo3IfVni) obj;
        // Objects.equals treats two nulls as equal, so records whose fields are unset can still
        // match.
        return Objects.equals(ifName, other.ifName) && Objects.equals(vniId, other.vniId)
            && Objects.equals(subIfName, other.subIfName);
    }

    public String getIfName() {
        return ifName;
    }

    public Integer getVniId() {
        return vniId;
    }

    public String getSubIfName() {
        return subIfName;
    }

    public void setIfName(final String ifName) {
        this.ifName = ifName;
    }

    public void setVniId(final Integer vniId) {
        this.vniId = vniId;
    }

    public void setSubIfName(final String subIfName) {
        this.subIfName = subIfName;
    }

}

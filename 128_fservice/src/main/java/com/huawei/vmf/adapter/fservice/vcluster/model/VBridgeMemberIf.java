/*
 * Records that one member interface belongs to one vbridge interface for the VCLUSTER feature,
 * with each side given as an index and a name. Equality and hashing combine the base class's
 * identity with the two names only. The -1 default indexes, and any index set later, never affect
 * whether two memberships match. An index can therefore change without changing how a membership
 * is found in a hash-based collection.
 */
package com.huawei.vmf.adapter.fservice.vcluster.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class VBridgeMemberIf extends VmfMO {
    private static final long serialVersionUID = -1888461765348801939L;

    public static final String IF_VBRIDGE_INDEX = "vbridgeIfIndex";
    public static final String IF_VBRIDGE_NAME = "vbridgeIfName";
    public static final String IF_MEMBER_INDEX = "memberIfIndex";
    public static final String IF_MEMBER_NAME = "memberIfName";

    /**
     * Both indexes default to -1 instead of null until a setter runs.
     */
    private Integer vbridgeIfIndex = -1;
    private String vbridgeIfName;
    private Integer memberIfIndex = -1;
    private String memberIfName;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.VCLUSTER;
    }

    public VBridgeMemberIf() {
        super();
    }

    /**
     * This overrides Object.hashCode without the annotation. memberIfName is mixed first, then
     * vbridgeIfName: with base hash h, member hash m and vbridge hash v, the result is 31 * (31 *
     * h + m) + v, and a null name counts as 0.
     */
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((memberIfName == null) ? 0 : memberIfName.hashCode());
        result = prime * result + ((vbridgeIfName == null) ? 0 : vbridgeIfName.hashCode());
        return result;
    }

    public boolean equals(Object obj) {
        if (this == obj) { return true; }
        if (!super.equals(obj)) { return false; }
        if (getClass() != obj.getClass()) { return false; }
        VBridgeMemberIf other = (VBridgeMemberIf) obj;
        // Null-safe name check: both null matches, and exactly one null fails.
        if (memberIfName == null) {
            if (other.memberIfName != null) { return false; }
        } else if (!memberIfName.equals(other.memberIfName)) { return false; }

        // The same null-safe rule applies to the vbridge name, which is checked only after the
        // member names match.
        if (vbridgeIfName == null) {
            if (other.vbridgeIfName != null) { return false; }
        } else if (!vbridgeIfName.equals(other.vbridgeIfName)) { return false; }
        return true;
    }

    public Integer getVbridgeIfIndex() {
        return vbridgeIfIndex;
    }

    public String getVbridgeIfName() {
        return vbridgeIfName;
    }

    public Integer getMemberIfIndex() {
        return memberIfIndex;
    }

    public String getMemberIfName() {
        return memberIfName;
    }

    public void setVbridgeIfIndex(Integer vbridgeIfIndex) {
        this.vbridgeIfIndex = vbridgeIfIndex;
    }

    public void setVbridgeIfName(String vbridgeIfName) {
        this.vbridgeIfName = vbridgeIfName;
    }

    public void setMemberIfIndex(Integer memberIfIndex) {
        this.memberIfIndex = memberIfIndex;
    }

    public void setMemberIfName(String memberIfName) {
        this.memberIfName = memberIfName;
    }

}

/*
 * Describes one vbridge interface for the VCLUSTER feature by index and name, and holds a
 * collection of member interface records. The member collection can be replaced through the setter
 * or appended to through addVBridgeMemberIfs. Identity is the base class's equality plus index and
 * name. The member collection is left out of equals and hashCode, so two vbridges with different
 * members still compare equal.
 */
package com.huawei.vmf.adapter.fservice.vcluster.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

public class VbridgeIf extends VmfMO {
    private static final long serialVersionUID = 7755314078357061291L;

    public static final String IF_VBRIDGE_INDEX = "vbridgeIfIndex";
    public static final String IF_VBRIDGE_NAME = "vbridgeIfName";
    public static final String IF_MEMBER_IFS = "vBridgeMemberIfs";

    /**
     * Defaults to -1. Because the index takes part in equals, two instances that both leave it
     * unset match on this field.
     */
    private Integer vbridgeIfIndex = -1;
    private String vbridgeIfName;
    /**
     * Stays null until a non-empty add or a setter call, so callers of the getter must handle
     * null.
     */
    private Collection<VBridgeMemberIf> vBridgeMemberIfs;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.VCLUSTER;
    }

    /**
     * A null or empty argument is a no-op and leaves the field as it was, possibly null. Otherwise
     * an ArrayList is created on first use and every element is appended, with duplicates kept.
     */
    public void addVBridgeMemberIfs(final Collection<VBridgeMemberIf> memberInterfaces) {
        if (CollectionUtils.isEmpty(memberInterfaces)) {
            return;
        }
        if (null == vBridgeMemberIfs) {
            vBridgeMemberIfs = new ArrayList<VBridgeMemberIf>();
        }
        // The setter stores the caller's collection as is, so after setVBridgeMemberIfs this
        // appends into that same caller-owned collection.
        vBridgeMemberIfs.addAll(memberInterfaces);

    }

    public Collection<VBridgeMemberIf> getVBridgeMemberIfs() {
        return vBridgeMemberIfs;
    }

    public void setVBridgeMemberIfs(Collection<VBridgeMemberIf> memberInterfaces) {
        // No copy is made here, so later changes by either holder are seen by both.
        vBridgeMemberIfs = memberInterfaces;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // The index is mixed before the name, and each null contributes 0.
        result = prime * result + ((vbridgeIfIndex == null) ? 0 : vbridgeIfIndex.hashCode());
        result = prime * result + ((vbridgeIfName == null) ? 0 : vbridgeIfName.hashCode());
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
        VbridgeIf other = (VbridgeIf) obj;
        if (vbridgeIfIndex == null) {
            if (other.vbridgeIfIndex != null) {
                return false;
            }
        } else if (!vbridgeIfIndex.equals(other.vbridgeIfIndex)) {
            return false;
        }

        if (vbridgeIfName == null) {
            if (other.vbridgeIfName != null) {
                return false;
            }
        } else if (!vbridgeIfName.equals(other.vbridgeIfName)) {
            return false;
        }

        return true;
    }

    public Integer getVbridgeIfIndex() {
        return vbridgeIfIndex;
    }

    public void setVbridgeIfIndex(Integer vbridgeIfIndex) {
        this.vbridgeIfIndex = vbridgeIfIndex;
    }

    public String getVbridgeIfName() {
        return vbridgeIfName;
    }

    public void setVbridgeIfName(String vbridgeIfName) {
        this.vbridgeIfName = vbridgeIfName;
    }

}

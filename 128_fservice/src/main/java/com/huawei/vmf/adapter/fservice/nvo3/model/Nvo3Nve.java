/*
 * Model object for an NVE interface, holding its name, source address and a collection of
 * VniMember children. Equality and hashing use the inherited state plus only the interface name,
 * so the source address and members do not affect identity. Members can be replaced wholesale with
 * setVniMembers or appended with addVniMembers, which creates the list lazily.
 */
package com.huawei.vmf.adapter.fservice.nvo3.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class Nvo3Nve extends VmfMO {
    private static final long serialVersionUID = 7812201391699420747L;

    public static final String IF_NAME = "ifName";

    public static final String SRC_ADDR = "srcAddr";

    public static final String VNI_MEMBERS = "vniMembers";

    private String ifName;

    private String srcAddr;

    /**
     * Stays null until it is set directly or until addVniMembers receives a non-empty collection.
     */
    private Collection<VniMember> vniMembers;

    /**
     * Appends rather than replaces. Null or empty input returns without creating the list, so
     * getVniMembers can still return null afterwards. Duplicates are kept.
     */
    public void addVniMembers(final Collection<VniMember> vniMembers) {
        if (CollectionUtils.isEmpty(vniMembers)) {
            return;
        }
        if (null == this.vniMembers) {
            this.vniMembers = new ArrayList<>();
        }
        // If the field came from setVniMembers, addAll writes into that caller-supplied
        // collection, which must therefore be mutable.
        this.vniMembers.addAll(vniMembers);
    }

    public FeatureName getFeatureName() {
        return FeatureName.NVO3;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Only ifName is mixed in, matching the one field that equals compares.
        result = prime * result + (ifName == null ? 0 : ifName.hashCode());
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        Nvo3Nve other = (Nvo3Nve) obj;
        return Objects.equals(ifName, other.ifName);
    }

    public String getIfName() {
        return ifName;
    }

    public String getSrcAddr() {
        return srcAddr;
    }

    public Collection<VniMember> getVniMembers() {
        return vniMembers;
    }

    public void setIfName(final String ifName) {
        this.ifName = ifName;
    }

    public void setSrcAddr(final String srcAddr) {
        this.srcAddr = srcAddr;
    }

    public void setVniMembers(final Collection<VniMember> vniMembers) {
        this.vniMembers = vniMembers;
    }

}

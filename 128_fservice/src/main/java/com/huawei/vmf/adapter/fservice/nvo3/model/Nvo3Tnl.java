/*
 * Model object for an NVO3 tunnel interface, holding its name, source and destination addresses
 * and a collection of Nvo3IfVni children. Equality and hashing use the inherited state plus only
 * the interface name, so two tunnels that differ just in addresses or children compare equal.
 * Children are set wholesale with setNvo3IfVnis or appended through addNvo3IfVnis, which creates
 * the list lazily.
 */
package com.huawei.vmf.adapter.fservice.nvo3.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class Nvo3Tnl extends VmfMO {
    private static final long serialVersionUID = -1547495211599183219L;

    public static final String IF_NAME = "ifName";

    public static final String SRC_ADDR = "srcAddr";

    public static final String DST_ADDR = "dstAddr";

    public static final String NVO3_IF_VNIS = "nvo3IfVnis";

    private String ifName;

    private String srcAddr;

    private String dstAddr;

    /**
     * Stays null until it is set directly or until a non-empty collection is added.
     */
    private Collection<Nvo3IfVni> nvo3IfVnis;

    /**
     * A null or empty argument does nothing, so the field may remain null. Otherwise every element
     * is appended after any existing ones, duplicates included.
     */
    public void addNvo3IfVnis(final Collection<Nvo3IfVni> nvo3IfVnis) {
        if (CollectionUtils.isEmpty(nvo3IfVnis)) {
            return;
        }
        if (null == this.nvo3IfVnis) {
            this.nvo3IfVnis = new ArrayList<>();
        }
        // If the field came from setNvo3IfVnis, this changes the caller's own collection, which
        // must support addAll.
        this.nvo3IfVnis.addAll(nvo3IfVnis);
    }

    public FeatureName getFeatureName() {
        return FeatureName.NVO3;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Example: with a parent hash of 7 and a null ifName, the result is 31 * 7 + 0 = 217.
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
        Nvo3Tnl other = (Nvo3Tnl) obj;
        return Objects.equals(ifName, other.ifName);
    }

    public String getIfName() {
        return ifName;
    }

    public String getSrcAddr() {
        return srcAddr;
    }

    public String getDstAddr() {
        return dstAddr;
    }

    public Collection<Nvo3IfVni> getNvo3IfVnis() {
        return nvo3IfVnis;
    }

    public void setIfName(final String ifName) {
        this.ifName = ifName;
    }

    public void setSrcAddr(final String srcAddr) {
        this.srcAddr = srcAddr;
    }

    public void setDstAddr(final String dstAddr) {
        this.dstAddr = dstAddr;
    }

    public void setNvo3IfVnis(final Collection<Nvo3IfVni> nvo3IfVnis) {
        this.nvo3IfVnis = nvo3IfVnis;
    }

}

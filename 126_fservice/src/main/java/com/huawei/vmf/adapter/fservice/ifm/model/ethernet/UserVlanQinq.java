/*
 * Holds one VLAN mapping for an interface: an interface name plus two Integer ranges, one named
 * for PE VLAN IDs and one for CE VLAN IDs, each given as a begin value and an end value. Values
 * enter only through the setters and leave through the getters. Equality and hashing add these
 * five fields on top of whatever the VmfMO base class compares, so two objects match only when the
 * base part and all five fields agree.
 */
package com.huawei.vmf.adapter.fservice.ifm.model.ethernet;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class UserVlanQinq extends VmfMO {
    private static final long serialVersionUID = -2308938249959677373L;
    /**
     * The values of these five constants are the field names spelled exactly, so a renamed field
     * needs its constant changed to keep the two in step.
     */
    public static final String IF_NAME = "ifName";
    public static final String PE_VLAN_ID_BGN = "peVlanIdBgn";
    public static final String PE_VLAN_ID_END = "peVlanIdEnd";
    public static final String CE_VLAN_ID_BGN = "ceVlanIdBgn";
    public static final String CE_VLAN_ID_END = "ceVlanIdEnd";

    private String ifName;
    private Integer peVlanIdBgn;
    private Integer peVlanIdEnd;
    private Integer ceVlanIdBgn;
    private Integer ceVlanIdEnd;

    /**
     * Every instance reports ETHERNET, whatever its field values are.
     */
    public FeatureName getFeatureName() {
        return FeatureName.ETHERNET;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Seeds the hash with the base class hash so the inherited state takes part; each null
        // field adds 0, so with all five null the result is super.hashCode() multiplied by 31 five
        // times, wrapping as int arithmetic does.
        int result = super.hashCode();
        result = prime * result + ((this.ifName == null) ? 0 : this.ifName.hashCode());
        result = prime * result + ((this.peVlanIdBgn == null) ? 0 : this.peVlanIdBgn.hashCode());
        result = prime * result + ((this.peVlanIdEnd == null) ? 0 : this.peVlanIdEnd.hashCode());
        result = prime * result + ((this.ceVlanIdBgn == null) ? 0 : this.ceVlanIdBgn.hashCode());
        result = prime * result + ((this.ceVlanIdEnd == null) ? 0 : this.ceVlanIdEnd.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A false here must also cover a null argument, because obj.getClass() two lines down
        // would throw on null; this relies on VmfMO.equals returning false for null.
        if (!super.equals(obj)) {
            return false;
        }
        // The exact class match means a subclass instance never equals a UserVlanQinq, even with
        // the same field values.
        if (getClass() != obj.getClass()) {
            return false;
        }
        UserVlanQinq other = (UserVlanQinq) obj;
        return Objects.equals(this.ifName, other.ifName)
            && Objects.equals(this.peVlanIdBgn, other.peVlanIdBgn)
            && Objects.equals(this.peVlanIdEnd, other.peVlanIdEnd)
            && Objects.equals(this.ceVlanIdBgn, other.ceVlanIdBgn)
            && Objects.equals(this.ceVlanIdEnd, other.ceVlanIdEnd);
    }

    public String getIfName() {
        return this.ifName;
    }

    public Integer getPeVlanIdBgn() {
        return this.peVlanIdBgn;
    }

    public Integer getPeVlanIdEnd() {
        return this.peVlanIdEnd;
    }

    public Integer getCeVlanIdBgn() {
        return this.ceVlanIdBgn;
    }

    public Integer getCeVlanIdEnd() {
        return this.ceVlanIdEnd;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public void setPeVlanIdBgn(Integer peVlanIdBgn) {
        this.peVlanIdBgn = peVlanIdBgn;
    }

    public void setPeVlanIdEnd(Integer peVlanIdEnd) {
        this.peVlanIdEnd = peVlanIdEnd;
    }

    public void setCeVlanIdBgn(Integer ceVlanIdBgn) {
        this.ceVlanIdBgn = ceVlanIdBgn;
    }

    public void setCeVlanIdEnd(Integer ceVlanIdEnd) {
        this.ceVlanIdEnd = ceVlanIdEnd;
    }

}

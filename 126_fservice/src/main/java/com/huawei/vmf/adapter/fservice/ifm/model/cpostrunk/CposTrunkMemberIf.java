/*
 * Links a CPOS trunk interface, named by ifName, to one of its member interfaces, named by
 * memberIfName. equals and hashCode compare this pair of names on top of the inherited identity. A
 * trunk with two members therefore yields two distinct objects.
 */
package com.huawei.vmf.adapter.fservice.ifm.model.cpostrunk;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class CposTrunkMemberIf extends VmfMO {

    private static final long serialVersionUID = -4079834245193866375L;

    public static final String IF_NAME = "ifName";

    public static final String MEMBER_IF_NAME = "memberIfName";

    private String ifName;

    private String memberIfName;

    public FeatureName getFeatureName() {
        return FeatureName.IFMCPOSTRUNK;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((this.ifName == null) ? 0 : this.ifName.hashCode());
        result = prime * result + ((this.memberIfName == null) ? 0 : this.memberIfName.hashCode());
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
        CposTrunkMemberIf other = (CposTrunkMemberIf) obj;
        // The getClass check above means only exact CposTrunkMemberIf instances can match. Both
        // names must agree, and a null name equals only another null.
        return Objects.equals(this.ifName, other.ifName) && Objects.equals(this.memberIfName, other.memberIfName);
    }

    public String getIfName() {
        return ifName;
    }

    public String getMemberIfName() {
        return memberIfName;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public void setMemberIfName(String memberIfName) {
        this.memberIfName = memberIfName;
    }

}

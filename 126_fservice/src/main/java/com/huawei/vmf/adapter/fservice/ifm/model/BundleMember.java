/*
 * Managed object for one member of a bundle interface, identified by the bundle name and member
 * name together with whatever the superclass compares. IF_NAME and MEMBER_IF_NAME give the
 * property names of the two fields. Both equals and hashCode build on the superclass result, so
 * they stay consistent with each other.
 */
package com.huawei.vmf.adapter.fservice.ifm.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 捆绑口成员关系: ifName names the bundle interface, memberIfName the member interface in it.
 */
public class BundleMember extends DeployableMO
{
    private static final long serialVersionUID = -3260519812655146073L;

    /**
     * 捆绑口接口名
     */
    public static final String IF_NAME = "ifName";

    /**
     * 成员接口名
     */
    public static final String MEMBER_IF_NAME = "memberIfName";

    private String ifName;

    private String memberIfName;

    public FeatureName getFeatureName()
    {
        return FeatureName.IFMBUNDLE;
    }

    /**
     * Identity is the pair of bundle name and member name.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // Null names add 0 to the hash, so a member with no names set hashes to 961 times the
        // superclass hash.
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        result = prime * result + ((memberIfName == null) ? 0 : memberIfName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // The superclass fields must match before the names are compared.
        if (!super.equals(obj))
        {
            return false;
        }
        // An exact class check, so an instance of a subclass never equals a BundleMember even when
        // the names match.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        BundleMember other = (BundleMember) obj;
        return Objects.equals(this.ifName, other.ifName) && Objects.equals(this.memberIfName, other.memberIfName);
    }

    public String getIfName()
    {
        return ifName;
    }

    public void setIfName(String ifName)
    {
        this.ifName = ifName;
    }

    public String getMemberIfName()
    {
        return memberIfName;
    }

    public void setMemberIfName(String memberIfName)
    {
        this.memberIfName = memberIfName;
    }

}

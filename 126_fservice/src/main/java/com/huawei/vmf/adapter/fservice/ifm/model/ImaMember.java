/*
 * Pairs an ifName with a memberIfName as a VmfMO. Both names take part in equals and hashCode
 * alongside superclass state, and getFeatureName returns IFMIMA, the same feature ImaIf uses.
 */
package com.huawei.vmf.adapter.fservice.ifm.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import org.springframework.util.ObjectUtils;

public class ImaMember extends VmfMO
{
    public static final String IF_NAME = "ifName";
    
    public static final String MEMBER_IF_NAME = "memberIfName";
    
    private static final long serialVersionUID = 8848347769708842981L;
    
    /**
     * 接口对象名称
     */
    private String ifName;
    
    /**
     * 成员接口名称
     */
    private String memberIfName;
    
    public FeatureName getFeatureName()
    {
        return FeatureName.IFMIMA;
    }
    
    /**
     * @return the ifName
     */
    public String getIfName()
    {
        return ifName;
    }
    
    /**
     * @return the memberIfName
     */
    public String getMemberIfName()
    {
        return memberIfName;
    }
    
    /**
     * @param ifName
     *            the ifName to set
     */
    public void setIfName(String ifName)
    {
        this.ifName = ifName;
    }
    
    /**
     * @param memberIfName
     *            the memberIfName to set
     */
    public void setMemberIfName(String memberIfName)
    {
        this.memberIfName = memberIfName;
    }
    
    @SuppressWarnings("checkstyle:MagicNumber")
    @Override
    public int hashCode()
    {
        final int prime = 31;
        // Folds both names in the order equals checks them; e.g. super.hashCode() 0 with both
        // names null gives 0.
        int result = super.hashCode();
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        result = prime * result + ((memberIfName == null) ? 0 : memberIfName.hashCode());
        return result;
    }
    
    @SuppressWarnings("checkstyle:needbraces")
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        ImaMember other = (ImaMember) obj;
        
        // Equal only when both names match, with null matching null; the same memberIfName under a
        // different ifName is a different object.
        return (ObjectUtils.nullSafeEquals(ifName, other.ifName) && ObjectUtils.nullSafeEquals(memberIfName, other.memberIfName)) ? true : false;
    }
}

/*
 * Carries a single user name as an AAA-feature model object; equality and hashing rest on that
 * name plus the superclass fields.
 */
package com.huawei.vmf.adapter.fservice.aaa.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class CutUserByUserName extends VmfMO
{
    /**
     * Key string for the userName field.
     */
    public static final String USER_NAME_FILED = "userName";
    
    private static final long serialVersionUID = -2448996596022774766L;
    
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((userName == null) ? 0 : userName.hashCode());
        return result;
    }
    
    /**
     * Equal only when the superclass check passes, the classes match exactly and the names match;
     * a null name equals only another null name.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        CutUserByUserName other = (CutUserByUserName)obj;
        if (userName == null)
        {
            return other.userName == null;
        }
        return userName.equals(other.userName);
    }
    
    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.AAA;
    }
    
    /**
     * username.
     */
    private String userName;
    
    public String getUserName()
    {
        return userName;
    }
    
    /**
     * Changes the hash, so avoid calling it while the object is a hash map key or set member.
     */
    public void setUserName(String userName)
    {
        this.userName = userName;
    }
    
}

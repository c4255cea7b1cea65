package com.huawei.vmf.adapter.fservice.aaa.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * Action object that changes the password of the user logged in to the NE (devID of the superclass):
 * the old password and the new one.
 */
public class ChangeMyPassword extends VmfMO
{
    private static final long serialVersionUID = 5170871434282916519L;
    
    /**
     * old password.
     */
    private String oldPassword;
    
    /**
     * new password.
     */
    private String newPassword;
    
    /**
     * Filed under AAA. The target user is not a field here; it is whoever is logged in to the NE
     * given by devID.
     */
    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.AAA;
    }
    
    public String getOldPassword()
    {
        return oldPassword;
    }
    
    /**
     * Both passwords are held as plain Strings and are not checked here.
     */
    public void setOldPassword(String oldPassword)
    {
        this.oldPassword = oldPassword;
    }
    
    public String getNewPassword()
    {
        return newPassword;
    }
    
    public void setNewPassword(String newPassword)
    {
        this.newPassword = newPassword;
    }
}

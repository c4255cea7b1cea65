package com.huawei.vmf.adapter.fservice.aaa.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * Access credentials and connection mode for an element in the AAA feature. It overrides neither
 * equals nor hashCode, so both come from the superclass.
 */
public class DCUser extends VmfMO
{
    private static final long serialVersionUID = -623394490284439036L;
    
    public static final String NE_USER_FIELD = "neUser";
    
    /**
     * This key maps to the password field.
     */
    public static final String PWD_FIELD = "password";
    
    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.AAA;
    }
    
    /**
     * Network element access username.
     */
    private String neUser;
    
    /**
     * Password.
     */
    private String password;
    
    /**
     * Connecting mode.
     */
    private int connMode;
    
    /**
     * This key is declared among the fields rather than with the other keys, but it maps to
     * connMode in the same way.
     */
    public static final String CONN_MODE = "connMode";
    
    /**
     * Get the connecting mode value .
     * 
     * @return connMode - Connecting mode.
     */
    public int getConnMode()
    {
        return connMode;
    }
    
    /**
     * Get the network element access username value .
     * 
     * @return neUser - Network element access username.
     */
    public String getNeUser()
    {
        return neUser;
    }
    
    /**
     * Get the password value .
     * 
     * @return password - Password.
     */
    public String getPassword()
    {
        return password;
    }
    
    /**
     * Set the connecting mode value .
     * 
     * @param connMode -
     *            Connecting mode.
     */
    public void setConnMode(int connMode)
    {
        this.connMode = connMode;
    }
    
    /**
     * Set the network element access username value .
     * 
     * @param neUser -
     *            Network element access username.
     */
    public void setNeUser(String neUser)
    {
        this.neUser = neUser;
    }
    
    /**
     * Set the password value .
     * 
     * @param password -
     *            Password.
     */
    public void setPassword(String password)
    {
        this.password = password;
    }
}

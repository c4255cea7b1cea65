package com.huawei.nglct.cbb.datamanage.integration.model;

/**
 * An NE as the native data configuration request names it: ID, device type and version string.
 */
public class JniDataCfgNEInfo
{
    private int neID;
    
    private int neType;
    
    /**
     * The version is kept as a string. TEDataCfgNEInfo.valueOf copies it unchanged.
     */
    private String neVersion;
    
    public int getNeID()
    {
        return neID;
    }
    
    public int getNeType()
    {
        return neType;
    }
    
    public String getNeVersion()
    {
        return neVersion;
    }
}

/*
 * Describes one device by IP, type, version and optional patch version, and builds a combined
 * version string from the last two.
 */
package com.huawei.vmf.common.pnp.domain;

import org.apache.commons.lang3.StringUtils;

/**
 * 描述网元及其补丁版本信息
 * 
 */
public class PnpPatchForm
{
    
    /** 网元IP */
    String devIp;
    
    /** 网元类型 */
    String devType;
    
    /** 网元版本 */
    String devVersion;
    
    /** 网元补丁包版本 */
    String devPatchVersion;
    
    public String getDevIp()
    {
        return devIp;
    }
    
    public String getDevType()
    {
        // Removes every occurrence of the fixed literal, not only a leading one; a null devType
        // throws NullPointerException here.
        return devType.replace("OptiX ", "");
    }
    
    public String getDevVersion()
    {
        return devVersion;
    }
    
    public String getDevPatchVersion()
    {
        return devPatchVersion;
    }
    
    public String getVersion()
    {
        // StringUtils.isEmpty treats null and "" the same way, so either one returns the base
        // version alone. Otherwise the patch is appended with no separator; for example, "V1" and
        // "P2" give "V1P2".
        if (StringUtils.isEmpty(devPatchVersion))
        {
            return devVersion;
        }
        else
        {
            return devVersion + devPatchVersion;
        }
    }
    
    public PnpPatchForm(String devIp, String devType, String devVersion, String devPatchVersion)
    {
        this.devIp = devIp;
        this.devType = devType;
        this.devVersion = devVersion;
        this.devPatchVersion = devPatchVersion;
    }
    
    @Override
    public String toString()
    {
        String str =
            "IP = " + devIp + " Type = " + devType + " Version = " + devVersion + " devPatchVersion = "
                + devPatchVersion;
        
        return str;
    }
    
}

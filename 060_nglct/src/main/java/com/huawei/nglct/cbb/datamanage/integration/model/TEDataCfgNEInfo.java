/*
 * Holds an NE as the data configuration handlers see it. It is built from a string version, from a
 * numeric version converted by TENEVersionUtil, or from a native request through valueOf. The
 * fields are set only in the constructors.
 */
package com.huawei.nglct.cbb.datamanage.integration.model;

import com.huawei.trans.util.neutil.TENEVersionUtil;

/**
 * An NE a data configuration handler works on: ID, version and device type.
 */
public class TEDataCfgNEInfo
{
    private int neID;
    
    private String neVersion;
    
    private int neType;
    
    public TEDataCfgNEInfo(int neID, String neVersion, int neType)
    {
        this.neID = neID;
        this.neVersion = neVersion;
        this.neType = neType;
    }
    
    public TEDataCfgNEInfo(int neID, long neVersion, int neType)
    {
        // The long version is cast to int before conversion, so any bits above the low 32 are
        // dropped.
        this(neID, TENEVersionUtil.getStrNEVer((int) neVersion), neType);
    }
    
    /**
     * @return the NE info of a native request, null for null
     */
    static TEDataCfgNEInfo valueOf(JniDataCfgNEInfo jniNEInfo)
    {
        // A null native NE gives null instead of an exception, so parameter objects built from a
        // request may hold null NE infos.
        if (null == jniNEInfo)
        {
            return null;
        }
        return new TEDataCfgNEInfo(jniNEInfo.getNeID(), jniNEInfo.getNeVersion(), jniNEInfo.getNeType());
    }
    
    public int getNeID()
    {
        return neID;
    }
    
    public String getNeVersion()
    {
        return neVersion;
    }
    
    public int getNeType()
    {
        return neType;
    }
    
    @Override
    public String toString()
    {
        return "neID=" + neID + ", neVersion=" + neVersion + ", neType=" + neType;
    }
}

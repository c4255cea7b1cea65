/*
 * Plain mutable holder for a device's IP, product name and compatible version, VRCB and sysOID
 * strings, with no validation, so any field stays null until set.
 */
package com.huawei.trans.devicemgr.compatibility;

/**
 * DevCompatibleInfoMgr spells out the same-named class from com.huawei.commextend.frameutil in
 * full, because inside this package the simple name resolves to this class.
 */
public class DevCompatibleInfo
{
    private String ip;

    private String productName;

    private String compatibleVersion;

    private String compatibleVRCB;

    private String compatibleSysOid;

    public String getIp()
    {
        return ip;
    }

    public String getProductName()
    {
        return productName;
    }

    public String getCompatibleVersion()
    {
        return compatibleVersion;
    }

    public String getCompatibleVRCB()
    {
        return compatibleVRCB;
    }

    public String getCompatibleSysOid()
    {
        return compatibleSysOid;
    }

    public void setIp(String ip)
    {
        this.ip = ip;
    }

    public void setProductName(String productName)
    {
        this.productName = productName;
    }

    public void setCompatibleVersion(String compatibleVersion)
    {
        this.compatibleVersion = compatibleVersion;
    }

    public void setCompatibleVRCB(String compatibleVRCB)
    {
        this.compatibleVRCB = compatibleVRCB;
    }

    public void setCompatibleSysOid(String compatibleSysOid)
    {
        this.compatibleSysOid = compatibleSysOid;
    }


}

/*
 * Holds the data for one network element task: mission, element and device identifiers, type
 * codes, upload type, PNP package name and version, and an error code. It is a plain mutable bean
 * with no logic beyond the defaults set in the constructor.
 */
package com.huawei.nglct.cbb.pnp.model;

public class NeTaskEntry
{
    // network element task ID
    private int missionID = -1;

    // specific network element
    private int neID = 0;

    // type of physical device
    private int phyID = 0;

    // network element type
    private int neType = 0;

    // network element system type
    private int emsType = 1973;

    // upload type
    private int uploadType = 1;

    // network element PNP package name
    private String nePnpPathName = null;

    // network element PNP version
    private String nePnpVersion = null;

    // configure process and analyze error code
    private int errCode = 0;

    /**
     * Reassigns the same defaults as the field initialisers, except that the package name and
     * version become empty strings instead of null. A freshly built entry therefore never returns
     * null from those getters unless a setter stores null. errCode keeps its initial 0, missionID
     * starts at -1 and emsType at 1973.
     */
    public NeTaskEntry() {
        missionID = -1;
        neID = 0;
        phyID = 0;
        neType = 0;
        emsType = 1973;
        uploadType = 1;
        nePnpPathName = "";
        nePnpVersion = "";
    }

    public int getMissionID()
    {
        return missionID;
    }

    public void setMissionID(int missionID)
    {
        this.missionID = missionID;
    }

    public int getNeID()
    {
        return neID;
    }

    public void setNeID(int neID)
    {
        this.neID = neID;
    }

    public int getPhyID()
    {
        return phyID;
    }

    public void setPhyID(int phyID)
    {
        this.phyID = phyID;
    }

    public int getNeType()
    {
        return neType;
    }

    public void setNeType(int neType)
    {
        this.neType = neType;
    }

    public int getEmsType()
    {
        return emsType;
    }

    public void setEmsType(int emsType)
    {
        this.emsType = emsType;
    }

    public int getUploadType()
    {
        return uploadType;
    }

    public void setUploadType(int uploadType)
    {
        this.uploadType = uploadType;
    }

    public String getNePnpPathName()
    {
        return nePnpPathName;
    }

    public void setNePnpPathName(String nePnpPathName)
    {
        this.nePnpPathName = nePnpPathName;
    }

    public int getErrCode()
    {
        return errCode;
    }

    public void setErrCode(int errCode)
    {
        this.errCode = errCode;
    }

    public String getNePnpVersion()
    {
        return nePnpVersion;
    }

    public void setNePnpVersion(String nePnpVersion)
    {
        this.nePnpVersion = nePnpVersion;
    }
}

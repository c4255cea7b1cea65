/*
 * Holds the data for one PNP package task: mission and element identifiers, device type, upload
 * type, package name and location, version and format numbers, install time and an error code. It
 * has no logic, and its two constructors set defaults that differ from the field initialisers.
 */
package com.huawei.nglct.cbb.pnp.model;

public class TaskEntry
{
    // task ID
    private int missionID = -1;

    // specific network element
    private int neID = 0;

    // type of physical device
    private int phyID = 0;

    // device type
    private int devType = 1973;

    // upload type
    private int uploadType = 1;

    // PNP package name
    private String packageName = null;

    // PNP package location
    private String packagePath = null;

    // program version once uploaded
    private int devVersion = 0;

    // edition of package format
    private int packageFormat = 0;

    // package version
    private int packageVersion = 0;

    // install time
    private long installTime = 0;

    // configure process and analyze error code
    private int errCode = 0;

    /**
     * Sets packageFormat to 2 and packageVersion to 1 instead of the initialisers' 0, and turns
     * the null name and path into empty strings. devType stays 1973 and errCode keeps its initial
     * 0.
     */
    public TaskEntry()
    {
        missionID = -1;
        neID = 0;
        phyID = 0;
        devType = 1973;
        uploadType = 1;
        packageName = "";
        packagePath = "";
        devVersion = 0;
        packageFormat = 2;
        packageVersion = 1;
        installTime = 0;
    }

    /**
     * Unlike the no-argument constructor, this one sets devType to 0 instead of 1973.
     * packageFormat 2, packageVersion 1, devVersion 0 and installTime 0 match the other
     * constructor, and the name and path are stored as passed, so they can be null.
     */
    public TaskEntry(String strPackageName, String strPackagePath, int iMissionID, int iNeID, int phyID, int iUploadType)
    {
        missionID = iMissionID;
        neID = iNeID;
        this.phyID = phyID;
        this.uploadType = iUploadType;
        packageName = strPackageName;
        packagePath = strPackagePath;
        installTime = 0;
        devType = 0;
        devVersion = 0;
        packageFormat = 2;
        packageVersion = 1;
        errCode = 0;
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

    public int getDevType()
    {
        return devType;
    }

    public void setDevType(int devType)
    {
        this.devType = devType;
    }

    public int getUploadType()
    {
        return uploadType;
    }

    public void setUploadType(int uploadType)
    {
        this.uploadType = uploadType;
    }

    public String getPackageName()
    {
        return packageName;
    }

    public void setPackageName(String packageName)
    {
        this.packageName = packageName;
    }

    public String getPackagePath()
    {
        return packagePath;
    }

    public void setPackagePath(String packagePath)
    {
        this.packagePath = packagePath;
    }

    public int getDevVersion()
    {
        return devVersion;
    }

    public void setDevVersion(int devVersion)
    {
        this.devVersion = devVersion;
    }

    public int getPackageFormat()
    {
        return packageFormat;
    }

    public void setPackageFormat(int packageFormat)
    {
        this.packageFormat = packageFormat;
    }

    public int getPackageVersion()
    {
        return packageVersion;
    }

    public void setPackageVersion(int packageVersion)
    {
        this.packageVersion = packageVersion;
    }

    /**
     * installTime stays 0 until set, since neither constructor takes a time.
     */
    public long getInstallTime()
    {
        return installTime;
    }

    public void setInstallTime(long installTime)
    {
        this.installTime = installTime;
    }

    /**
     * errCode starts at 0 in both constructors and changes only through setErrCode.
     */
    public int getErrCode()
    {
        return errCode;
    }

    public void setErrCode(int errCode)
    {
        this.errCode = errCode;
    }
}

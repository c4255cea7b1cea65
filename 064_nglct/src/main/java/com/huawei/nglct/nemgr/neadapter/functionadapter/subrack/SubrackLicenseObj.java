/*
 * A mutable holder of four int license values for one subrack, read and written through plain
 * getters and setters. The subrack interface returns it from its query method and takes it,
 * together with a subrack id, in its set method.
 */
package com.huawei.nglct.nemgr.neadapter.functionadapter.subrack;

/**
 *
 * 需要发送给NE的licenseInfo实体对象。
 *
 */
public class SubrackLicenseObj
{

	private int subrackID;

	private int licenseType;

	private int licenseCapacity;

	private int license1588;

    /**
     * default construction
     */
    public SubrackLicenseObj(){
        // This explicit zeroing matches Java's int default, so a fresh object reads 0 in every
        // field until a setter changes it.
        this.subrackID = 0;
        this.licenseType = 0;
        this.licenseCapacity = 0;
        this.license1588 = 0;
    }

	public int getSubrackID()
	{
		return subrackID;
	}

	public int getLicenseType()
	{
		return licenseType;
	}

	public int getLicenseCapacity()
	{
		return licenseCapacity;
	}

	public int getLicense1588()
	{
		return license1588;
	}

	public void setSubrackID(int subrackID)
	{
		this.subrackID = subrackID;
	}

	public void setLicenseType(int licenseType)
	{
		this.licenseType = licenseType;
	}

	public void setLicenseCapacity(int licenseCapacity)
	{
		this.licenseCapacity = licenseCapacity;
	}

	public void setLicense1588(int license1588)
	{
		this.license1588 = license1588;
	}
}

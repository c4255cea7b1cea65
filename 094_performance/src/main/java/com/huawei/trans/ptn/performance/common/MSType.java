/*
 * Value key that pairs a main type with a subtype and an optional task type. equals and hashCode
 * both cover all three fields, so instances can serve as hash-map keys or set members. The
 * two-argument constructor leaves taskType null, and a null taskType equals only another null
 * taskType.
 */
package com.huawei.trans.ptn.performance.common;

public class MSType
{
	int iMainType;
	int iSubType;
	String taskType;
	public MSType(int mainType, int iSubType)
	{
		this.iMainType = mainType;
		this.iSubType = iSubType;
	}
	public MSType(int mainType, int iSubType, String taskType)
	{
		this.iMainType = mainType;
		this.iSubType = iSubType;
		this.taskType = taskType;
	}
	@Override
    public boolean equals(Object object) 
	{
        if (this == object) 
        {
            return true;
        }
        if (object == null) 
        {
            return false;
        }
        // The exact class is compared, so an instance of a subclass never equals a plain MSType.
        if (getClass() != object.getClass()) 
        {
            return false;
        }
        final MSType msType = (MSType) object;
        if (iMainType != msType.iMainType) 
        {
            return false;
        }
        if (iSubType != msType.iSubType) 
        {
            return false;
        }
        if (taskType == null) 
        {
            if (msType.taskType != null) 
            {
                return false;
            }
        } 
        else if (!taskType.equals(msType.taskType)) 
        {
            return false;
        }
        return true;
    }
	@Override
    public int hashCode() 
	{
        final int prime = 31;
        int result = 1;
        // Example: for (1, 2, null) the result goes 1, then 31*1+1 = 32, then 31*32+2 = 994, then
        // 31*994+0 = 30814.
        result = prime * result + iMainType;
        result = prime * result + iSubType;
        result = prime * result + ((taskType == null) ? 0 : taskType.hashCode());
        return result;
    }
	public int getiMainType() {
		return iMainType;
	}
	/**
	 * Setters change fields that feed hashCode, so changing an instance after it has been used as
	 * a map key leaves it unfindable under its old bucket.
	 */
	public void setiMainType(int mainType) {
		iMainType = mainType;
	}
	public int getiSubType() {
		return iSubType;
	}
	public void setiSubType(int subType) {
		iSubType = subType;
	}
}

/*
 * Value key pairing a function-block type with a path ID, for use in hash-based maps and sets.
 */
package com.huawei.nglct.nelist.model;

public class TEFBKey
{
	//用来表示fbType,与TEFB类的fbType对应
	int fbType;
	//用来表示Pathid
	int pathID;
	
	public TEFBKey()
	{
		fbType = 0;
		pathID = 0;
	}
	
	public TEFBKey(int fbType, int pathID)
	{
		this.fbType = fbType;
		this.pathID = pathID;
	}

	@Override
	public boolean equals(Object o)
	{
		// instanceof is false for null, so null compares unequal.
		if(!(o instanceof TEFBKey))
			return false;
		else
			return(this.fbType == ((TEFBKey)o).fbType && this.pathID == ((TEFBKey)o).pathID);
	}
    @Override
    public int hashCode()
    {
        // For fbType 1 and pathID 2: 37*17 + 1 = 630, then 37*630 + 2 = 23312.
        int result = 17;
        result = 37 * result + this.fbType;
        result = 37 * result + this.pathID;
        return result;
    }
	
}

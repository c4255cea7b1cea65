/*
 * Key that combines alarm ID, board type, port and path for hash lookups. Its equals and hashCode
 * treat a port or path of zero or less as a wildcard, and they agree with each other. The getters
 * and setters give plain field access, and clone returns a copy of all four fields.
 */
package com.huawei.nglct.nelist.model;

public class AlmFBKeyType implements Cloneable
{
	private int boadType;

    private int alarmID;

    private int port;

    private int path;
    
    /**
     * Seed for hashCode; each field is then folded in with multiplier 17.
     */
    private static final int HASHCODE_INITVALUE = 17;

    public AlmFBKeyType(int alarmID, int boardType, int port, int path)
    {
        super();
        this.alarmID = alarmID;
        this.boadType = boardType;
        this.port = port;
        this.path = path;
    }

    /**
     * The setters change fields that feed equals and hashCode. A key must not be changed while it
     * sits in a hash map or set, or lookups will no longer find it.
     */
    public void setBoadType(int boadType)
    {
        this.boadType = boadType;
    }

    public void setAlarmID(int alarmID)
    {
        this.alarmID = alarmID;
    }

    public void setPort(int port)
    {
        this.port = port;
    }

    public void setPath(int path)
    {
        this.path = path;
    }

    public int getBoadType()
    {
        return boadType;
    }

    public int getAlarmID()
    {
        return alarmID;
    }

    public int getPort()
    {
        return port;
    }

    public int getPath()
    {
        return path;
    }
    
    /**
     * Returns a shallow copy. If Object.clone throws, the same four fields are passed to the
     * constructor instead, so the caller gets a copy rather than an exception.
     */
    public Object clone()
    {
        AlmFBKeyType cloneKey = null;
        try
        {
            cloneKey = (AlmFBKeyType)super.clone();
        }
        catch (Exception e)
        {
            cloneKey = new AlmFBKeyType(this.alarmID, this.boadType, this.port, this.path);
        }
        return cloneKey;
    }
    
    /*
     * A port or path value of zero or less counts as "any" and matches
     * any other value of zero or less.
     */
    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        else if (!(obj instanceof AlmFBKeyType))
        {
            return false;
        }else
        {
        	AlmFBKeyType ow = (AlmFBKeyType)obj;
        	return ow.boadType == this.boadType 
        			&& ow.alarmID == this.alarmID 
        			&& (ow.port <= 0 && this.port <= 0 || ow.port == this.port)
        			&& (ow.path <= 0 && this.path <= 0 || ow.path == this.path);
        }
    }
    
    public int hashCode()
    {
    	// Example: alarmID 5, boardType 3, port 0, path 2 gives 17, then 17*17+5=294, then
    	// 17*294+3=5001, then 17*5001+2=85019. The port adds nothing, so every port of zero or
    	// less lands in the same bucket.
    	int result = HASHCODE_INITVALUE;
    	result = 17 * result + this.alarmID;
    	result = 17 * result + this.boadType;
    	// path and port only contribute when set, in line with equals
    	if(path > 0)
    	{
    		result = 17 * result + this.path;
    	}
    	if(port > 0)
    	{
    		result = 17 * result + this.port;
    	}
        return result;
    }
}

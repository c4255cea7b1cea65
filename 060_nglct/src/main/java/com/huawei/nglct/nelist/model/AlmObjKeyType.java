/*
 * Hash key of board type, port and path, used by TEAlarmDataMgr as the key type of its alarm
 * object map. Unlike AlmFBKeyType, all three fields must match exactly, and zero or negative
 * values count as ordinary values.
 */
package com.huawei.nglct.nelist.model;

public class AlmObjKeyType implements Cloneable
{

    private int boadType;

    private int port;

    private int path;

    private static final int HASHCODE_INITVALUE = 18;

    public AlmObjKeyType(int boardType, int port, int path)
    {
        super();
        this.boadType = boardType;
        this.port = port;
        this.path = path;
    }

    public void setBoadType(int boadType)
    {
        this.boadType = boadType;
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

    public int getPort()
    {
        return port;
    }

    public int getPath()
    {
        return path;
    }

    /**
     * The class implements Cloneable, so Object.clone succeeds here. The InternalError branch only
     * turns an unexpected exception into an error.
     */
    public Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch (Exception e)
        {
            throw new InternalError();
        }
        return obj;
    }

    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        else if (!(obj instanceof AlmObjKeyType))
        {
            return false;
        }
        else
        {
            AlmObjKeyType ow = (AlmObjKeyType)obj;
            return ow.boadType == this.boadType && ow.port == this.port
                && ow.path == this.path;
        }

    }

    public int hashCode()
    {
        // Example: boadType 1, port 2, path 3 gives 18, then 18*18+1=325, then 18*325+3=5853, then
        // 18*5853+2=105356. Path is folded in before port.
        int result = HASHCODE_INITVALUE;
        result = HASHCODE_INITVALUE * result + this.boadType;
        result = HASHCODE_INITVALUE * result + this.path;
        result = HASHCODE_INITVALUE * result + this.port;
        return result;
    }

    public String toString()
    {
        return "AlmObjKeyType [boadType=" + boadType + ", path=" + path
            + ", port=" + port + "]";
    }

}

package com.huawei.nglct.nelist.model;

/**
 * A dynamic port of a board: its port number and the port type the NE reports for it. Two ports are
 * equal when their port numbers are, so a newer report replaces the cached one.
 */
class DynPort
{
    private final int portID;

    private int portType;

    DynPort(int portID, int portType)
    {
        this.portID = portID;
        this.portType = portType;
    }

    public int getPortID()
    {
        return portID;
    }

    public int getPortType()
    {
        return portType;
    }

    public void setPortType(int portType)
    {
        this.portType = portType;
    }

    @Override
    public boolean equals(Object obj)
    {
        // Only portID is compared, so a cached port with an older portType still matches and can
        // be replaced.
        return obj instanceof DynPort && ((DynPort) obj).portID == portID;
    }

    @Override
    public int hashCode()
    {
        // portID itself is the hash, consistent with equals; portType may change freely.
        return portID;
    }
}

/*
 * Value key of board type and port ID, with equals and hashCode over both fields, usable in hash
 * maps.
 */
package com.huawei.nglct.nelist.model;

/**
 * cp+portid
 */
public class TECPPortKsy
{

    public int boardType;

    public int portID;

    /**
     * Both fields start at zero; they are public and may be set directly.
     */
    public TECPPortKsy()
    {
        super();
    }

    public TECPPortKsy( int boardType, int portID)
    {
        super();
        this.boardType = boardType;
        this.portID = portID;
    }

    @Override
    public int hashCode()
    {
        // Example: boardType 2, portID 5 gives 31*1+2=33, then 31*33+5=1028.
        final int prime = 31;
        int result = 1;
        result = prime * result + boardType;
        result = prime * result + portID;
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        // The class must match exactly, so a subclass instance is never equal to this one.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        TECPPortKsy other = (TECPPortKsy)obj;
        if (boardType != other.boardType)
        {
            return false;
        }
        if (portID != other.portID)
        {
            return false;
        }
        return true;
    }

}

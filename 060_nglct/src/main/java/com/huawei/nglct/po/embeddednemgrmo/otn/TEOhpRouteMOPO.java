/*
 * Holds a DestinationNE value together with a board type, slot and port as a mutable bean. All
 * four fields decide equality and the hash, and printing uses the inherited Object.toString.
 */
package com.huawei.nglct.po.embeddednemgrmo.otn;

/**
 * OHP路由查询
 */
public class TEOhpRouteMOPO
{
    private long DestinationNE;

    private int BoardTypeID;

    private long Slot;

    private long Port;

    public long getDestinationNE()
    {
        return DestinationNE;
    }

    public void setDestinationNE(long destinationNE)
    {
        DestinationNE = destinationNE;
    }

    public int getBoardTypeID()
    {
        return BoardTypeID;
    }

    public void setBoardTypeID(int boardTypeID)
    {
        BoardTypeID = boardTypeID;
    }

    public long getSlot()
    {
        return Slot;
    }

    public void setSlot(long slot)
    {
        Slot = slot;
    }

    public long getPort()
    {
        return Port;
    }

    public void setPort(long port)
    {
        Port = port;
    }

    /**
     * BoardTypeID is added directly, and each of the three longs is folded by XORing its upper and
     * lower 32 bits. A non-negative value below 2^32 therefore contributes its low 32 bits
     * unchanged; for example, Port 7 adds 7 at its step.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + BoardTypeID;
        result = prime * result + (int) (DestinationNE ^ (DestinationNE >>> 32));
        result = prime * result + (int) (Port ^ (Port >>> 32));
        result = prime * result + (int) (Slot ^ (Slot >>> 32));
        return result;
    }

    /**
     * Requires exactly the same class through getClass, so a subclass instance never equals one of
     * these. Null returns false before the cast.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        TEOhpRouteMOPO other = (TEOhpRouteMOPO) obj;
        if (BoardTypeID != other.BoardTypeID)
            return false;
        if (DestinationNE != other.DestinationNE)
            return false;
        if (Port != other.Port)
            return false;
        if (Slot != other.Slot)
            return false;
        return true;
    }

}

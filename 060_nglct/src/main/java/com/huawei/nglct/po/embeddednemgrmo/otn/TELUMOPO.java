/*
 * Identifies a location by board type, slot and port as a mutable bean whose equality and hash use
 * all three fields. Printing an instance uses the inherited Object.toString.
 */
package com.huawei.nglct.po.embeddednemgrmo.otn;

/**
 * 单板类型、槽位与端口信息
 */
public class TELUMOPO
{
    private int BoardTypeID;

    private long Slot;

    private long Port;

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
     * Each long is folded into an int by XORing its high and low 32 bits, as Long.hashCode does.
     * Example: Slot 4294967298 (2^32 + 2) folds to 2 ^ 1 = 3.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + BoardTypeID;
        result = prime * result + (int) (Port ^ (Port >>> 32));
        result = prime * result + (int) (Slot ^ (Slot >>> 32));
        return result;
    }

    /**
     * Compares classes with getClass, so subclass instances are rejected, unlike the instanceof
     * checks used by other classes in this package.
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
        TELUMOPO other = (TELUMOPO) obj;
        if (BoardTypeID != other.BoardTypeID)
            return false;
        if (Port != other.Port)
            return false;
        if (Slot != other.Slot)
            return false;
        return true;
    }

}

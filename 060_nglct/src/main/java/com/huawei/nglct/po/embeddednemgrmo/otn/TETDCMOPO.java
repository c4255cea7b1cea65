/*
 * Holds one record addressed by slot, sub-card, port and path, plus two further int settings and
 * three optional strings, as a mutable bean. Two of those ints start at non-zero defaults. All
 * nine fields take part in equality and the hash, so a partly filled instance still compares by
 * its defaults. Equality requires exactly the same class, and printing uses the inherited
 * Object.toString.
 */
package com.huawei.nglct.po.embeddednemgrmo.otn;

/**
 * TDC补偿查询类
 */
public class TETDCMOPO
{
    private int SlotID;

    private int SubCardID;

    private int PortID;

    private int PathID;

    /**
     * Starts at -1, not 0, so a new instance differs from one where 0 was set explicitly, and both
     * equals and hashCode see that difference.
     */
    private int Adjustenable = -1;

    /**
     * Starts at Integer.MAX_VALUE instead of 0. Adding it as the last step of hashCode can
     * overflow, and int arithmetic wraps instead of failing.
     */
    private int Tdcvalue = Integer.MAX_VALUE;

    /**
     * May stay null, like the other two ExtendPara fields; equals and hashCode treat null as a
     * value that matches only another null.
     */
    private String ExtendPara1;

    private String ExtendPara2;

    private String ExtendPara3;

    public int getSlotID()
    {
        return SlotID;
    }

    public void setSlotID(int slotID)
    {
        SlotID = slotID;
    }

    public int getSubCardID()
    {
        return SubCardID;
    }

    public void setSubCardID(int subCardID)
    {
        SubCardID = subCardID;
    }

    public int getPortID()
    {
        return PortID;
    }

    public void setPortID(int portID)
    {
        PortID = portID;
    }

    public int getPathID()
    {
        return PathID;
    }

    public void setPathID(int pathID)
    {
        PathID = pathID;
    }

    public int getAdjustenable()
    {
        return Adjustenable;
    }

    public void setAdjustenable(int adjustenable)
    {
        Adjustenable = adjustenable;
    }

    public int getTdcvalue()
    {
        return Tdcvalue;
    }

    public void setTdcvalue(int tdcvalue)
    {
        Tdcvalue = tdcvalue;
    }

    public String getExtendPara1()
    {
        return ExtendPara1;
    }

    public void setExtendPara1(String extendPara1)
    {
        ExtendPara1 = extendPara1;
    }

    public String getExtendPara2()
    {
        return ExtendPara2;
    }

    public void setExtendPara2(String extendPara2)
    {
        ExtendPara2 = extendPara2;
    }

    public String getExtendPara3()
    {
        return ExtendPara3;
    }

    public void setExtendPara3(String extendPara3)
    {
        ExtendPara3 = extendPara3;
    }

    /**
     * Null strings contribute 0, so two fresh instances hash alike because their defaults all
     * match: -1, Integer.MAX_VALUE, zeros and nulls.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + Adjustenable;
        result = prime * result + ((ExtendPara1 == null) ? 0 : ExtendPara1.hashCode());
        result = prime * result + ((ExtendPara2 == null) ? 0 : ExtendPara2.hashCode());
        result = prime * result + ((ExtendPara3 == null) ? 0 : ExtendPara3.hashCode());
        result = prime * result + PathID;
        result = prime * result + PortID;
        result = prime * result + SlotID;
        result = prime * result + SubCardID;
        result = prime * result + Tdcvalue;
        return result;
    }

    /**
     * Checks fields in alphabetical order and returns false at the first difference. A null
     * ExtendPara matches only null, and a non-null one is compared with String.equals.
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
        TETDCMOPO other = (TETDCMOPO) obj;
        if (Adjustenable != other.Adjustenable)
            return false;
        if (ExtendPara1 == null)
        {
            if (other.ExtendPara1 != null)
                return false;
        }
        else if (!ExtendPara1.equals(other.ExtendPara1))
            return false;
        if (ExtendPara2 == null)
        {
            if (other.ExtendPara2 != null)
                return false;
        }
        else if (!ExtendPara2.equals(other.ExtendPara2))
            return false;
        if (ExtendPara3 == null)
        {
            if (other.ExtendPara3 != null)
                return false;
        }
        else if (!ExtendPara3.equals(other.ExtendPara3))
            return false;
        if (PathID != other.PathID)
            return false;
        if (PortID != other.PortID)
            return false;
        if (SlotID != other.SlotID)
            return false;
        if (SubCardID != other.SubCardID)
            return false;
        if (Tdcvalue != other.Tdcvalue)
            return false;
        return true;
    }

}

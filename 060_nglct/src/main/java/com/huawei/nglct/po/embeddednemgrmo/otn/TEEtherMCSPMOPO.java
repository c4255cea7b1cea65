/*
 * Holds one MCSP record as five int fields and three String fields, with a constructor that sets
 * marker defaults and plain accessors for each. equals and hashCode compare all eight fields by
 * value, and toString prints them in alphabetical order. Records are mutable, so one used as a
 * hash key must not change while stored.
 */
package com.huawei.nglct.po.embeddednemgrmo.otn;

/**
 * 内嵌网元TEEtherMCSP对象
 *
 */
public class TEEtherMCSPMOPO
{
    private int Board;
    private int PathID;
    private int SubCard;
    private int PortID;
    private int HelloInterval;
    private String ExtendPara1;
    private String ExtendPara2;
    private String ExtendPara3;
    
    /**
     * Sets -1 in each int and an empty string in each string, so a freshly built record has
     * HelloInterval -1, not 0, until setHelloInterval is called.
     */
    public TEEtherMCSPMOPO()
    {
        this.Board = -1;
        this.PathID = -1;
        this.SubCard = -1;
        this.PortID = -1;
        this.HelloInterval = -1;
        this.ExtendPara1 = "";
        this.ExtendPara2 = "";
        this.ExtendPara3 = "";
    }
    
    public String getExtendPara1()
    {
        return ExtendPara1;
    }

    /**
     * Accepts null as well as any text; the null checks in equals and hashCode keep a null value
     * from throwing.
     */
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

    public int getBoard()
    {
        return Board;
    }
    
    public void setBoard(int board)
    {
        Board = board;
    }
    
    public int getPathID()
    {
        return PathID;
    }
    
    public void setPathID(int pathID)
    {
        PathID = pathID;
    }
    
    public int getSubCard()
    {
        return SubCard;
    }
    
    public void setSubCard(int subCard)
    {
        SubCard = subCard;
    }
    
    public int getPortID()
    {
        return PortID;
    }
    
    public void setPortID(int portID)
    {
        PortID = portID;
    }
    
    public int getHelloInterval()
    {
        return HelloInterval;
    }
    
    /**
     * Stores the interval as given, with no check on sign or unit; the constructor's -1 remains
     * until this is called.
     */
    public void setHelloInterval(int helloInterval)
    {
        HelloInterval = helloInterval;
    }

    @Override
    public String toString()
    {
        return "TEEtherMCSPMOPO [Board=" + Board + ", ExtendPara1=" + ExtendPara1 + ", ExtendPara2=" + ExtendPara2 + ", ExtendPara3="
                + ExtendPara3 + ", HelloInterval=" + HelloInterval + ", PathID=" + PathID + ", PortID=" + PortID + ", SubCard=" + SubCard
                + "]";
    }

    /**
     * Combines fields alphabetically with multiplier 31 and wrapping int arithmetic. A default
     * record gives 31*1-1 = 30 after Board and 30*31 = 930 after the empty ExtendPara1.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + Board;
        result = prime * result + ((ExtendPara1 == null) ? 0 : ExtendPara1.hashCode());
        result = prime * result + ((ExtendPara2 == null) ? 0 : ExtendPara2.hashCode());
        result = prime * result + ((ExtendPara3 == null) ? 0 : ExtendPara3.hashCode());
        result = prime * result + HelloInterval;
        result = prime * result + PathID;
        result = prime * result + PortID;
        result = prime * result + SubCard;
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Uses getClass, so a subclass instance with equal fields is still unequal.
        if (getClass() != obj.getClass())
            return false;
        TEEtherMCSPMOPO other = (TEEtherMCSPMOPO)obj;
        if (Board != other.Board)
            return false;
        // Null matches only null here, so a record whose ExtendPara1 was set to null no longer
        // equals a default record holding an empty string.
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
        if (HelloInterval != other.HelloInterval)
            return false;
        if (PathID != other.PathID)
            return false;
        if (PortID != other.PortID)
            return false;
        if (SubCard != other.SubCard)
            return false;
        return true;
    }
    

}

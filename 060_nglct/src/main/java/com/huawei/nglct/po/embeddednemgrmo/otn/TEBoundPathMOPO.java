/*
 * Holds one bound path as a mutable bean located by slot, sub-card, port and path IDs. The setters
 * store values without range checks. There is no equals or hashCode, so equal-looking records are
 * distinct in sets.
 */
package com.huawei.nglct.po.embeddednemgrmo.otn;

/**
 * 反向复用绑定通道：端口通道的绑定方向、绑定通道数与绑定的通道串
 */
public class TEBoundPathMOPO
{
    /**
     * Fields use capitalised names; queries name them so (TEBoundPathDbMgr.DB_COL_*).
     */
    private int SlotID;

    private int SubCardID;

    private int PortID;

    private int PathID;

    /**
     * Tsdirection and Tsnumber are plain int codes, and nothing here keeps Tsnumber in step with
     * how many paths Tsposition lists.
     */
    private int Tsdirection;

    private int Tsnumber;

    /**
     * Starting at "" means a new record returns an empty string rather than null, until
     * setTsposition is given null.
     */
    private String Tsposition = "";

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

    public int getTsdirection()
    {
        return Tsdirection;
    }

    public void setTsdirection(int tsdirection)
    {
        Tsdirection = tsdirection;
    }

    public int getTsnumber()
    {
        return Tsnumber;
    }

    public void setTsnumber(int tsnumber)
    {
        Tsnumber = tsnumber;
    }

    public String getTsposition()
    {
        return Tsposition;
    }

    public void setTsposition(String tsposition)
    {
        Tsposition = tsposition;
    }
}

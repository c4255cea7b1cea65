/*
 * Holds one board's candidate resources for a port protection group: the network element id, slot,
 * board type and name, port numbers and a function unit value. It also holds a link slot, a link
 * port and a protect-unit type, which only setters fill. Numeric fields start at -1 and strings
 * start empty, so these values mean the field was never set. The constructor, setPortList and
 * getPortList all pass the same list reference, so a change made through any of them is seen by
 * the others.
 */
package com.huawei.nglct.nemgr.ngwdm.portprotection;

import java.util.ArrayList;

public class TEAvailableResourceOfPortProtectionGroup
{
    private int slotID = - 1;

    private int boardType = - 1;

    private String boardName = "";

    private ArrayList<Integer> portList = new ArrayList<Integer>();

    private int wdmFuncUnit = - 1;
    
    private int neid=-1;
    
    private int linkSlot=-1;
    
    private int linkPort=-1;
    
    private String protectUnitType = "";
    
    /**
     * Leaves linkSlot, linkPort and protectUnitType at their defaults (-1, -1, empty); callers
     * that need them must set them afterwards.
     */
    public TEAvailableResourceOfPortProtectionGroup(int neid, int slot, int boardType, String boardName,
            ArrayList<Integer> portList, int wdmFuncUnit)
    {
        this.neid=neid;
        this.slotID = slot;
        this.boardType = boardType;
        this.boardName = boardName;
        this.portList = portList;
        this.wdmFuncUnit = wdmFuncUnit;
    }
    
    /**
     * Every field keeps its default, including an empty but non-null port list.
     */
    public TEAvailableResourceOfPortProtectionGroup()
    {
        
    }
    
    public int getSlotID()
    {
        return slotID;
    }

    public int getBoardType()
    {
        return boardType;
    }

    public String getBoardName()
    {
        return boardName;
    }

    public ArrayList<Integer> getPortList()
    {
        return portList;
    }

    public int getWdmFuncUnit()
    {
        return wdmFuncUnit;
    }

    public int getNeid()
    {
        return neid;
    }

    public int getLinkSlot()
    {
        return linkSlot;
    }

    public int getLinkPort()
    {
        return linkPort;
    }
    
    public String getProtectUnitType()
    {
        return protectUnitType;
    }

    public void setSlotID(int slotID)
    {
        this.slotID = slotID;
    }
    
    public void setBoardType(int boardType)
    {
        this.boardType = boardType;
    }

    public void setBoardName(String boardName)
    {
        this.boardName = boardName;
    }

    public void setPortList(ArrayList<Integer> portList)
    {
        this.portList = portList;
    }

    public void setWdmFuncUnit(int wdmFuncUnit)
    {
        this.wdmFuncUnit = wdmFuncUnit;
    }

    public void setNeid(int neid)
    {
        this.neid = neid;
    }

    public void setLinkSlot(int linkSlot)
    {
        this.linkSlot = linkSlot;
    }

    public void setLinkPort(int linkPort)
    {
        this.linkPort = linkPort;
    }

    public void setProtectUnitType(String protectUnitType)
    {
        this.protectUnitType = protectUnitType;
    }
}

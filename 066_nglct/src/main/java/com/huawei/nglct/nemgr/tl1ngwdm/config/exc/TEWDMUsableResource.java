/*
 * Holds one board's usable ports for one service type, with an optional grade that the
 * five-argument constructor leaves at -1. The port list is stored by reference as given, and
 * getPorts returns that same list, so a change made through either side is seen by both.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.exc;

import java.util.ArrayList;

/**
 * Usable ports of one board for one service type.
 */
public class TEWDMUsableResource
{
    private int slotID = -1;
    
    private int boardType = -1;
    
    private String boardName;
    
    /**
     * In the beans that build this object, entries are "portID,portName" strings.
     */
    private ArrayList ports = new ArrayList();
    
    /**
     * -1 means no grade. TEWDMGetUsableResourceBean then sends an empty simple path for this
     * resource.
     */
    private int simpleGrade = -1;
    
    private int sevType = -1;
    
    /**
     * The form used when no grade applies. simpleGrade keeps its default of -1, so two such
     * objects can still be equal.
     */
    public TEWDMUsableResource(int slotID, int boardType, String boardName,
            ArrayList ports, int sevType)
    {
        super();
        this.slotID = slotID;
        this.boardType = boardType;
        this.boardName = boardName;
        this.ports = ports;
        this.sevType = sevType;
    }
    
    public TEWDMUsableResource(int slotID, int boardType, String boardName,
            ArrayList ports, int sevType, int simpleGrade)
    {
        super();
        this.slotID = slotID;
        this.boardType = boardType;
        this.boardName = boardName;
        this.ports = ports;
        this.sevType = sevType;
        this.simpleGrade = simpleGrade;
    }
    
    public void setSlotID(int slotID)
    {
        this.slotID = slotID;
    }
    
    public void setBoardType(int boardType)
    {
        this.boardType = boardType;
    }
    
    public void setBoardName(String name)
    {
        this.boardName = name;
    }
    
    public void setPorts(ArrayList ports)
    {
        this.ports = ports;
    }
    
    public void setSevType(int sevType)
    {
        this.sevType = sevType;
    }
    
    public int getSlotID()
    {
        return this.slotID;
    }
    
    public int getBoardType()
    {
        return this.boardType;
    }
    
    public String getBoardName()
    {
        return this.boardName;
    }
    
    public ArrayList getPorts()
    {
        return this.ports;
    }
    
    public int getSevType()
    {
        return this.sevType;
    }

    public int getSimpleGrade() {
        return simpleGrade;
    }

    /**
     * The grade is part of equals and hashCode, so changing it on an object already in a list
     * changes how later contains checks match it.
     */
    public void setSimpleGrade(int simpleGrade) {
        this.simpleGrade = simpleGrade;
    }
    
    // equality ignores board name and ports
    @Override
    public int hashCode(){
        // Combines the same four fields that equals compares, so equal objects get equal hashes.
        // Example: with all four fields zero the steps give 527, 16337, 506447 and then 15699857.
        final int PRIME = 31;
        int result = 17; 
        result = PRIME * result + boardType;
        result = PRIME * result + sevType;
        result = PRIME * result + simpleGrade;
        result = PRIME * result + slotID;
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
        // Comparing classes exactly means a subclass instance is never equal to a base-class
        // instance.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        TEWDMUsableResource other = (TEWDMUsableResource) obj;
        if (boardType != other.boardType)
        {
            return false;
        }
        if (sevType != other.sevType)
        {
            return false;
        }
        if (simpleGrade != other.simpleGrade)
        {
            return false;
        }
        if (slotID != other.slotID)
        {
            return false;
        }
        return true;
    }
    
    
}

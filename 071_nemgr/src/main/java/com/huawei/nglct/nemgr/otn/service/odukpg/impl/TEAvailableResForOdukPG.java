/*
 * Mutable data holder with a slot ID, a cpType value, a board name and a map from integer keys to
 * integer lists, each exposed by a plain getter and setter with no validation or defaults beyond
 * Java's own.
 */
package com.huawei.nglct.nemgr.otn.service.odukpg.impl;

import java.util.List;
import java.util.Map;

public class TEAvailableResForOdukPG
{
    private int slotID;
    private int cpType;
    private Map<Integer,List<Integer>> portList;
    private String boardName;
    
    public TEAvailableResForOdukPG() {

    }

    public int getSlotID()
    {
        return slotID;
    }

    public int getCpType()
    {
        return cpType;
    }

    public Map<Integer, List<Integer>> getPortList()
    {
        return portList;
    }

    public String getBoardName()
    {
        return boardName;
    }

    public void setSlotID(int slotID)
    {
        this.slotID = slotID;
    }

    public void setCpType(int cpType)
    {
        this.cpType = cpType;
    }

    /**
     * Stores the caller's map reference as is, so later changes to that map show through
     * getPortList; null is accepted.
     */
    public void setPortList(Map<Integer, List<Integer>> portList)
    {
        this.portList = portList;
    }

    public void setBoardName(String boardName)
    {
        this.boardName = boardName;
    }
    
}

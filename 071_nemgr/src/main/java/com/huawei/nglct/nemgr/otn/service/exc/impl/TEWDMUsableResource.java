/*
 * Holds one slot's spare resources: board type and name, free port strings, sevType, simpleGrade
 * and the sourthPorts integer list. Entries sort by slot number. equals and hashCode use only
 * slotID, boardType, sevType and simpleGrade, so two entries that differ only in boardName or in
 * their port lists count as equal. compareTo returns 0 for equal entries and otherwise the slot
 * difference, so sorting puts lower slots first.
 */
package com.huawei.nglct.nemgr.otn.service.exc.impl;

import java.util.ArrayList;
import java.util.List;

/**
 * 剩余可用资源存储类，该方法比较排序基于槽位号从小到大排序
 */
public class TEWDMUsableResource implements Comparable<TEWDMUsableResource>
{
    
    /**
     * Slot number and sort key; it stays -1 until a constructor or setSlotID sets it.
     */
    private int slotID = -1;
    
    // 保存槽位所指定的单板类型
    private int boardType = -1;
    
    // 单板名称
    private String boardName;
    
    // 空闲端口号列表(单板上可配端口)
    private List<String> ports = new ArrayList<String>();
    
    // 维护级别
    private int sevType = -1;
    
    // 简化等级
    private int simpleGrade = -1;
    
    /**
     * Integer port list kept apart from the string ports. Constructors and setters store the
     * passed list itself, not a copy, so later changes by the caller show up here.
     */
    private List<Integer> sourthPorts = new ArrayList<Integer>();
    
    /**
     * This constructor does not set simpleGrade, so it keeps its default of -1. Both lists are
     * kept by reference.
     */
    public TEWDMUsableResource(int slotID, int boardType, String boardName, List<String> ports, int sevType,
        List<Integer> sourthPorts)
    {
        this.slotID = slotID;
        this.boardType = boardType;
        this.boardName = boardName;
        this.ports = ports;
        this.sevType = sevType;
        this.sourthPorts = sourthPorts;
    }
    
    /**
     * Same as the other constructor, but also sets simpleGrade.
     */
    public TEWDMUsableResource(int slotID, int boardType, String boardName, List<String> ports, int sevType,
        int simpleGrade, List<Integer> sourthPorts)
    {
        this.slotID = slotID;
        this.boardType = boardType;
        this.boardName = boardName;
        this.ports = ports;
        this.sevType = sevType;
        this.sourthPorts = sourthPorts;
        this.simpleGrade = simpleGrade;
    }
    
    /**
     * Mixes the same four int fields that equals compares, using the 31-multiplier pattern, so
     * equal objects get equal hashes. boardName and both lists are left out.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + boardType;
        result = prime * result + sevType;
        result = prime * result + simpleGrade;
        result = prime * result + slotID;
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
        // Requires an exact class match, so an instance of a subclass never equals an instance of
        // this type.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        TEWDMUsableResource other = (TEWDMUsableResource)obj;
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
    
    /**
     * Example: slots 3 and 7 give 3 - 7 = -4, so slot 3 sorts first. Two entries on the same slot
     * with different boardType are not equal, but the subtraction still gives 0, so they compare
     * as tied.
     */
    @Override
    public int compareTo(TEWDMUsableResource o)
    {
        if (equals(o))
        {
            return 0;
        }
        else
        {
            return this.slotID - o.slotID;
        }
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
    
    /**
     * Returns the stored list itself, so a caller that adds or removes ports changes this object.
     */
    public List<String> getPorts()
    {
        return ports;
    }
    
    public int getSevType()
    {
        return sevType;
    }
    
    public int getSimpleGrade()
    {
        return simpleGrade;
    }
    
    public List<Integer> getSourthPorts()
    {
        return sourthPorts;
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
    
    public void setPorts(List<String> ports)
    {
        this.ports = ports;
    }
    
    public void setSevType(int sevType)
    {
        this.sevType = sevType;
    }
    
    public void setSimpleGrade(int simpleGrade)
    {
        this.simpleGrade = simpleGrade;
    }
    
    public void setSourthPorts(List<Integer> sourthPorts)
    {
        this.sourthPorts = sourthPorts;
    }
}

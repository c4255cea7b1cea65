/*
 * Holds one usable resource of a cross-connect model: a board's slot, type, name and service type,
 * an optional granularity, and its port lists, built by one of two constructors and read through
 * getters. Identity depends only on the four int fields, so equals, hashCode and compareTo ignore
 * the name and every port list, and sorting orders resources by slot number.
 */
package com.huawei.nglct.nemgr.ngwdm.exc_v2r7c02;

import java.util.ArrayList;
import java.util.List;

/**
 * 交叉模型中的可用资源
 * 
 */
public class TEWDMUsableResource implements Comparable<TEWDMUsableResource>
{
    /**
     * 槽号
     */
    private int slotID = -1;
    
    /**
     * 板类型
     */
    private int boardType = -1;
    
    /**
     * 板名称
     */
    private String boardName;
    
    /**
     * 可用资源端口
     */
    private List ports = new ArrayList();
    
    /**
     * 服务类型
     */
    private int sevType = -1;

    /**
     * simple的颗粒度大小
     */
    private int simpleGrade = -1;
    
    /**
     * 南向端口列表
     */
    private  List sourthPorts = new ArrayList();
    
    /**
     * simple插卡的下行端口列表
     */
    private List snkPortList = null;
    
    /**
     * simple构造函数
     * @param slotID
     * @param boardType
     * @param boardName
     * @param ports
     * @param sevType
     * @param simpleGrade
     * @param sourthPorts
     * @param snkPortList
     */
    public TEWDMUsableResource(int slotID, 
            int boardType, 
            String boardName, 
            List ports, 
            int sevType, 
            int simpleGrade, 
            List sourthPorts, 
            List snkPortList)
    {
        // Stores the given lists by reference, so later changes made by the caller show through
        // the getters; snkPortList may be null here.
        this.slotID = slotID;
        this.boardType = boardType;
        this.boardName = boardName;
        this.ports = ports;
        this.sevType = sevType;
        this.sourthPorts = sourthPorts;
        this.simpleGrade = simpleGrade;
        this.snkPortList = snkPortList;
    }

    /**
     * 构造函数
     * @param slotID
     * @param boardType
     * @param boardName
     * @param ports
     * @param sevType
     * @param sourthPorts
     */
    public TEWDMUsableResource(int slotID, int boardType, String boardName, List ports, int sevType, List sourthPorts)
    {
        // Leaves simpleGrade at -1 and snkPortList at null from the field initializers, so
        // getSnkPortList returns null for objects built this way; passing null for ports or
        // sourthPorts replaces the empty default lists.
        this.slotID = slotID;
        this.boardType = boardType;
        this.boardName = boardName;
        this.ports = ports;
        this.sevType = sevType;
        this.sourthPorts = sourthPorts;
    }
    
    /**
     * 设置可用资源的槽号
     * 
     * @param slotID
     *            可用资源的槽号
     */
    public void setSlotID(int slotID)
    {
        this.slotID = slotID;
    }
    
    /**
     * 设置可用资源的板类型
     * 
     * @param boardType
     *            可用资源的板类型
     */
    public void setBoardType(int boardType)
    {
        this.boardType = boardType;
    }
    
    /**
     * 设置可用资源的板名称
     * @param name
     */
    public void setBoardName(String name)
    {
        this.boardName = name;
    }
    
    /**
     * 设置可用的端口
     * @param ports 可用的端口
     */
    public void setPorts(List ports)
    {
        this.ports = ports;
    }
    
    /**
     * 设置南向端口列表
     * @param sourthports 南向端口列表
     */
    public void setSourthPorts(List sourthports)
    {
        this.sourthPorts = sourthports;
    }
    
    /**
     * 设置可用资源的服务类型
     * @param sevType 可用资源的服务类型
     */
    public void setSevType(int sevType)
    {
        this.sevType = sevType;
    }
    
    /**
     * 获取可用资源的槽号
     * 
     * @return 可用资源的槽号
     */
    public int getSlotID()
    {
        return slotID;
    }
    
    /**
     * 获取可用资源的板类型
     * 
     * @return 可用资源的板类型
     */
    public int getBoardType()
    {
        return boardType;
    }
    
    /**
     * 获取可用资源板名称
     * @return boardName 板名称
     */
    public String getBoardName()
    {
        return boardName;
    }
    
    /**
     * 获取可用端口
     * @return ports 可用端口
     */
    public List getPorts()
    {
        // Returns the stored list itself, so callers that modify it change this resource's ports.
        return ports;
    }
    
    /**
     * 获取南向端口列表
     * @return sourthports 南向端口列表
     */
    public List getSourthPorts()
    {
        return sourthPorts;
    }
    
    /**
     * 获取可用资源的服务类型
     * @return 可用资源的服务类型
     */
    public int getSevType()
    {
        return sevType;
    }

    /**
     * 获取simple的颗粒度大小
     * @return the simpleGrade
     */
    public int getSimpleGrade()
    {
        return simpleGrade;
    }

    /**
     * 设置simple的颗粒度大小
     * @param simpleGrade the simpleGrade to set
     */
    public void setSimpleGrade(int simpleGrade)
    {
        this.simpleGrade = simpleGrade;
    }

    /**
     * 获取simple板下行端口列表
     * @return snkPortList simple板下行端口列表
     */
    public List getSnkPortList()
    {
        return snkPortList;
    }

    @Override
    public int hashCode()
    {
        // Combines the same four ints that equals compares, so equal objects share a hash; for
        // example, all four at -1 gives 30, 929, 28798 and finally 892737.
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
        // Requires the exact same runtime class, so a subclass instance never equals a base
        // instance; the board name and port lists take no part.
        if(this == obj)
            return true;
        if(obj == null)
            return false;
        if(getClass() != obj.getClass())
            return false;
        TEWDMUsableResource other = (TEWDMUsableResource)obj;
        if(boardType != other.boardType)
        {
            return false;
        }
        if(sevType != other.sevType)
        {
            return false;
        }
        if(simpleGrade != other.simpleGrade)
        {
            return false;
        }
        if(slotID != other.slotID)
        {
            return false;
        }
        return true;
    }

    @Override
    public int compareTo(TEWDMUsableResource o)
    {
        // Returns 0 for equal resources and otherwise the slot difference, so sorting puts lower
        // slots first; for example, slot 3 against slot 5 gives -2.
        if (equals(o))
        {
            return 0;
        }
        else
        {
            return slotID - o.slotID;
        }
    }
}

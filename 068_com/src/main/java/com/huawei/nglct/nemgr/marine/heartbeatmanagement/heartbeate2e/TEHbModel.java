/*
 * Plain mutable holder for one heartbeat entry: the element, plan and group ids, the test mode,
 * the slot numbers, master and branch addresses and ids, line status, modulation depth and
 * frequency, and a remark. It has no logic of its own; every field is read and written directly
 * through its getter and setter pair.
 */
package com.huawei.nglct.nemgr.marine.heartbeatmanagement.heartbeate2e;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 *  <心跳管理对象>
 *
 */
public class TEHbModel
{
    private static final long serialVersionUID = 1L;

    /**
     * 网元id
     */
    private int neId;

    /**
     * 计划Id
     */
    private int planId;
    
    /**
     * ID
     */
    private int groupId;
    
    /**
     * 开启心跳测试类型  1 单点测试 2 集中测试
     */
    private int modeId=-1;
    
    /**
     * iiu盘
     */
    private int iiuSlot;
    
    /**
     * imu
     */
    private int imuSlot;
    
    /**
     * 主站isdi
     */
    private String masterAddress;
    
    /**
     * 分支站isdi
     */
    private String branchAddress;
    
    /**
     * 主站neid
     */
    private int masterNeId;
    
    /**
     * 分支站neid
     */
    private List<Integer> branchNeIdList = new ArrayList<Integer>();
    
    /**
     * 线路状态
     */
    private int lineStatus;
    
    /**
     * 调制深度
     */
    private int modulationDepth;
    
    /**
     * 调制频率
     */
    private int modulationFrequency;
    
    /**
     * 心跳备注
     */
    private String remarks;
    
    public int getNeId()
    {
        return neId;
    }

    public void setNeId(int neId)
    {
        this.neId = neId;
    }

    public int getPlanId()
    {
        return planId;
    }

    public void setPlanId(int planId)
    {
        this.planId = planId;
    }

    public int getGroupId()
    {
        return groupId;
    }

    public void setGroupId(int groupId)
    {
        this.groupId = groupId;
    }

    /**
     * Returns -1 until setModeId is called, because the field starts at -1 rather than 0. The
     * field comment gives 1 as single-point testing and 2 as centralized testing.
     */
    public int getModeId()
    {
        return modeId;
    }

    public void setModeId(int modeId)
    {
        this.modeId = modeId;
    }

    /**
     * The getter and setter names spell the slot in capitals, IIU and IMU, unlike the field names,
     * so look them up by these accessor names.
     */
    public int getIIUSlot()
    {
        return iiuSlot;
    }

    public void setIIUSlot(int iiuSlot)
    {
        this.iiuSlot = iiuSlot;
    }

    public int getIMUSlot()
    {
        return imuSlot;
    }

    public void setIMUSlot(int imuSlot)
    {
        this.imuSlot = imuSlot;
    }

    public String getMasterAddress()
    {
        return masterAddress;
    }

    public void setMasterAddress(String masterAddress)
    {
        this.masterAddress = masterAddress;
    }

    public String getBranchAddress()
    {
        return branchAddress;
    }

    public void setBranchAddress(String branchAddress)
    {
        this.branchAddress = branchAddress;
    }
    
    public int getMasterNeId()
    {
        return masterNeId;
    }

    public void setMasterNeId(int masterNeId)
    {
        this.masterNeId = masterNeId;
    }

    /**
     * Returns the list object itself, not a copy. Adding to it or removing from it changes this
     * model directly.
     */
    public List<Integer> getBranchNeIdList()
    {
        return branchNeIdList;
    }

    /**
     * Stores the given reference as it is. A null argument replaces the empty list created at
     * construction, so getBranchNeIdList will then return null.
     */
    public void setBranchNeIdList(List<Integer> branchNeIdList)
    {
        this.branchNeIdList = branchNeIdList;
    }

    public int getLineStatus()
    {
        return lineStatus;
    }

    public void setLineStatus(int lineStatus)
    {
        this.lineStatus = lineStatus;
    }

    public int getModulationDepth()
    {
        return modulationDepth;
    }

    public void setModulationDepth(int modulationDepth)
    {
        this.modulationDepth = modulationDepth;
    }

    public int getModulationFrequency()
    {
        return modulationFrequency;
    }

    public void setModulationFrequency(int modulationFrequency)
    {
        this.modulationFrequency = modulationFrequency;
    }

    public String getRemarks()
    {
        return remarks;
    }

    public void setRemarks(String remarks)
    {
        this.remarks = remarks;
    }

}

/*
 * Holds one node of a termination-point tree: a type, the numbers that node expands into, a
 * slot-mode filter and its child nodes. TECPTPModelMgr fills these nodes from the model file and
 * walks them to create one function block per number, recursing into children.
 */
package com.huawei.nglct.nemgr.sdh.channel;

import java.util.ArrayList;
import java.util.List;

public class TECPTPInfo
{
    /**
     * Stays -1 until the parser sets it from tp_type.
     */
    private int tpType = -1;
    
    private List<Integer> tpNOList = new ArrayList<Integer>();
    
    private List<TECPTPInfo> subTpList = new ArrayList<TECPTPInfo>();
    
    /**
     * 槽位模式 <br>
     * -1 表示适用于所有槽位模式
     */
    private int slotMode = -1;
    
    public int getSlotMode()
    {
        return slotMode;
    }
    
    public void setSlotMode(int slotMode)
    {
        this.slotMode = slotMode;
    }
    
    public TECPTPInfo()
    {
        
    }
    
    public int getTpType()
    {
        return tpType;
    }
    
    public void setTpType(int tpType)
    {
        this.tpType = tpType;
    }
    
    /**
     * Returns the live list, not a copy, so changes by the caller alter this node.
     */
    public List<Integer> getTpNOList()
    {
        return tpNOList;
    }
    
    public void addTPNO(int tpNo)
    {
        this.tpNOList.add(tpNo);
    }
    
    public void addAllTPNO(List<Integer> tpNoList)
    {
        this.tpNOList.addAll(tpNoList);
    }
    
    public List<TECPTPInfo> getSubTpList()
    {
        return subTpList;
    }
    
    public void addSubTp(TECPTPInfo subTp)
    {
        subTpList.add(subTp);
    }
    
    /**
     * True once addSubTp has been called at least once; createFB uses this to decide whether to
     * recurse.
     */
    public boolean hasChild()
    {
        return !subTpList.isEmpty();
    }
}

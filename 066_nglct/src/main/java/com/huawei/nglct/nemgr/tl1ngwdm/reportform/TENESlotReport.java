/*
 * Holds one row of the slot report: the slot id, the logical and physical board type and name, and
 * an in/out attribute. Instances are ordered by slot id through compareTo, which lets the report
 * builder sort them with Collections.sort.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.reportform;

public class TENESlotReport implements Comparable
{
    /**
     * -1 marks an unset slot or board type, and the names default to empty strings, so unfilled
     * entries still carry no nulls.
     */
    private int slotID = -1;
    private int logicBdType = -1;
    private String logicBdName = "";
    private int phyBdType = -1;
    private String phyBdName = "";
    private int boardAttr = 0; //槽位上单板的属性(1表示逻辑板与物理板类型一致，0表示其他情况)
    public TENESlotReport()
    {
    }
    /**
     * This constructor leaves both board types at their default of -1.
     */
    public TENESlotReport(int slotID, String logicBdName, 
                            String phyBdName, int boardAttr)
    {
        this.slotID = slotID;        
        this.logicBdName = logicBdName;
        this.phyBdName = phyBdName;
        this.boardAttr = boardAttr;
    }

    public void setSlotID(int slotID)
    {
        this.slotID = slotID;
    }

    public void setLogicBdName(String logicBdName)
    {
        this.logicBdName = logicBdName;
    }

    public void setPhyBdName(String phyBdName)
    {
        this.phyBdName = phyBdName;
    }

    public void setBoardAttr(int boardAttr)
    {
        this.boardAttr = boardAttr;
    }

    public int getSlotID()
    {
        return this.slotID;
    }

    public String getLogicBdName()
    {
        return this.logicBdName;
    }

    public String getPhyBdName()
    {
        return this.phyBdName;
    }

    public int getBoardAttr()
    {
        return this.boardAttr;
    }
    
    public void setLogicBdType(int logicBdType)
    {
        this.logicBdType = logicBdType;
    }
    
    public void setPhyBdType(int phyBdType)
    {
        this.phyBdType = phyBdType;
    }

    public int getPhyBdType()
    {
        return phyBdType;
    }

    public int getLogicBdType()
    {
        return logicBdType;
    }
    
    /**
     * Orders by slot id ascending and returns 0 for equal ids; passing any object that is not a
     * TENESlotReport throws ClassCastException from the cast.
     */
    public int compareTo(Object o)
    {
        TENESlotReport slotReport = (TENESlotReport)o;
        if (getSlotID() < slotReport.getSlotID())
            return -1;
        else if (getSlotID() > slotReport.getSlotID())
            return 1;
        return 0;
    }
    
}

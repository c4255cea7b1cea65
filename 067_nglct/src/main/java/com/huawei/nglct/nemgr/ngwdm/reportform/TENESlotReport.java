/*
 * Holds one slot's entry in a WDM network element report: the slot ID, the logical and physical
 * board types and names, and a board attribute, all set through the constructor or the setters.
 * compareTo orders instances by slot ID ascending, so a list of them can be sorted with
 * Collections.sort.
 */
package com.huawei.nglct.nemgr.ngwdm.reportform;

/**
 * WDM网元业务工作项里的 槽位信息
 */
public class TENESlotReport implements Comparable {
    
    private int slotID = -1;    //槽位ID 如果是Other槽位  则设置为0
    
    private int logicBdType = -1;  //业务板板类型  -1表示没有业务板
    
    private String logicBdName = "";  //业务板名称  
    
    private int phyBdType = -1;  //物理板板类型  -1表示没有物理板
    
    private String phyBdName = "";  //物理板板名称  
    
    private int boardAttr = 0;  //单板属性
    
    public TENESlotReport()
    {
        
    }
    

    
    /**
     * 构造
     * <p>@param slotid 槽位ID
     * <p>@param logicBdName 业务板名
     * <p>@param phyBdName 物理板名
     * <p>@param boardAttr 单板属性
     */
    public TENESlotReport(int slotid, String logicBdName, String phyBdName, int boardAttr)
    {
        // The constructor leaves logicBdType and phyBdType at -1, so a report built this way reads
        // as having no logical or physical board until setLogicBdType and setPhyBdType are called.
        this.slotID = slotid;
        this.logicBdName = logicBdName;
        this.phyBdName = phyBdName;
        this.boardAttr = boardAttr; 
    }
    
    public void setSlotID(int slotid)
    {
        this.slotID = slotid;
    }
    
    public void setLogicBdName(String bdname)
    {
        this.logicBdName = bdname;
    }
    
    public void setPhyBdName(String bdname)
    {
        this.phyBdName = bdname;
    }
    
    public void setBoardAttr(int boardattr)
    {
        this.boardAttr = boardattr;
    }

    /**
     * 获取槽位ID.
     * <p>@return 槽位ID
     */
    public int getSlotID() {
        return slotID;
    }

    /**
     * 获取业务板名称.
     * <p>@return 业务板名称
     */
    public String getLogicBdName() {
        return logicBdName;
    }

    /**
     * 获取物理板名称.
     * <p>@return 物理板名称
     */
    public String getPhyBdName() {
        return phyBdName;
    }

    /**
     * 获取单板属性.
     * <p>@return 单板属性
     */
     public int getBoardAttr()
     {
         return boardAttr;
     }    
     
     /**
      *  设置业务板板类型.
      * @param logictype 业务板板类型
      */
     public void setLogicBdType(int logictype)
     {
         logicBdType = logictype;
     }
     
     public void setPhyBdType(int phytype)
     {
         phyBdType = phytype;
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
      * 进行比较，按照slotID号进行排序.
      * @param o 另一个槽位信息
      * @return 比较结果
     */
     @Override
     public int compareTo(Object o)
     {
         // The cast throws ClassCastException if o is not a TENESlotReport, so a list being sorted
         // must hold this type alone.
         TENESlotReport ne2 = (TENESlotReport)o;
         
         // Comparing with < and > instead of subtracting avoids int overflow: Integer.MIN_VALUE
         // minus 1 wraps to a positive number and would sort the smaller slot after the larger
         // one.
         if (getSlotID() < ne2.getSlotID())
         {
             return -1;
         }
         
         if (getSlotID() > ne2.getSlotID())
         {
             return 1;
         }
         
         // Equal slot IDs give 0, and Collections.sort is stable, so two reports for the same slot
         // keep their relative order.
         return 0;
     }
    
    
    
}

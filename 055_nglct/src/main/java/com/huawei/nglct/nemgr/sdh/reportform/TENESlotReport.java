package com.huawei.nglct.nemgr.sdh.reportform;

/**
 * This bean is to store the items of card report data
 */
public class TENESlotReport implements Comparable
{
    /**
     * this member will save the slot ID
     */
    private int slotID = -1;
    
    /**
     * this member will save how type of the logic board
     */
    private int logicBdType = -1;
    
    /**
     * this member will save the name of the logic board
     */
    private String logicBdName = "";
    
    /**
     * this member will save the type of the physicals board type
     */
    private int phyBdType = -1;
    
    /**
     * this member will save the name of the  physical board name
     */
    private String phyBdName = "";
    
    /**
     * this member will save board attribute
     */
    private int boardAttr = 0;
     
    /**
     * not parameter constructor
     */
    public TENESlotReport()
    {
    
    }
     
     /**
      * constructor
      * @param slotID        init slot id
      * @param logicBdName   the name of the logic board
      * @param phyBdName     the name of the physical board
      * @param boardAttr     initalize the board attribute
      */
    public TENESlotReport(int slotID, String logicBdName, String phyBdName,
      int boardAttr)
    {
        // This constructor leaves both board types at -1.
        this.slotID = slotID;
        this.logicBdName = logicBdName;
        this.phyBdName = phyBdName;
        this.boardAttr = boardAttr;
    }
     
    /** save the slot id
     * @param slotID [input] the slot id
     */ 
    public void setSlotID(int slotID)
    {
        this.slotID = slotID;
    }
    
    /** set the logic board name
     * @param logicBdName [input] this parameter will be a String
     *        represent the logic board name
     */ 
    public void setLogicBdName(String logicBdName)
    {
        this.logicBdName = logicBdName;
    }
    
    /** set the physical board name
     * @param phyBdName [input] this parameter will be a String
     *        represent the board name
     */ 
    public void setPhyBdName(String phyBdName)
    {
        this.phyBdName = phyBdName;
    }
     
    /** set the board attribue, like in or out position
     * @param boardAttr [input] this parameter will be an int
     *        represent the borad attribute
     */ 
    public void setBoardAttr(int boardAttr)
    {
        this.boardAttr = boardAttr;
    }
    
    /** return the slot id
     *  
     * @return int 
     *         this will be the slot id 
     */ 
    public int getSlotID()
    {
        return slotID;
    }
    
    /** return the logic board name
     *  
     * @return String 
     *         this will be the logic unit name 
     */ 
    public String getLogicBdName()
    {
        return logicBdName;
    }
    
    /** return the physical bard name
     *  
     * @return String 
     *         this will be the physical unit name 
     */ 
    public String getPhyBdName()
    {
        return phyBdName;
    }
     
    /** return the board attribute
     *  
     * @return int 
     *         this will be the board attribute 
     */ 
    public int getBoardAttr()
    {
        return boardAttr;
    }
     
    /** sete the board type for the logic borad
     *  
     * @param logicBdType [input] valie of the board type
     */ 
    public void setLogicBdType(int logicBdType)
    {
        this.logicBdType = logicBdType;
    }
     
    /** sete the board type for the psical borad
     *  
     * @param phyBdType [input] value of the board type
     */ 
    public void setPhyBdType(int phyBdType)
    {
        this.phyBdType = phyBdType;
    }
     
    /** return the board type of the physic board
     *  
     * @return int 
     *         the borad type value of the phis board
     */ 
    public int getPhyBdType()
    {
        return phyBdType;
    }
     
    /** return the board type of the logic board
     *  
     * @return int 
     *         the borad type value of the logic board
     */ 
    public int getLogicBdType()
    {
        return logicBdType;
    }

    /**
     * Orders by slot ID only; entries with equal slot IDs compare as 0 whatever their board names.
     * Throws ClassCastException for anything that is not a TENESlotReport.
     */
    public int compareTo(Object o)
    {
        TENESlotReport slotReport = (TENESlotReport)o;
        if(this.getSlotID() < slotReport.getSlotID())
           return -1;
        else if(this.getSlotID() > slotReport.getSlotID())
           return 1;
        else
           return 0;
    }
}

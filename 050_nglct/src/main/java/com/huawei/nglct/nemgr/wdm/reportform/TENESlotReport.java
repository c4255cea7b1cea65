package com.huawei.nglct.nemgr.wdm.reportform;

/**
 * One report row for a slot. Ordering is by slotID alone, so rows in the same slot compare as
 * equal.
 */
public class TENESlotReport implements Comparable
{
    /**
     * 逻辑板所在单板时隙 
     */
    private int slotID = -1;
    
    /**
     * 逻辑板板类型 
     */
    private int logicBdType = -1;

    /**
     * 逻辑板板名称
     */
    private String logicBdName = "";

    /**
     *  物理板类型
     */
    private int phyBdType = -1;

    /**
     *  物理板名称
     */
    private String phyBdName = "";

    /**
     *  单板在位情况
     */
    private int boardAttr = 0;

	public TENESlotReport()
	{
	}

	/**
	 * Leaves both type fields at -1.
	 */
	public TENESlotReport(int slotID,String logicBdName,String phyBdName,int boardAttr){
	    this.slotID=slotID;
	    this.logicBdName=logicBdName;
	    this.phyBdName=phyBdName;
	    this.boardAttr=boardAttr;
	}
	
	/**
	 * @param slotID 要设置的 slotID。
	 */
	public void setSlotID(int slotID) {
		this.slotID = slotID;
	}
	/**
	 * @param logicBdName 要设置的 logicBdName。
	 */
	public void setLogicBdName(String logicBdName) {
		this.logicBdName = logicBdName;
	}
	/**
	 * @param phyBdName 要设置的 phyBdName。
	 */
	public void setPhyBdName(String phyBdName) {
		this.phyBdName = phyBdName;
	}
	/**
	 * @param boardAttr 要设置的 boardAttr。
	 */
	public void setBoardAttr(int boardAttr) {
		this.boardAttr = boardAttr;
	}
	/**
	 * @return 返回 slotID。
	 */
	public int getSlotID() {
		return slotID;
	}
	/**
	 * @return 返回 logicBdName。
	 */
	public String getLogicBdName() {
		return logicBdName;
	}
	/**
	 * @return 返回 phyBdName。
	 */
	public String getPhyBdName() {
		return phyBdName;
	}
	/**
	 * @return 返回 boardAttr。
	 */
	public int getBoardAttr() {
		return boardAttr;
	}
    /**
     * @param logicBdType 要设置的 logicBdType。
     */
    public void setLogicBdType(int logicBdType)
    {
        this.logicBdType = logicBdType;
    }
    /**
     * @param phyBdType 要设置的 phyBdType。
     */
    public void setPhyBdType(int phyBdType)
    {
        this.phyBdType = phyBdType;
    }
    /**
     * @return 返回 phyBdType。
     */
    public int getPhyBdType()
    {
        return phyBdType;
    }
    /**
     * @return 返回 logicBdType。
     */
    public int getLogicBdType()
    {
        return logicBdType;
    }
    /* （非 Javadoc）
     * @see java.lang.Comparable#compareTo(java.lang.Object)
     */
    @Override
    public int compareTo(Object arg0)
    {
        // Throws ClassCastException when the argument is not a TENESlotReport, and
        // NullPointerException when it is null.
        TENESlotReport slotReport = (TENESlotReport)arg0;
        
        // Explicit comparisons instead of subtraction, so extreme int slot IDs cannot overflow.
        if(this.getSlotID()<slotReport.getSlotID()){
            
            return -1;
        }else if(this.getSlotID()>slotReport.getSlotID()){
            
            return 1;
        }else{  
            return 0;      
        }
    }
}

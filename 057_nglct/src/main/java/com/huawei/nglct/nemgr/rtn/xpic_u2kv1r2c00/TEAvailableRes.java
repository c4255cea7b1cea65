/*
 * Holds one resource entry: where it sits (element, slot, port, board type and name) plus values
 * filled in later from device replies, namely bandwidth, three calculation-mode values and current
 * and maximum E1 counts. The resource getters create entries from board data, the reply handlers
 * fill the rest through setters, and the row builders read them back out. Every int starts at -1,
 * so -1 means a value was never set.
 */
package com.huawei.nglct.nemgr.rtn.xpic_u2kv1r2c00;

public class TEAvailableRes {
    private int slotID;
    
	private int portID;
    
    private int boardType;
    
    private String boardName;
    
    private int neid;
    
    private int runmode;
    
    private int bandwidth;
    
    private int gucalmode;
    
    private int fullcalmode;
    
    private int manucalmode;
    
    /**
     * Filled from the hybrid capacity reply, but only sent back to the caller when maxe1num has
     * also been set.
     */
    private int cure1num;
    
    private int maxe1num;
    
    /**
     * Sets every int to -1 and the name to an empty string; callers rely on -1, as the E1 row
     * builder leaves out curE1Num and maxE1Num while maxe1num is still -1.
     */
    public TEAvailableRes() {
    	this.slotID = -1;
        this.portID = -1;
        this.boardType = -1;
        this.boardName = "";
        this.neid = -1;
        this.runmode = -1;
        this.bandwidth = -1;
        this.gucalmode = -1;
        this.fullcalmode = -1;
        this.manucalmode = -1;
        this.cure1num  = -1;
        this.maxe1num = -1;
 
	}
    
    public TEAvailableRes(int neid,int slotID,int boardType,String boardName){
    	// Calls this() first so the fields this constructor doesn't take, including portID, stay
    	// at -1.
    	this();
    	this.neid = neid;
        this.slotID = slotID;
        this.boardType = boardType;
        this.boardName = boardName;
    }

    /**
     * Same as the four-argument form but also records the port, so one board can give one entry
     * per port.
     */
    public TEAvailableRes(int neid,int slotID,int boardType,String boardName,int portID){
    	this();
    	this.neid = neid;
        this.slotID = slotID;
        this.boardType = boardType;
        this.boardName = boardName;
        this.portID = portID;
    }

    public int getBoardType() {
        return boardType;
    }

    public void setBoardType(final int boardType) {
        this.boardType = boardType;
    }

    public int getSlotID() {
        return slotID;
    }

    public void setSlotID(final int slotID) {
        this.slotID = slotID;
    }

    public int getNeid() {
        return neid;
    }

    public void setNeid(final int neid) {
        this.neid = neid;
    }

    public String getBoardName() {
        return boardName;
    }

    public void setBoardName(final String boardName) {
        this.boardName = boardName;
    }

	public int getBandwidth() {
		return bandwidth;
	}
	
	public void setBandwidth(int bandwidth) {
		this.bandwidth = bandwidth;
	}
	
	public int getGucalmode() {
		return gucalmode;
	}
	
	public void setGucalmode(int gucalmode) {
		this.gucalmode = gucalmode;
	}
	
	public int getFullcalmode() {
		return fullcalmode;
	}
	
	public void setFullcalmode(int fullcalmode) {
		this.fullcalmode = fullcalmode;
	}

	public int getManucalmode() {
		return manucalmode;
	}
	
	public void setManucalmode(int manucalmode) {
		this.manucalmode = manucalmode;
	}
	
	public int getCure1num() {
		return cure1num;
	}
	
	public void setCure1num(int cure1num) {
		this.cure1num = cure1num;
	}
	
	public int getMaxe1num() {
		return maxe1num;
	}
	
	public void setMaxe1num(int maxe1num) {
		this.maxe1num = maxe1num;
	}
	
	public void setPortID(int portID) {
		this.portID = portID;
	}
	
	public int getPortID() {
		return portID;
	}
	
	public int getRunmode() {
		return runmode;
	}
	
	public void setRunmode(int runmode) {
		this.runmode = runmode;
	}
	
}

/*
 * Holds the identity and extra attributes of one port on a network element. neID, slotID,
 * boardType, portType, portNo and level form its identity for equals and hashCode. Names, signal
 * type, optical/electric flag, mode and domain type are extra attributes that neither method
 * reads. Int fields left unset stay at -1. The hash is cached, and only the setters of hashed
 * fields clear the cache. Ordering through compareTo or compare uses only neID, then slotID, then
 * portNo.
 */
package com.huawei.nglct.nelist.model;

import com.huawei.nglct.cbb.log.TELogFactory;

public class TEPort implements Comparable,Cloneable {
    /**
     * Multiplier and seed for the running hash built in hashCode.
     */
    private static final int HASHCODE_MULTIPLIEDVALUE = 37;

    private static final int HASHCODE_INITVALUE = 17;

    /**
     * Mask that keeps only the low byte of portAddibleType before it is tested against 1 (optical)
     * or 0 (electric).
     */
    private static final int VALUE_0XFF = 0xff;

    /**
     * This value and PORT_Signal_Optical_Line are the two SignalType values that isLinePort
     * accepts.
     */
    private static final int PORT_Signal_Optical_Line_COLOR = 8;

    private static final int PORT_Signal_Optical_Line = 10;

    private static final int PORTTYPE_WDM_SIMPLENESS = 0XFFFF;

    private int neID = -1;
    
    private int slotID = -1;
    
    private int boardType = -1;
    
    private int portNo = -1;  //槽位内面板上显示的端口号

    private int portType = -1; //端口类型（PORTTYPE_*）
    
    private int SignalType = -1; //信号类型
    
    private int portAddibleType = -1;   //光口或电口
    
    private int level = -1; //端口等级
    
    private String portName = null; //端口名称
    
    private String innerPortName; //内部端口名称
    
    private String outPortName; //外部端口名称
       
    /**
     * Cached hash. 0 means it is not yet computed, and setSlotID, setPortNo, setPortType and
     * setLevel reset it to 0.
     */
    private volatile int hashCode = 0;
    private long portMode = -1;
    
    private int portDomainType = -1;
    
    public TEPort() {
    }
    
    /**
     * neID, slotID and boardType stay at -1, so this port equals only ports whose identity fields
     * are also -1 there.
     */
    public TEPort(int portType, int level,
			int portNo, String portName, String innerPortName, String outPortName) {
		super();
		this.portType = portType;
		this.level = level;
		this.portNo = portNo;
		this.portName = portName;
		this.innerPortName = innerPortName;
		this.outPortName = outPortName;
	}

	/**
	 * iPortSpeed is stored as level, which counts toward equality and the hash.
	 */
	public TEPort(int iNEID, int iSlotID, int iBoardType, int iPortID,
            int iPortType, int iPortSpeed) {
        this.neID = iNEID;
        this.slotID = iSlotID;
        this.boardType = iBoardType;
        this.portNo = iPortID;
        this.portType = iPortType;
        this.level = iPortSpeed;
    }
    
    public TEPort(int iNEID, int iSlotID, int iBoardType, int iPortID){
        this.neID = iNEID;
        this.slotID = iSlotID;
        this.boardType = iBoardType;
        this.portNo = iPortID;
    }
    
    /**
     * boardType stays -1, so this port is not equal to one with the same ids built with a board
     * type.
     */
    public TEPort(int iNEID, int iSlotID, 
            int iPortID, int iPortType,
            int iPortSpeed) {
        this.neID = iNEID;
        this.slotID = iSlotID;
        this.portNo = iPortID;
        this.portType = iPortType;
        this.level = iPortSpeed;
    }
    
    public int getNEID() {
        return neID;
    }

    public int getSlotID() {
        return slotID;
    }

    public void setSlotID(int slotID) {
		this.slotID = slotID;
		this.hashCode = 0;
	}

    public int getBoardType() {
		return boardType;
	}

	public void setPortNo(int portNo) {
		this.portNo = portNo;
		this.hashCode = 0;
	}

	/**
	 * The name is outside the hash, so the cached hash is not cleared here.
	 */
	public void setPortName(String portName) {
		this.portName = portName;
	}

	

	public void setOutPortName(String outPortName) {
		this.outPortName = outPortName;
	}

	public void setInnerPortName(String innerPortName) {
		this.innerPortName = innerPortName;
	}

	public void setPortType(int portType) {
		this.portType = portType;
		this.hashCode = 0;
	}

	public int getSignalType() {
		return SignalType;
	}

	public void setSignalType(int signalType) {
		// SignalType feeds isLinePort only, not equality, so the cache is left alone.
		SignalType = signalType;
	}

	public void setLevel(int level) {
		this.level = level;
		this.hashCode = 0;
	}

	public void setPortAddibleType(int iPortAddibleType){
    	this.portAddibleType = iPortAddibleType;
    }

    public int getPortNo() {
        return portNo;
    }

    public String getPortName() {
		return portName;
	}

	public String getOutPortName() {
		return outPortName;
	}

	public String getInnerPortName() {
		return innerPortName;
	}

	public int getPortType() {
        return portType;
    }

    public int getLevel() {
        return level;
    }

	public long getPortMode() {
		return portMode;
	}

	public void setPortMode(long portMode) {
		this.portMode = portMode;
	}
    
    public int getPortAddibleType(){
    	return this.portAddibleType;
    }
    
    public boolean isOpticalPort(){
    	// Only the low byte counts. For example 0x101 masks to 1 and is optical. The default -1
    	// masks to 0xff, so it is neither optical nor electric.
    	if((this.portAddibleType & VALUE_0XFF) ==1)
    		return true;
    	return false;
    }
    
    public boolean isElectricPort(){
    	if((this.portAddibleType & VALUE_0XFF) ==0)
    		return true;
    	return false;
    }
    
    
	public int getPortDomainType() {
		return portDomainType;
	}

	public void setPortDomainType(int portDomainType) {
		this.portDomainType = portDomainType;
	}

	/*
     * Descriptor is the implement of hashCode().
     */
    public int hashCode() {
        // The cached hash is computed lazily from fields that have setters (slotID, portNo,
        // portType, level); those setters clear the cached value so it is recomputed after a
        // change.
        int iRet = this.hashCode;

        // A computed hash that happens to be 0 is indistinguishable from "not cached", so it is
        // recomputed on each call.
        if (iRet == 0) {
            iRet = HASHCODE_INITVALUE;
            iRet = HASHCODE_MULTIPLIEDVALUE * iRet + this.neID;
            
            iRet = HASHCODE_MULTIPLIEDVALUE * iRet + this.slotID;
            
            iRet = HASHCODE_MULTIPLIEDVALUE * iRet + this.boardType;
            iRet = HASHCODE_MULTIPLIEDVALUE * iRet + this.portType;
            iRet = HASHCODE_MULTIPLIEDVALUE * iRet + this.portNo;
   
            iRet = HASHCODE_MULTIPLIEDVALUE * iRet + this.level;
            this.hashCode = iRet;
        }

        return iRet;
    }

    /*
     * Descriptor is the implement of equals().
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (obj instanceof TEPort) {
            TEPort comparePort = (TEPort) obj;

            // Compares the same six fields that hashCode mixes, so equal ports always share a
            // hash.
            return (comparePort.getNEID() == this.neID)
                    && (comparePort.getSlotID() == this.slotID)
                    && (comparePort.getBoardType() == this.boardType)
                    && (comparePort.getPortType() == this.portType)
                    && (comparePort.getPortNo() == this.portNo)
                    && (comparePort.getLevel() == this.level);
        }

        return false;
    }

    /*
     * Descriptor is the implement of compareTo().
     */
    public int compareTo(Object obj) {
    	TEPort comparePort = null;
        // A non-TEPort argument is logged and ranked as smaller (returns 1). A null argument below
        // also returns 1.
        try {
            comparePort = (TEPort) obj;         
        } catch (ClassCastException ex) {
            TELogFactory.getNormalLogger().error("TEPort.compareTo() fail!", ex);
            return 1;
        }
        
        if (comparePort == null) {
            return 1;
        }

        // The result is a raw difference. For example neID 5 against 3 gives 2, and slotID or
        // portNo decide only on a neID tie.
        int neidDiff = this.neID - comparePort.getNEID();
        if (neidDiff != 0) {
            return neidDiff;
        }
        
        int slotidDiff = this.slotID - comparePort.getSlotID();
        if (slotidDiff != 0) {
            return slotidDiff;
        }
   
        return this.portNo - comparePort.getPortNo();
    }
    
    /**
     * Same ordering as compareTo, but it logs a cast failure under its own name.
     */
    public int compare(Object obj) {
    	TEPort comparePort = null;
        try {
            comparePort = (TEPort) obj;         
        } catch (ClassCastException ex) {
            TELogFactory.getNormalLogger().error("TEPort.compare() fail!", ex);
            return 1;
        }
        
        if (comparePort == null) {
            return 1;
        }

        int neidDiff = this.neID - comparePort.getNEID();
        if (neidDiff != 0) {
            return neidDiff;
        }
        
        int slotidDiff = this.slotID - comparePort.getSlotID();
        if (slotidDiff != 0) {
            return slotidDiff;
        }
   
        return this.portNo - comparePort.getPortNo();
    }
    
    @Override
    public Object clone()
    {
        Object obj = null;
        try
        {
            // Shallow copy: the cached hashCode is copied too, and is cleared when a key field is
            // changed on the clone.
            obj = super.clone();
        }
        catch (Exception e)
        {
        	// TEPort implements Cloneable, so super.clone is expected to succeed. Any failure
        	// surfaces as an InternalError.
        	throw new InternalError();
        }
        return obj;
    }
    
    public boolean isLinePort(){
       // True only for the two signal-type constants 8 and 10. The default -1 is never a line
       // port.
       return ((this.SignalType == PORT_Signal_Optical_Line_COLOR) || 
    		   (this.SignalType == PORT_Signal_Optical_Line));  
    }

    public String toString(){
    	// Without a name the label is slot and port. For example slotID 3, portNo 1 gives "3-1".
    	if(getPortName() != null)
    		return getPortName();
    	else
    		return slotID + "-" + portNo;
    }
}

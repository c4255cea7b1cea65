/*
 * Holds one DCC board or port entry of a network element: slot, port, board type and several
 * string attributes. The strings default to empty and bdtype defaults to 0. Equality and hashing
 * use only slot and port. Sorting uses the slot parsed as an integer, so the port is ignored when
 * sorting.
 */
package com.huawei.nglct.nemgr.necommon.necommunication.dccmgr;

public class TEDCCBoardData implements Comparable<Object>{
    private String slotid = "";
    private String port = "";
    private int bdtype;
    //DCC端口协议类型
    private String protocolType = "";
    private String isBind = "";//是否被绑定
    private String domain= "";
    private String role = "";
    private String bandwidthSwitch= "";
    private String dccSpeedBytes= "";//DCC port speed 字节速率

    public TEDCCBoardData(String slot, String prt){
    	this.slotid = slot;
    	this.port = prt;    	
    }
    
    /**
     * Leaves port at its empty default, so two instances built this way for the same slot are
     * equal and hash alike whatever their board types.
     */
    public TEDCCBoardData(String slot, int dt){
    	this.slotid = slot;
        this.bdtype = dt;    	
    }

    
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;

        if (!(obj instanceof TEDCCBoardData))
            return false;

        TEDCCBoardData tb = (TEDCCBoardData) obj;
        // Board type and the other attributes are not compared, so an entry with slot "3" and port
        // "1" equals any other entry holding those same two strings.
        return this.slotid.equals(tb.slotid)
                && this.port.equals(tb.port);
    }
    
    public int hashCode()
    {
        int result = 17;
        // Slot and port strings are hashed as they are compared in equals, so the empty
        // defaults left by the slot/type constructor or the no-arg constructor hash as well.
        result = 37 * result + this.slotid.hashCode();
        result = 37 * result + this.port.hashCode();
        return result;

    }
    
    public int compareTo(Object o1) 
    {
    	TEDCCBoardData obj1 = (TEDCCBoardData) o1;
        // Orders by the difference of the numeric slots: slot "3" against slot "10" gives -7. Both
        // slots must parse as integers, so an empty or non-numeric slot throws
        // NumberFormatException. Entries in the same slot compare as 0 even when their ports
        // differ.
        return  Integer.parseInt(getSlotid()) - Integer.parseInt(obj1.getSlotid());
    }
    
    public TEDCCBoardData(){
    	
    }
    
	public String getSlotid() {
		return slotid;
	}
	public String getPort() {
		return port;
	}
	public int getBdtype() {
		return bdtype;
	}
	public String getProtocolType() {
		return protocolType;
	}
	public String getIsBind() {
		return isBind;
	}
	public String getDomain() {
		return domain;
	}
	public String getRole() {
		return role;
	}
	public String getBandwidthSwitch() {
		return bandwidthSwitch;
	}
	public String getDccSpeedBytes() {
		return dccSpeedBytes;
	}
	public void setSlotid(String slotid) {
		this.slotid = slotid;
	}
	public void setPort(String port) {
		this.port = port;
	}
	public void setBdtype(int bdtype) {
		this.bdtype = bdtype;
	}
	public void setProtocolType(String protocolType) {
		this.protocolType = protocolType;
	}
	public void setIsBind(String isBind) {
		this.isBind = isBind;
	}
	public void setDomain(String domain) {
		this.domain = domain;
	}
	public void setRole(String role) {
		this.role = role;
	}
	public void setBandwidthSwitch(String bandwidthSwitch) {
		this.bandwidthSwitch = bandwidthSwitch;
	}
	public void setDccSpeedBytes(String dccSpeedBytes) {
		this.dccSpeedBytes = dccSpeedBytes;
	}


}

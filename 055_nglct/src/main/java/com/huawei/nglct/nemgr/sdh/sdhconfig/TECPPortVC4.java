/*
 * Value key for a slot, port and VC4 number triple. The no-argument constructor sets all three to
 * 0, and equals compares all three fields.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig;

public class TECPPortVC4 {
	
	private int m_SlotID;
	private int m_PortID;
	private int m_VC4No;
	private static final int NULL_ID = 0;

	public TECPPortVC4() {
		this.m_SlotID = NULL_ID; 							     //槽位id
		this.m_PortID = NULL_ID;								//	端口
		this.m_VC4No=NULL_ID;                                   //vc4No
	}

	public TECPPortVC4(int slotID, int portID, int vc4No) {
		this.m_SlotID = slotID;
		this.m_PortID = portID;
		this.m_VC4No = vc4No;
	}
	/**
	 * The instanceof test lets a subclass instance equal a TECPPortVC4 holding the same three
	 * numbers.
	 */
	@Override  
    public boolean equals(Object other){
        if(other == null)
              return false;
        if(this == other)
              return true;
        if(!(other instanceof TECPPortVC4))
              return false;
        TECPPortVC4 obj = (TECPPortVC4)other;
        if(m_SlotID == obj.m_SlotID && m_PortID == obj.m_PortID &&  m_VC4No == obj.m_VC4No)
              return true;
        return false;
    }
	
	/**
	 * The result is 37 + 17 * (slot + port + VC4). For example, (1,2,3) and (3,2,1) both give 139,
	 * which is allowed because only equal objects must share a hash.
	 */
	@Override
	public int hashCode() {
		int result = 37;
		result += 17 * this.m_SlotID;
		result += 17 * this.m_PortID;
		result += 17 * this.m_VC4No;
		return result;
	}
	
	public int getM_PortID() {
		return m_PortID;
	}
	public void setM_PortID(int mPortID) {
		m_PortID = mPortID;
	}
	public int getM_SlotID() {
		return m_SlotID;
	}
	public void setM_SlotID(int mSlotID) {
		m_SlotID = mSlotID;
	}
	public int getM_VC4No() {
		return m_VC4No;
	}
	public void setM_VC4No(int mVC4No) {
		m_VC4No = mVC4No;
	}

}

package com.huawei.nglct.po.embeddednemgrmo.otn;

/**
 * 时隙通道表
 */
public class TETsPathMOPO {

	// 盘位信息
	private int SlotID;
	// 子板信息
	private int SubCardID;
	// 端口信息
	private int PortID;
	
	// 通道信息
	private int PathID;
	/**
	 * Number and Tsmode start at -1 rather than 0, so a record whose value was never set can be
	 * told apart from one set to 0.
	 */
	private int Number = -1;
	/**
	 * Position1 and Position2 have no initializer and stay null until set, unlike the string
	 * fields of the other tables.
	 */
	private String Position1;
	private String Position2;
	//时隙模式
	private int Tsmode = -1;
	
	// 扩展字段1
	private String ExtendPara1;
	// 扩展字段2
	private String ExtendPara2;
	// 扩展字段3
	private String ExtendPara3;
	/**
	 * @return the slotID
	 */
	public int getSlotID() {
		return SlotID;
	}
	
	/**
	 * @param slotID the slotID to set
	 */
	public void setSlotID(int slotID) {
		this.SlotID = slotID;
	}
	/**
	 * @return the subCardID
	 */
	public int getSubCardID() {
		return SubCardID;
	}
	

	/**
	 * @return the ExtendPara1
	 */
	public String getExtendPara1() {
		return ExtendPara1;
	}

	/**
	 * @param extendPara1 the extendPara1 to set
	 */
	public void setExtendPara1(String extendPara1) {
		this.ExtendPara1 = extendPara1;
	}

	/**
	 * @return the ExtendPara2
	 */
	public String getExtendPara2() {
		return ExtendPara2;
	}

	/**
	 * @param extendPara2 the extendPara2 to set
	 */
	public void setExtendPara2(String extendPara2) {
		this.ExtendPara2 = extendPara2;
	}

	/**
	 * @return the ExtendPara3
	 */
	public String getExtendPara3() {
		return ExtendPara3;
	}

	/**
	 * @param extendPara3 the extendPara3 to set
	 */
	public void setExtendPara3(String extendPara3) {
		this.ExtendPara3 = extendPara3;
	}

	/**
	 * @param subCardID the subCardID to set
	 */
	public void setSubCardID(int subCardID) {
		this.SubCardID = subCardID;
	}
	/**
	 * @return the portID
	 */
	public int getPortID() {
		return PortID;
	}
	/**
	 * @param portID the portID to set
	 */
	public void setPortID(int portID) {
		this.PortID = portID;
	}
	public int getPathID() {
		return PathID;
	}
	public void setPathID(int pathID) {
		this.PathID = pathID;
	}
	public String getPosition2() {
		return Position2;
	}
	public void setPosition2(String position2) {
		this.Position2 = position2;
	}
	public String getPosition1() {
		return Position1;
	}
	public void setPosition1(String position1) {
		this.Position1 = position1;
	}
	public int getTsmode() {
		return Tsmode;
	}
	public void setTsmode(int tsmode) {
		this.Tsmode = tsmode;
	}
	public int getNumber() {
		return Number;
	}

	public void setNumber(int number) {
		Number = number;
	}

	/**
	 * Only PathID, PortID and SlotID feed the hash, matching equals, so two records that differ
	 * only in SubCardID, Number, Tsmode, positions or extension fields collide and compare equal.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Order matters: with prime 31, PathID 2, PortID 3, SlotID 4 gives ((31+2)*31+3)*31+4 =
		// 31810; swapping fields changes the value.
		result = prime * result + PathID;
		result = prime * result + PortID;
		result = prime * result + SlotID;
		return result;
	}

	/**
	 * Equality uses the same three keys as hashCode; adding a field to one without the other
	 * breaks hashed collections.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// getClass rather than instanceof, so a subclass instance never equals a base instance.
		if (getClass() != obj.getClass())
			return false;
		TETsPathMOPO other = (TETsPathMOPO) obj;
		if (PathID != other.PathID)
			return false;
		if (PortID != other.PortID)
			return false;
		if (SlotID != other.SlotID)
			return false;
		return true;
	}
	
}

/*
 * Describes one drawn element of a station's signal-flow view: station, NE, slot, element type,
 * CTB name and screen X/Y. The numeric IDs and the coordinates start at -1 and Type starts at 0
 * until they are set. equals and hashCode cover all seven fields, coordinates included, so a
 * node's identity changes whenever it is moved.
 */
package com.huawei.nglct.po.embeddednemgrmo.marine;

public class TEMarineSignalStreamPosNodePO {
	private int StnID = -1;//变电站编号，夸站用
	private long NeID = -1;//网元编号
	private long SlotID = -1;//槽道号
	private int Type = 0;//元素类型，代表不同图形对象
	private String CtbName = "";//CTBName
	private int X = -1;//显示的X 坐标
	private int Y = -1;//显示的Y 坐标
	public int getStnID() {
		return StnID;
	}
	public void setStnID(int stnID) {
		StnID = stnID;
	}
	public long getNeID() {
		return NeID;
	}
	public void setNeID(long neID) {
		NeID = neID;
	}
	public long getSlotID() {
		return SlotID;
	}
	public void setSlotID(long slotID) {
		SlotID = slotID;
	}
	public int getType() {
		return Type;
	}
	public void setType(int type) {
		Type = type;
	}
	public String getCtbName() {
		return CtbName;
	}
	public void setCtbName(String ctbName) {
		CtbName = ctbName;
	}
	public int getX() {
		return X;
	}
	public void setX(int x) {
		X = x;
	}
	public int getY() {
		return Y;
	}
	public void setY(int y) {
		Y = y;
	}
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((CtbName == null) ? 0 : CtbName.hashCode());
		// Folds the 64-bit NeID into 32 bits by XOR-ing its high and low halves, which is the same
		// result as Long.hashCode; SlotID is folded the same way on the next line.
		result = prime * result + (int) (NeID ^ (NeID >>> 32));
		result = prime * result + (int) (SlotID ^ (SlotID >>> 32));
		result = prime * result + StnID;
		result = prime * result + Type;
		result = prime * result + X;
		result = prime * result + Y;
		return result;
	}
	/**
	 * Two nodes are equal only when CTB name, NE, slot, station, type and both coordinates all
	 * match. Change X or Y on a node held in a HashSet only after removing it, or later lookups
	 * and removeNode will miss it.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		TEMarineSignalStreamPosNodePO other = (TEMarineSignalStreamPosNodePO) obj;
		if (CtbName == null) {
			if (other.CtbName != null)
				return false;
		} else if (!CtbName.equals(other.CtbName))
			return false;
		if (NeID != other.NeID)
			return false;
		if (SlotID != other.SlotID)
			return false;
		if (StnID != other.StnID)
			return false;
		if (Type != other.Type)
			return false;
		if (X != other.X)
			return false;
		if (Y != other.Y)
			return false;
		return true;
	}
	
}

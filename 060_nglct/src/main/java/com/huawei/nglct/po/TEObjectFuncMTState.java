/*
 * Holds a state and result for one function on a network element, slot and port. compareTo,
 * compare, equals and hashCode use only neID, funcID, slotID and portID. So sorting, sets and maps
 * treat records that differ only in id, state or result as the same.
 */
package com.huawei.nglct.po;

import java.util.Comparator;

public class TEObjectFuncMTState implements Comparable<TEObjectFuncMTState>, Comparator<TEObjectFuncMTState>{
	private int id;
	private int neID;
    private int slotID;
    private int portID;
	private int funcID;
	/**
	 * state and result are public and can change freely without affecting ordering or equality.
	 */
	public int state;
	public int result;
	
	public TEObjectFuncMTState()
	{
		neID = 0;
		slotID = 0;
        portID = 0;
		funcID = 0;
		// A new record starts with state 1 and result 0.
		state = 1;
		result = 0;
	}
	
	/**
	 * Copies every field except id, which stays 0.
	 */
	public TEObjectFuncMTState( TEObjectFuncMTState old)
	{
		neID = old.neID;
		slotID = old.slotID;
        portID = old.portID;
		funcID = old.funcID;
		state = old.state;
		result = old.result;
	}
	
	
    public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	
    public int getNeID() {
		return neID;
	}
	public void setNeID(int neID) {
		this.neID = neID;
	}
	public int getSlotID() {
		return slotID;
	}
	public void setSlotID(int slotID) {
		this.slotID = slotID;
	}
	public int getPortID() {
		return portID;
	}
	public void setPortID(int portID) {
		this.portID = portID;
	}
	public int getFuncID() {
		return funcID;
	}
	public void setFuncID(int funcID) {
		this.funcID = funcID;
	}

	@Override
	public int compareTo(TEObjectFuncMTState o) {
		// Orders by neID, then funcID, then slotID, then portID. Example: neID 5 with funcID 2
		// sorts before neID 5 with funcID 3, whatever their slots.
		if( neID != o.neID ) return neID-o.neID;
		if( funcID != o.funcID ) return funcID-o.funcID;
		if( slotID != o.slotID ) return slotID-o.slotID;

		return portID-o.portID;
	}
	
	@Override
	public int compare(TEObjectFuncMTState o1, TEObjectFuncMTState o2) {
		return o1.compareTo(o2);
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + funcID;
		result = prime * result + neID;
		result = prime * result + portID;
		result = prime * result + slotID;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		TEObjectFuncMTState other = (TEObjectFuncMTState) obj;
		if (funcID != other.funcID)
			return false;
		if (neID != other.neID)
			return false;
		if (portID != other.portID)
			return false;
		if (slotID != other.slotID)
			return false;
		return true;
	}

}

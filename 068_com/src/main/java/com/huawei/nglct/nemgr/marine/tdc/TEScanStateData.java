/*
 * Value object for one scan position: neid, slotid, portid and pathid identify it, and state holds
 * its latest reported state, defaulting to 0. isKeyEqual compares only the four identifying
 * fields, while equals compares state as well. hashCode adds all five fields, so equal objects
 * hash alike. Example: element 10, slot 1, port 2, path 3 and state 4 hash to 31 + 20 = 51.
 */
package com.huawei.nglct.nemgr.marine.tdc;

/*
*扫描状态发生改变时的单个扫描对象（用于事件的上报）
*/
public class TEScanStateData{
	private int neid;
	private int slotid;
	private int portid;
	private int pathid;
	private int state=0;

 
	public int getNeid() {
		return neid;
	}
	public void setNeid(int neid) {
		this.neid = neid;
	}
	public int getSlotid() {
		return slotid;
	}
	public void setSlotid(int slotid) {
		this.slotid = slotid;
	}
	public int getPortid() {
		return portid;
	}
	public void setPortid(int portid) {
		this.portid = portid;
	}
	public int getPathid() {
		return pathid;
	}
	public void setPathid(int pathid) {
		this.pathid = pathid;
	}
	public int getState() {
		return state;
	}
	public void setState(int state) {
		this.state = state;
	}	
	
	/**
	 * Same element, slot, port and path means the same position whatever its state.
	 * TEScanStateEventMgr uses this to decide between updating an entry and appending a new one.
	 */
	public boolean isKeyEqual(TEScanStateData other) {
		if (this == other) {
			return true;
		}
		if (other == null) {
			return false;
		}
		if ( neid != other.getNeid() ){
			return false;
		}
		if ( slotid != other.getSlotid() ){
			return false;
		}
		if ( portid != other.getPortid() ){
			return false;
		}
		if ( pathid != other.getPathid() ){
			return false;
		}
		return true;
	}
	
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// The sum ignores field order, so slot 1 with port 2 and slot 2 with port 1 hash alike,
		// and equals then tells them apart.
		result = prime * result + (neid + slotid + portid + pathid +state);
		return result;
		}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		TEScanStateData other = (TEScanStateData) obj;
		if ( neid != other.getNeid() ){
			return false;
		}
		if ( slotid != other.getSlotid() ){
			return false;
		}
		if ( portid != other.getPortid() ){
			return false;
		}
		if ( pathid != other.getPathid() ){
			return false;
		}
		if ( state != other.getState() ){
			return false;
		}
		return true;
	}
}

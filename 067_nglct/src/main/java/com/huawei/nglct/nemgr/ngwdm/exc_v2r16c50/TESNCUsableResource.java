/*
 * Holds one usable resource for a service: slot, board type and name, a port list and a service
 * type, plus an optional grade that defaults to -1. Equality and hashing use only slot, board
 * type, service type and grade, so the board name and ports do not affect matching in sets or
 * maps. Ordering is by slot.
 */
package com.huawei.nglct.nemgr.ngwdm.exc_v2r16c50;

import java.util.ArrayList;
import java.util.List;

public class TESNCUsableResource implements Comparable<TESNCUsableResource>{
	/*
	* @SlotID 
	*/
	private int slotID = -1;
	
	/*
	 * @BoardType
	 */
	private int boardType = -1;
	
	/*
	 * @Board Name
	 */
	private String boardName;
	
	/*
	 * @port
	 */
	private List ports = new ArrayList();
	
	/*
	 * @sevType
	 */
	private int sevType = -1;
	
	/*
	 * @simpleGrade
	 */
	private int simpleGrade = -1;
	
	/**
	 * simpleGrade stays at -1. The list passed in is stored as is, not copied, so later changes
	 * the caller makes to it show here.
	 */
	public TESNCUsableResource(int slotID, int boardType, String name, List ports, int sevType) {
		this.slotID = slotID;
		this.boardType = boardType;
		this.boardName = name;
		this.ports = ports;
		this.sevType = sevType;
	}
	
    public TESNCUsableResource(int slotID, int boardType, String name, List ports, int sevType,int simpleGrade) {
		this.slotID = slotID;
		this.boardType = boardType;
		this.boardName = name;
		this.ports = ports;
		this.sevType = sevType;
		this.simpleGrade = simpleGrade;
	}
	
	public void setSlotID(int slotID) {
		this.slotID = slotID;
	}
	
	public void setBoardType(int boardType) {
		this.boardType = boardType;
	}
	
	public void setBoardName(String name) {
		this.boardName = name;
	}
	
	public void setPorts(List ports) {
		this.ports = ports;
	}
	
	public void setSevType(int sevType) {
		this.sevType = sevType;
	}
	
	public int getSlotID() {
		return this.slotID;
	}
	
	public int getBoardType() {
		return this.boardType;
	}
	
	public String getBoardName() {
		return this.boardName;
	}
	
	public List getPorts() {
		return this.ports;
	}
	
	public int getSevType() {
		return this.sevType;
	}
	
	public int getSimpleGrade() {
		return this.simpleGrade;
	}

	public void setSimpleGrade(int simpleGrade) {
		this.simpleGrade = simpleGrade;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Mixes the same four fields that equals compares, so equal objects get equal hashes.
		final int prime = 31;
		int result = 1;
		result = prime * result + boardType;
		result = prime * result + sevType;
		result = prime * result + simpleGrade;
		result = prime * result + slotID;
		return result;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj){
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		TESNCUsableResource other = (TESNCUsableResource) obj;
		if (boardType != other.boardType) {
			return false;
		}
		if (sevType != other.sevType) {
			return false;
		}
		if (simpleGrade != other.simpleGrade) {
			return false;
		}
		if (slotID != other.slotID) {
			return false;
		}
		return true;
	}

	@Override
	public int compareTo(TESNCUsableResource o) {
		// Equal resources compare as 0; otherwise the result is the slot difference. For example,
		// slot 3 against slot 5 gives -2, and two unequal resources in the same slot also give 0.
		if (this.equals(o)){
			return 0;
		}else{
			return this.slotID - o.slotID;
		}
	}
}

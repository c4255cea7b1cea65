/*
 * Holds one slot's resources that can join a port protection group: NE id, slot, board type and
 * name, a port set, a WDM function unit value, and a linked slot and port. Numeric fields start at
 * -1 and the board name at an empty string until a constructor or setter fills them.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.portprotection;

import java.util.HashSet;
import java.util.Set;

public class TEAvailableResourceOfPortProtectionGroup {

	private int slotID = -1; 

	private int boardType = -1;

	private String boardName = "";

	/**
	 * Raw Set with no element type; the constructor and setPortList keep the caller's set object
	 * itself, so later changes the caller makes to it are seen here.
	 */
	private Set portList = new HashSet();

	private int wdmFuncUnit = -1;
	
	private int neid = -1;

	private int linkSlot = -1;

	private int linkPort = -1;

	public TEAvailableResourceOfPortProtectionGroup() {
		super();
	}

	/**
	 * Leaves linkSlot and linkPort at -1; only their setters change them.
	 */
	public TEAvailableResourceOfPortProtectionGroup(int neid, int slot, int boardType, String boardName, Set portList,
			int wdmFuncUnit) {
		super();
		this.neid = neid;
		this.slotID = slot;
		this.boardType = boardType;
		this.boardName = boardName;
		this.portList = portList;
		this.wdmFuncUnit = wdmFuncUnit;
	}
	

	
	public String getBoardName() {
		return boardName;
	}

	
	public void setBoardName(String boardName) {
		this.boardName = boardName;
	}

	
	public int getBoardType() {
		return boardType;
	}

	
	public void setBoardType(int boardType) {
		this.boardType = boardType;
	}

	
	public Set getPortList() {
		return portList;
	}

	
	public void setPortList(Set portList) {
		this.portList = portList;
	}

	
	public int getSlotID() {
		return slotID;
	}

	
	public void setSlotID(int slotID) {
		this.slotID = slotID;
	}

	
	public void setWdmFuncUnit(int wdmFuncUnit) {
		this.wdmFuncUnit = wdmFuncUnit;
	}

	public int getWdmFuncUnit() {
		return wdmFuncUnit;
	}
	
	public int getNeid() {
		return neid;
	}


	
	public void setNeid(int neid) {
		this.neid = neid;
	}


	public int getLinkPort() {
		return linkPort;
	}


	public void setLinkPort(int linkPort) {
		this.linkPort = linkPort;
	}


	public int getLinkSlot() {
		return linkSlot;
	}


	public void setLinkSlot(int linkSlot) {
		this.linkSlot = linkSlot;
	}

}

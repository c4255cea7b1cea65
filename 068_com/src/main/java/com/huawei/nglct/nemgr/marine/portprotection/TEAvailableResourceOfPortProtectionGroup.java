/*
 * Holds one board's resources offered for a port protection group: the element, slot, board type
 * and name, its port list, a WDM function unit, and a linked slot and port.
 */
package com.huawei.nglct.nemgr.marine.portprotection;

import java.util.ArrayList;

public class TEAvailableResourceOfPortProtectionGroup {

	/**
	 * Every int field starts at -1 and boardName starts empty, which is what the no-argument
	 * constructor leaves in place.
	 */
	private int slotID = -1;

	private int boardType = -1;

	private String boardName = "";

	private ArrayList portList = new ArrayList();

	private int wdmFuncUnit = -1;

	private int neid = -1;

	/**
	 * linkSlot and linkPort are set by neither constructor and stay -1 until their setters are
	 * called.
	 */
	private int linkSlot = -1;

	private int linkPort = -1;

	public TEAvailableResourceOfPortProtectionGroup() {

	}

	public TEAvailableResourceOfPortProtectionGroup(int neid, int slot,
			int boardType, String boardName, ArrayList portList, int wdmFuncUnit) {
		this.neid = neid;
		this.slotID = slot;
		this.boardType = boardType;
		this.boardName = boardName;
		// Stores the caller's list itself, so later changes to that list show through getPortList.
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

	/**
	 * Returns the stored list, not a copy; changes made through it alter this object.
	 */
	public ArrayList getPortList() {
		return portList;
	}

	public void setPortList(ArrayList portList) {
		this.portList = portList;
	}

	public int getSlotID() {
		return slotID;
	}

	public void setSlotID(int slotID) {
		this.slotID = slotID;
	}

	/**
	 * @param wdmFuncUnit
	 *            the wdmFuncUnit to set
	 */
	public void setWdmFuncUnit(int wdmFuncUnit) {
		this.wdmFuncUnit = wdmFuncUnit;
	}

	/**
	 * @return the wdmFuncUnit
	 */
	public int getWdmFuncUnit() {
		return wdmFuncUnit;
	}

	/**
	 * @return the neid
	 */
	public int getNeid() {
		return neid;
	}

	/**
	 * @param neid
	 *            the neid to set
	 */
	public void setNeid(int neid) {
		this.neid = neid;
	}

	/**
	 * @return the linkPort
	 */
	public int getLinkPort() {
		return linkPort;
	}

	/**
	 * @param linkPort
	 *            the linkPort to set
	 */
	public void setLinkPort(int linkPort) {
		this.linkPort = linkPort;
	}

	/**
	 * @return the linkSlot
	 */
	public int getLinkSlot() {
		return linkSlot;
	}

	/**
	 * @param linkSlot
	 *            the linkSlot to set
	 */
	public void setLinkSlot(int linkSlot) {
		this.linkSlot = linkSlot;
	}

}

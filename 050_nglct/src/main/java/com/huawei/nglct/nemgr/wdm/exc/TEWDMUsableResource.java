/*
 * Holds one board's usable cross-connect ports for one service type: slot, board type and name,
 * the port keys, the simple-service grade and the sink-usable port keys. equals, hashCode and
 * compareTo rest on slot, board type, service type and simple grade, never on ports or name.
 */
package com.huawei.nglct.nemgr.wdm.exc;

import java.util.ArrayList;
import java.util.List;

/**
 * 单板可使用的交叉资源端口
 */
public class TEWDMUsableResource implements Comparable<TEWDMUsableResource>{
	
	private int slotID = -1;
	
	private int boardType = -1;
	
	private String boardName;
	
	private List ports = new ArrayList();
	
	private int sevType = -1;
	
	private int simpleGrade = -1;
	
	private List snkPortList = null;
	
	/**
	 * Leaves simpleGrade at -1 and snkPortList null, so constructRtnData gives such an entry empty
	 * simple paths and no sink ports.
	 */
	public TEWDMUsableResource(int slotID, int boardType, String boardName, List ports, int sevType){
		this.slotID = slotID;
		this.boardType = boardType;
		this.boardName = boardName;
		// Stores the caller's list reference, so later changes to that list show through getPorts.
		this.ports = ports;
		this.sevType = sevType;
	}
	
	public TEWDMUsableResource(int slotID, int boardType, String boardName,
			List ports, int sevType,int simpleGrade,List snkPortList) {
		super();
		this.slotID = slotID;
		this.boardType = boardType;
		this.boardName = boardName;
		this.ports = ports;
		this.sevType = sevType;
		this.simpleGrade = simpleGrade;
		this.snkPortList = snkPortList;
	}

	public void setSlotID(int slotID) {
		this.slotID = slotID;
	}

	public void setBoardType(int boardType) {
		this.boardType = boardType;
	}

	public void setBoardName(String boardName) {
		this.boardName = boardName;
	}

	public void setPorts(List ports) {
		this.ports = ports;
	}

	public void setSevType(int sevType) {
		this.sevType = sevType;
	}

	public int getSlotID(){
		return slotID;
	}
	
	public int getBoardType(){
		return boardType;
	}
	
	public String getBoardName(){
		return boardName;
	}
	
	public List getPorts(){
		return ports;
	}
	
	public int getSevType(){
		return sevType;
	}

	
	public int getSimpleGrade() {
		return simpleGrade;
	}

	public void setSimpleGrade(int simpleGrade) {
		this.simpleGrade = simpleGrade;
	}

	public List getSnkPortList() {
		return snkPortList;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + boardType;
		result = prime * result + sevType;
		result = prime * result + simpleGrade;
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
		TEWDMUsableResource other = (TEWDMUsableResource) obj;
		if (boardType != other.boardType)
			return false;
		if (sevType != other.sevType)
			return false;
		if (simpleGrade != other.simpleGrade)
			return false;
		if (slotID != other.slotID)
			return false;
		return true;
	}

	/**
	 * Equal entries give 0, otherwise the slot difference; entries in one slot with different
	 * service types therefore also give 0, so this ordering is coarser than equals.
	 */
	@Override
	public int compareTo(TEWDMUsableResource o) {

		if(equals(o)){
			return 0;
		}
		
		return slotID - o.slotID;
	}
	
	
}

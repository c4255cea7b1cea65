/*
 * Holds one addible port entry: its ID, type, interface level, signal type, usage, dynamic type,
 * sub group, dependent port and NE interface, plus optional version ranges and board modes. The
 * constructors chain down to the eleven-argument one, and each shorter one fills the missing
 * arguments with zeros or nulls. isWithInRange tests a version against the ranges. equals and
 * hashCode use m_interface, portID, portType, signalType and verRangeList, while compareTo orders
 * records by portID alone.
 */
package com.huawei.nglct.nelist.model.circuitpack;

import com.huawei.nglct.mo.VerRange;

import java.util.ArrayList;
import java.util.List;

public class TECPAddiblePortRecord implements Cloneable,
		Comparable<TECPAddiblePortRecord> {
	public int m_interface;

	public int level;

	public int portType;

	public int m_SubFBGroup;

	public int portID;

	public int m_DependPortID;
	
	public int signalType;
	
	public int m_NeInterface;
	
	public int portUsage;
	
	public int portDynType;

	public ArrayList portNoList = new ArrayList();
	
	public List<Integer> boardModeList = new ArrayList<Integer>();

	public List<VerRange> verRangeList = null;
	
	private boolean isVirtualPort = false;
	
	public boolean isVirtualPort() {
		return isVirtualPort;
	}

	
	public void setVirtualPort(boolean isVirtualPort) {
		this.isVirtualPort = isVirtualPort;
	}

	/**
	 * Defaults signalType to 0xFF, portUsage to 4 and portDynType to 2; boardModeList keeps its
	 * empty list and verRangeList stays null.
	 */
	public TECPAddiblePortRecord() {
		m_interface = 0;
		portType = 0;
		m_SubFBGroup = 0;
		portID = 0;
		m_DependPortID = 0;
		signalType = 0xFF;
		portUsage = 4;
		portDynType = 2;
		m_NeInterface = 0;
	}

	public TECPAddiblePortRecord(int portID, int portType, int level,
			int signalType ,  int portUsage, int dynType) {
		// Delegates with sub group 0, so this form suits ports without a sub group.
		this(portID, portType, 0, level, signalType , portUsage, dynType);
	}

	public TECPAddiblePortRecord(int portID, int portType,
			int iSubFBGroup, int level, int signalType,   int portUsage,
			int dynType) {
		// Dependent port ID and NE interface both default to 0 here.
		this(portID, portType, iSubFBGroup, level, signalType,  portUsage,
				dynType, 0,0);
	}

	public TECPAddiblePortRecord(int portID, int portType,
			int iSubFBGroup, int level, int signalType,   int portUsage,
			int dynType, int dependPortID, int neInterface) {
		this(portID, portType, iSubFBGroup, level, signalType,
				portUsage, dynType, dependPortID,neInterface, null);
	}
	
	public TECPAddiblePortRecord(int portID, int portType,
			int iSubFBGroup, int level, int signalType,   int portUsage,
			int dynType, int dependPortID ,int neInterface, List<VerRange> verRangeList) {
		
		this(portID, portType, iSubFBGroup, level, signalType,
				portUsage, dynType, dependPortID,neInterface, verRangeList,null);
	}
	

	/**
	 * This constructor sets boardModeList from its argument, so records built through the shorter
	 * constructors get a null boardModeList rather than the field's initial empty list.
	 */
	public TECPAddiblePortRecord(int portID, int portType,
			int iSubFBGroup, int level, int signalType,   int portUsage,
			int dynType, int dependPortID ,int neInterface,
			List<VerRange> verRangeList,List<Integer> boardModeList) {
		// the interface level is kept in m_interface
		this.m_interface = level;
		this.portType = portType;
		this.m_SubFBGroup = iSubFBGroup;
		this.portID = portID;
		this.m_DependPortID = dependPortID;
		this.signalType = signalType;
		this.portUsage = portUsage;
		this.portDynType = dynType;
		this.m_NeInterface=neInterface;
		this.verRangeList = verRangeList;
		this.boardModeList = boardModeList;
	}
	// with no version ranges every version is accepted
	public boolean  isWithInRange(int ver){
		if(null == verRangeList || verRangeList.isEmpty()){
			return true;
		}
		int m = verRangeList.size();
		// Returns on the first range that accepts ver and gives false only when none of them does;
		// for example, ranges [1..3] and [5..8] accept 6 but reject 4.
		for (int i = 0; i < m; i++) {
			if(verRangeList.get(i).isWithInRange(ver)){
				return true;
			}
		}
		return false;
	}
	/**
	 * Mixes the same five fields that equals compares, so equal records hash alike; a null
	 * verRangeList contributes 0.
	 */
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + m_interface;
		result = prime * result + portID;
		result = prime * result + portType;
		result = prime * result + signalType;
		result = prime * result
				+ ((verRangeList == null) ? 0 : verRangeList.hashCode());
		return result;
	}

	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		TECPAddiblePortRecord other = (TECPAddiblePortRecord) obj;
		if (m_interface != other.m_interface)
			return false;
		if (portID != other.portID)
			return false;
		if (portType != other.portType)
			return false;
		if (signalType != other.signalType)
			return false;
		if (verRangeList == null) {
			if (other.verRangeList != null)
				return false;
		} else if (!verRangeList.equals(other.verRangeList))
			return false;
		return true;
	}

	/**
	 * super.clone already copies every field; portNoList, boardModeList and verRangeList are
	 * copied as references, so the clone shares those lists with the original.
	 */
	public Object clone() {
		TECPAddiblePortRecord record = null;

		try {
			record = (TECPAddiblePortRecord) super.clone();
			record.m_interface = this.m_interface;
			record.portType = this.portType;
			record.m_SubFBGroup = this.m_SubFBGroup;
			record.portID = this.portID;
			record.m_DependPortID = this.m_DependPortID;
			record.signalType = this.signalType;
			record.portUsage = this.portUsage;
			record.portDynType = this.portDynType;
			record.m_NeInterface = this.m_NeInterface;
			record.isVirtualPort = this.isVirtualPort;
		} catch (Exception e) {
			throw new InternalError();
		}

		return record;
	}

	/**
	 * Orders by the difference of port IDs: portID 3 against 7 gives -4, so sorting puts ports in
	 * ascending ID order.
	 */
	public int compareTo(TECPAddiblePortRecord o) {
		return this.portID - o.portID;
	}
}

/*
 * Value holder for one edge port: slot id, port id, input and output attribute values, and a
 * display name. equals and hashCode use slotID, portID, inattr and outattr but ignore portName, so
 * two ports that differ only by name count as the same key in a HashMap or HashSet.
 */
package com.huawei.nglct.nemgr.ngwdm.oxc;

public class TEEdgePortData {
	private int slotID = -1;
	private int portID = -1;
	private String portName = "";
	private int inattr = -1;
	private int outattr = -1;

	/**
	 * Sets every field to 0 or empty, overriding the -1 field initializers.
	 */
	public TEEdgePortData() {
		this.slotID = 0;
		this.portID = 0;
		this.portName = "";
		this.inattr = 0;
		this.outattr = 0;
	}

	/**
	 * portName keeps its empty-string default.
	 */
	public TEEdgePortData(int slotID, int portID, int inattr, int outattr) {
		this.slotID = slotID;
		this.portID = portID;
		this.inattr = inattr;
		this.outattr = outattr;
	}

	public void setSlotID(int slotID) {
		this.slotID = slotID;
	}

	public int getSlotID() {
		return this.slotID;
	}

	public void setPortID(int portID) {
		this.portID = portID;
	}

	public int getPortID() {
		return this.portID;
	}

	public void setInattr(int inattr) {
		this.inattr = inattr;
	}

	public int getInattr() {
		return this.inattr;
	}

	public void setOutattr(int outattr) {
		this.outattr = outattr;
	}

	public int getOutattr() {
		return this.outattr;
	}

	public String getPortName() {
		return portName;
	}

	public void setPortName(String portName) {
		this.portName = portName;
	}

	public boolean equals(Object obj) {
		if ((obj instanceof TEEdgePortData)) {
			TEEdgePortData o = (TEEdgePortData) obj;
			if ((this.slotID == o.slotID) && (this.portID == o.portID)
					&& (this.inattr == o.inattr) && (this.outattr == o.outattr)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * For example, slot 1, port 2, inattr 0 and outattr 0 give 17*37+1=630, 630*37+2=23312,
	 * 23312*37=862544, and 862544*37=31914128.
	 */
	public int hashCode() {
		int result = 17;
		result = 37 * result + this.slotID;
		result = 37 * result + this.portID;
		result = 37 * result + this.inattr;
		result = 37 * result + this.outattr;

		return result;
	}
}

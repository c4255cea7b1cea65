package com.huawei.nglct.nemgr.marine.common;

/**
 * Sink NE of an SLM line.
 */
public class TESLMSinkNEStruct {
	
	private int lineID;
	
	/**
	 * srcNEID
	 */
	private int srcNEID;
	
	/**
	 * srcLMISlotID
	 */
	private int srcLMISlotID;
	
	/**
	 * sinkNEID
	 */
	private int sinkNEID;
	
	/**
	 * sinkLMISlotID
	 */
	private int sinkLMISlotID;
	
	private int direction;
	
	/**
	 * @param lineID
	 * @param sinkNEID
	 * @param sinkLMISlotID
	 * @param direction
	 */
	public TESLMSinkNEStruct(int lineID, int sinkNEID, int sinkLMISlotID,
			int direction) {
		// The source NE and slot stay 0 with this constructor.
		super();
		this.lineID = lineID;
		this.sinkNEID = sinkNEID;
		this.sinkLMISlotID = sinkLMISlotID;
		this.direction = direction;
	}
	
	/**
	 * @param lineID
	 * @param srcNEID
	 * @param srcLMISlotID
	 * @param sinkNEID
	 * @param sinkLMISlotID
	 * @param direction
	 */
	public TESLMSinkNEStruct(int lineID,int srcNEID,int srcLMISlotID, int sinkNEID, int sinkLMISlotID,
			int direction) {
		super();
		this.lineID = lineID;
		this.srcNEID = srcNEID;
		this.srcLMISlotID = srcLMISlotID;
		this.sinkNEID = sinkNEID;
		this.sinkLMISlotID = sinkLMISlotID;
		this.direction = direction;
	}

	/**
	 * getDirection
	 * @return the direction
	 */
	public int getDirection() {
		return direction;
	}

	/**
	 * @param direction the direction to set
	 */
	public void setDirection(int direction) {
		this.direction = direction;
	}

	/**
	 * @return the lineID
	 */
	public int getLineID() {
		return lineID;
	}

	/**
	 * @param lineID the lineID to set
	 */
	public void setLineID(int lineID) {
		this.lineID = lineID;
	}

	/**
	 * @return the sinkNEID
	 */
	public int getSinkNEID() {
		return sinkNEID;
	}

	/**
	 * @param sinkNEID the sinkNEID to set
	 */
	public void setSinkNEID(int sinkNEID) {
		this.sinkNEID = sinkNEID;
	}

	/**
	 * @return the sinkLMISlotID
	 */
	public int getSinkLMISlotID() {
		return sinkLMISlotID;
	}

	/**
	 * @param sinkLMISlotID the sinkLMISlotID to set
	 */
	public void setSinkLMISlotID(int sinkLMISlotID) {
		this.sinkLMISlotID = sinkLMISlotID;
	}
	/**
	 * getSrcNEID
	 * @return the srcNEID
	 */
	public int getSrcNEID() {
		return srcNEID;
	}

	/**
	 * @param srcNEID the srcNEID to set
	 */
	public void setSrcNEID(int srcNEID) {
		this.srcNEID = srcNEID;
	}

	/**
	 * @return the srcLMISlotID
	 */
	public int getSrcLMISlotID() {
		return srcLMISlotID;
	}

	/**
	 * @param srcLMISlotID the srcLMISlotID to set
	 */
	public void setSrcLMISlotID(int srcLMISlotID) {
		this.srcLMISlotID = srcLMISlotID;
	}

	

	/**
	 * Only lineID, sinkNEID and sinkLMISlotID define identity; the source fields and direction are
	 * ignored, so entries differing only in those count as duplicates in sets and maps.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Standard 31-multiplier hash; int overflow just wraps and is harmless.
		result = prime * result + lineID;
		result = prime * result + sinkLMISlotID;
		result = prime * result + sinkNEID;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class comparison, so a subclass instance never equals this class.
		if (getClass() != obj.getClass())
			return false;
		TESLMSinkNEStruct other = (TESLMSinkNEStruct) obj;
		if (lineID != other.lineID)
			return false;
		if (sinkLMISlotID != other.sinkLMISlotID)
			return false;
		if (sinkNEID != other.sinkNEID)
			return false;
		return true;
	}

	@Override
	public String toString() {
		// Prints only the identity fields, matching equals.
		return "TESLMSinkNEStruct [lineID=" + lineID + ", sinkLMISlotID="
				+ sinkLMISlotID + ", sinkNEID=" + sinkNEID + "]";
	}
	
}

package com.huawei.nglct.nemgr.marine.e2e.faultlocatedemo;

/**
 * 故障快速定位功能，demonstration的故障信息
 *
 */
public class TEFaultDemoInfo {

	/**
	 * Plain holder for one fault entry taken from a notice. No range checks are made; values are
	 * stored as received.
	 */
	private int neID;
	private int lineID;
	private int faultType;
	/**
	 * Kept as a whole number because the notice handler parses it with Integer.parseInt.
	 */
	private int distance;

	/**
	 * @return the neID
	 */
	public int getNeID() {
		return neID;
	}

	/**
	 * @param neID the neID to set
	 */
	public void setNeID(int neID) {
		this.neID = neID;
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
	 * @return the faultType
	 */
	public int getFaultType() {
		return faultType;
	}

	/**
	 * @param faultType the faultType to set
	 */
	public void setFaultType(int faultType) {
		this.faultType = faultType;
	}

	/**
	 * @return the distance
	 */
	public int getDistance() {
		return distance;
	}

	/**
	 * @param distance the distance to set
	 */
	public void setDistance(int distance) {
		this.distance = distance;
	}

	@Override
	public String toString() {
		// Used in log output; it lists every field so one entry can be traced.
		return "TEFaultDemoInfo [neID=" + neID + ", lineID=" + lineID + ", faultType=" + faultType + ", distance="
				+ distance + "]";
	}

}

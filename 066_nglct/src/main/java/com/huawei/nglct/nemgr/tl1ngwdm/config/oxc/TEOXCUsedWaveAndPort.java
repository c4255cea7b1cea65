/*
 * Plain holder for a source slot and port, one wavelength number, and a sink slot and port, each
 * defaulting to -1. It defines no equals or hashCode, so collections compare instances by
 * identity.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.oxc;

/**
 * 使用的波长和端口
 */
public class TEOXCUsedWaveAndPort {
	
	private int srcSlotID = -1;
	
	private int srcPortID = -1;
	
	/**
	 * A single wavelength number covers both the source and the sink end.
	 */
	private int WaveLenNO = -1;
	
	private int sinkSlotID = -1;
	
	private int sinkPortID = -1;

	public int getSrcSlotID() {
		return srcSlotID;
	}

	public void setSrcSlotID(int srcSlotID) {
		this.srcSlotID = srcSlotID;
	}

	public int getSrcPortID() {
		return srcPortID;
	}

	public void setSrcPortID(int srcPortID) {
		this.srcPortID = srcPortID;
	}

	public int getWaveLenNO() {
		return WaveLenNO;
	}

	public void setWaveLenNO(int waveLenNO) {
		WaveLenNO = waveLenNO;
	}

	public int getSinkSlotID() {
		return sinkSlotID;
	}

	public void setSinkSlotID(int sinkSlotID) {
		this.sinkSlotID = sinkSlotID;
	}

	public int getSinkPortID() {
		return sinkPortID;
	}

	public void setSinkPortID(int sinkPortID) {
		this.sinkPortID = sinkPortID;
	}
	
	
}

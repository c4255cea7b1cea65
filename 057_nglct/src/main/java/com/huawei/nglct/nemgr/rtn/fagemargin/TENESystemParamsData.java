/*
 * Carries one board's system parameters, with -1 in each field that no constructor has filled in.
 * Identity depends only on board type, bandwidth, receive mode and frequency band, because equals
 * and hashCode ignore mset, sensitivity and maxrxpower. Two instances that differ only in those
 * three values are equal and hash alike, so either one can stand for the other as a map key.
 */
package com.huawei.nglct.nemgr.rtn.fagemargin;

public class TENESystemParamsData {

	/**
	 * -1 marks an unset value. The four-argument constructor leaves mset, sensitivity and
	 * maxrxpower at -1.0, and maxrxpower is not assigned anywhere in this class, so it always
	 * reads -1.0.
	 */
	private int boardType = -1;

	private int bandwith = -1;

	private int receivemode = -1;

	private double freqband = -1.0;

	private double mset = -1.0;

	private double sensitivity = -1.0;

	private double maxrxpower = -1.0;


	public TENESystemParamsData(int boardType, int bandwith, int receivemode,
			double freqband, double sensitivity, double mset) {
		this.boardType = boardType;
		this.bandwith = bandwith;
		this.receivemode = receivemode;
		this.freqband = freqband;
		this.sensitivity = sensitivity;
		this.mset = mset;
	}

	public TENESystemParamsData(int boardType, int bandwith, int receivemode,
			double freqband) {
		this.boardType = boardType;
		this.bandwith = bandwith;
		this.receivemode = receivemode;
		this.freqband = freqband;
	}
  
	/**
	 * The integer fields come back widened to double, so a board type of 5 reads as 5.0.
	 */
	public double getBoardType() {
		return boardType;
	}

	public double getBandwith() {
		return bandwith;
	}

	public double getReceivemode() {
		return receivemode;
	}
	
	public double getFreqband() {
		return freqband;
	}

	public double getMset() {
		return mset;
	}

	public double getSensitivity() {
		return sensitivity;
	}
	
	public double getMaxrxpower() {
		return maxrxpower;
	}


	/**
	 * The hash uses the same four fields that equals compares, so objects that are equal get the
	 * same hash even when their mset or sensitivity differ.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + bandwith;
		result = prime * result + boardType;
		long temp;
		temp = Double.doubleToLongBits(freqband);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		result = prime * result + receivemode;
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
		TENESystemParamsData other = (TENESystemParamsData) obj;
		if (bandwith != other.bandwith)
			return false;
		if (boardType != other.boardType)
			return false;
		// freqband is compared by bit pattern, so 0.0 and -0.0 count as different bands.
		if (Double.doubleToLongBits(freqband) != Double
				.doubleToLongBits(other.freqband))
			return false;
		if (receivemode != other.receivemode)
			return false;
		return true;
	}

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		final String retString = "SystemParamsData [bandwith=";
		builder.append(retString);
		builder.append(bandwith);
		builder.append(", boardType=");
		builder.append(boardType);
		builder.append(", freqband=");
		builder.append(freqband);
		builder.append(", maxrxpower=");
		builder.append(maxrxpower);
		builder.append(", mset=");
		builder.append(mset);
		builder.append(", receivemode=");
		builder.append(receivemode);
		builder.append(", sensitivity=");
		builder.append(sensitivity);
		builder.append("]");
		return builder.toString();
	}

}

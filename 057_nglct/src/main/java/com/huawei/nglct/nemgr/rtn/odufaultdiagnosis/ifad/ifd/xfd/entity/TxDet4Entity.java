/*
 * Holds a transmit-power reading and two detector values as ints. Only setnTxPower reinterprets
 * its argument as a 16-bit two's-complement number; the constructor stores nTxPower as given.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.ifd.xfd.entity;

public class TxDet4Entity {
	
	private int nTxPower;
	private int iVDet4;
	private int iVDet5;

	public TxDet4Entity() {
		
	}
	
	public TxDet4Entity(int nTxPower, int iVDet4, int iVDet5) {
		this.nTxPower = nTxPower;
		this.iVDet4=iVDet4;
		this.iVDet5=iVDet5;
	}

	public int getnTxPower() {
		return nTxPower;
	}

	public void setnTxPower(int nTxPower) {
		// 按16位有符号数解释
		if (nTxPower>32767){
			this.nTxPower = nTxPower-65536;
		}else{
			this.nTxPower = nTxPower;
		}
		
	}

	public int getiVDet4() {
		return iVDet4;
	}

	public void setiVDet4(int iVDet4) {
		this.iVDet4 = iVDet4;
	}

	public int getiVDet5() {
		return iVDet5;
	}

	public void setiVDet5(int iVDet5) {
		this.iVDet5 = iVDet5;
	}

	@Override
	public String toString() {
		return "TxDet4Entity [nTxPower=" + nTxPower + ", iVDet4=" + iVDet4
				+ ", iVDet5=" + iVDet5 + "]";
	}
	
}

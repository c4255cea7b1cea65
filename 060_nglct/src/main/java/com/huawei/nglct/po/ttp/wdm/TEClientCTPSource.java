/*
 * A CTP source that also stores a payload protocol, a received-TS list and an Ethernet CIR value,
 * starting at zero or an empty list. It keys itself by its TTP ID shifted left 16 bits.
 */
package com.huawei.nglct.po.ttp.wdm;

import com.huawei.nglct.mo.ttp.TETTPKey;
import com.huawei.nglct.po.ttp.TECTPSource;

import gnu.trove.list.array.TIntArrayList;

public class TEClientCTPSource extends TECTPSource{
	private int payloadProtocol = 0;
	private TIntArrayList recvTSList = new  TIntArrayList();
	private int ethCIR = 0;
	
	public int getPayloadProtocol() {
		return payloadProtocol;
	}

	public void setPayloadProtocol(int payloadProtocol) {
		this.payloadProtocol = payloadProtocol;
	}

	public TIntArrayList getRecvTSList() {
		return recvTSList;
	}

	/**
	 * Keeps the caller's list object itself, so later changes the caller makes to that list show
	 * here.
	 */
	public void setRecvTSList(TIntArrayList recvTSList) {
		this.recvTSList = recvTSList;
	}

	public int getEthCIR() {
		return ethCIR;
	}

	public void setEthCIR(int ethCIR) {
		this.ethCIR = ethCIR;
	}

	@Override
	public int getTTPNo() {
		return this.getTTPID()<<16;
	}

	@Override
	public boolean toKey(TETTPKey key) {
		key.setTTPType(this.getType());
		key.setTTPID(this.getTTPNo());
		return true;
	}
}

/*
 * Value object passed to SubscriborChangedListener, carrying a subscriber count, an operation type
 * code and a cid, all set in the constructor.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.optixsbs;

public class SubscriborChangedEvent {
	private int subscriborSize;
	private int operatorType;
	private String cid;
	
	public SubscriborChangedEvent(int size, int opType, String incid){
		subscriborSize = size;
		operatorType = opType;
		cid = incid;
	}

	public int getSubscriborSize() {
		return subscriborSize;
	}

	public int getOperatorType() {
		return operatorType;
	}

	public String getCid() {
		return cid;
	}
}

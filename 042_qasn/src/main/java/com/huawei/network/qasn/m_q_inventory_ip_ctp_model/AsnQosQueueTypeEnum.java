/*
 * Wraps one enumerated int with three named constants, QOSQUEUE = 1 through MODEQUEUE = 3. It uses
 * the enumeration encode and decode calls, and its print and toString show the raw number.
 */
package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnQosQueueTypeEnum implements FStruct {

	public static final int QOSQUEUE = 1;
	public static final int PORTQUEUE = 2;
	public static final int MODEQUEUE = 3;
	
	/**
	 * Holds 0 after the no-arg constructor, which matches none of the three constants. Decoded
	 * values are stored without any check.
	 */
	public int value;

	public AsnQosQueueTypeEnum() {
	}

	public AsnQosQueueTypeEnum(int arg) {
		this.value = arg;
	}

	public AsnQosQueueTypeEnum(AsnQosQueueTypeEnum arg) {
		this.value = arg.value;
	}

	public void serialize(Encoder enc) throws FStruException {
		enc.serializeEnumeration(this.value);
	}

	public void deserialize(Decoder dec) throws FStruException {
		this.value = dec.deserializeEnumeration();
	}

	public void print(java.io.PrintStream os, int indent) {
		os.print(this.value);
	}

	public void print(java.io.PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}

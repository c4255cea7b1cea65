/*
 * Wraps one enumerated int. The named constants run from PQ = 1 to DWRR = 8, plus INVALID = 99.
 * The value is encoded and decoded as an enumeration, and it prints as a bare number.
 */
package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnQosQueueModeEnum implements FStruct {

	public static final int PQ = 1;
	public static final int WFQ = 2;
	public static final int LPQ = 3;
	public static final int WRR = 4;
	public static final int PQWFQ = 5;
	public static final int PQWRR = 6;
	public static final int DRR = 7;
	public static final int DWRR = 8;
	public static final int INVALID = 99;
	
	/**
	 * Defaults to 0, which is neither one of the 1 to 8 constants nor INVALID. deserialize stores
	 * any decoded number as is, so values between 9 and 98 can also appear.
	 */
	public int value;

	public AsnQosQueueModeEnum() {
	}

	public AsnQosQueueModeEnum(int arg) {
		this.value = arg;
	}

	public AsnQosQueueModeEnum(AsnQosQueueModeEnum arg) {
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

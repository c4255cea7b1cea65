/*
 * Wraps one enumerated int whose named constants run from INBOUND = 1 to LNSGTS = 6. The value is
 * written and read through the enumeration calls, and its text form is only the number.
 */
package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnQosDirectionEnum implements FStruct {

	public static final int INBOUND = 1;
	public static final int OUTBOUND = 2;
	public static final int BOTH = 3;
	public static final int UPSTREAM = 4;
	public static final int DOWNSTREAM = 5;
	public static final int LNSGTS = 6;
	/**
	 * Defaults to 0, which matches none of the six constants. Neither the constructors nor
	 * deserialize check a value against the 1 to 6 range, so any int passes through unchanged.
	 */
	public int value;

	public AsnQosDirectionEnum() {
	}

	public AsnQosDirectionEnum(int arg) {
		this.value = arg;
	}

	public AsnQosDirectionEnum(AsnQosDirectionEnum arg) {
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

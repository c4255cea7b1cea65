/*
 * Wraps one enumerated int whose named constants run from BE = 1 to GENERAL = 11 without gaps. The
 * value is encoded and decoded as an enumeration, and print and toString show it as a bare number,
 * not a constant name.
 */
package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnQosCosValueEnum implements FStruct {

	public static final int BE = 1;
	public static final int AF1 = 2;
	public static final int AF2 = 3;
	public static final int AF3 = 4;
	public static final int AF4 = 5;
	public static final int CS6 = 6;
	public static final int CS7 = 7;
	public static final int EF = 8;
	public static final int AF = 9;
	public static final int CS = 10;
	public static final int GENERAL = 11;
	/**
	 * Stays 0 after the no-arg constructor, which is outside the 1 to 11 range of the constants.
	 * Decoding accepts any number the stream holds without a range check.
	 */
	public int value;

	public AsnQosCosValueEnum() {
	}

	public AsnQosCosValueEnum(int arg) {
		this.value = arg;
	}

	public AsnQosCosValueEnum(AsnQosCosValueEnum arg) {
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

/*
 * Wraps one enumerated change code, with constants for two values, encoded and decoded as a plain
 * fstru enumeration; AsnDmsCASEntityRegChange holds one as eChangeType.
 */
package com.huawei.network.qasn.m_q_ip_cas;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnDmsCASChangeType implements FStruct {
	/**
	 * Holds 0 until set by a constructor or by deserialize, and stores any decoded integer as is.
	 */
	public int value;

	public static final int ADD = 1;

	public static final int DELETE = 2;

	public AsnDmsCASChangeType() {
	}

	public AsnDmsCASChangeType(final int arg) {
		value = arg;
	}

	public AsnDmsCASChangeType(final AsnDmsCASChangeType arg) {
		value = arg.value;
	}

	public void serialize(Encoder enc) throws FStruException {
		enc.serializeEnumeration(value);
	}

	public void deserialize(Decoder dec) throws FStruException {
		value = dec.deserializeEnumeration();
	}

	/**
	 * Prints the bare integer and ignores indent.
	 */
	public void print(PrintStream os, int indent) {
		os.print(value);
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}

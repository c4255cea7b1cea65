/*
 * Wraps one enumerated code, with constants for five known values, encoded and decoded as a plain
 * fstru enumeration; AsnDmfCASRegChangeInfo uses it for its eMode field.
 */
package com.huawei.network.qasn.m_q_ip_cas;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnDmfCASConnectMode implements FStruct {
	/**
	 * Stores the raw code as decoded, without matching it against the constants; a new instance
	 * holds 0.
	 */
	public int value;

	public static final int TELNET = 1;

	public static final int SNMP = 2;

	public static final int COMMANDLINE = 3;

	public static final int QVDMPOLLER = 4;

	public static final int UNKNOWN = 5;

	public AsnDmfCASConnectMode() {
	}

	public AsnDmfCASConnectMode(final int arg) {
		value = arg;
	}

	public AsnDmfCASConnectMode(final AsnDmfCASConnectMode arg) {
		value = arg.value;
	}

	public void serialize(Encoder enc) throws FStruException {
		enc.serializeEnumeration(value);
	}

	public void deserialize(Decoder dec) throws FStruException {
		value = dec.deserializeEnumeration();
	}

	/**
	 * Writes the bare number with no name lookup, so it sits on the same line as its label in a
	 * parent's print.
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

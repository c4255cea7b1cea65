/*
 * Wraps one enumerated code, with constants for three known values, and passes it straight to and
 * from the fstru enumeration encoding; AsnDmfCASRegChangeInfo holds one as eCRType.
 */
package com.huawei.network.qasn.m_q_ip_cas;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnDmfCASCRType implements FStruct {
	/**
	 * Holds whatever integer the decoder returns; a default-constructed instance holds 0 until
	 * set.
	 */
	public int value;

	public static final int ENTITY = 1;

	public static final int CONFIG = 2;

	public static final int SOFTWARE = 3;

	public AsnDmfCASCRType() {
	}

	public AsnDmfCASCRType(final int arg) {
		value = arg;
	}

	public AsnDmfCASCRType(final AsnDmfCASCRType arg) {
		value = arg.value;
	}

	public void serialize(Encoder enc) throws FStruException {
		enc.serializeEnumeration(value);
	}

	public void deserialize(Decoder dec) throws FStruException {
		value = dec.deserializeEnumeration();
	}

	/**
	 * Prints only the number and ignores indent, because the value fits on one line.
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

/*
 * Wraps a single enumeration number for FStru encoding, decoding and printing, with named
 * constants 1 through 5.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlHardPipeShareModeTypeEnum implements FStruct {
	public static final int NONE = 1;
	public static final int UNKNOWN = 2;
	public static final int SHAREMODE = 3;
	public static final int EXCLUSIVEMODE = 4;
	public static final int SPLIT = 5;

	/**
	 * There is no range check: any int is stored, encoded and decoded as is, and the default
	 * constructor leaves 0, which matches none of the constants.
	 */
	public int value;


	public AsnEmlHardPipeShareModeTypeEnum() {
	}

	public AsnEmlHardPipeShareModeTypeEnum(int arg) {
		value = arg;
	}

	public AsnEmlHardPipeShareModeTypeEnum(AsnEmlHardPipeShareModeTypeEnum arg) {
		value = arg.value;
	}


	public void serialize(Encoder enc) throws FStruException {
		enc.serializeEnumeration(value);
	}

	public void deserialize(Decoder dec) throws FStruException {
		value = dec.deserializeEnumeration();
	}

	public void print(PrintStream os, int indent) {
		// Prints only the bare number, never a constant name, and ignores indent.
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

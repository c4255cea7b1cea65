/*
 * Wraps one enumerated integer with two named constants, 1 and 2, and encodes or decodes it as a
 * bare enumeration value.
 */
package com.huawei.network.qasn.m_q_ip_deployment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnDeployPortAdminStateEnum implements FStruct {

	public int value;

	public final static int UP = 1;
	public final static int DOWN = 2;

	/**
	 * Leaves value at 0, outside both constants, until it is assigned or decoded.
	 */
	public AsnDeployPortAdminStateEnum() {
	}

	public AsnDeployPortAdminStateEnum(int v) {
		value = v;
	}
	/** Copy constructor. */
	public AsnDeployPortAdminStateEnum(AsnDeployPortAdminStateEnum original) {
		value = original.value;
	}
	public void serialize(Encoder encoder) throws FStruException {
		encoder.serializeEnumeration(value);
	}
	public void deserialize(Decoder decoder) throws FStruException {
		value = decoder.deserializeEnumeration();
	}
	/**
	 * Ignores level, since the output is a single number on the current line. The caller supplies
	 * any indentation and trailing punctuation.
	 */
	public void print(PrintStream out, int level) {
		out.print(value);
	}
	public void print(PrintStream out) {
		print(out,0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream            out  = new PrintStream(baos);
		print(out);
		out.close();
		return baos.toString();
	}
}

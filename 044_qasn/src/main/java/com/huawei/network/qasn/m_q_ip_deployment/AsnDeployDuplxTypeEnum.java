/*
 * Wraps one enumerated integer with named constants 1 to 3 and encodes or decodes it as a bare
 * enumeration value, with no enclosing sequence.
 */
package com.huawei.network.qasn.m_q_ip_deployment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnDeployDuplxTypeEnum implements FStruct {

	public int value;

	public final static int FULL = 1;
	public final static int HALF = 2;
	public final static int AUTOMATIC = 3;

	/**
	 * Leaves value at 0, which matches none of the constants until deserialize or an assignment
	 * sets it.
	 */
	public AsnDeployDuplxTypeEnum() {
	}

	public AsnDeployDuplxTypeEnum(int v) {
		value = v;
	}
	/** Copy constructor. */
	public AsnDeployDuplxTypeEnum(AsnDeployDuplxTypeEnum original) {
		value = original.value;
	}
	public void serialize(Encoder encoder) throws FStruException {
		encoder.serializeEnumeration(value);
	}
	public void deserialize(Decoder decoder) throws FStruException {
		// Stores the decoded number as is. Nothing ties it to the constants, and print likewise
		// shows only the number.
		value = decoder.deserializeEnumeration();
	}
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

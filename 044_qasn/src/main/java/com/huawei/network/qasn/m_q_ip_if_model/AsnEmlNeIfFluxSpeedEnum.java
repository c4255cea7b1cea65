/*
 * Holds one speed code as an int that is encoded and decoded as an enumeration and printed as a
 * bare number; toString of a SPEED1000 value yields "4".
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlNeIfFluxSpeedEnum implements FStruct
{
	/**
	 * Defaults to 0, which lies outside the named codes -1 and 1 to 5. No method checks the range,
	 * so any int is written and any decoded int is accepted.
	 */
	public int value;
	public static final int UNDEFINE = -1;
	public static final int NEGOTIATION = 1;
	public static final int SPEED10 = 2;
	public static final int SPEED100 = 3;
	public static final int SPEED1000 = 4;
	public static final int SPEED10000 = 5;


	public AsnEmlNeIfFluxSpeedEnum (){
	};
	public AsnEmlNeIfFluxSpeedEnum (int arg) {
		value = arg;
	}
	public AsnEmlNeIfFluxSpeedEnum( AsnEmlNeIfFluxSpeedEnum arg) {
		value = arg.value;
	}
	public void serialize(Encoder enc) throws FStruException {
		enc.serializeEnumeration(value);
	}
	public void deserialize(Decoder dec) throws FStruException {
		value = dec.deserializeEnumeration();
	}
	public void print( PrintStream os, int indent) {
		os.print(value);
	}

	public void print (PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}

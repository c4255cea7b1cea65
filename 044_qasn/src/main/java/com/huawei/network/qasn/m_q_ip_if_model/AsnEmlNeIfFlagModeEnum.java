/*
 * Wraps one flag mode code as a plain int that is encoded and decoded as an enumeration value and
 * printed as its number, such as 3 for BYTE64_OR_NULL_MODE.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlNeIfFlagModeEnum implements FStruct
{
	public int value;
	public static final int UNDEFINE = -1;
	public static final int BYTE1_MODE = 1;
	public static final int BYTE16_MODE = 2;
	public static final int BYTE64_OR_NULL_MODE = 3;
	public static final int SDH = 4;
	public static final int SONET = 5;
	public static final int PEER = 6;
	public static final int OTHER = 7;


	/**
	 * Leaves value at 0, which matches none of the named codes; set it or use the int constructor
	 * before encoding.
	 */
	public AsnEmlNeIfFlagModeEnum (){
	};
	public AsnEmlNeIfFlagModeEnum (int arg) {
		value = arg;
	}
	public AsnEmlNeIfFlagModeEnum( AsnEmlNeIfFlagModeEnum arg) {
		value = arg.value;
	}
	public void serialize(Encoder enc) throws FStruException {
		enc.serializeEnumeration(value);
	}
	/**
	 * Takes whatever code the decoder returns, with no check against the constants.
	 */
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

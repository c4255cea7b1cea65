/*
 * Stores a frame format code as an int that is encoded and decoded as an enumeration and printed
 * as a number.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlNeIfFrameFormatEnum implements FStruct
{
	/**
	 * Zero after the no-argument constructor, which matches none of UNDEFINE, ESF, SF, NOCRC4 or
	 * CRC4. serialize writes the value unchecked, and print ignores indent, so CRC4 prints as 4 at
	 * any depth.
	 */
	public int value;
	public static final int UNDEFINE = -1;
	public static final int ESF = 1;
	public static final int SF = 2;
	public static final int NOCRC4 = 3;
	public static final int CRC4 = 4;


	public AsnEmlNeIfFrameFormatEnum (){
	};
	public AsnEmlNeIfFrameFormatEnum (int arg) {
		value = arg;
	}
	public AsnEmlNeIfFrameFormatEnum( AsnEmlNeIfFrameFormatEnum arg) {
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

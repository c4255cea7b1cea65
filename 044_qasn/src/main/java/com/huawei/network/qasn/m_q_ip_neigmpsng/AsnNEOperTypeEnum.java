/*
 * Wraps one int code for an operation kind, with named codes UNDEFINE, DELETEFROMDEV, ADDTODEV and
 * MODIFY, writes and reads it as an enumeration through the Encoder and Decoder, and prints it as
 * a bare number.
 */
package com.huawei.network.qasn.m_q_ip_neigmpsng;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnNEOperTypeEnum implements FStruct 
{
	/** 值变量 */
	public int value;


	public static final int UNDEFINE = -1;

	public static final int DELETEFROMDEV = 1;

	public static final int ADDTODEV = 2;

	public static final int MODIFY = 3;

	
	/**
	 * The no-argument constructor leaves value at 0, which is not one of the named constants;
	 * neither encode nor decode checks value against them.
	 */
	public AsnNEOperTypeEnum() {
	}
	
	public AsnNEOperTypeEnum(int arg) {
		value = arg;
	}
	
	public AsnNEOperTypeEnum(AsnNEOperTypeEnum arg) {
		value = arg.value;
	}

	public void serialize(Encoder enc) throws FStruException {
		enc.serializeEnumeration(value);
	}

	public void deserialize(Decoder dec) throws FStruException {
		value = dec.deserializeEnumeration();
	}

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

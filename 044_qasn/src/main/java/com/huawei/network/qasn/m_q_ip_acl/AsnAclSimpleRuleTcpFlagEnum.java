/*
 * Holds one enumerated integer for the fstru codec, written and read unchanged as an ENUMERATED
 * and printed as the bare number, so new
 * AsnAclSimpleRuleTcpFlagEnum(AsnAclSimpleRuleTcpFlagEnum.TCPSYN) prints "4".
 */
package com.huawei.network.qasn.m_q_ip_acl;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnAclSimpleRuleTcpFlagEnum implements FStruct {
	public static final int TCPSYN = 4;
	/**
	 * TCPSYN is the only named value; the no-argument constructor leaves value at 0, and
	 * deserialize stores whatever integer is decoded without checking it.
	 */
	public int value;
	public AsnAclSimpleRuleTcpFlagEnum() {
	}
	public AsnAclSimpleRuleTcpFlagEnum(int arg) {
		value = arg;
	}
	public AsnAclSimpleRuleTcpFlagEnum(AsnAclSimpleRuleTcpFlagEnum arg) {
		this.value = arg.value;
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
		this.print(os, 0);
	}
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}

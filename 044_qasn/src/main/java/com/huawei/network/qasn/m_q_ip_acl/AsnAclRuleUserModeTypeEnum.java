/*
 * Wraps one enumerated integer for the fstru codec: serialize and deserialize pass value straight
 * through as an ENUMERATED, and print writes the bare number, so toString of new
 * AsnAclRuleUserModeTypeEnum(3) gives "3" rather than NET.
 */
package com.huawei.network.qasn.m_q_ip_acl;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnAclRuleUserModeTypeEnum implements FStruct {
	public static final int ANY = 0;
	public static final int NETANY = 1;
	public static final int USERANY = 2;
	public static final int NET = 3;
	public static final int USER = 4;
	public int value;
	public AsnAclRuleUserModeTypeEnum() {
	}
	public AsnAclRuleUserModeTypeEnum(int arg) {
		value = arg;
	}
	public AsnAclRuleUserModeTypeEnum(AsnAclRuleUserModeTypeEnum arg) {
		this.value = arg.value;
	}
	public void serialize(Encoder enc) throws FStruException {
		enc.serializeEnumeration(value);
	}
	public void deserialize(Decoder dec) throws FStruException {
		// Any decoded integer is stored, including ones outside 0 to 4; the no-argument
		// constructor leaves value at 0, which equals ANY.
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

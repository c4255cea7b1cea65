/*
 * Wraps one int that is encoded as a bare integer, with constants 0 and 1 for whether GetBulk is
 * used. serialize and deserialize write and read only that integer.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnSnmpParaInt1
	implements FStruct {
	public static final int IUSEGETBULKNOT = 0;
	public static final int IUSEGETBULK = 1;
	/**
	 * Defaults to 0 on a new object, which equals IUSEGETBULKNOT.
	 */
	public int value;

	public AsnSnmpParaInt1() {
	}

	public AsnSnmpParaInt1(int arg) {
		this.value = arg;
	}

	public AsnSnmpParaInt1(AsnSnmpParaInt1 arg) {
		value = arg.value;
	}

	public void serialize(Encoder enc)
		throws FStruException {
		enc.serializeInteger(value);
	}

	public void deserialize(Decoder dec)
		throws FStruException {
		value = dec.deserializeIntegerAsInt();
	}

	/**
	 * indent is not used here. The value is printed with no trailing newline, so the caller adds
	 * the separator.
	 */
	public void print(PrintStream os, int indent) {
		os.println("-- asn file name: AsnSnmpParaInt1 --");
		os.print(value);
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

}

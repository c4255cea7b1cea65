/*
 * Wraps one int that is encoded as a bare integer with no surrounding sequence, and names the
 * values 0 to 3 as version constants. serialize and deserialize write and read only that integer.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnSnmpParaInt
	implements FStruct {
	public static final int VERSION1 = 0;
	public static final int VERSION2C = 1;
	public static final int VERSION2STERN = 2;
	public static final int VERSION3 = 3;
	/**
	 * Defaults to 0 on a new object, which equals VERSION1.
	 */
	public int value;

	public AsnSnmpParaInt() {
	}

	public AsnSnmpParaInt(int arg) {
		this.value = arg;
	}

	public AsnSnmpParaInt(AsnSnmpParaInt arg) {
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
	 * indent is not used here. The value is printed with no newline after it, so the caller's
	 * comma lands on the same line.
	 */
	public void print(PrintStream os, int indent) {
		os.println("-- asn file name: AsnSnmpParaInt --");
		os.print(value);
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

}

/*
 * Wraps one integer flag, with IDISABLE as 0 and IENABLE as 1, encoded as a bare integer with no
 * sequence around it.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnLinkTypeTabInt implements FStruct {
	public static final int IDISABLE = 0;
	public static final int IENABLE = 1;
	public int value;

	/**
	 * value starts at 0, the same number as IDISABLE.
	 */
	public AsnLinkTypeTabInt() {
	}

	public AsnLinkTypeTabInt(int arg) {
		value = arg;
	}

	public AsnLinkTypeTabInt(AsnLinkTypeTabInt arg) {
		value = arg.value;
	}

	public void serialize(Encoder enc) throws FStruException {
		enc.serializeInteger(value);
	}

	public void deserialize(Decoder dec) throws FStruException {
		value = dec.deserializeIntegerAsInt();
	}

	/**
	 * indent is ignored; the header goes on its own line and the value follows with no newline, so
	 * the caller's comma lands right after it.
	 */
	public void print(PrintStream os, int indent) {
		os.println("-- asn file name: AsnLinkTypeTabInt --");
		os.print(value);
	}

	public void print(PrintStream os) {
		print(os, 0);
	}
}

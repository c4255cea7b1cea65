/*
 * Wraps a single BigInteger submap match-mode value that is encoded and decoded as a bare integer,
 * with no sequence and no tag of its own. It prints as just the number. IWHOLE (0) and IPART (1)
 * name two values, but nothing here checks value against them.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnSearchSubmapInt implements FStruct {

	public AsnSearchSubmapInt() {
	}

	public AsnSearchSubmapInt(BigInteger arg) {
		value = arg;
	}

	public AsnSearchSubmapInt(AsnSearchSubmapInt arg) {
		value = arg.value;
	}

	public void serialize(Encoder enc) throws FStruException {

		enc.serializeInteger(value);
	}

	public void deserialize(Decoder dec) throws FStruException {

		value = dec.deserializeInteger();
	}

	public void print(PrintStream os, int indent) {
		// value must be non-null here, or toString throws NullPointerException. The indent is
		// ignored because the number prints inline.
		os.print(value.toString());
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

	/**
	 * Left null by the no-argument constructor until it is set or decoded.
	 */
	public BigInteger value;

	public static final BigInteger IWHOLE = BigInteger.valueOf(0L);

	public static final BigInteger IPART = BigInteger.valueOf(1L);
}

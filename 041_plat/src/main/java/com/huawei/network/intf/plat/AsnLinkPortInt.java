/*
 * Wraps one BigInteger so it can be encoded, decoded and printed as a plain integer through the
 * FStruct interface, and toString reuses print so the text form has one format.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnLinkPortInt implements FStruct {

	/**
	 * Predefined values that value may hold; nothing in this class limits value to these two.
	 */
	public static final BigInteger ILEFTNODE = BigInteger.valueOf(0);
	public static final BigInteger IRIGHTNODE = BigInteger.valueOf(1);

	public BigInteger value;

	// Constructors
	public AsnLinkPortInt() {

	}

	public AsnLinkPortInt(final BigInteger arg) {
		value = arg;
	}

	/**
	 * Copies the reference, which is enough because BigInteger values are immutable; print and
	 * serialize need value to be non-null.
	 */
	public AsnLinkPortInt(final AsnLinkPortInt arg) {
		value = arg.value;
	}

	// Interface FStruct
	public void serialize(final Encoder enc) throws FStruException {
		enc.serializeInteger(value);
	}

	public void deserialize(final Decoder dec) throws FStruException {
		value = dec.deserializeInteger();
	}

	public void print(final PrintStream os, final int indent) {
		os.print(value.toString());
	}

	public void print(final PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		final PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return (baos.toString());
	}

}

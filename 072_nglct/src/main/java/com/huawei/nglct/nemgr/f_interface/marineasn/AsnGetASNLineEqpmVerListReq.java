/*
 * Request for equipment versions on a line, made of three required IDs, an optional vendor
 * defaulting to 2, and a required eqpmType. vendor is written under an implicit tag built from (2,
 * 0) only when the encoder asks for defaults or its value differs from 2. It is read only when the
 * decoder says the next element is not the default for that tag. Because eqpmType follows the
 * optional field, both methods must keep the same order, so that eqpmType is found whether vendor
 * was present or left out.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnGetASNLineEqpmVerListReq implements FStruct
{
	public java.math.BigInteger userID;
	public java.math.BigInteger neID;
	public java.math.BigInteger lineID;
	/**
	 * The default is 2. A vendor of 2 is left out of the encoding unless serializeDefault()
	 * returns true, while a vendor of 3 is always written.
	 */
	public java.math.BigInteger vendor = java.math.BigInteger.valueOf(2L);
	public java.math.BigInteger eqpmType;

	public AsnGetASNLineEqpmVerListReq() { }

	public AsnGetASNLineEqpmVerListReq(AsnGetASNLineEqpmVerListReq arg)
	{
		userID = arg.userID;
		neID = arg.neID;
		lineID = arg.lineID;
		vendor = arg.vendor;
		eqpmType = arg.eqpmType;
	}

	public void serialize(Encoder enc) throws FStruException
	{
		final int seq_nr = enc.serializeSequence();
		enc.serializeInteger(userID);
		enc.serializeInteger(neID);
		enc.serializeInteger(lineID);
		if (enc.serializeDefault()
		 || !vendor.equals(java.math.BigInteger.valueOf(2L))) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(vendor);
		}
		enc.serializeInteger(eqpmType);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		final int seq_nr = dec.deserializeSequence();
		userID = dec.deserializeInteger();
		neID = dec.deserializeInteger();
		lineID = dec.deserializeInteger();
		if (!dec.isNextDefault(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			// When the element is absent, vendor keeps its current value, which is 2 on a new
			// object, and eqpmType is then read as the next element.
			vendor = dec.deserializeInteger();
		}
		eqpmType = dec.deserializeInteger();
		dec.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("userID = ");
		os.print(userID.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("neID = ");
		os.print(neID.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("lineID = ");
		os.print(lineID.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("vendor = ");
		os.print(vendor.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("eqpmType = ");
		// eqpmType must be set before printing, because toString is called on it.
		os.print(eqpmType.toString());
		os.println();
		for (int ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os)
	{ print(os, 0); }
}

/*
 * Request with three required integer IDs and an optional ampAddress that defaults to zero.
 * serialize writes ampAddress under an implicit tag built from (2, 0), but only when the encoder
 * asks for defaults or the value is non-zero. deserialize reads it only when the decoder reports
 * that the next element is not the default for that tag. Both sides must use the same tag and the
 * same default, or encoded messages will not decode back to the same values.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnGetASNLineAmpListReq implements FStruct
{
	public java.math.BigInteger userID;
	public java.math.BigInteger neID;
	public java.math.BigInteger lineID;
	/**
	 * Zero is the default. For example, an ampAddress of 0 is left out of the encoding while 7 is
	 * written, unless serializeDefault() returns true.
	 */
	public java.math.BigInteger ampAddress = java.math.BigInteger.valueOf(0L);

	public AsnGetASNLineAmpListReq() { }

	public AsnGetASNLineAmpListReq(AsnGetASNLineAmpListReq arg)
	{
		userID = arg.userID;
		neID = arg.neID;
		lineID = arg.lineID;
		ampAddress = arg.ampAddress;
	}

	public void serialize(Encoder enc) throws FStruException
	{
		final int seq_nr = enc.serializeSequence();
		enc.serializeInteger(userID);
		enc.serializeInteger(neID);
		enc.serializeInteger(lineID);
		if (enc.serializeDefault()
		 || !ampAddress.equals(java.math.BigInteger.valueOf(0L))) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(ampAddress);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		final int seq_nr = dec.deserializeSequence();
		userID = dec.deserializeInteger();
		neID = dec.deserializeInteger();
		lineID = dec.deserializeInteger();
		// When the element is absent, ampAddress keeps its current value, which is zero on a
		// freshly built object.
		if (!dec.isNextDefault(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			ampAddress = dec.deserializeInteger();
		}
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
		os.print("ampAddress = ");
		os.print(ampAddress.toString());
		os.println();
		for (int ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os)
	{ print(os, 0); }
}

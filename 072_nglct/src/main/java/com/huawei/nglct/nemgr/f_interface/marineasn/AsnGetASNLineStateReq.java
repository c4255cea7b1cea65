/*
 * Request naming a user and an AsnNEIDList of network elements, encoded as a two-field sequence.
 * userID is written first and neList second, and deserialize must read them in the same order.
 * print shows the integer inline and the list nested one level deeper.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEIDList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnGetASNLineStateReq implements FStruct
{
	public java.math.BigInteger userID;
	public AsnNEIDList neList = new AsnNEIDList();

	public AsnGetASNLineStateReq() { }

	public AsnGetASNLineStateReq(AsnGetASNLineStateReq arg)
	{
		userID = arg.userID;
		// userID is an immutable BigInteger and is shared with arg, while neList is rebuilt
		// through its copy constructor.
		neList = new AsnNEIDList(arg.neList);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		final int seq_nr = enc.serializeSequence();
		enc.serializeInteger(userID);
		neList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		final int seq_nr = dec.deserializeSequence();
		userID = dec.deserializeInteger();
		neList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("userID = ");
		// userID must be non-null before print, since toString is called on it.
		os.print(userID.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("neList = ");
		neList.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os)
	{ print(os, 0); }
}

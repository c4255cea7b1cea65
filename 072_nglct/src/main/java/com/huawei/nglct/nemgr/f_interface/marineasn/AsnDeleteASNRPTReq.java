/*
 * Carries a user ID and an AsnIntList as a two-field sequence. serialize writes userID and then
 * idList between serializeSequence and finishedBy, and deserialize reads them back in exactly that
 * order, so the two methods must change together. print renders the fields one per line, indented
 * two spaces past the caller's indent.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnDeleteASNRPTReq implements FStruct
{
	public java.math.BigInteger userID;
	public AsnIntList idList = new AsnIntList();

	public AsnDeleteASNRPTReq() { }

	public AsnDeleteASNRPTReq(AsnDeleteASNRPTReq arg)
	{
		// BigInteger is immutable, so sharing userID with arg is enough, while idList gets a new
		// instance through its copy constructor.
		userID = arg.userID;
		idList = new AsnIntList(arg.idList);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		final int seq_nr = enc.serializeSequence();
		enc.serializeInteger(userID);
		idList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		final int seq_nr = dec.deserializeSequence();
		userID = dec.deserializeInteger();
		idList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("userID = ");
		// userID must be set before printing, since calling toString on null throws
		// NullPointerException.
		os.print(userID.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("idList = ");
		idList.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os)
	{ print(os, 0); }
}

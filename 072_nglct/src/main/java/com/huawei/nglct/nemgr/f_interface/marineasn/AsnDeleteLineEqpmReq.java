/*
 * Packs user, network element and line identifiers plus an AsnASNLineEqpmStructList into one
 * sequence. serialize writes the three integers and then the list, and deserialize reads them in
 * that exact order, so adding or moving a field means editing both methods. print writes each
 * field on its own line, indented two spaces past the caller's indent, with a comma after every
 * field except the last.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnDeleteLineEqpmReq implements FStruct
{
	public java.math.BigInteger userID;
	public java.math.BigInteger neID;
	public java.math.BigInteger lineID;
	public AsnASNLineEqpmStructList eqpmList = new AsnASNLineEqpmStructList();

	public AsnDeleteLineEqpmReq() { }

	public AsnDeleteLineEqpmReq(AsnDeleteLineEqpmReq arg)
	{
		userID = arg.userID;
		neID = arg.neID;
		lineID = arg.lineID;
		// Only the list is rebuilt; the three BigInteger IDs are immutable and are shared with
		// arg.
		eqpmList = new AsnASNLineEqpmStructList(arg.eqpmList);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		final int seq_nr = enc.serializeSequence();
		enc.serializeInteger(userID);
		enc.serializeInteger(neID);
		enc.serializeInteger(lineID);
		eqpmList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		final int seq_nr = dec.deserializeSequence();
		userID = dec.deserializeInteger();
		neID = dec.deserializeInteger();
		lineID = dec.deserializeInteger();
		eqpmList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("userID = ");
		// Each of userID, neID and lineID must be non-null here, because toString is called on it
		// directly.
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
		os.print("eqpmList = ");
		// The nested list receives indent + 2, so its own lines are placed one level below this
		// sequence's fields.
		eqpmList.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os)
	{ print(os, 0); }
}

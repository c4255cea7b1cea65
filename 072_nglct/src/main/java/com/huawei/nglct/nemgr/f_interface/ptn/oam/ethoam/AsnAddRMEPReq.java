/*
 * Encodes a request of two integer identifiers and a nested AsnRMEPInfo record as one sequence,
 * then reads and prints them in the same order. userID and neID start null and must be set before
 * print, while the nested record exists from construction and is filled in place by deserialize.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnAddRMEPReq
	implements FStruct
{
	/**
	 * component go here
	 */
	public java.math.BigInteger userID;		/** mandatory && no optional && no default */
	public java.math.BigInteger neID;		/** mandatory && no optional && no default */
	/**
	 * Created up front, so deserialize can call into it directly and print never finds it null.
	 */
	public AsnRMEPInfo addRmepInfo = new AsnRMEPInfo();	/** mandatory && no optional && no default */

	/**
	 * Default constructor
	 */
	public AsnAddRMEPReq() {}

	/**
	 * Copy constructor
	 */
	public AsnAddRMEPReq( AsnAddRMEPReq other )
	{
		this.userID = other.userID;
		this.neID = other.neID;
		// The identifiers are immutable and shared, while the nested record goes through its own
		// copy constructor.
		this.addRmepInfo = new AsnRMEPInfo(other.addRmepInfo);
	}

	/**
	 * Serialization code
	 */
	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(userID);
		enc.serializeInteger(neID);
		addRmepInfo.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	/**
	 * Deserialization code
	 */
	public void deserialize(Decoder dec)
		throws FStruException
	{
		// Both integers come before the nested record, matching serialize; reordering one side
		// only would feed the wrong bytes to the nested decoder.
		int seq_nr = dec.deserializeSequence();
		this.userID = dec.deserializeInteger();
		this.neID   = dec.deserializeInteger();
		this.addRmepInfo.deserialize( dec );
		dec.finishedBy(seq_nr);
	}

	/**
	 * Print code (indented for embedded usage)
	 */
	public void print(PrintStream os, int indent)
	{
		// Labels go at indent+2, the nested record prints its own braces, and only the last field
		// ends with a newline instead of a comma.
		os.println("{ -- SEQUENCE --");
		for (int ii=0; ii < indent+2; ++ii) os.print(' ');
		os.print("userID = ");
		os.print(userID.toString());
		os.println(',');
		for (int ii=0; ii < indent+2; ++ii) os.print(' ');
		os.print("neID = ");
		os.print(neID.toString());
		os.println(',');
		for (int ii=0; ii < indent+2; ++ii) os.print(' ');
		os.print("addRmepInfo = ");
		addRmepInfo.print(os, indent+2);
		os.println();
		for (int ii=0; ii < indent; ++ii) os.print(' ');
		os.print('}');

	}

	/**
	 * Print code (standalone usage)
	 */
	public void print(PrintStream os)
	{
		this.print(os, 0);
	}
}

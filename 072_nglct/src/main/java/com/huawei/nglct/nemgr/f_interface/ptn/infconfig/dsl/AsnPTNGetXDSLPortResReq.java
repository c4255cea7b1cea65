/*
 * Carries a request made of three integer identifiers, encodes them as one sequence in a fixed
 * order, reads them back in that order and prints them as indented text. All three fields start
 * null, and print calls toString on each, so every field must be set before printing.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.infconfig.dsl;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPTNGetXDSLPortResReq
	implements FStruct
{
	/**
	 * component go here
	 */
	public java.math.BigInteger userID; /** mandatory && no optional && no default */
	public java.math.BigInteger neID;   /** mandatory && no optional && no default */
	public java.math.BigInteger slotID; /** mandatory && no optional && no default */
	/**
	 * Default constructor
	 */
	public AsnPTNGetXDSLPortResReq() {}

	/**
	 * Copy constructor
	 */
	public AsnPTNGetXDSLPortResReq( AsnPTNGetXDSLPortResReq other )
	{
		// BigInteger values are immutable, so copying the references is enough to give an
		// independent copy.
		this.userID = other.userID;
		this.neID = other.neID;
		this.slotID = other.slotID;
	}
	
	/**
	 * Serialization code
	 */
	public void serialize(Encoder enc)
		throws FStruException
	{
		// The order must match deserialize; the three fields are all integers, so swapping two
		// lines on one side would silently swap their values instead of failing.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger( userID );
		enc.serializeInteger( neID );
		enc.serializeInteger( slotID );
		enc.finishedBy(seq_nr);
	}

	/**
	 * Deserialization code
	 */
	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		this.userID = dec.deserializeInteger();
		this.neID   = dec.deserializeInteger();
		this.slotID = dec.deserializeInteger();
		dec.finishedBy(seq_nr);
	}
	
	/**
	 * Print code (indented for embedded usage)
	 */
	public void print(PrintStream os, int indent)
	{
		// The last field is followed by a newline instead of a comma, then the closing brace is
		// indented by indent.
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
		os.print("slotID = ");
		os.print(slotID.toString());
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

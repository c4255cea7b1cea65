/*
 * Wraps a result record and an AsnMAInfo record in one outer sequence, delegating encoding,
 * decoding and printing to each member in that order. Both members are allocated with the object,
 * so deserialize fills them in place and print can always reach them.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCreateMARsp
	implements FStruct
{
	/**
	 * component go here
	 */
	public AsnSingleReturn result = new AsnSingleReturn(); /** mandatory && no optional && no default */
	public AsnMAInfo maInfo = new AsnMAInfo();	 /** mandatory && no optional && no default */

	/**
	 * Default constructor
	 */
	public AsnCreateMARsp() {}

	/**
	 * Copy constructor
	 */
	public AsnCreateMARsp( AsnCreateMARsp other )
	{
		// Each member is rebuilt through its own copy constructor instead of sharing the reference
		// with other.
		this.result = new AsnSingleReturn(other.result);
		this.maInfo = new AsnMAInfo( other.maInfo );
	}

	/**
	 * Serialization code	 */
	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		result.serialize(enc);
		maInfo.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	/**
	 * Deserialization code
	 */
	public void deserialize(Decoder dec)
		throws FStruException
	{
		// The read order of result and then maInfo must match serialize, or each decoder would
		// meet the other's data.
		int seq_nr = dec.deserializeSequence();
		result.deserialize(dec);
		maInfo.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	/**
	 * Print code (indented for embedded usage)
	 */
	public void print(PrintStream os, int indent)
	{
		// Nested records print at indent+2 so their closing braces line up with their labels.
		os.println("{ -- SEQUENCE --");
		for (int ii=0; ii < indent+2; ++ii) os.print(' ');
		os.print("result = ");
		result.print(os, indent+2);
		os.println(',');
		for (int ii=0; ii < indent+2; ++ii) os.print(' ');
		os.print("maInfo = ");
		maInfo.print(os, indent+2);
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

/*
 * Wraps a result record and an AsnRMEPInfo record in one outer sequence, delegating encoding,
 * decoding and printing to each member in that order. Both members are created with the object, so
 * deserialize fills them in place.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnAddRMEPRsp
	implements FStruct
{
	/**
	 * component go here
	 */
	public AsnSingleReturn result = new AsnSingleReturn();	/** mandatory && no optional && no default */
	public AsnRMEPInfo rmepInfo = new AsnRMEPInfo();	/** mandatory && no optional && no default */

	/**
	 * Default constructor
	 */
	public AsnAddRMEPRsp() {}

	/**
	 * Copy constructor
	 */
	public AsnAddRMEPRsp( AsnAddRMEPRsp other )
	{
		// Each member is rebuilt through its own copy constructor instead of sharing the
		// reference.
		this.result = new AsnSingleReturn(other.result);
		this.rmepInfo = new AsnRMEPInfo(other.rmepInfo);
	}

	/**
	 * Serialization code	 */
	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		result.serialize(enc);
		rmepInfo.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	/**
	 * Deserialization code
	 */
	public void deserialize(Decoder dec)
		throws FStruException
	{
		// result is read before rmepInfo, the same order serialize writes them in, so both sides
		// keep each member's bytes matched.
		int seq_nr = dec.deserializeSequence();
		this.result.deserialize( dec );
		this.rmepInfo.deserialize( dec );
		dec.finishedBy(seq_nr);
	}

	/**
	 * Print code (indented for embedded usage)
	 */
	public void print(PrintStream os, int indent)
	{
		// Each member prints at indent+2; a comma follows result, and a newline and the closing
		// brace follow rmepInfo.
		os.println("{ -- SEQUENCE --");
		for (int ii=0; ii < indent+2; ++ii) os.print(' ');
		os.print("result = ");
		result.print(os, indent+2);
		os.println(',');
		for (int ii=0; ii < indent+2; ++ii) os.print(' ');
		os.print("rmepInfo = ");
		rmepInfo.print(os, indent+2);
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

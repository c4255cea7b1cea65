/*
 * Wraps a result record and an AsnMDInfo record, which comes from a separate package, in one outer
 * sequence. Each member does its own encoding, decoding and printing, in that order. Both members
 * are created with the object, so deserialize fills them in place.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam;

import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam.AsnMDInfo;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCreateMDRsp
	implements FStruct
{
	/**
	 * component go here
	 */
	public AsnSingleReturn result = new AsnSingleReturn(); /** mandatory && no optional && no default */
	public AsnMDInfo mdInfo = new AsnMDInfo();      /** mandatory && no optional && no default */

	/**
	 * Default constructor
	 */
	public AsnCreateMDRsp() {}

	/**
	 * Copy constructor
	 */
	public AsnCreateMDRsp( AsnCreateMDRsp other )
	{
		// Each member is rebuilt through its own copy constructor instead of sharing the reference
		// with other.
		this.result = new AsnSingleReturn(other.result);
		this.mdInfo = new AsnMDInfo( other.mdInfo );
	}

	/**
	 * Serialization code	 */
	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		result.serialize(enc);
		mdInfo.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	/**
	 * Deserialization code
	 */
	public void deserialize(Decoder dec)
		throws FStruException
	{
		// result is read before mdInfo, matching serialize; swapping one side alone would hand
		// each decoder the other member's bytes.
		int seq_nr = dec.deserializeSequence();
		result.deserialize(dec);
		mdInfo.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	/**
	 * Print code (indented for embedded usage)
	 */
	public void print(PrintStream os, int indent)
	{
		// Each member prints at indent+2; a comma follows result, and a newline and the closing
		// brace follow mdInfo.
		os.println("{ -- SEQUENCE --");
		for (int ii=0; ii < indent+2; ++ii) os.print(' ');
		os.print("result = ");
		result.print(os, indent+2);
		os.println(',');
		for (int ii=0; ii < indent+2; ++ii) os.print(' ');
		os.print("mdInfo = ");
		mdInfo.print(os, indent+2);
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

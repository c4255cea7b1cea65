/*
 * Pairs a result record with a port list and nests both inside one outer sequence. Each member
 * does its own encoding, decoding and printing. Both members are created along with the object, so
 * deserialize fills the existing instances in place instead of allocating new ones.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.infconfig.dsl;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.ptn.infconfig.AsnPTNCommonPortList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPTNGetXDSLPortResRsp
	implements FStruct
{
	/**
	 * component go here
	 */
	public AsnSingleReturn result = new AsnSingleReturn(); /** mandatory && no optional && no default */
	public AsnPTNCommonPortList portList = new AsnPTNCommonPortList();     /** mandatory && no optional && no default */

	/**
	 * Default constructor
	 */
	public AsnPTNGetXDSLPortResRsp() {}

	/**
	 * Copy constructor
	 */
	public AsnPTNGetXDSLPortResRsp( AsnPTNGetXDSLPortResRsp other )
	{
		// Each member is rebuilt through its own copy constructor instead of sharing the reference
		// with other.
		this.result = new AsnSingleReturn(other.result);
		this.portList = new AsnPTNCommonPortList(other.portList);
	}

	/**
	 * Serialization code
	 */
	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		result.serialize(enc);
		portList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	/**
	 * Deserialization code
	 */
	public void deserialize(Decoder dec)
		throws FStruException
	{
		// result must be read before portList, the order serialize writes them in.
		int seq_nr = dec.deserializeSequence();
		this.result.deserialize( dec );
		this.portList.deserialize( dec );
		dec.finishedBy(seq_nr);
	}

	/**
	 * Print code (indented for embedded usage)
	 */
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii=0; ii < indent+2; ++ii) os.print(' ');
		os.print("result = ");
		// The nested print gets indent+2, so the member's fields and closing brace line up under
		// its label.
		result.print(os, indent+2);
		os.println(',');
		for (int ii=0; ii < indent+2; ++ii) os.print(' ');
		os.print("portList = ");
		portList.print(os, indent+2);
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

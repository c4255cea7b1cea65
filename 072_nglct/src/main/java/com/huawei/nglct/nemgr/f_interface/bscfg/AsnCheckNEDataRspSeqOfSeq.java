/*
 * Pairs an NE identifier held as a BigInteger with an AsnSingleReturn, encoded as a SEQUENCE with
 * neID first. Unlike the int IDs in the other messages here, the BigInteger can hold values beyond
 * the int range. print renders both members as indented "name = value" lines.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCheckNEDataRspSeqOfSeq implements FStruct
{
	public BigInteger neID;
	public AsnSingleReturn result = new AsnSingleReturn();

	public AsnCheckNEDataRspSeqOfSeq()
	{
	}

	public AsnCheckNEDataRspSeqOfSeq(AsnCheckNEDataRspSeqOfSeq arg)
	{
		// Sharing the BigInteger reference with arg is enough because BigInteger is immutable;
		// result is rebuilt through its copy constructor.
		neID = arg.neID;
		result = new AsnSingleReturn(arg.result);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		//sequence member neID
		enc.serializeInteger(neID);
		//sequence member result
		result.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		//sequence member neID
		neID = (BigInteger)dec.deserializeInteger();
		//sequence member result
		result.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		//sequence member neID
		for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
		os.print("neID = ");
		// neID must be set before printing, since a null neID throws NullPointerException here.
		os.print(neID.toString());
		os.println(',');
		//sequence member result
		for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
		os.print("result = ");
		result.print(os,indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ++ii) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) { print(os,0); }
}

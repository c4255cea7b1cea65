/*
 * Carries two int identifiers and a list of VC trunk entries as a three-element SEQUENCE. It uses
 * the same trunk list type as QAsnNWATMSetVCTrunkReq but has no user ID. Encoding and decoding
 * handle neID, slotID and then trunkBindList through one Encoder or Decoder, and the list passes
 * the work to each QAsnNWATMVCTrunk in turn. print and toString produce the matching ASN.1 value
 * text.
 */
package com.huawei.network.qasn.m_q_nw_atmvctrunkbind;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNWATMTrunkBindChgRpt implements FStruct
{
	public int neID = -1;

	public int slotID = -1;

	/**
	 * Never null after construction; deserialize and print call into it directly.
	 */
	public QAsnNWATMVCTrunkList trunkBindList = new QAsnNWATMVCTrunkList();


	public QAsnNWATMTrunkBindChgRpt()
	{
	}


	public QAsnNWATMTrunkBindChgRpt(QAsnNWATMTrunkBindChgRpt arg)
	{
		neID = arg.neID;
		slotID = arg.slotID;
		trunkBindList = new QAsnNWATMVCTrunkList(arg.trunkBindList);
	}


	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(neID));
		enc.serializeInteger(BigInteger.valueOf(slotID));
		trunkBindList.serialize(enc);
		enc.finishedBy(seq_nr);
	}


	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		// A null result leaves neID at -1 on a fresh object. A value outside the int range is cut
		// to its low 32 bits by intValue.
		BigInteger bi = dec.deserializeInteger();
		if(null != bi)
		{
			neID = bi.intValue();
		}

		bi = dec.deserializeInteger();
		if(null != bi)
		{
			slotID = bi.intValue();
		}

		trunkBindList.deserialize(dec);

		dec.finishedBy(seq_nr);
	}


	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");

		for(int ii=0; ii<indent+2; ++ii) os.print(' ');
		os.print("neID = ");
		os.print(neID);
		os.println(',');

		for(int ii=0; ii<indent+2; ++ii) os.print(' ');
		os.print("slotID = ");
		os.print(slotID);
		os.println(',');

		for(int ii=0; ii<indent+2; ++ii) os.print(' ');
		os.print("trunkBindList = ");
		// The nested list prints its header on the same line after "trunkBindList = ". The println
		// that follows ends the line holding the list's closing brace.
		trunkBindList.print(os, indent+2);
		os.println();

		for(int ii=0; ii<indent; ++ii) os.print(' ');
		os.print('}');
	}



	public void print(PrintStream os)
	{
		print(os, 0);
	}



	/**
	 * Returns a string representation of the contents of this class, as an
	 * ASN.1 value.
	 */
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return(baos.toString());
	}
}

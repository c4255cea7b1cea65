/*
 * Carries three int identifiers and a list of VC trunk entries as one SEQUENCE. serialize writes
 * userID, neID and slotID as integers and then has QAsnNWATMVCTrunkList write its SEQUENCE OF.
 * deserialize reads them back in exactly that order, so reordering only one of the two methods
 * breaks decoding. print lays out the same four fields and nests the list's elements at deeper
 * indents.
 */
package com.huawei.network.qasn.m_q_nw_atmvctrunkbind;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNWATMSetVCTrunkReq implements FStruct
{
	/**
	 * Each int field starts at -1 and keeps its current value when decoding returns null for its
	 * slot.
	 */
	public int userID = -1;

	public int neID = -1;

	public int slotID = -1;

	public QAsnNWATMVCTrunkList vcTrunkList = new QAsnNWATMVCTrunkList();


	public QAsnNWATMSetVCTrunkReq()
	{
	}


	public QAsnNWATMSetVCTrunkReq(QAsnNWATMSetVCTrunkReq arg)
	{
		userID = arg.userID;
		neID = arg.neID;
		slotID = arg.slotID;
		// The list is rebuilt through its copy constructor, but that copy shares the trunk element
		// objects with arg.
		vcTrunkList = new QAsnNWATMVCTrunkList(arg.vcTrunkList);
	}


	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		enc.serializeInteger(BigInteger.valueOf(neID));
		enc.serializeInteger(BigInteger.valueOf(slotID));
		vcTrunkList.serialize(enc);
		enc.finishedBy(seq_nr);
	}


	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		// The bi variable is reused for all three integers, and each null check is separate. A
		// missing value leaves only that one field at its current value.
		BigInteger bi = dec.deserializeInteger();
		if(null != bi)
		{
			userID = bi.intValue();
		}

		bi = dec.deserializeInteger();
		if(null != bi)
		{
			neID = bi.intValue();
		}

		bi = dec.deserializeInteger();
		if(null != bi)
		{
			slotID = bi.intValue();
		}

		// Appends the decoded trunks to the current list, so decoding into a reused object keeps
		// the entries it already had.
		vcTrunkList.deserialize(dec);

		dec.finishedBy(seq_nr);
	}


	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");

		for(int ii=0; ii<indent+2; ++ii) os.print(' ');
		os.print("userID = ");
		os.print(userID);
		os.println(',');

		for(int ii=0; ii<indent+2; ++ii) os.print(' ');
		os.print("neID = ");
		os.print(neID);
		os.println(',');

		for(int ii=0; ii<indent+2; ++ii) os.print(' ');
		os.print("slotID = ");
		os.print(slotID);
		os.println(',');

		for(int ii=0; ii<indent+2; ++ii) os.print(' ');
		os.print("vcTrunkList = ");
		vcTrunkList.print(os, indent+2);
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

/*
 * Holds an integer identifier, an optional shelf number and a required slot list, and moves them
 * through the fstru Encoder/Decoder as one sequence. The optional shelfID sits between the two
 * required fields and is tagged with the pair (2, 0) in both directions; a null shelfID means
 * absent. print writes the indented text form, and toString captures it.
 */
package com.huawei.network.qasn.m_q_sdh_xclimit;

import com.huawei.network.qasn.m_q_common.QAsnSlotIDList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

public class QAsnNotTDCP implements FStruct
{
	public int neID = -1;
	/**
	 * Null marks the shelf as absent, so serialize leaves it out and print skips its line.
	 */
	public Integer shelfID = null;
	public QAsnSlotIDList slotIDList  = new QAsnSlotIDList();

	public QAsnNotTDCP()	{}

	public QAsnNotTDCP(QAsnNotTDCP arg)
	{
		this.neID = arg.neID;
		if(arg.shelfID != null) this.shelfID = arg.shelfID;
		this.slotIDList = new QAsnSlotIDList(arg.slotIDList);
	}

	public void serialize(Encoder enc) throws net.quarania.fstru.FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf((long)neID));
		if(shelfID != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			// Widening the unboxed value to long before building the BigInteger keeps a negative
			// shelf number negative.
			enc.serializeInteger(BigInteger.valueOf((long)(shelfID.intValue())));
		}
		this.slotIDList.serialize(enc);

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException
	{
		int seq_nr = dec.deserializeSequence();
		BigInteger bi = dec.deserializeInteger();
		if(null != bi)
   			neID = bi.intValue();
		if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			// Set to 0 before reading so that a present field stays non-null; if the decoder
			// returns no integer, shelfID ends as 0 rather than null.
			this.shelfID = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			BigInteger shelfBI = dec.deserializeInteger();
			if(null != shelfBI)
   				shelfID = shelfBI.intValue();
		}
		// Read after the optional shelf so that the decoding order matches serialize.
		this.slotIDList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream os,int indent)
	{
		os.println("{ -- SEQUENCE --");
		for(int ii = 0;ii < indent + 2;ii += 1) os.print(' ');
		os.print("neID = ");
		os.print((int)(neID));
		os.println(',');
		if(shelfID != null)
		{
			for(int ii = 0;ii < indent + 2;ii += 1) os.print(' ');
			os.print("shelfID = ");
			os.print((String)(shelfID.toString()));
			os.println(',');
		}
		for(int ii = 0;ii < indent + 2;ii += 1) os.print(' ');
		os.print("slotIDList = ");
		slotIDList.print(os,indent + 2);
		// slotIDList is the last field, so it ends with a newline instead of a comma.
		os.println();
		for(int ii = 0;ii < indent;ii += 1) os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os){this.print(os,0);}
	public String toString()
	{
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}

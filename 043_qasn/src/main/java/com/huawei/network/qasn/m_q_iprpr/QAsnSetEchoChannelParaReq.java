/*
 * Holds a request made of three integers and a nested channel parameter list, and converts it to
 * and from an encoded sequence and an indented text form. serialize writes neID, slotID, portID
 * and then channelList inside one sequence. deserialize reads them back in that same order, so the
 * two methods must be changed together. print builds the text form, and toString captures that
 * text into a string.
 */
package com.huawei.network.qasn.m_q_iprpr;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSetEchoChannelParaReq implements FStruct
{
	/**
	 * Every integer field starts at -1. deserialize keeps that value whenever the decoder yields
	 * null for the field.
	 */
	public int neID = -1;
	public int slotID = -1;
	public int portID = -1;
	public QAsnRPREchoChannelParaList channelList = new QAsnRPREchoChannelParaList();
	
	public QAsnSetEchoChannelParaReq()
	{
	}
	
	public QAsnSetEchoChannelParaReq(QAsnSetEchoChannelParaReq arg)
	{
		this.neID = arg.neID;
		this.slotID = arg.slotID;
		this.portID = arg.portID;
		// The list is rebuilt through its own copy constructor instead of sharing the argument's
		// reference.
		this.channelList = new QAsnRPREchoChannelParaList(arg.channelList);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		// The number returned here is handed to finishedBy after channelList, so that all four
		// fields are bracketed as one sequence.
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(BigInteger.valueOf(this.neID)); /* neID */

		enc.serializeInteger(BigInteger.valueOf(this.slotID)); /* slotID */

		enc.serializeInteger(BigInteger.valueOf(this.portID)); /* portID */

		this.channelList.serialize(enc); /* channelList */
		
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		BigInteger bi;
		bi = dec.deserializeInteger();
		if(null != bi)
		{
			// BigInteger.intValue keeps only the low 32 bits, so a decoded value outside the int
			// range wraps instead of failing.
			this.neID = bi.intValue();
		}

		bi = dec.deserializeInteger();
		if(null != bi)
		{
			this.slotID = bi.intValue();
		}

		bi = dec.deserializeInteger();
		if(null != bi)
		{
			this.portID = bi.intValue();
		}

		this.channelList.deserialize(dec); /* channelList */
		
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --"); 

		for(int ii = 0;ii < indent + 2;ii++)
		{
			os.print(' ');
		}
		os.print("neID = "); /* neID */
		os.print(this.neID);
		os.println(',');

		for(int ii = 0;ii < indent + 2;ii++)
		{
			os.print(' ');
		}
		os.print("slotID = "); /* slotID */
		os.print(this.slotID);
		os.println(',');

		for(int ii = 0;ii < indent + 2;ii++)
		{
			os.print(' ');
		}
		os.print("portID = "); /* portID */
		os.print(this.portID);
		os.println(',');

		for(int ii = 0;ii < indent + 2;ii++)
		{
			os.print(' ');
		}
		os.print("channelList = "); /* channelList */
		// The nested print gets indent + 2, so its closing brace lines up with the "channelList =
		// " label.
		this.channelList.print(os, indent + 2);
		os.println();

		for(int ii = 0;ii < indent;ii++)
		{
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os)
	{
		this.print(os, 0);
	}

	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}

/*
 * Describes a link parameter request of five integers plus a nested link, and encodes, decodes and
 * prints it. serialize emits userID, neID, slotID, portID and ringlet as integers, then lets link
 * encode itself, all framed by one sequence. deserialize consumes the same order and ends on the
 * same sequence number. toString reuses print with indent 0.
 */
package com.huawei.network.qasn.m_q_iprpr;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSetRPRLinkParaReq implements FStruct
{
	public int userID = -1;
	public int neID = -1;
	public int slotID = -1;
	public int portID = -1;
	public int ringlet = -1;
	/**
	 * link is created up front because serialize, deserialize, print and the copy constructor all
	 * call into it without a null check. Assigning null to it makes those calls throw
	 * NullPointerException.
	 */
	public QAsnRPRLink link = new QAsnRPRLink();
	
	public QAsnSetRPRLinkParaReq()
	{
	}
	
	public QAsnSetRPRLinkParaReq(QAsnSetRPRLinkParaReq arg)
	{
		this.userID = arg.userID;
		this.neID = arg.neID;
		this.slotID = arg.slotID;
		this.portID = arg.portID;
		this.ringlet = arg.ringlet;
		// link is copied through its own copy constructor, while the five ints are copied as plain
		// values.
		this.link = new QAsnRPRLink(arg.link);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(BigInteger.valueOf(this.userID)); /* userID */

		enc.serializeInteger(BigInteger.valueOf(this.neID)); /* neID */

		enc.serializeInteger(BigInteger.valueOf(this.slotID)); /* slotID */

		enc.serializeInteger(BigInteger.valueOf(this.portID)); /* portID */

		enc.serializeInteger(BigInteger.valueOf(this.ringlet)); /* ringlet */

		this.link.serialize(enc); /* link */
		
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		// The sequence number taken here is paired with finishedBy below, which runs only after
		// link has read its part.
		int seq_nr = dec.deserializeSequence();

		BigInteger bi;
		bi = dec.deserializeInteger();
		if(null != bi)
		{
			this.userID = bi.intValue();
		}

		bi = dec.deserializeInteger();
		if(null != bi)
		{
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

		bi = dec.deserializeInteger();
		if(null != bi)
		{
			// If the decoded ringlet were 2^32 + 1, intValue would yield 1, since only the low 32
			// bits survive.
			this.ringlet = bi.intValue();
		}

		this.link.deserialize(dec); /* link */
		
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --"); 

		for(int ii = 0;ii < indent + 2;ii++)
		{
			os.print(' ');
		}
		os.print("userID = "); /* userID */
		os.print(this.userID);
		os.println(',');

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
		os.print("ringlet = "); /* ringlet */
		os.print(this.ringlet);
		os.println(',');

		for(int ii = 0;ii < indent + 2;ii++)
		{
			os.print(' ');
		}
		os.print("link = "); /* link */
		// link prints its own braces. This method then adds a newline without a comma, because
		// link is the last field.
		this.link.print(os, indent + 2);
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

/*
 * Models a node bind request of six integers: userID, neID, slotID, portID, eastVctrunkID and
 * westVctrunkID. serialize writes them in declaration order inside one sequence. deserialize reads
 * them in that order and overwrites only those that the decoder returns as non-null. print lays
 * the values out as an indented block, and toString returns that block as a string.
 */
package com.huawei.network.qasn.m_q_iprpr;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSetRPRNodeBindReq implements FStruct
{
	public int userID = -1;
	public int neID = -1;
	public int slotID = -1;
	public int portID = -1;
	public int eastVctrunkID = -1;
	/**
	 * Like the other fields, this stays at -1 unless it is assigned or decoded.
	 */
	public int westVctrunkID = -1;
	
	public QAsnSetRPRNodeBindReq()
	{
	}
	
	public QAsnSetRPRNodeBindReq(QAsnSetRPRNodeBindReq arg)
	{
		this.userID = arg.userID;
		this.neID = arg.neID;
		this.slotID = arg.slotID;
		this.portID = arg.portID;
		this.eastVctrunkID = arg.eastVctrunkID;
		this.westVctrunkID = arg.westVctrunkID;
	}

	public void serialize(Encoder enc) throws FStruException
	{
		// The sequence handle from here is consumed by finishedBy once the sixth integer is
		// written.
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(BigInteger.valueOf(this.userID)); /* userID */

		enc.serializeInteger(BigInteger.valueOf(this.neID)); /* neID */

		enc.serializeInteger(BigInteger.valueOf(this.slotID)); /* slotID */

		enc.serializeInteger(BigInteger.valueOf(this.portID)); /* portID */

		// east is written before west, and deserialize reads them in the same order. Swapping one
		// line without the other would exchange the two values between sender and receiver.
		enc.serializeInteger(BigInteger.valueOf(this.eastVctrunkID)); /* eastVctrunkID */

		enc.serializeInteger(BigInteger.valueOf(this.westVctrunkID)); /* westVctrunkID */
		
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		// Reading must start with deserializeSequence so that the six integers are taken from
		// inside this request's sequence.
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
			this.eastVctrunkID = bi.intValue();
		}

		bi = dec.deserializeInteger();
		if(null != bi)
		{
			// intValue keeps the low 32 bits, so an out-of-range value wraps instead of raising an
			// error.
			this.westVctrunkID = bi.intValue();
		}
		
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		// With indent 4, each field line gets 6 leading spaces and the closing brace gets 4. The
		// opening brace follows whatever the caller already printed on the line.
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
		os.print("eastVctrunkID = "); /* eastVctrunkID */
		os.print(this.eastVctrunkID);
		os.println(',');

		for(int ii = 0;ii < indent + 2;ii++)
		{
			os.print(' ');
		}
		os.print("westVctrunkID = "); /* westVctrunkID */
		os.print(this.westVctrunkID);
		// westVctrunkID is the last field, so it ends with a plain newline instead of a comma.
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

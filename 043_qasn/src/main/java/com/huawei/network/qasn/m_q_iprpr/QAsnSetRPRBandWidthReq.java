/*
 * Carries eight integer fields for a bandwidth request, each defaulting to -1, and moves them
 * through an encoded sequence and an indented text dump. serialize and deserialize both walk
 * userID, neID, slotID, portID, ringlet, priType, usedBand and isToNM in one fixed order. Adding
 * or reordering a field therefore means editing both methods the same way, or decoded values land
 * in the wrong fields. print writes one line per field, and toString routes that output into a
 * string.
 */
package com.huawei.network.qasn.m_q_iprpr;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSetRPRBandWidthReq implements FStruct
{
	/**
	 * -1 is the starting value, and deserialize leaves it in place for any integer the decoder
	 * returns as null.
	 */
	public int userID = -1;
	public int neID = -1;
	public int slotID = -1;
	public int portID = -1;
	public int ringlet = -1;
	public int priType = -1;
	public int usedBand = -1;
	public int isToNM = -1;
	
	public QAsnSetRPRBandWidthReq()
	{
	}
	
	/**
	 * All fields are ints, so copying them one by one gives an object that shares no state with
	 * the argument.
	 */
	public QAsnSetRPRBandWidthReq(QAsnSetRPRBandWidthReq arg)
	{
		this.userID = arg.userID;
		this.neID = arg.neID;
		this.slotID = arg.slotID;
		this.portID = arg.portID;
		this.ringlet = arg.ringlet;
		this.priType = arg.priType;
		this.usedBand = arg.usedBand;
		this.isToNM = arg.isToNM;
	}

	public void serialize(Encoder enc) throws FStruException
	{
		// The handle returned here is passed to finishedBy only after the last of the eight
		// integers is written.
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(BigInteger.valueOf(this.userID)); /* userID */

		enc.serializeInteger(BigInteger.valueOf(this.neID)); /* neID */

		enc.serializeInteger(BigInteger.valueOf(this.slotID)); /* slotID */

		enc.serializeInteger(BigInteger.valueOf(this.portID)); /* portID */

		enc.serializeInteger(BigInteger.valueOf(this.ringlet)); /* ringlet */

		enc.serializeInteger(BigInteger.valueOf(this.priType)); /* priType */

		enc.serializeInteger(BigInteger.valueOf(this.usedBand)); /* usedBand */

		enc.serializeInteger(BigInteger.valueOf(this.isToNM)); /* isToNM */

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		BigInteger bi;
		bi = dec.deserializeInteger();
		// A null result is skipped rather than stored. For example, if neID was 7 from an earlier
		// assignment and the decoder now yields null for it, neID stays 7.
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
			this.ringlet = bi.intValue();
		}

		bi = dec.deserializeInteger();
		if(null != bi)
		{
			this.priType = bi.intValue();
		}

		bi = dec.deserializeInteger();
		if(null != bi)
		{
			this.usedBand = bi.intValue();
		}

		bi = dec.deserializeInteger();
		if(null != bi)
		{
			this.isToNM = bi.intValue();
		}

		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		// The opening brace goes on the caller's current line, each field is indented indent + 2
		// spaces, and the closing brace sits at indent with no trailing newline. With indent 0,
		// the fields start at column 2 and the brace at column 0.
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
		os.print("priType = "); /* priType */
		os.print(this.priType);
		os.println(',');

		for(int ii = 0;ii < indent + 2;ii++)
		{
			os.print(' ');
		}
		os.print("usedBand = "); /* usedBand */
		os.print(this.usedBand);
		os.println(',');

		for(int ii = 0;ii < indent + 2;ii++)
		{
			os.print(' ');
		}
		os.print("isToNM = "); /* isToNM */
		os.print(this.isToNM);
		// isToNM is the last field, so its line ends with a bare newline instead of a comma.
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
		// ByteArrayOutputStream.toString decodes the bytes with the platform default charset.
		return baos.toString();
	}
}

/*
 * Links an integer cID and a raw byte string uID to a QAsnSNCUIDList, encoded inside one sequence
 * in that order and decoded in the same order. The default constructor sets cID to -1 and creates
 * the list, but leaves uID null until it is assigned or decoded. print renders uID through
 * FStruFormat.convertToString.
 */
package com.huawei.network.qasn.m_q_sdh_snc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSNCAndAsonSNCLink implements FStruct
{
	public int cID;
	public byte[] uID;
	public QAsnSNCUIDList uniqueIDs;

	public QAsnSNCAndAsonSNCLink()
	{
		super();
		this.cID = -1;
		this.uniqueIDs = new QAsnSNCUIDList();
	}

	public QAsnSNCAndAsonSNCLink(QAsnSNCAndAsonSNCLink other)
	{
		this.cID = other.cID;
		// The bytes are copied into a new array of the same length, so later changes to either
		// array do not affect the other.
		this.uID = new byte[other.uID.length];
		System.arraycopy(other.uID, 0, this.uID, 0, other.uID.length);
		this.uniqueIDs = new QAsnSNCUIDList(other.uniqueIDs);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		final int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(this.cID));
		enc.serializeOctetString(this.uID);
		this.uniqueIDs.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		final int seq_nr = dec.deserializeSequence();
		final BigInteger bi = dec.deserializeInteger();
		if (null != bi)
		{
			this.cID = bi.intValue();
		}
		// uID is replaced by the array the decoder returns, while uniqueIDs is decoded into the
		// existing list object.
		this.uID = dec.deserializeOctetString();
		this.uniqueIDs.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii)
		{ os.print(' ');}
		os.print("cID = ");
		os.print(this.cID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
		{ os.print(' ');}
		os.print("uID = ");
		os.print(FStruFormat.convertToString(this.uID));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
		{ os.print(' ');}
		os.print("uniqueIDs = ");
		this.uniqueIDs.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ++ii)
		{ os.print(' ');}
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

/*
 * Carries a switch-state request: a user ID, a list of TTP indexes and the swichActive integer,
 * encoded inside one sequence in that order and decoded in the same order. Both integers default
 * to -1 and keep their current value when the decoder returns null for them. deserialize fills the
 * list created by the constructor rather than replacing it.
 */
package com.huawei.network.qasn.m_q_sdh_snc;

import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndexList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSDHSetSNCSwitchStateReq implements FStruct
{

	public int userID;
	public QAsnTTPIndexList ttplist;
	public int swichActive;

	public QAsnSDHSetSNCSwitchStateReq()
	{
		super();
		this.userID = -1;
		this.ttplist = new QAsnTTPIndexList();
		this.swichActive = -1;
	}

	public QAsnSDHSetSNCSwitchStateReq(QAsnSDHSetSNCSwitchStateReq other)
	{
		this.userID = other.userID;
		// The list is copied through its own copy constructor, while the two ints are copied by
		// value.
		this.ttplist = new QAsnTTPIndexList(other.ttplist);
		this.swichActive = other.swichActive;
	}

	public void serialize(Encoder enc) throws FStruException
	{
		final int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(this.userID));
		this.ttplist.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(this.swichActive));
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		final int seq_nr = dec.deserializeSequence();
		final BigInteger bi = dec.deserializeInteger();
		if (null != bi)
		{
			this.userID = bi.intValue();
		}
		this.ttplist.deserialize(dec);
		// Each integer is read with its own null check; intValue keeps the low 32 bits, so 2^32 +
		// 1 decodes as 1.
		final BigInteger swichActiveValue = dec.deserializeInteger();
		if (null != swichActiveValue)
		{
			this.swichActive = swichActiveValue.intValue();
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii)
		{ os.print(' ');}
		os.print("userID = ");
		os.print(this.userID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
		{ os.print(' ');}
		os.print("ttplist = ");
		this.ttplist.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
		{ os.print(' ');}
		os.print("swichActive = ");
		os.print(this.swichActive);
		// swichActive is the last field, so its line ends without a comma.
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

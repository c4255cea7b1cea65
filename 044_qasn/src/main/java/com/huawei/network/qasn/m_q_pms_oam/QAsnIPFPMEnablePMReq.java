/*
 * Holds a request made of a user ID, an iScenes integer and a list of enable items, and converts
 * it to and from the Encoder/Decoder stream as one sequence. serialize and deserialize must visit
 * the fields in the same order: userID, then iScenes, then the list, which hands each item to
 * QAsnIPFPMEnableReqItem. print, print(os) and toString all produce the same indented text.
 */
package com.huawei.network.qasn.m_q_pms_oam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** struct QAsnIPFPMEnablePMReq */
public class QAsnIPFPMEnablePMReq implements FStruct
{
	/** userID */
	public int							userID			= -1;
	/** iScenes */
	public BigInteger					iScenes;
	/** enableReqItemLst */
	public QAsnIPFPMEnableReqItemLst	enableReqItemLst	= new QAsnIPFPMEnableReqItemLst();

	/** creates new QAsnIPFPMEnablePMReq */
	public QAsnIPFPMEnablePMReq()
	{
	}

	/** Copy constructor. */
	public QAsnIPFPMEnablePMReq(QAsnIPFPMEnablePMReq arg)
	{
		userID = arg.userID;
		iScenes = arg.iScenes;
		// A new list object is built, but the list's copy constructor adds the same item objects,
		// so the items are shared with arg; iScenes is an immutable BigInteger and is shared by
		// reference.
		enableReqItemLst = new QAsnIPFPMEnableReqItemLst(arg.enableReqItemLst);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		// The token returned by serializeSequence is handed back to finishedBy so that the three
		// members are framed as one sequence.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		enc.serializeInteger(iScenes);
		enableReqItemLst.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		BigInteger bi;
		int seq_nr = dec.deserializeSequence();
		bi = dec.deserializeInteger();
		if (null != bi)
		{
			// A null decoded integer leaves userID at its current value (-1 on a new object). A
			// value beyond int range keeps only its low 32 bits, so 2^32+5 becomes 5.
			userID = bi.intValue();
		}
		iScenes = dec.deserializeInteger();
		// The list appends decoded items without clearing, so deserializing into a reused object
		// adds to the items it already holds.
		enableReqItemLst.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("iScenes = ");
		os.print(iScenes.toString());
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("enableReqItemLst = ");
		enableReqItemLst.print(os, indent + 2);
		os.println();
		for (ii = 0; ii < indent; ii++)
		{
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}

	public String toString()
	{
		// Output from print is captured in memory and decoded with the platform default charset.
		// It has no trailing newline, because print ends with '}'.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}

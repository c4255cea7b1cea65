/*
 * Holds a request made of a batch flag, a resource identifier and an neID, and converts it to and
 * from the Encoder/Decoder stream or a readable text form. serialize and deserialize handle the
 * three fields in the order of the ASN.1 block. They sit between a sequence start and a finishedBy
 * call that gets back the number the start returned. resID handles its own encoding, decoding and
 * printing, and both serialize and deserialize call it at the same point in the sequence.
 */
package com.huawei.network.qasn.m_q_ip_bras;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/*
QAsnBrasQueryIPPoolStandInfoReq ::= SEQUENCE 
{ 
    bBatch          BOOLEAN,                    
    resID           QAsnResourceIdentifier, 
    neID            INTEGER 
} 
*/ 
 
public class QAsnBrasQueryIPPoolStandInfoReq implements FStruct
{
	public boolean bBatch;
	public QAsnResourceIdentifier resID = new QAsnResourceIdentifier();
	/**
	 * Keeps its current value, -1 on a fresh object, when the decoder returns null for the
	 * integer.
	 */
	public int neID = -1; /*Integer*/

	public QAsnBrasQueryIPPoolStandInfoReq()
	{
	}

	public QAsnBrasQueryIPPoolStandInfoReq(QAsnBrasQueryIPPoolStandInfoReq arg)
	{
	    bBatch = arg.bBatch;
		// A new resID object is built from arg's, so the copy does not hold the same resID
		// reference as arg.
		resID = new QAsnResourceIdentifier(arg.resID); 
		neID = arg.neID; 
	}

	public void serialize(Encoder enc)
			throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		enc.serializeBoolean(bBatch);
		resID.serialize(enc);
		// Widening to BigInteger is exact, so a negative neID such as the default -1 is written as
		// -1.
		enc.serializeInteger(BigInteger.valueOf(neID));
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
			throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		bBatch = dec.deserializeBoolean();
		resID.deserialize(dec);
		BigInteger bi = dec.deserializeInteger();
		if (null != bi) 
		{
			// BigInteger.intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5)
			// becomes 5.
			neID = bi.intValue(); 
		}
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

		os.print("bBatch = ");
		os.print(bBatch); 
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}

		os.print("resID = ");
		// The nested object gets indent + 2, the same indentation as this object's field lines,
		// and the comma after its output separates it from the neID line.
		resID.print(os, indent + 2); 
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}

		os.print("neID = ");
		os.print(neID);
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
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}

/*
 * Holds a resource identifier and an neID and converts them to and from the Encoder/Decoder stream
 * and a readable text block. Both fields are handled in the same order in serialize, deserialize
 * and print, with resID delegating to its own methods. The number returned when the sequence
 * starts must be passed to finishedBy after the last field.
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
QAsnDeleteBrasIPPoolStandInfoReq ::= SEQUENCE 
{ 
    resID                       QAsnResourceIdentifier, 
    neID                        INTEGER 
} 
*/ 
 
public class QAsnDeleteBrasIPPoolStandInfoReq implements FStruct
{
	public QAsnResourceIdentifier resID = new QAsnResourceIdentifier();
	/**
	 * Stays at its current value, -1 on a fresh object, if deserialize gets a null integer back.
	 */
	public int neID = -1; /*Integer*/

	public QAsnDeleteBrasIPPoolStandInfoReq()
	{
	}

	public QAsnDeleteBrasIPPoolStandInfoReq(QAsnDeleteBrasIPPoolStandInfoReq arg)
	{
		resID = new QAsnResourceIdentifier(arg.resID); 
		neID = arg.neID; 
	}

	public void serialize(Encoder enc)
			throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		// resID comes first, as in the ASN.1 block; swapping it with neID would make deserialize
		// read the elements in the wrong order.
		resID.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(neID));
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
			throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		resID.deserialize(dec);
		BigInteger bi = dec.deserializeInteger();
		if (null != bi) 
		{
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

		os.print("resID = ");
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

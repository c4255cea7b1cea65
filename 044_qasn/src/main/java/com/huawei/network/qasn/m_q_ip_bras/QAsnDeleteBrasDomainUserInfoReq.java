/*
 * Carries a resource identifier and an neID, encoding them in that order inside one sequence and
 * decoding them back the same way. The sequence number from the start call is returned to
 * finishedBy once both fields are done. print lays out each field at indent + 2 and the closing
 * brace at indent, so nested output lines up under its parent.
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
QAsnDeleteBrasDomainUserInfoReq ::= SEQUENCE 
{ 
    resID                       QAsnResourceIdentifier, 
    neID                        INTEGER 
} 
*/ 
 
public class QAsnDeleteBrasDomainUserInfoReq implements FStruct
{
	public QAsnResourceIdentifier resID = new QAsnResourceIdentifier();
	/**
	 * Keeps its current value, -1 by default, when the decoder returns null for the integer.
	 */
	public int neID = -1; /*Integer*/

	public QAsnDeleteBrasDomainUserInfoReq()
	{
	}

	public QAsnDeleteBrasDomainUserInfoReq(QAsnDeleteBrasDomainUserInfoReq arg)
	{
		resID = new QAsnResourceIdentifier(arg.resID); 
		neID = arg.neID; 
	}

	public void serialize(Encoder enc)
			throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		resID.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(neID));
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
			throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		// resID is decoded into the object created at construction, so it is never null here; it
		// is read before neID to match the order serialize writes.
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

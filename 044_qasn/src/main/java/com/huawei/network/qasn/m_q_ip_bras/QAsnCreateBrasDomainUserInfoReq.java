/*
 * Pairs a domain user info object with an neID and moves them through the Encoder/Decoder stream
 * and a text dump. The nested info object encodes, decodes and prints itself inside this object's
 * sequence, ahead of neID. serialize, deserialize and print all keep that order, so the decoder
 * reads the elements back in the order serialize wrote them.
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
QAsnCreateBrasDomainUserInfoReq ::= SEQUENCE 
{ 
    domainUserInfo              QAsnBrasDomainUserInfo, 
    neID                        INTEGER 
} 
*/ 
 
public class QAsnCreateBrasDomainUserInfoReq implements FStruct
{
	public QAsnBrasDomainUserInfo domainUserInfo = new QAsnBrasDomainUserInfo();
	/**
	 * Keeps its current value, -1 by default, when deserialize gets null back for the integer.
	 */
	public int neID = -1; /*Integer*/

	public QAsnCreateBrasDomainUserInfoReq()
	{
	}

	public QAsnCreateBrasDomainUserInfoReq(QAsnCreateBrasDomainUserInfoReq arg)
	{
		// A new nested object is built from arg's, so the copy does not hold the same
		// domainUserInfo reference.
		domainUserInfo = new QAsnBrasDomainUserInfo(arg.domainUserInfo); 
		neID = arg.neID; 
	}

	public void serialize(Encoder enc)
			throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		domainUserInfo.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(neID));
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
			throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		domainUserInfo.deserialize(dec);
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

		os.print("domainUserInfo = ");
		// The nested object is printed at indent + 2, matching this object's field lines, and the
		// comma printed after it separates it from the neID line.
		domainUserInfo.print(os, indent + 2); 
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

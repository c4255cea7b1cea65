/*
 * Carries userID, a domain ID kept as a BigInteger of any size, and a list of integer levels, and
 * encodes them as one sequence in that fixed order. deserialize fills the same fields in the same
 * order and reuses the levelList object made by the constructor. print puts each field on its own
 * line, two spaces deeper than the braces, and toString wraps print in an in-memory stream.
 */
package com.huawei.network.qasn.qnmlasonwdm;

import com.huawei.network.qasn.m_q_common.QAsnIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QASN
 */

@SuppressWarnings("unused")
public class QAsonOtnGetAllLspReq implements FStruct {
	public int userID;
	public BigInteger asonDomainID;
	public QAsnIntList levelList;
	
	public	QAsonOtnGetAllLspReq()
	{
		userID = -1;
		levelList = new QAsnIntList();
	}
	
	public	QAsonOtnGetAllLspReq(QAsonOtnGetAllLspReq arg)
	{
		userID = arg.userID;
		// BigInteger is immutable, so sharing the same domain ID object lets neither request see
		// changes made through the other.
		asonDomainID = arg.asonDomainID;
		levelList = new QAsnIntList(arg.levelList);		
	}
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		enc.serializeInteger(asonDomainID);
		levelList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		BigInteger bi = dec.deserializeInteger();
		if(null != bi)
		{
			userID = bi.intValue();
		}
		// Unlike userID, the domain ID is assigned directly with no null check, so whatever the
		// decoder returns is stored.
		asonDomainID = dec.deserializeInteger();

		levelList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		int		ii;

		os.println("{ -- SEQUENCE --");
		for(ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		
		for(ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("asonDomainID = ");
		os.print(asonDomainID.toString());
		os.println(',');
		
		for(ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("levelList = ");
		levelList.print(os, indent+2);
		os.println();
		
		for(ii = 0; ii < indent; ii++)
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
		ByteArrayOutputStream	baos;
		PrintStream		ps;

		baos = new ByteArrayOutputStream();
		ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return(baos.toString());
	}
}

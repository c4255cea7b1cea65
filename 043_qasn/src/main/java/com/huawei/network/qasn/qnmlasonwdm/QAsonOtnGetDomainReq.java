/*
 * Request with userID, a boolean isWhole flag and a list of NE IDs, written as a sequence of
 * integer, boolean and list and read back in that exact order. Both directions go through the
 * Encoder or Decoder the caller passes in, and no state is kept between calls apart from the
 * public fields. The copy constructor builds the copy's list through the list type's own copy
 * constructor.
 */
package com.huawei.network.qasn.qnmlasonwdm;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@SuppressWarnings("unused")
public class QAsonOtnGetDomainReq implements FStruct {
	public int userID;
	public boolean isWhole;
	public QAsnNEIDList neList;
	
	public	QAsonOtnGetDomainReq()
	{
		// isWhole is left at false by Java's default; only userID gets the -1 marker.
		userID = -1;
		
		neList = new QAsnNEIDList();
	}
	
	public	QAsonOtnGetDomainReq(QAsonOtnGetDomainReq arg)
	{
		userID = arg.userID;
		isWhole = arg.isWhole;
		neList = new QAsnNEIDList(arg.neList);		
	}
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		enc.serializeBoolean(isWhole);
		neList.serialize(enc);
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
		// A boolean has no null case here, so isWhole is always overwritten, while userID keeps
		// its old value when its integer reads as null.
		isWhole = dec.deserializeBoolean();

		neList.deserialize(dec);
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
		os.print("isWhole = ");
		os.print(isWhole);
		os.println(',');
		
		for(ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("neList = ");
		neList.print(os, indent+2);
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

/*
 * Request with userID, a routeType integer and a list of LSP IDs, encoded as a three-member
 * sequence in that order and decoded in the same order. routeType is kept as a BigInteger, so it
 * goes through encoding and decoding without narrowing, while userID is converted from and to int.
 * print and toString produce an indented text form of all three fields.
 */
package com.huawei.network.qasn.qnmlasonwdm;

import com.huawei.network.qasn.qnmlasoncommon.QAsonOtnLspIDList;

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
public class QAsonOtnGetLspRouteReq implements FStruct {
	public int userID;
	public BigInteger routeType;
	public QAsonOtnLspIDList lspList;
	
	public	QAsonOtnGetLspRouteReq()
	{
		// routeType starts as null here; only userID and lspList get defaults.
		userID = -1;
		
		lspList = new QAsonOtnLspIDList();
	}
	
	public	QAsonOtnGetLspRouteReq(QAsonOtnGetLspRouteReq arg)
	{
		userID = arg.userID;
		routeType = arg.routeType;
		lspList = new QAsonOtnLspIDList(arg.lspList);		
	}
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		enc.serializeInteger(routeType);
		lspList.serialize(enc);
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
		routeType = dec.deserializeInteger();
		lspList.deserialize(dec);
		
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
		// With indent 0 the output starts "{ -- SEQUENCE --", then "  userID = 7," and "
		// routeType = 3," each on its own line.
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		
		for(ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("routeType = ");
		os.print(routeType.toString());
		os.println(',');

		for(ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("lspList = ");
		lspList.print(os, indent+2);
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

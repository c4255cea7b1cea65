/*
 * Request of a userID and a list of TP entries named portList, encoded as one sequence whose two
 * members are the integer and then the list's own encoding. deserialize reads the integer, then
 * lets portList decode itself from the same Decoder, and closes the sequence with the number
 * returned when it was opened. print and toString give an indented text form.
 */
package com.huawei.network.qasn.qnmlasonwdm;

import com.huawei.network.qasn.qnmlasoncommon.QAsonOtnTPList;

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
public class QAsonOtnGetLspByPortReq implements FStruct {
	public int userID;
	public QAsonOtnTPList portList;
	
	public	QAsonOtnGetLspByPortReq()
	{
		userID = -1;
		
		portList = new QAsonOtnTPList();
	}
	
	public	QAsonOtnGetLspByPortReq(QAsonOtnGetLspByPortReq arg)
	{
		userID = arg.userID;
		// arg must be non-null, or these field reads throw NullPointerException.
		portList = new QAsonOtnTPList(arg.portList);		
	}
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		portList.serialize(enc);
		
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
		portList.deserialize(dec);
		
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		int		ii;

		os.println("{ -- SEQUENCE --");
		// For indent 2, each field line gets 4 spaces and the closing brace gets 2, so nested
		// members sit two columns inside their parent.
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
		os.print("portList = ");
		portList.print(os, indent+2);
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

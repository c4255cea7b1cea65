/*
 * Holds a request made of an integer userID and a list of LSP IDs, and converts it to and from an
 * encoded sequence through the given Encoder and Decoder. serialize writes userID and then the
 * list inside one sequence, and deserialize must read them back in that same order. print and
 * toString render the same two fields as indented text.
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
public class QAsonOtnGetAlarmCountReq implements FStruct {
	public int userID;
	public QAsonOtnLspIDList lspList;
	
	public	QAsonOtnGetAlarmCountReq()
	{
		// -1 marks an unset user, and it stays if the decoded integer comes back null.
		userID = -1;
		
		lspList = new QAsonOtnLspIDList();
	}
	
	public	QAsonOtnGetAlarmCountReq(QAsonOtnGetAlarmCountReq arg)
	{
		userID = arg.userID;
		lspList = new QAsonOtnLspIDList(arg.lspList);
	}
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		lspList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		BigInteger bi = dec.deserializeInteger();
		if(null != bi)
		{
			// intValue keeps only the low 32 bits, so a decoded 4294967301 becomes 5.
			userID = bi.intValue();
		}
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
		os.print("userID = ");
		os.print(userID);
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

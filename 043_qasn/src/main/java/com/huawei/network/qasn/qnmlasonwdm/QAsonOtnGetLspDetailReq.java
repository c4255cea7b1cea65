/*
 * Request holding a userID and a list of LSP IDs, encoded as a sequence with the integer first and
 * the list second. The seq_nr returned when a sequence opens is handed back to finishedBy to close
 * that same sequence, in both serialize and deserialize. The text form comes from print, which
 * toString reuses.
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
public class QAsonOtnGetLspDetailReq implements FStruct {
	public int userID;
	public QAsonOtnLspIDList lspList;
	
	public	QAsonOtnGetLspDetailReq()
	{
		userID = -1;
		
		lspList = new QAsonOtnLspIDList();
	}
	
	public	QAsonOtnGetLspDetailReq(QAsonOtnGetLspDetailReq arg)
	{
		userID = arg.userID;
		lspList = new QAsonOtnLspIDList(arg.lspList);		
	}
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		// The list is encoded by its own serialize before finishedBy, so it is nested inside this
		// sequence rather than following it.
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
		// The nested print leaves the cursor after its closing brace, so this println ends that
		// line before the parent's brace is indented.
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

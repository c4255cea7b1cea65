/*
 * Carries two byte arrays, a commit payload and a commit type. It writes them as two octet strings
 * inside one sequence, reads them back in the same order, and prints them as text through
 * FStruFormat.convertToString. The copy constructor allocates fresh arrays, so later changes to
 * the copy's array contents leave arg untouched.
 */
package com.huawei.network.qasn.m_q_ip_bras;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/*
QAsnCommitJsonConfigReq ::= SEQUENCE 
{ 
    strCommitJson   OCTET STRING,      
    strCommitType   OCTET STRING
} 
*/ 
 
public class QAsnCommitJsonConfigReq implements FStruct
{
	public byte strCommitJson[];
	public byte strCommitType[];

	public QAsnCommitJsonConfigReq()
	{
	}

	public QAsnCommitJsonConfigReq(QAsnCommitJsonConfigReq arg)
	{
		// Both arrays of arg must be non-null, because their lengths are read directly; an empty
		// array copies as an empty array.
		strCommitJson = new byte[arg.strCommitJson.length];
		System.arraycopy(arg.strCommitJson, 0, strCommitJson, 0, arg.strCommitJson.length);
		
	    strCommitType = new byte[arg.strCommitType.length];
	    System.arraycopy(arg.strCommitType, 0, strCommitType, 0, arg.strCommitType.length);
	}

	public void serialize(Encoder enc)
			throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		enc.serializeOctetString(strCommitJson);
		enc.serializeOctetString(strCommitType);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
			throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		// Both fields are replaced with the arrays the decoder returns, so any arrays held before
		// the call are dropped.
		strCommitJson = dec.deserializeOctetString();
		strCommitType = dec.deserializeOctetString();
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

		os.print("strCommitJson = ");
		os.print(FStruFormat.convertToString(strCommitJson));
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}

		os.print("strCommitType = ");
		os.print(FStruFormat.convertToString(strCommitType));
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
		// Renders through print into an in-memory stream and decodes it with the platform default
		// charset; the text has no trailing newline, because print ends on the closing brace.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}

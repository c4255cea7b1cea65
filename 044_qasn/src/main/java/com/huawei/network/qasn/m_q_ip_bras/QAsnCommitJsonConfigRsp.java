/*
 * Wraps one byte array holding a result payload. It is written and read as a single octet string
 * inside a sequence whose start number must be passed back to finishedBy, and it is printed as
 * text via FStruFormat.convertToString.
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
QAsnCommitJsonConfigRsp ::= SEQUENCE 
{ 
    strResultJson   OCTET STRING    
} 
*/ 
 
public class QAsnCommitJsonConfigRsp implements FStruct
{
	public byte strResultJson[];

	public QAsnCommitJsonConfigRsp()
	{
	}

	public QAsnCommitJsonConfigRsp(QAsnCommitJsonConfigRsp arg)
	{
		// arg.strResultJson must be non-null; a fresh array of the same length is filled, so the
		// two objects never share storage.
		strResultJson = new byte[arg.strResultJson.length];
		System.arraycopy(arg.strResultJson, 0, strResultJson, 0, arg.strResultJson.length);
	}

	public void serialize(Encoder enc)
			throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		enc.serializeOctetString(strResultJson);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
			throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		strResultJson = dec.deserializeOctetString();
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

		os.print("strResultJson = ");
		os.print(FStruFormat.convertToString(strResultJson));
		// println ends the only field line, and the closing brace then sits at indent, one level
		// out from the field.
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

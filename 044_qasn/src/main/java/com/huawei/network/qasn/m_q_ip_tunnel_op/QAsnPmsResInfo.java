/*
 * Groups a byte-string name with a resource key and error information into one encoded sequence.
 * The name is written as an octet string, and the two nested objects encode themselves between the
 * sequence start and finishedBy. deserialize reads the fields in the same order, replacing the
 * name array but filling the nested objects in place.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnPmsResInfo
	implements FStruct
{

	/**
	 * strResName is left null here. deserialize assigns it, otherwise the caller must set it.
	 */
	public QAsnPmsResInfo()
	{
		resKey = new QAsnUniResID();
		oErrReturn = new QAsnErrInfo();
	}

	/**
	 * arg.strResName must be non-null because its length is read. The bytes go into a fresh array,
	 * so later changes to arg's array do not reach the copy.
	 */
	public QAsnPmsResInfo(QAsnPmsResInfo arg)
	{
		strResName = new byte[arg.strResName.length];
		System.arraycopy(arg.strResName, 0, strResName, 0, arg.strResName.length);
		resKey = new QAsnUniResID(arg.resKey);
		oErrReturn = new QAsnErrInfo(arg.oErrReturn);
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		// The order of name, then key, then error info must match deserialize.
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(strResName);
		resKey.serialize(enc);
		oErrReturn.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		// The name reference is replaced by the decoder's array, while resKey and oErrReturn reuse
		// the objects made by the constructor.
		strResName = dec.deserializeOctetString();
		resKey.deserialize(dec);
		oErrReturn.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("strResName = ");
		// The raw bytes are turned into printable text by FStruFormat.convertToString.
		os.print(FStruFormat.convertToString(strResName));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("resKey = ");
		resKey.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("oErrReturn = ");
		oErrReturn.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ii++)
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

	public byte strResName[];
	public QAsnUniResID resKey;
	public QAsnErrInfo oErrReturn;
}

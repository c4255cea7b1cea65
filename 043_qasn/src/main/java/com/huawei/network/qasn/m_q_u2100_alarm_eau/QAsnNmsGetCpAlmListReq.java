/*
 * Holds a request made of a user ID and a QAsnAlmNeCpTypePairList, and turns it into an encoded
 * SEQUENCE and back through fstru. The integer is always written and read before the list, and
 * that order must match on both sides. print renders the fields with indentation, the list nested
 * two spaces deeper, and toString captures that rendering.
 */
package com.huawei.network.qasn.m_q_u2100_alarm_eau;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNmsGetCpAlmListReq implements FStruct
{
	public int userID;
	public QAsnAlmNeCpTypePairList cpTypeList;

	public QAsnNmsGetCpAlmListReq()
	{
		// -1 is the unset marker. It is what stays in place when deserialize reads no integer.
		userID = -1;
		cpTypeList = new QAsnAlmNeCpTypePairList();
	}

	public QAsnNmsGetCpAlmListReq(QAsnNmsGetCpAlmListReq arg)
	{
		userID = arg.userID;
		// The copy gets its own list object through the list's copy constructor.
		cpTypeList = new QAsnAlmNeCpTypePairList(arg.cpTypeList);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		cpTypeList.serialize(enc);
		enc.finishedBy(seq_nr);
	}
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		BigInteger bi = dec.deserializeInteger();
		// intValue truncates to 32 bits: a decoded 2147483648 becomes -2147483648.
		if(null != bi)	userID = bi.intValue();
		cpTypeList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for(int ii = 0; ii < indent + 2; ++ii)	os.print(' ');
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		for(int ii = 0; ii < indent + 2; ++ii)	os.print(' ');
		os.print("cpTypeList = ");
		// The list prints itself at indent + 2, so its closing brace lines up with this request's
		// field names.
		cpTypeList.print(os, indent + 2);
		os.println();
		for(int ii = 0; ii < indent; ++ii)	os.print(' ');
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

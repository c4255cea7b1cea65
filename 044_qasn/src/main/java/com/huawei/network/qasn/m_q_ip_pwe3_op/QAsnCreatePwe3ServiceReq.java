/*
 * Holds a request of an integer userID, an optional poTaskFlag byte string and a nested
 * QAsnPwe3ServiceList. It moves the request to and from an encoder or decoder and into indented
 * text. Fields go out and come back in the same order inside one sequence, whose number links the
 * opening call to finishedBy.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPwe3ServiceList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCreatePwe3ServiceReq implements FStruct
{

	public int userID;

	public byte poTaskFlag[];

	public QAsnPwe3ServiceList serviceList;

	public QAsnCreatePwe3ServiceReq()
	{
		// userID starts at -1 and keeps that value through deserialize when no integer is
		// returned.
		userID = -1;
		poTaskFlag = null;
		serviceList = new QAsnPwe3ServiceList();
	}

	public QAsnCreatePwe3ServiceReq(QAsnCreatePwe3ServiceReq arg)
	{
		userID = arg.userID;
		if (arg.poTaskFlag != null)
		{
			poTaskFlag = new byte[arg.poTaskFlag.length];
			System.arraycopy(arg.poTaskFlag, 0, poTaskFlag, 0, arg.poTaskFlag.length);
		}
		serviceList = new QAsnPwe3ServiceList(arg.serviceList);
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		// seq_nr is handed to finishedBy after the last field, closing this sequence around the
		// nested list's own encoding.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		if (poTaskFlag != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(poTaskFlag);
		}
		serviceList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		BigInteger bi = dec.deserializeInteger();
		if (null != bi)
		
			userID = bi.intValue();

		// poTaskFlag is not reset here, so on a reused object it keeps the flag of an earlier
		// decode when this one has none.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poTaskFlag = dec.deserializeOctetString();
		}
		serviceList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}


	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)os.print(' ');
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		if (poTaskFlag != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)os.print(' ');
			os.print("poTaskFlag = ");
		os.print(FStruFormat.convertToString(poTaskFlag));
		os.println(',');
		}
		for (int ii = 0; ii < indent + 2; ii++)os.print(' ');
		os.print("serviceList = ");
		// The nested list gets indent + 2, the same indent as this sequence's own field lines.
		serviceList.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ii++)os.print(' ');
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

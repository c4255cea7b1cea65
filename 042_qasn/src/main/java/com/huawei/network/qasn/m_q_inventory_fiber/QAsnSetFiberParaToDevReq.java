/*
 * Wraps an int user id and a fiber info list into one SEQUENCE for the fstru codec, with the id
 * first as an INTEGER and the list after it as its own nested encoding. deserialize reads in the
 * same order, fills the existing list object, and leaves userID at -1 when no integer comes back.
 * print and toString give an indented text view, with the list nested two spaces deeper.
 */
package com.huawei.network.qasn.m_q_inventory_fiber;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSetFiberParaToDevReq
	implements FStruct
{
	public int userID = (int) -1;
	public QAsnFiberInfoList fiberInfoList = new QAsnFiberInfoList();

	public QAsnSetFiberParaToDevReq(
		)
	{
	}

	/**
	 * Copy-Constructor
	 * @param  arg sets this value(s) 
	 */
	public QAsnSetFiberParaToDevReq(QAsnSetFiberParaToDevReq arg)
	{
		userID = arg.userID;
		// A new list object is built from arg's list, so adding or removing elements in one
		// request does not change the other.
		fiberInfoList = new QAsnFiberInfoList(arg.fiberInfoList);
	}

	public void serialize(
			Encoder enc
			)
			throws FStruException
			{
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(java.math.BigInteger.valueOf(userID));
		fiberInfoList.serialize(enc);
		enc.finishedBy(seq_nr);
			}

	public void deserialize(
			Decoder dec
			)
			throws FStruException
			{
		int seq_nr = dec.deserializeSequence();

		BigInteger bi = dec.deserializeInteger();
		if ( null != bi )  { userID = bi.intValue(); };
		fiberInfoList.deserialize(dec);
		dec.finishedBy(seq_nr);
			}

	public void print(
			java.io.PrintStream os
			)
	{
		print(os, 0);

	}

	public void print(
			java.io.PrintStream os,
			int indent
			)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent+2; ++ii)
		{
			os.print(' ');
		}
		os.print("userID = ");
		os.print(userID);
		os.println(',');

		for (int ii = 0; ii < indent+2; ++ii)
		{
			os.print(' ');
		}
		os.print("fiberInfoList = ");
		fiberInfoList.print(os,indent+2);
		os.println();

		for (int ii = 0; ii < indent; ++ii)
		{
			os.print(' ');
		}
		os.print('}');
	}

	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream( baos );
		print( ps );
		ps.close();
		return baos.toString();
	}

} /*QAsnSetFiberParaToDevReq*/

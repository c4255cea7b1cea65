/*
 * Pairs an int user id with a list of work-mode entries and moves them through the fstru codec as
 * one SEQUENCE. The id is written first as an INTEGER, and then the list writes its own SEQUENCE
 * OF inside it. deserialize mirrors that order and fills the list object already held in
 * rtnWorkModeInfoList, and print nests the list's text two spaces deeper.
 */
package com.huawei.network.qasn.m_q_inventory_fiber;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnRTNWorkModeChgRpt
	implements FStruct
{
	public int userID = (int) -1;
	public QAsnRTNWorkModeInfoList rtnWorkModeInfoList = new QAsnRTNWorkModeInfoList();

	public QAsnRTNWorkModeChgRpt(
		)
	{
	}

	/**
	 * Copy-Constructor
	 * @param  arg sets this value(s) 
	 */
	public QAsnRTNWorkModeChgRpt(QAsnRTNWorkModeChgRpt arg)
	{
		userID = arg.userID;
		// Goes through the list's copy constructor, which builds a new entry object for each
		// element.
		rtnWorkModeInfoList = new QAsnRTNWorkModeInfoList(arg.rtnWorkModeInfoList);
	}

	public void serialize(
			Encoder enc
			)
			throws FStruException
			{
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(java.math.BigInteger.valueOf(userID));
		rtnWorkModeInfoList.serialize(enc);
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
		// Decoded entries are appended to the list held here, because the field is not replaced or
		// emptied before decoding.
		rtnWorkModeInfoList.deserialize(dec);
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
		os.print("rtnWorkModeInfoList = ");
		rtnWorkModeInfoList.print(os,indent+2);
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

} /*QAsnRTNWorkModeChgRpt*/

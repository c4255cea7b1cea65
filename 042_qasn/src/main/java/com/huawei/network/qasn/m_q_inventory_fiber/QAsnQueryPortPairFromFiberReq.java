/*
 * Carries a list of integers and an int user id, encoded as a SEQUENCE whose first element is the
 * nested list's own encoding, followed by the id as an INTEGER. deserialize reads the fields back
 * in that same order, so any change to the order must be made in both methods. print writes a
 * readable nested form, and toString captures that form as a string.
 */
package com.huawei.network.qasn.m_q_inventory_fiber;

import com.huawei.network.qasn.m_q_common.QAsnIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryPortPairFromFiberReq
	implements FStruct
{
	public QAsnIntList fiberIDList = new QAsnIntList();
	/**
	 * The default -1 stays in place when the decoder returns no integer for this field.
	 */
	public int iUserID = (int) -1;

	public QAsnQueryPortPairFromFiberReq(
		)
	{
	}

	/**
	 * Copy-Constructor
	 * @param  arg sets this value(s) 
	 */
	public QAsnQueryPortPairFromFiberReq(QAsnQueryPortPairFromFiberReq arg)
	{
		// The list is rebuilt through its own copy constructor instead of being shared with arg.
		fiberIDList = new QAsnIntList(arg.fiberIDList);
		iUserID = arg.iUserID;
	}

	public void serialize(
			Encoder enc
			)
			throws FStruException
			{
		int seq_nr = enc.serializeSequence();

		fiberIDList.serialize(enc);
		enc.serializeInteger(java.math.BigInteger.valueOf(iUserID));
		enc.finishedBy(seq_nr);
			}

	public void deserialize(
			Decoder dec
			)
			throws FStruException
			{
		int seq_nr = dec.deserializeSequence();

		fiberIDList.deserialize(dec);
		BigInteger bi = dec.deserializeInteger();
		// intValue keeps only the low 32 bits, so an encoded value of 4294967301 (2^32 + 5) would
		// come out as 5.
		if ( null != bi )  { iUserID = bi.intValue(); };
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
		os.print("fiberIDList = ");
		fiberIDList.print(os,indent+2);
		os.println(',');

		for (int ii = 0; ii < indent+2; ++ii)
		{
			os.print(' ');
		}
		os.print("iUserID = ");
		os.print(iUserID);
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

} /*QAsnQueryPortPairFromFiberReq*/

/*
 * Describes one port and its work mode, stored as a nested port index and an arbitrary-size
 * integer. serialize writes the port index first and then the integer, inside one SEQUENCE, and
 * deserialize reads them back in that order. QAsnRTNWorkModeInfoList builds, encodes and decodes
 * these entries one at a time.
 */
package com.huawei.network.qasn.m_q_inventory_fiber;

import com.huawei.network.qasn.m_q_common.QAsnPortIndex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnRTNWorkModeInfo
	implements FStruct
{
	public QAsnPortIndex portIndex = new QAsnPortIndex();
	/**
	 * Held as a BigInteger, so the value goes to the encoder as is and is not cut to 32 bits the
	 * way the int fields are.
	 */
	public java.math.BigInteger rtnWorkMode;

	public QAsnRTNWorkModeInfo(
		)
	{
	}

	/**
	 * Copy-Constructor
	 * @param  arg sets this value(s) 
	 */
	public QAsnRTNWorkModeInfo(QAsnRTNWorkModeInfo arg)
	{
		portIndex = new QAsnPortIndex(arg.portIndex);
		// The BigInteger reference is shared with arg, which is harmless because BigInteger is
		// immutable; only the port index gets a new object.
		rtnWorkMode = arg.rtnWorkMode;
	}

	public void serialize(
			Encoder enc
			)
			throws FStruException
			{
		int seq_nr = enc.serializeSequence();

		portIndex.serialize(enc);
		enc.serializeInteger(rtnWorkMode);
		enc.finishedBy(seq_nr);
			}

	public void deserialize(
			Decoder dec
			)
			throws FStruException
			{
		int seq_nr = dec.deserializeSequence();

		portIndex.deserialize(dec);
		rtnWorkMode = dec.deserializeInteger();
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
		os.print("portIndex = ");
		portIndex.print(os,indent+2);
		os.println(',');

		for (int ii = 0; ii < indent+2; ++ii)
		{
			os.print(' ');
		}
		os.print("rtnWorkMode = ");
		os.print(rtnWorkMode.toString());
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

} /*QAsnRTNWorkModeInfo*/

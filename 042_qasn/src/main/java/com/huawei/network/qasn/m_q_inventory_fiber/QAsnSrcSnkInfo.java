/*
 * Describes a link record of two ints plus a source and a sink port index, coded as one SEQUENCE
 * in the order topoLinkId, direct, src, snk. Both ints go out as BigInteger INTEGERs and come back
 * through intValue, and the two port indexes encode and decode themselves in place. serialize and
 * deserialize must list the fields in the same order, because the decoder is asked for each
 * element in turn with no tag.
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

public class QAsnSrcSnkInfo
	implements FStruct
{
	/**
	 * Both int fields default to -1, and that value is kept whenever the decoder returns null for
	 * the field.
	 */
	public int topoLinkId = (int) -1;
	public int direct = (int) -1;
	public QAsnPortIndex src = new QAsnPortIndex();
	public QAsnPortIndex snk = new QAsnPortIndex();

	public QAsnSrcSnkInfo(
		)
	{
	}

	/**
	 * Copy-Constructor
	 * @param  arg sets this value(s) 
	 */
	public QAsnSrcSnkInfo(QAsnSrcSnkInfo arg)
	{
		topoLinkId = arg.topoLinkId;
		direct = arg.direct;
		// New port index objects are built, so src and snk are not shared with arg.
		src = new QAsnPortIndex(arg.src);
		snk = new QAsnPortIndex(arg.snk);
	}

	public void serialize(
			Encoder enc
			)
			throws FStruException
			{
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(java.math.BigInteger.valueOf(topoLinkId));
		enc.serializeInteger(java.math.BigInteger.valueOf(direct));
		src.serialize(enc);
		snk.serialize(enc);
		enc.finishedBy(seq_nr);
			}

	public void deserialize(
			Decoder dec
			)
			throws FStruException
			{
		int seq_nr = dec.deserializeSequence();

		BigInteger bi = dec.deserializeInteger();
		if ( null != bi )  { topoLinkId = bi.intValue(); };
		// A separate variable holds the second integer, and each null check guards only its own
		// field, so a null topoLinkId does not cause direct to be skipped.
		BigInteger bi1 = dec.deserializeInteger();
		if ( null != bi1 )  { direct = bi1.intValue(); };
		src.deserialize(dec);
		snk.deserialize(dec);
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
		os.print("topoLinkId = ");
		os.print(topoLinkId);
		os.println(',');

		for (int ii = 0; ii < indent+2; ++ii)
		{
			os.print(' ');
		}
		os.print("direct = ");
		os.print(direct);
		os.println(',');

		for (int ii = 0; ii < indent+2; ++ii)
		{
			os.print(' ');
		}
		os.print("src = ");
		src.print(os,indent+2);
		os.println(',');

		for (int ii = 0; ii < indent+2; ++ii)
		{
			os.print(' ');
		}
		os.print("snk = ");
		snk.print(os,indent+2);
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

} /*QAsnSrcSnkInfo*/

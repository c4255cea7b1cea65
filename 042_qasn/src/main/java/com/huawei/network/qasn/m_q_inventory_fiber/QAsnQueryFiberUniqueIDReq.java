/*
 * Holds one octet string and converts it to and from a one-field SEQUENCE through the fstru
 * Encoder and Decoder, with an indented text dump as well. serialize and deserialize each open a
 * sequence, handle emUuid, then close it with finishedBy using the number the opening call
 * returned, so both methods must keep the same field order.
 */
package com.huawei.network.qasn.m_q_inventory_fiber;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnQueryFiberUniqueIDReq
	implements FStruct
{
	public byte[] emUuid;

	public QAsnQueryFiberUniqueIDReq(
		)
	{
	}

	/**
	 * Copy-Constructor
	 * @param  arg sets this value(s) 
	 */
	public QAsnQueryFiberUniqueIDReq(QAsnQueryFiberUniqueIDReq arg)
	{
		// The bytes are copied into a new array, so later changes to arg's array do not reach this
		// object.
		emUuid = new byte[(arg.emUuid).length];
		System.arraycopy(arg.emUuid,0,emUuid,0,(arg.emUuid).length);
	}

	public void serialize(
			Encoder enc
			)
			throws FStruException
			{
		int seq_nr = enc.serializeSequence();

		enc.serializeOctetString(emUuid);
		enc.finishedBy(seq_nr);
			}

	public void deserialize(
			Decoder dec
			)
			throws FStruException
			{
		int seq_nr = dec.deserializeSequence();

		emUuid = dec.deserializeOctetString();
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
		os.print("emUuid = ");
		os.print(FStruFormat.convertToString(emUuid));
		os.println();

		for (int ii = 0; ii < indent; ++ii)
		{
			os.print(' ');
		}
		os.print('}');
	}

	public String toString()
	{
		// toString renders through print at indent 0 into a memory buffer; closing the PrintStream
		// flushes it before the bytes are read back as a string.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream( baos );
		print( ps );
		ps.close();
		return baos.toString();
	}

} /*QAsnQueryFiberUniqueIDReq*/

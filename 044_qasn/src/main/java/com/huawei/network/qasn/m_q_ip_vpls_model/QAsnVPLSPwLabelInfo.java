/*
 * Pairs an integer iNeID with an integer list and converts them to and from a sequence through the
 * encoder and decoder, or to indented text. Both fields are always present and untagged, and they
 * are written and read in the same fixed order: the integer first, then the list.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import com.huawei.network.qasn.m_q_common.QAsnIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVPLSPwLabelInfo implements FStruct
{

	/**
	 * Defaults to -1. That value remains if the decoder returns no integer.
	 */
	public int iNeID = -1;

	public QAsnIntList lstAllocPwLabel = new QAsnIntList();

	public QAsnVPLSPwLabelInfo()
	{
		super();
	}

	public QAsnVPLSPwLabelInfo(QAsnVPLSPwLabelInfo arg)
	{
		super();
		this.iNeID = arg.iNeID;
		// Expects arg.lstAllocPwLabel to be non-null. The list goes through its own copy
		// constructor.
		this.lstAllocPwLabel = new QAsnIntList(arg.lstAllocPwLabel);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(BigInteger.valueOf(this.iNeID));
		this.lstAllocPwLabel.serialize(enc);

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		// The integer must be read before the list to mirror the order used in serialize.
		BigInteger bi = dec.deserializeInteger();
		if (null != bi)
		{
			this.iNeID = bi.intValue();
		}
		// Decodes into the existing list object, which must not be null.
		this.lstAllocPwLabel.deserialize(dec);

		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		int ii;

		// With indent 0, the output is the header, then "  iNeID = <n>,", then "  lstAllocPwLabel
		// = " followed by the nested list printed at indent 2, a newline, and "}".
		os.println("{ -- SEQUENCE --");

		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("iNeID = ");
		os.print(this.iNeID);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("lstAllocPwLabel = ");
		this.lstAllocPwLabel.print(os, indent + 2);
		os.println();
		for (ii = 0; ii < indent; ii++)
			os.print(' ');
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

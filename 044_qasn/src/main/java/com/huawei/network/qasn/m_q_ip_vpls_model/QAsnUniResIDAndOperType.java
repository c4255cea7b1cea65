/*
 * Pairs a QAsnUniResID with an integer operation type and converts the pair to and from a sequence
 * through the encoder and decoder, or to indented text. Both fields are always written and read,
 * untagged and in a fixed order: the identifier first, then the integer.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnUniResIDAndOperType implements FStruct
{

	public QAsnUniResID oResID = new QAsnUniResID();

	/**
	 * Defaults to -1. That value stays in place if the decoder returns no integer.
	 */
	public int iOperType = -1;

	public QAsnUniResIDAndOperType()
	{
		super();
	}

	public QAsnUniResIDAndOperType(QAsnUniResIDAndOperType arg)
	{
		super();
		// Expects arg.oResID to be non-null. The identifier goes through its own copy constructor.
		this.oResID = new QAsnUniResID(arg.oResID);
		this.iOperType = arg.iOperType;
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		this.oResID.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(this.iOperType));

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		// Decodes into the existing oResID object rather than a new one, so the field must not be
		// null when this runs.
		this.oResID.deserialize(dec);
		BigInteger bi = dec.deserializeInteger();
		if (null != bi)
		{
			this.iOperType = bi.intValue();
		}

		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		int ii;

		os.println("{ -- SEQUENCE --");

		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("oResID = ");
		this.oResID.print(os, indent + 2);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("iOperType = ");
		// The int is printed directly, so the default of -1 appears as "-1".
		os.print(this.iOperType);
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

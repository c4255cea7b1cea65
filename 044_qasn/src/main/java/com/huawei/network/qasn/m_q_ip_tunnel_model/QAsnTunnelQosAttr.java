/*
 * Holds three mandatory integers, a mandatory queue name kept as raw bytes, an optional integer
 * mask and an optional name-value list, encoded as one SEQUENCE. serialize writes the mandatory
 * parts in declaration order. It then writes poOperMask under implicit tag (2,0) and poExAttrList
 * under (2,1) when they are non-null. deserialize reads and probes in the same order. print
 * renders the fields as indented text, and toString captures that output as a string.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnTunnelQosAttr implements FStruct
{
	public	int	iLspType;
	public	int	iLspValue;
	public	int	iFlowType;
	/**
	 * Raw octet-string bytes; null until assigned or decoded.
	 */
	public	byte[]	strFlowQueueName;
	public	Integer poOperMask;
	public	QAsnNVSList	poExAttrList;

	public QAsnTunnelQosAttr()
	{
		iLspType = -1;
		iLspValue = -1;
		iFlowType = -1;
		strFlowQueueName = null;
		poOperMask = null;
		poExAttrList = null;
	}

	public QAsnTunnelQosAttr(QAsnTunnelQosAttr arg)
	{
		iLspType = arg.iLspType;
		iLspValue = arg.iLspValue;
		iFlowType = arg.iFlowType;
		// The bytes are copied into a new array, so changes to one object's queue name do not
		// reach the other. arg's queue name must be non-null here.
		strFlowQueueName = new byte[arg.strFlowQueueName.length];
		System.arraycopy(arg.strFlowQueueName, 0, strFlowQueueName, 0, arg.strFlowQueueName.length);
		if( arg.poOperMask != null )
			poOperMask = arg.poOperMask;

		if( arg.poExAttrList != null )
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(iLspType));
		enc.serializeInteger(BigInteger.valueOf(iLspValue));
		enc.serializeInteger(BigInteger.valueOf(iFlowType));
		// The queue name is written with no null check. It sits between the three integers and the
		// tagged optional parts in the encoding.
		enc.serializeOctetString(strFlowQueueName);
		if( poOperMask != null )
		{
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
		}
		if( poExAttrList != null )
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			poExAttrList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		BigInteger lspTypeValue = dec.deserializeInteger();
		if( null != lspTypeValue )
			iLspType = lspTypeValue.intValue();

		BigInteger lspValueValue = dec.deserializeInteger();
		if( null != lspValueValue )
			iLspValue = lspValueValue.intValue();

		BigInteger flowTypeValue = dec.deserializeInteger();
		if( null != flowTypeValue )
			iFlowType = flowTypeValue.intValue();

		// Stores whatever array reference the decoder returns; unlike the integers, there is no
		// null guard.
		strFlowQueueName = dec.deserializeOctetString();

		if( !dec.isNextOptional(Decoder.buildTag(2, 0)) )
		{
			// The placeholder 0 keeps the mask marked present even when the decoded integer is
			// null.
			poOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			BigInteger operMaskValue = dec.deserializeInteger();
			if( null != operMaskValue )
				poOperMask = operMaskValue.intValue();
		}

		if( !dec.isNextOptional(Decoder.buildTag(2, 1)) )
		{
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			poExAttrList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		int ii;
		for( ii = 0; ii < indent + 2; ii++ )
			os.print(' ');
		os.print("iLspType = ");
		os.print(iLspType);
		os.println(',');
		for( ii = 0; ii < indent + 2; ii++ )
			os.print(' ');
		os.print("iLspValue = ");
		os.print(iLspValue);
		os.println(',');
		for( ii = 0; ii < indent + 2; ii++ )
			os.print(' ');
		os.print("iFlowType = ");
		os.print(iFlowType);
		os.println(',');
		for( ii = 0; ii < indent + 2; ii++ )
			os.print(' ');
		os.print("strFlowQueueName = ");
		// FStruFormat.convertToString turns the raw bytes into printable text for the dump.
		os.print(FStruFormat.convertToString(strFlowQueueName));
		os.println(',');
		if( poOperMask != null )
		{
			for( ii = 0; ii < indent + 2; ii++ )
				os.print(' ');
			os.print("poOperMask = ");
			os.print(poOperMask.toString());
			os.println(',');
		}
		if( poExAttrList != null )
		{
			for( ii = 0; ii < indent + 2; ii++ )
				os.print(' ');
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent + 2);
			os.println();
		}
		for( ii = 0; ii < indent; ii++ )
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

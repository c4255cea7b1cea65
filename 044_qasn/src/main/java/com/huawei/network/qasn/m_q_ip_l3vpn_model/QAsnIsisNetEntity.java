/*
 * Holds one required octet string, an optional extra-attribute list and an optional integer mask,
 * and encodes them as one sequence. The octet string is written and read first without a tag, and
 * the two optional members follow under implicit tags 0 and 1. print, toString and the copy
 * constructor cover the same three fields.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnIsisNetEntity implements FStruct
{
	/**
	 * The no-argument constructor leaves this null, and the copy constructor reads its length, so
	 * it has to be set before an instance is copied.
	 */
	public byte[] net_2;
	public QAsnNVSList  poExAttrList;
	public Integer poCompOperMask;

	public QAsnIsisNetEntity()
	{
		poExAttrList = null;
		poCompOperMask = null;
	}

	public QAsnIsisNetEntity( QAsnIsisNetEntity arg )
	{	net_2 = new byte[arg.net_2.length];
		System.arraycopy( arg.net_2, 0, net_2, 0, arg.net_2.length );
		if(arg.poExAttrList!=null)
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
		if(arg.poCompOperMask!=null)
			poCompOperMask = (Integer)arg.poCompOperMask;
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		// The required octet string comes first; deserialize reads it before checking tags 0 and
		// 1, so this order must stay the same on both sides.
		enc.serializeOctetString(net_2);
		if(poExAttrList!=null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,0));
			poExAttrList.serialize(enc);
		}
		if(poCompOperMask!=null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,1));
			enc.serializeInteger(BigInteger.valueOf(poCompOperMask.intValue()));
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		// This replaces net_2 with a new array from the decoder rather than filling the existing
		// one.
		net_2 = dec.deserializeOctetString();
		if(!dec.isNextOptional(Decoder.buildTag(2,0)))
		{
			poExAttrList= new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2,0));
			poExAttrList.deserialize(dec);
		}

		if(!dec.isNextOptional(Decoder.buildTag(2,1)))
		{
			// A present mask that yields no integer stays 0 rather than null.
			poCompOperMask= new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,1));
			{
			BigInteger tmp ;
			if(null != (tmp = dec.deserializeInteger()))
				poCompOperMask= tmp.intValue();
		}

		}

		dec.finishedBy(seq_nr);
	}
	public void print(PrintStream os,int indent)
	{
		os.println("{ -- SEQUENCE --");
		for(int ii=0;ii<indent+2;ii++)
			os.print(' ');
		// The label printed is "net", and the bytes are turned into text by
		// FStruFormat.convertToString.
		os.print("net = ");
		os.print(FStruFormat.convertToString(net_2));
		os.println(',');
		if(poExAttrList!=null)
		{
			for(int ii=0;ii<indent+2;ii++)
				os.print(' ');
			os.print("poExAttrList = ");
			poExAttrList.print(os,indent+2);
			os.println(',');
		}
		if(poCompOperMask!=null)
		{
			for(int ii=0;ii<indent+2;ii++)
				os.print(' ');
			os.print("poCompOperMask = ");
			os.print(poCompOperMask.toString());
			os.println();
		}
		for(int ii =0;ii<indent;ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print (os,0);
	}

	/**
	 * Uses print at indent 0 and decodes the buffer with the platform default charset.
	 */
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}

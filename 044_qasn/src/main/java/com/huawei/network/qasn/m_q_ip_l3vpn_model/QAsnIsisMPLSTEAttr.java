/*
 * Holds three integer settings followed by an optional extra-attribute list and an optional
 * integer mask, and encodes them as one sequence. serialize writes the integers untagged and then
 * each optional member under its own implicit tag. deserialize reads the members back in the same
 * order, using those tags to decide what is present. print and toString give an indented text
 * form, and the copy constructor duplicates an existing instance.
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

public class QAsnIsisMPLSTEAttr implements FStruct
{
	public int level1TEEnable;
	public int level2TEEnable;
	public int level12TEEnable;
	public QAsnNVSList  poExAttrList;
	public Integer poCompOperMask;

	public QAsnIsisMPLSTEAttr()
	{
		// All three ints start at -1; decoding replaces a value only when the decoder returns a
		// non-null integer, so -1 stays otherwise.
		level1TEEnable = -1;
		level2TEEnable = -1;
		level12TEEnable = -1;
		poExAttrList = null;
		poCompOperMask = null;
	}

	public QAsnIsisMPLSTEAttr( QAsnIsisMPLSTEAttr arg )
	{
		level1TEEnable = arg.level1TEEnable;
		level2TEEnable = arg.level2TEEnable;
		level12TEEnable = arg.level12TEEnable;
		if(arg.poExAttrList!=null)
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
		// Integer is immutable, so the copy shares the reference; the list is rebuilt through its
		// own copy constructor.
		if(arg.poCompOperMask!=null)
			poCompOperMask = (Integer)arg.poCompOperMask;
	}

	/**
	 * Order and tags must match deserialize: the three ints, then the list under tag 0, then the
	 * mask under tag 1.
	 */
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(level1TEEnable));
		enc.serializeInteger(BigInteger.valueOf(level2TEEnable));
		enc.serializeInteger(BigInteger.valueOf(level12TEEnable));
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

		{
			BigInteger tmp ;
			// intValue keeps only the low 32 bits if the decoded number is wider than an int.
			if(null != (tmp = dec.deserializeInteger()))
				level1TEEnable= tmp.intValue();
		}

		{
			BigInteger tmp ;
			if(null != (tmp = dec.deserializeInteger()))
				level2TEEnable= tmp.intValue();
		}

		{
			BigInteger tmp ;
			if(null != (tmp = dec.deserializeInteger()))
				level12TEEnable= tmp.intValue();
		}

		// The list is created and decoded only when isNextOptional returns false for tag 0;
		// otherwise it stays as it was, which is null on a fresh object.
		if(!dec.isNextOptional(Decoder.buildTag(2,0)))
		{
			poExAttrList= new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2,0));
			poExAttrList.deserialize(dec);
		}

		if(!dec.isNextOptional(Decoder.buildTag(2,1)))
		{
			// A present mask that decodes to no integer is left at 0 rather than null.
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
		os.print("level1TEEnable = ");
		os.print(level1TEEnable);
		os.println(',');
		for(int ii=0;ii<indent+2;ii++)
			os.print(' ');
		os.print("level2TEEnable = ");
		os.print(level2TEEnable);
		os.println(',');
		for(int ii=0;ii<indent+2;ii++)
			os.print(' ');
		os.print("level12TEEnable = ");
		os.print(level12TEEnable);
		os.println(',');
		if(poExAttrList!=null)
		{
			for(int ii=0;ii<indent+2;ii++)
				os.print(' ');
			os.print("poExAttrList = ");
			poExAttrList.print(os,indent+2);
			os.println(',');
		}
		// The mask line ends without a comma, so when the mask is null the output keeps the list's
		// trailing comma.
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
	 * Prints at indent 0 into a byte buffer and converts it with the platform default charset.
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

/*
 * Holds an integer number, a required list of tiny integers and one optional list, and moves them
 * through fstru as a single sequence. The optional ivList comes last and is tagged with the pair
 * (2, 0) in both serialize and deserialize. A null ivList means absent and is skipped when
 * encoding and printing. toString returns the text that print produces.
 */
package com.huawei.network.qasn.m_q_sdh_xclimit;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

public class QAsnVC4XCLevel implements FStruct
{
	/**
	 * Remains -1 unless it is assigned or decoded, and a null integer from the decoder leaves it
	 * unchanged.
	 */
	public int vc4NO = -1;
	public QAsnTinyIntList supportXCLevel  = new QAsnTinyIntList();
	public QAsnNVSList ivList = null;

	public QAsnVC4XCLevel()	{}

	public QAsnVC4XCLevel(QAsnVC4XCLevel arg)
	{
		this.vc4NO = arg.vc4NO;
		this.supportXCLevel = new QAsnTinyIntList(arg.supportXCLevel);
		// Copies the required list and, if present, the optional list through their own copy
		// constructors; a null arg throws NullPointerException.
		if(arg.ivList != null) this.ivList = new QAsnNVSList(arg.ivList);
	}

	public void serialize(Encoder enc) throws net.quarania.fstru.FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf((long)vc4NO));
		this.supportXCLevel.serialize(enc);
		if(ivList != null)
		{
			// The implicit tag applies to the list written right after it, and deserialize expects
			// the same tag.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			ivList.serialize(enc);
		}

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException
	{
		int seq_nr = dec.deserializeSequence();
		BigInteger bi = dec.deserializeInteger();
		if(null != bi)
   			vc4NO = bi.intValue();
		this.supportXCLevel.deserialize(dec);
		// A false result from isNextOptional means ivList is present, so it is rebuilt and decoded
		// under the tag serialize used.
		if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			this.ivList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			this.ivList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream os,int indent)
	{
		os.println("{ -- SEQUENCE --");
		for(int ii = 0;ii < indent + 2;ii += 1) os.print(' ');
		os.print("vc4NO = ");
		os.print((int)(vc4NO));
		os.println(',');
		for(int ii = 0;ii < indent + 2;ii += 1) os.print(' ');
		os.print("supportXCLevel = ");
		supportXCLevel.print(os,indent + 2);
		// supportXCLevel always ends with a comma, and ivList, when printed, ends with a newline
		// because it is the last field.
		os.println(',');
		if(ivList != null)
		{
			for(int ii = 0;ii < indent + 2;ii += 1) os.print(' ');
			os.print("ivList = ");
			ivList.print(os,indent + 2);
			os.println();
		}
		for(int ii = 0;ii < indent;ii += 1) os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os){this.print(os,0);}
	public String toString()
	{
		// Closing the stream flushes it, so the buffer holds all printed text before conversion to
		// a string.
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}

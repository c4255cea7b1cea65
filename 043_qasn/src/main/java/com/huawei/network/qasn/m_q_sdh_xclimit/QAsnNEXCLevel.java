/*
 * Holds one record made of an integer identifier, a required list of tiny integers and two
 * optional lists, and moves it to and from the fstru Encoder/Decoder stream as one sequence.
 * serialize and deserialize must keep the same field order: the integer, then supportXCLevel, then
 * boardLimitList under the tag built from (2, 0), then ivList under (2, 1). A null optional list
 * means absent, so it is skipped when encoding and when printing. When decoding, it stays null if
 * the decoder reports that field as optional. print writes an indented text form, and toString
 * captures that text into a string.
 */
package com.huawei.network.qasn.m_q_sdh_xclimit;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

public class QAsnNEXCLevel implements FStruct
{
	/**
	 * Stays -1 unless it is set directly or decoded, and a null integer from the decoder leaves
	 * the current value in place.
	 */
	public int neID = -1;
	public QAsnTinyIntList supportXCLevel  = new QAsnTinyIntList();
	/**
	 * Null marks the list as absent on the wire.
	 */
	public QAsnCPXCLevelList boardLimitList = null;
	public QAsnNVSList ivList = null;

	public QAsnNEXCLevel()	{}

	/**
	 * Deep copy: each present list is copied through its own copy constructor, so null optional
	 * lists stay null; a null arg throws NullPointerException.
	 */
	public QAsnNEXCLevel(QAsnNEXCLevel arg)
	{
		this.neID = arg.neID;
		this.supportXCLevel = new QAsnTinyIntList(arg.supportXCLevel);
		if(arg.boardLimitList != null) this.boardLimitList = new QAsnCPXCLevelList(arg.boardLimitList);
		if(arg.ivList != null) this.ivList = new QAsnNVSList(arg.ivList);
	}

	public void serialize(Encoder enc) throws net.quarania.fstru.FStruException
	{
		// The number returned opens the sequence and must be handed to finishedBy once every field
		// has been written.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf((long)neID));
		this.supportXCLevel.serialize(enc);
		if(boardLimitList != null)
		{
			// The implicit tag is set just before the list so that it applies to that list's
			// encoding; deserialize checks for the same tag.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			boardLimitList.serialize(enc);
		}
		if(ivList != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			ivList.serialize(enc);
		}

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException
	{
		int seq_nr = dec.deserializeSequence();
		BigInteger bi = dec.deserializeInteger();
		// intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
		if(null != bi)
   			neID = bi.intValue();
		this.supportXCLevel.deserialize(dec);
		// A false result from isNextOptional is taken to mean the list is present, so a fresh list
		// is built and decoded under the same implicit tag that serialize used.
		if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			this.boardLimitList = new QAsnCPXCLevelList();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			this.boardLimitList.deserialize(dec);
		}
		if(!dec.isNextOptional(Decoder.buildTag(2, 1)))
		{
			this.ivList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			this.ivList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream os,int indent)
	{
		os.println("{ -- SEQUENCE --");
		// Fields are indented two spaces past indent, and nested values print with indent + 2 so
		// that their closing brace lines up with the field name.
		for(int ii = 0;ii < indent + 2;ii += 1) os.print(' ');
		os.print("neID = ");
		os.print((int)(neID));
		os.println(',');
		for(int ii = 0;ii < indent + 2;ii += 1) os.print(' ');
		os.print("supportXCLevel = ");
		supportXCLevel.print(os,indent + 2);
		os.println(',');
		if(boardLimitList != null)
		{
			for(int ii = 0;ii < indent + 2;ii += 1) os.print(' ');
			os.print("boardLimitList = ");
			boardLimitList.print(os,indent + 2);
			os.println(',');
		}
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
		// Closing the PrintStream flushes it, so the byte buffer holds the whole text before it
		// becomes a string in the platform default charset.
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}

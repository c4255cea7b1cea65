/*
 * Holds one record made of an integer identifier, a required list of tiny integers and two
 * optional lists, and encodes and decodes it as one sequence through fstru. The required fields
 * come first, then vc4LimitList under the tag from (2, 0), then ivList under (2, 1), and serialize
 * and deserialize must keep this order. A null optional list is treated as absent: serialize and
 * print skip it, and deserialize leaves it null when the decoder reports it optional. toString
 * captures print's indented output.
 */
package com.huawei.network.qasn.m_q_sdh_xclimit;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

public class QAsnPortXCLevel implements FStruct
{
	/**
	 * Keeps -1 when nothing has been decoded into it, or when the decoder returns a null integer.
	 */
	public int portID = -1;
	public QAsnTinyIntList supportXCLevel  = new QAsnTinyIntList();
	/**
	 * Null means the list is absent from the encoding.
	 */
	public QAsnVC4XCLevelList vc4LimitList = null;
	public QAsnNVSList ivList = null;

	public QAsnPortXCLevel()	{}

	/**
	 * Copies each present list through its own copy constructor and leaves absent lists null; a
	 * null arg throws NullPointerException.
	 */
	public QAsnPortXCLevel(QAsnPortXCLevel arg)
	{
		this.portID = arg.portID;
		this.supportXCLevel = new QAsnTinyIntList(arg.supportXCLevel);
		if(arg.vc4LimitList != null) this.vc4LimitList = new QAsnVC4XCLevelList(arg.vc4LimitList);
		if(arg.ivList != null) this.ivList = new QAsnNVSList(arg.ivList);
	}

	public void serialize(Encoder enc) throws net.quarania.fstru.FStruException
	{
		// The returned number must be passed to finishedBy after the last field, to close this
		// sequence.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf((long)portID));
		this.supportXCLevel.serialize(enc);
		if(vc4LimitList != null)
		{
			// The tag is set immediately before the list it belongs to, and deserialize looks for
			// the same tag to recognise the list.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			vc4LimitList.serialize(enc);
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
		if(null != bi)
   			portID = bi.intValue();
		this.supportXCLevel.deserialize(dec);
		// When isNextOptional returns false the list is treated as present, so a new list is
		// created, tagged to match serialize, and filled.
		if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			this.vc4LimitList = new QAsnVC4XCLevelList();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			this.vc4LimitList.deserialize(dec);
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
		// Field lines sit two spaces deeper than indent, and nested lists print at indent + 2 so
		// that their closing brace aligns with the field name.
		for(int ii = 0;ii < indent + 2;ii += 1) os.print(' ');
		os.print("portID = ");
		os.print((int)(portID));
		os.println(',');
		for(int ii = 0;ii < indent + 2;ii += 1) os.print(' ');
		os.print("supportXCLevel = ");
		supportXCLevel.print(os,indent + 2);
		os.println(',');
		if(vc4LimitList != null)
		{
			for(int ii = 0;ii < indent + 2;ii += 1) os.print(' ');
			os.print("vc4LimitList = ");
			vc4LimitList.print(os,indent + 2);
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
		// Closing the PrintStream flushes all text into the byte buffer before it is read back
		// with the platform default charset.
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}

/*
 * Carries the reply to a PTN port query and converts it to and from the encoder/decoder stream.
 * The reply is a mandatory result followed by an optional port list. serialize and deserialize
 * walk the fields in the same order and mark the optional list with the tag built from (2, 0), so
 * a change on one side needs the same change on the other. print writes a nested text form, and
 * toString captures that form as a string.
 */
package com.huawei.network.qasn.asnptnif;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** 
 * Ptn端口的查询的回复类。其中包含了Ptn端口的具体信息
 * 
 */
public class QAsnGetPTNPortInfoRsp implements FStruct
{
	/** 
     * 调用操作的结果:正确还是有错误
     */
	public QAsnSingleReturn result;
	
	/** 
     * OPTIONAL
     */
	public QAsnPTNPortInfoList ptnPortInfoList;

	/**
	 * Starts with a fresh result object and no port list, so a reply decoded without the optional
	 * element keeps ptnPortInfoList null.
	 */
	public QAsnGetPTNPortInfoRsp()
	{
		result = new QAsnSingleReturn();
		ptnPortInfoList = null;
	}

	/**
	 * The result is copied through its own copy constructor; the port list is copied only when arg
	 * has one, otherwise it stays null.
	 */
	public QAsnGetPTNPortInfoRsp(QAsnGetPTNPortInfoRsp arg)
	{
		result = new QAsnSingleReturn(arg.result);
		if(arg.ptnPortInfoList != null)
			ptnPortInfoList = new QAsnPTNPortInfoList(arg.ptnPortInfoList);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		// The number returned here must be passed to finishedBy so the encoder closes this
		// sequence after all fields are written.
		int seq_nr = enc.serializeSequence();
		result.serialize(enc);
		if(ptnPortInfoList != null)
		{
			// The implicit tag is set right before the list is written so it applies to that
			// element alone; deserialize looks for the same tag.
			enc.setNextImplicit(enc.buildTag(2, 0));
			ptnPortInfoList.serialize(enc);
		}

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		result.deserialize(dec);
		// The list is created and read only when isNextOptional reports false for the tag;
		// otherwise ptnPortInfoList keeps its current value.
		if(!dec.isNextOptional(dec.buildTag(2, 0)))
		{
			ptnPortInfoList = new QAsnPTNPortInfoList();
			dec.setNextImplicit(dec.buildTag(2, 0));
			ptnPortInfoList.deserialize(dec);
		}

		dec.finishedBy(seq_nr);
	}

	/**
	 * Writes a header line, each present field indented by indent+2 and a closing brace at indent
	 * with no trailing newline, so a caller nesting this output controls the line break; at indent
	 * 0 the fields start after two spaces.
	 */
	public void print(PrintStream os, int indent)
	{
		int ii;

		os.println("{ -- SEQUENCE --");
		for(ii = 0;ii < (indent+2);ii ++) os.print(' ');
		os.print("result = ");
		result.print(os, indent+2);
		os.println(',');

		if(ptnPortInfoList != null)
		{
			for(ii = 0;ii < (indent+2);ii ++) os.print(' ');
			os.print("ptnPortInfoList = ");
			ptnPortInfoList.print(os, indent+2);
			os.println();
		}
		for(ii = 0;ii < indent;ii ++) os.print(' ');

		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os,0);
	}

	/**
	 * Closing the PrintStream flushes it before the buffer is turned into a string with the
	 * platform default charset.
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

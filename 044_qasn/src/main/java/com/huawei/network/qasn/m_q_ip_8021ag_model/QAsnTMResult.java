/*
 * Holds one result record with three mandatory integers and four optional members, and converts it
 * to and from an encoded SEQUENCE through the fstru Encoder and Decoder. serialize writes the
 * mandatory integers first, then each non-null optional member under implicit tags (2,0) to (2,3).
 * deserialize reads the fields back in that same order, so the two methods must change together. A
 * null optional member is left out of both the encoding and the print output, and toString reuses
 * print.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTMResult implements  FStruct
{
	public int iFrameSize;
	public int iTMValue;
	public int iIsFinish;
	public Integer  poPrecision;
	public Integer  poCompletionStatus;
	public Integer  poLostValue;
	public QAsnNVSList poExAttrList;
	/**
	 * Mandatory ints start at -1 and optional members at null, so a fresh object encodes only the
	 * three mandatory integers.
	 */
	public QAsnTMResult()
	{
		iFrameSize = -1;
		iTMValue = -1;
		iIsFinish = -1;
		poPrecision = null;
		poCompletionStatus = null;
		poLostValue = null;
		poExAttrList = null;
	}
	/**
	 * Integer members are shared with arg, which is harmless because Integer is immutable; the
	 * attribute list is rebuilt through QAsnNVSList's copy constructor instead of sharing arg's
	 * reference.
	 */
	public QAsnTMResult(QAsnTMResult arg)
	{
		iFrameSize = arg.iFrameSize;
		iTMValue = arg.iTMValue;
		iIsFinish = arg.iIsFinish;
		 
		if (arg.poPrecision != null)
			poPrecision = arg.poPrecision;
		 
		if (arg.poCompletionStatus != null)
			poCompletionStatus = arg.poCompletionStatus;
		 
		if (arg.poLostValue != null)
			poLostValue = arg.poLostValue;
		 
		if (arg.poExAttrList != null)
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
	}
	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(iFrameSize));
		enc.serializeInteger(BigInteger.valueOf(iTMValue));
		enc.serializeInteger(BigInteger.valueOf(iIsFinish));
		// Each optional member is written only when non-null, and its implicit tag tells the
		// decoder which member follows; tags 0 to 3 must keep this order.
		if (poPrecision != null) {
			enc.setNextImplicit(Encoder.buildTag(2,0));
			enc.serializeInteger(BigInteger.valueOf(poPrecision.intValue()));
		}
		if (poCompletionStatus != null) {
			enc.setNextImplicit(Encoder.buildTag(2,1));
			enc.serializeInteger(BigInteger.valueOf(poCompletionStatus.intValue()));
		}
		if (poLostValue != null) {
			enc.setNextImplicit(Encoder.buildTag(2,2));
			enc.serializeInteger(BigInteger.valueOf(poLostValue.intValue()));
		}
		if (poExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2,3));
			poExAttrList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}
	public void deserialize(Decoder dec)
		throws FStruException
	{
		// Fields are read in the order serialize writes them; a mandatory int whose decoded value
		// is null keeps its current value, which is -1 on a new object.
		int seq_nr = dec.deserializeSequence();
		BigInteger tm_frame_size_value = dec.deserializeInteger();
		if (null != tm_frame_size_value)
		{
			iFrameSize = tm_frame_size_value.intValue();
		}
		BigInteger tm_value_value = dec.deserializeInteger();
		if (null != tm_value_value)
		{
			iTMValue = tm_value_value.intValue();
		}
		BigInteger is_finish_value = dec.deserializeInteger();
		if (null != is_finish_value)
		{
			iIsFinish = is_finish_value.intValue();
		}
		// An optional member is read only when isNextOptional returns false for its tag; otherwise
		// it keeps its earlier value, so decode into a fresh object.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			// Preset to 0, so a present member whose decoded value is null ends up 0, not null.
			poPrecision = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			BigInteger precision_value = dec.deserializeInteger();
			if (null != precision_value)
			{
				poPrecision = (precision_value.intValue());
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			poCompletionStatus = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			BigInteger completion_status_value = dec.deserializeInteger();
			if (null != completion_status_value)
			{
				poCompletionStatus = (completion_status_value.intValue());
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			poLostValue = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			BigInteger lost_value_value = dec.deserializeInteger();
			if (null != lost_value_value)
			{
				poLostValue = (lost_value_value.intValue());
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			poExAttrList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}
	public void print(PrintStream os, int indent)
	{
		// At indent 0 this prints '{ -- SEQUENCE --', then lines like '  iFrameSize = -1,', skips
		// null optional members, and ends with '}' and no newline.
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
		os.print("iFrameSize = ");
		os.print(iFrameSize);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
		os.print("iTMValue = ");
		os.print(iTMValue);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
		os.print("iIsFinish = ");
		os.print(iIsFinish);
		os.println(',');
		if (poPrecision != null) {
			for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
			os.print("poPrecision = ");
			os.print(poPrecision.toString());
			os.println(',');
		}
		if (poCompletionStatus != null) {
			for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
			os.print("poCompletionStatus = ");
			os.print(poCompletionStatus.toString());
			os.println(',');
		}
		if (poLostValue != null) {
			for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
			os.print("poLostValue = ");
			os.print(poLostValue.toString());
			os.println(',');
		}
		if (poExAttrList != null) {
			for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
			os.print("poExAttrList = ");
			poExAttrList.print(os,indent + 2);
			os.println();
		}
		for (int ii = 0; ii < indent; ++ii) os.print(' ');
		os.print('}');
	}
	public void print(PrintStream os)
	{
		print(os,0);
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

/*
 * Encodes and decodes a segment-usage query as a sequence of a segment-list key list followed by
 * an optional integer best-effort value under tag (2, 0). serialize writes the optional value only
 * when it is non-null. deserialize reads it only when isNextOptional reports that the next element
 * carries that tag, so the two methods stay symmetrical. print and toString give an indented text
 * form.
 */
package com.huawei.network.qasn.m_q_ip_srv6_te_policy_op;

import com.huawei.network.qasn.m_q_ip_srv6_te_policy_model.QAsnSegmentListKeyList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <p>
 * Java class for QAsn-QuerySegmentIsUsedReq sequence.
 * <p>
 *
 * <pre>
 *    { 
 *     lstSegmentListKey    QAsn-SegmentListKeyList, --{待查询的segmentList标识}
 *     bestEffort           [0] INTEGER OPTIONAL  --{ normal-增量同步(default) all-全量同步(暂无特殊消息处理逻辑，只有注释此标志位，下同) -1 不进行同步(默认)，用来测试速度(直接返回成功，但打印请求) 1，是否按ading方式强制同步表项,不同于normal，all}
 *     ...
 *     }
 * </pre>
 *
 */

public class QAsnQuerySegmentIsUsedReq implements FStruct 
{
	/**
	 * Always encoded; it starts as an empty list.
	 */
	public QAsnSegmentListKeyList lstSegmentListKey = new QAsnSegmentListKeyList();
	/**
	 * Null means absent, both from the encoding and from the printed output.
	 */
	public Integer bestEffort = null;
	
	public QAsnQuerySegmentIsUsedReq()
	{	
	}
	
	/**
	 * Copy constructor: a new key list is built from a's, and the Integer is shared because it
	 * cannot change.
	 */
	public QAsnQuerySegmentIsUsedReq(QAsnQuerySegmentIsUsedReq a) 
	{
		lstSegmentListKey = new QAsnSegmentListKeyList(a.lstSegmentListKey);
		if(a.bestEffort != null)
		{
			bestEffort = a.bestEffort;
		}
	}

	public void serialize(Encoder enc) throws FStruException 
	{
		int seq_nr = enc.serializeSequence();

		lstSegmentListKey.serialize(enc);
		if (bestEffort != null) 
		{
			// The tag is set immediately before the integer it applies to, and it must match the
			// tag deserialize checks for.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(bestEffort));
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException 
	{
		int seq_nr = dec.deserializeSequence();

		lstSegmentListKey.deserialize(dec);
		if (dec.isNextOptional(Decoder.buildTag(2, 0)) == false) 
		{
			// Preset to 0 so that a present field whose integer decodes to null ends up as 0, not
			// null.
			bestEffort = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			BigInteger tmpBestEffort = dec.deserializeInteger();
			if (null != tmpBestEffort) 
			{
				bestEffort = tmpBestEffort.intValue();
			}
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) 
	{
		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent+2; ++ii) 
		{
			os.print(' ');
		}
		os.print("lstSegmentListKey = ");
		lstSegmentListKey.print(os, indent+2);
		// The comma always follows the key list, even when bestEffort is null and nothing comes
		// after it.
		os.println(',');
		
		if (bestEffort != null) 
		{
			for (int ii = 0; ii < indent + 2; ++ii) 
			{
				os.print(' ');
			}
			os.print("bestEffort = ");
			os.print(bestEffort.toString());
			os.println();
		}
		for (int ii = 0; ii < indent; ++ii) 
		{
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) 
	{
		print(os, 0);
	}

	@Override
	public String toString() 
	{
		// Closing the PrintStream flushes it before the buffer is turned into a string.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}

/*
 * Encodes and decodes a segment-usage query response whose two fields are both optional and
 * tagged: a segment-to-policy binding list under tag (2, 0) and an error result under tag (2, 1).
 * A null field is skipped when encoding. When decoding, a field is created and filled only when
 * its tag comes next, so an empty sequence decodes to an object with both fields null. The binding
 * list comes before the result in both directions. print lists only the non-null fields.
 */
package com.huawei.network.qasn.m_q_ip_srv6_te_policy_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_srv6_te_policy_model.QAsnSegmentListBindSrPolicyList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <p>
 * Java class for QAsn-QuerySegmentIsUsedRsp sequence.
 * <p>
 *
 * <pre>
 *    { 
 *     lstSegmentListBindSrPolicy    [0] QAsn-SegmentListBindSrPolicyList OPTIONAL,--{Segment和sr-policy的绑定关系} 
 *     oResult	[1] QAsn-ErrInfoReturn OPTIONAL	 --{该ErrInfoReturn只携带QA侧产生的错误码和错误信息，出参无数据OCTET STRING，format="ber"} 
 *     ...
 *     }
 * </pre>
 *
 */

public class QAsnQuerySegmentIsUsedRsp implements FStruct 
{
	/**
	 * Both fields start null, meaning absent.
	 */
	public QAsnSegmentListBindSrPolicyList lstSegmentListBindSrPolicy = null;
	public QAsnErrInfoReturn oResult = null;
	
	public QAsnQuerySegmentIsUsedRsp()
	{	
	}
	
	/**
	 * Copy constructor: each non-null field of a is copied into a new instance, and null fields
	 * stay null.
	 */
	public QAsnQuerySegmentIsUsedRsp(QAsnQuerySegmentIsUsedRsp a) 
	{
		if(a.lstSegmentListBindSrPolicy != null)
		{
			lstSegmentListBindSrPolicy = new QAsnSegmentListBindSrPolicyList(a.lstSegmentListBindSrPolicy);
		}
		if(a.oResult != null)
		{
			oResult = new QAsnErrInfoReturn(a.oResult);
		}
	}

	public void serialize(Encoder enc) throws FStruException 
	{
		int seq_nr = enc.serializeSequence();

		if (lstSegmentListBindSrPolicy != null) 
		{
			// Set just before the nested serialize call so the binding list is written under tag
			// (2, 0), which deserialize checks for.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			lstSegmentListBindSrPolicy.serialize(enc);
		}
		if (oResult != null) 
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			oResult.serialize(enc);
		}	
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException 
	{
		int seq_nr = dec.deserializeSequence();

		// The binding list is allocated only when its tag is next, so after decoding a null field
		// means the element was not in the input.
		if (dec.isNextOptional(Decoder.buildTag(2, 0)) == false) 
		{
			lstSegmentListBindSrPolicy = new QAsnSegmentListBindSrPolicyList();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			lstSegmentListBindSrPolicy.deserialize(dec);
		}
		// Checked after the binding list because serialize writes the result second.
		if (dec.isNextOptional(Decoder.buildTag(2, 1)) == false) 
		{
			oResult = new QAsnErrInfoReturn();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			oResult.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) 
	{
		os.println("{ -- SEQUENCE --");
		if (lstSegmentListBindSrPolicy != null) 
		{
			for (int ii = 0; ii < indent+2; ++ii) 
			{
				os.print(' ');
			}
			os.print("lstSegmentListBindSrPolicy = ");
			lstSegmentListBindSrPolicy.print(os, indent + 2);
			// A comma follows the binding list even when no result is printed after it.
			os.println(',');
		}
		if (oResult != null) 
		{
			for (int ii = 0; ii < indent+2; ++ii) 
			{
				os.print(' ');
			}
			os.print("oResult = ");
			oResult.print(os, indent + 2);
			// Only the result line ends without a comma, since it is the last field.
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
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}

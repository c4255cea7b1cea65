/*
 * Encodes and decodes a policy-key query response made of three fields. The policy-key list is
 * always present. It is followed by an optional error result under tag (2, 0) and an optional
 * QAsnNeIDAndVrIDList named lstFail under tag (2, 1). serialize writes the optional fields only
 * when non-null, and deserialize allocates each one only when its tag is next, so both methods
 * must keep the order key list, result, lstFail. print always shows the key list and shows the
 * optional fields only when set.
 */
package com.huawei.network.qasn.m_q_ip_srv6_te_policy_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnNeIDAndVrIDList;
import com.huawei.network.qasn.m_q_ip_srv6_te_policy_model.QAsnSrv6TePolicyKeyList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <p>
 * Java class for QAsn-QuerySrv6TePolicyKeyRsp sequence.
 * <p>
 *
 * <pre>
 *    { 
 *     srv6TePolicylKeyList    QAsn-Srv6TePolicyKeyList,--{srv6TePolicy标识组} 
 *     oResult	[0] QAsn-ErrInfoReturn OPTIONAL	 --{该ErrInfoReturn只携带QA侧产生的错误码和错误信息，出参无数据OCTET STRING，format="ber"} 
 *     lstFail		[1] QAsn-NeIDAndVrIDList OPTIONAL  --{操作失败的网元信息集合} 
 *     ...
 *     }
 * </pre>
 *
 */

public class QAsnQuerySrv6TePolicyKeyRsp implements FStruct 
{
	/**
	 * Always encoded; a fresh response carries an empty key list.
	 */
	public QAsnSrv6TePolicyKeyList srv6TePolicylKeyList = new QAsnSrv6TePolicyKeyList();
	/**
	 * Null means the element is left out of the encoding.
	 */
	public QAsnErrInfoReturn oResult = null;
	public QAsnNeIDAndVrIDList lstFail = null;
	
	public QAsnQuerySrv6TePolicyKeyRsp()
	{	
	}
	
	/**
	 * Copy constructor: the key list is always rebuilt, while oResult and lstFail are copied into
	 * new objects only when a has them.
	 */
	public QAsnQuerySrv6TePolicyKeyRsp(QAsnQuerySrv6TePolicyKeyRsp a) 
	{
		srv6TePolicylKeyList = new QAsnSrv6TePolicyKeyList(a.srv6TePolicylKeyList);
		if(a.oResult != null)
		{
			oResult = new QAsnErrInfoReturn(a.oResult);
		}
		if(a.lstFail != null)
		{
			lstFail = new QAsnNeIDAndVrIDList(a.lstFail);
		}
	}

	public void serialize(Encoder enc) throws FStruException 
	{
		int seq_nr = enc.serializeSequence();

		// Written untagged and first, so deserialize reads it first without a presence check.
		srv6TePolicylKeyList.serialize(enc);
		if (oResult != null) 
		{
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			oResult.serialize(enc);
		}
		if (lstFail != null) 
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			lstFail.serialize(enc);
		}	
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException 
	{
		int seq_nr = dec.deserializeSequence();

		srv6TePolicylKeyList.deserialize(dec);
		if (dec.isNextOptional(Decoder.buildTag(2, 0)) == false) 
		{
			// Created fresh only when tag (2, 0) is next; if it is absent, oResult keeps its
			// value, null on a new object.
			oResult = new QAsnErrInfoReturn();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			oResult.deserialize(dec);
		}
		if (dec.isNextOptional(Decoder.buildTag(2, 1)) == false) 
		{
			lstFail = new QAsnNeIDAndVrIDList();
			// Tag (2, 1) is checked after the result because serialize writes lstFail last.
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			lstFail.deserialize(dec);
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
		os.print("srv6TePolicylKeyList = ");
		srv6TePolicylKeyList.print(os, indent+2);
		os.println(',');
		if (oResult != null) 
		{
			for (int ii = 0; ii < indent+2; ++ii) 
			{
				os.print(' ');
			}
			os.print("oResult = ");
			oResult.print(os, indent + 2);
			// A comma follows oResult even when lstFail is absent, which leaves a trailing comma
			// before the closing brace.
			os.println(',');
		}
		if (lstFail != null) 
		{
			for (int ii = 0; ii < indent+2; ++ii) 
			{
				os.print(' ');
			}
			os.print("lstFail = ");
			lstFail.print(os, indent + 2);
			os.println();
		}
		for (int ii = 0; ii < indent; ++ii) 
		{
			os.print(' ');
		}
		// No newline follows the brace, so a caller nesting this output controls the line ending,
		// as the nested prints above do with their own println.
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

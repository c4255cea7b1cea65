/*
 * Encodes and decodes a policy-key query request as a sequence of three fields: a
 * QAsnNeIDAndVrIDList, an integer user identifier and an optional integer best-effort value under
 * tag (2, 0). The list and the user identifier are always written. Best effort is written only
 * when non-null, and read back only when its tag is next. print and toString produce an indented
 * text form.
 */
package com.huawei.network.qasn.m_q_ip_srv6_te_policy_op;

import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnNeIDAndVrIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <p>
 * Java class for QAsn-QuerySrv6TePolicyKeyReq sequence.
 * <p>
 *
 * <pre>
 *    { 
 *     lstNeIDAndVrID		QAsn-NeIDAndVrIDList，--{网元neid和业务所在实例vrid id} 
 *     iUserID		INTEGER,--{//用户组织标识} 
 *     bestEffort           [0] INTEGER OPTIONAL  --{ normal-增量同步(default) all-全量同步(暂无特殊消息处理逻辑，只有注释此标志位，下同) -1 不进行同步(默认)，用来测试速度(直接返回成功，但打印请求) 1，是否按ading方式强制同步表项,不同于normal，all}
 *     ...
 *     }
 * </pre>
 *
 */

public class QAsnQuerySrv6TePolicyKeyReq implements FStruct 
{
	/**
	 * Starts as an empty list, so an unfilled request still encodes a list.
	 */
	public QAsnNeIDAndVrIDList lstNeIDAndVrID = new QAsnNeIDAndVrIDList();
	/**
	 * -1 until set, and encoded as -1 if never assigned.
	 */
	public int iUserID = -1;
	public Integer bestEffort = null;
	
	public QAsnQuerySrv6TePolicyKeyReq()
	{	
	}
	
	/**
	 * Copy constructor: the list is rebuilt from a's, the user identifier is copied by value, and
	 * the Integer is shared because it is immutable.
	 */
	public QAsnQuerySrv6TePolicyKeyReq(QAsnQuerySrv6TePolicyKeyReq a) 
	{
		lstNeIDAndVrID = new QAsnNeIDAndVrIDList(a.lstNeIDAndVrID);
		iUserID = a.iUserID;
		if(a.bestEffort != null)
		{
			bestEffort = a.bestEffort;
		}
	}

	public void serialize(Encoder enc) throws FStruException 
	{
		int seq_nr = enc.serializeSequence();

		lstNeIDAndVrID.serialize(enc);
		// BigInteger.valueOf keeps negative values, such as the -1 default, intact in the
		// encoding.
		enc.serializeInteger(BigInteger.valueOf(iUserID));
		if (bestEffort != null) 
		{
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(bestEffort));
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException 
	{
		int seq_nr = dec.deserializeSequence();

		lstNeIDAndVrID.deserialize(dec);
		// If the decoder yields null here, iUserID keeps its old value rather than being reset.
		BigInteger tmpiUserID = dec.deserializeInteger();
		if (null != tmpiUserID) 
		{
			iUserID = tmpiUserID.intValue();
		}
		// Reads best effort only when the next element carries tag (2, 0); otherwise bestEffort
		// stays as it was, null on a new object.
		if (dec.isNextOptional(Decoder.buildTag(2, 0)) == false) 
		{
			// Preset to 0 so that a tagged element decoding to null still marks the field present,
			// with value 0.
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
		os.print("lstNeIDAndVrID = ");
		lstNeIDAndVrID.print(os, indent+2);
		os.println(',');
		for (int ii = 0; ii < indent+2; ++ii) 
		{
			os.print(' ');
		}
		os.print("iUserID = ");
		os.print( iUserID );
		os.println(',');
		
		// Skipped when null, so the printed output and the encoding agree on whether the field is
		// present.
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
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}

/*
 * Encodes and decodes a delete request as a sequence of four fields: a policy-key list, an integer
 * user identifier, an optional task-flag byte string under tag (2, 0) and an optional integer
 * best-effort value under tag (2, 1). serialize and deserialize must visit the fields in the same
 * order and use the same tags, because the decoder reads an optional field only when its tag comes
 * next. A null optional field is left out of the encoding. It stays null after decoding input that
 * lacks it. print renders the same fields as indented text, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_ip_srv6_te_policy_op;

import com.huawei.network.qasn.m_q_ip_srv6_te_policy_model.QAsnSrv6TePolicyKeyList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * <p>
 * Java class for QAsn-DeleteSrv6TePolicyReq sequence.
 * <p>
 *
 * <pre>
 *    { ASN_ReqData SEQUENCE
 *     lstSrv6TePolicyKey   QAsn-Srv6TePolicyKeyList, --/* 要删除的srv6TePolicy标识组 *
 *     iUserID              INTEGER, --/* 用户组织标识 *
 *     strTaskFlag          [0] OCTET STRING OPTIONAL, --/* 异步任务查询字符串(能通过这个flag查询异步任务的批量信息和单个NE的处理状态) *
 *     bestEffort           [1] INTEGER OPTIONAL  --{ normal-增量同步(default) all-全量同步(暂无特殊消息处理逻辑，只有注释此标志位，下同) -1 不进行同步，用来测试速度(直接返回成功，但打印请求) }
 *     ...
 *     }
 * </pre>
 *
 */

public class QAsnDeleteSrv6TePolicyReq implements FStruct {
	/**
	 * Always encoded; it starts as an empty list, so a fresh request encodes an empty key list.
	 */
	public QAsnSrv6TePolicyKeyList lstSrv6TePolicyKey = new QAsnSrv6TePolicyKeyList();
	/**
	 * -1 until set or decoded, and it is written even while still -1.
	 */
	public int iUserID = -1;
	/**
	 * Null means absent: serialize skips it and print omits it.
	 */
	public byte strTaskFlag[] = null;
	public Integer bestEffort = null;
	
	public QAsnDeleteSrv6TePolicyReq(){	
	}
	
	/**
	 * Copy constructor: the key list and the task-flag bytes get new instances, so later changes
	 * to a's array don't reach this copy; bestEffort is an immutable Integer and can be shared.
	 */
	public QAsnDeleteSrv6TePolicyReq(QAsnDeleteSrv6TePolicyReq a) {
		lstSrv6TePolicyKey = new QAsnSrv6TePolicyKeyList(a.lstSrv6TePolicyKey);
		iUserID = a.iUserID;
		if(a.strTaskFlag!=null){
			strTaskFlag = new byte[a.strTaskFlag.length];
			System.arraycopy(a.strTaskFlag,0,strTaskFlag,0,a.strTaskFlag.length);	
		}
		if(a.bestEffort!=null){
			bestEffort = a.bestEffort;
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		// seq_nr from serializeSequence is handed to finishedBy at the end to close this sequence;
		// every field must be written between the two calls.
		int seq_nr = enc.serializeSequence();

		lstSrv6TePolicyKey.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(iUserID));
		if (strTaskFlag != null) {
			// Set right before the write it applies to, so tag (2, 0) marks the optional task
			// flag; deserialize looks for this same tag.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(strTaskFlag);
		}
		if (bestEffort != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(BigInteger.valueOf(bestEffort));
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();

		lstSrv6TePolicyKey.deserialize(dec);
		// If the decoder returns null, iUserID keeps its current value, which is -1 on a fresh
		// object.
		BigInteger tmpiUserID = dec.deserializeInteger();
		if (null != tmpiUserID) {
			iUserID = tmpiUserID.intValue();
		}
		// isNextOptional returning false means the next element carries tag (2, 0), so the flag is
		// read; otherwise strTaskFlag keeps its value, null on a fresh object.
		if (dec.isNextOptional(Decoder.buildTag(2, 0)) == false) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			strTaskFlag = dec.deserializeOctetString();
		}
		if (dec.isNextOptional(Decoder.buildTag(2, 1)) == false) {
			// Once the tag is found, bestEffort is set to 0 first, so a null integer from the
			// decoder still leaves it present with value 0.
			bestEffort = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			BigInteger tmpBestEffort = dec.deserializeInteger();
			if (null != tmpBestEffort) {
				bestEffort = tmpBestEffort.intValue();
			}
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * Opens with "{ -- SEQUENCE --" and puts each field on its own line, indented by indent+2;
	 * nested lists print at indent+2, and the closing "}" sits at indent. With indent 0, field
	 * lines start with two spaces.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent+2; ++ii) {
			os.print(' ');
		}
		os.print("lstSrv6TePolicyKey = ");
		lstSrv6TePolicyKey.print(os, indent+2);
		os.println(',');
		for (int ii = 0; ii < indent+2; ++ii) {
			os.print(' ');
		}
		os.print("iUserID = ");
		os.print( iUserID );
		os.println(',');
		if (null != strTaskFlag) {
			for (int ii = 0; ii < indent+2; ++ii) {
				os.print(' ');
			}
			os.print("strTaskFlag = ");
			os.print(FStruFormat.convertToString(strTaskFlag));
			os.println(',');
		}
		if (bestEffort != null) {
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("bestEffort = ");
			os.print(bestEffort.toString());
			os.println();
		}
		for (int ii = 0; ii < indent; ++ii) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	@Override
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}

/*
 * Encodes and decodes a modify request as a fixed sequence of four fields: a policy list, an
 * integer user identifier, a task-flag byte string and an integer best-effort value. Unlike the
 * tagged optional fields in the other requests here, all four are plain, untagged and always
 * written, so serialize and deserialize depend only on field order. print and toString turn the
 * same fields into indented text.
 */
package com.huawei.network.qasn.m_q_ip_srv6_te_policy_op;

import com.huawei.network.qasn.m_q_ip_srv6_te_policy_model.QAsnSrv6TePolicyList;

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
 * Java class for QAsn-ModifySrv6TePolicyReq sequence.
 * <p>
 *
 * <pre>
 *    { ASN_ReqData SEQUENCE
 *     lstSrv6TePolicy      QAsn-Srv6TePolicyList, --/* 要修改的srv6TePolicy组 *
 *     iUserID              INTEGER, --/* 用户组织标识 *
 *     strTaskFlag          OCTET STRING, --/* 异步任务查询字符串(能通过这个flag查询异步任务的批量信息和单个NE的处理状态) *
 *     bestEffort           INTEGER  --{ normal-增量同步(default) all-全量同步(暂无特殊消息处理逻辑，只有注释此标志位，下同) -1 不进行同步，用来测试速度(直接返回成功，但打印请求) }
 *     ...
 *     }
 * </pre>
 *
 */

public class QAsnModifySrv6TePolicyReq implements FStruct {
	public QAsnSrv6TePolicyList lstSrv6TePolicy = new QAsnSrv6TePolicyList();
	/**
	 * Both ints default to -1 and are encoded even when never set.
	 */
	public int iUserID = -1;
	/**
	 * Has no default value; serialize, print and the copy constructor all read it, so it must be
	 * set before any of them is used.
	 */
	public byte strTaskFlag[];
	public int bestEffort = -1;
	
	public QAsnModifySrv6TePolicyReq(){	
	}
	
	/**
	 * Copy constructor: the policy list and the task-flag bytes are copied into new objects, so a
	 * and the copy share no mutable state; the ints are copied by value.
	 */
	public QAsnModifySrv6TePolicyReq(QAsnModifySrv6TePolicyReq a) {
		lstSrv6TePolicy = new QAsnSrv6TePolicyList(a.lstSrv6TePolicy);
		iUserID = a.iUserID;
		strTaskFlag = new byte[a.strTaskFlag.length];
		System.arraycopy(a.strTaskFlag,0,strTaskFlag,0,a.strTaskFlag.length);	
		bestEffort = a.bestEffort;
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();

		lstSrv6TePolicy.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(iUserID));
		// Written untagged straight after the user identifier; deserialize reads it back from the
		// same position.
		enc.serializeOctetString(strTaskFlag);
		enc.serializeInteger(BigInteger.valueOf(bestEffort));
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();

		lstSrv6TePolicy.deserialize(dec);
		// A null from the decoder leaves iUserID at its prior value, -1 on a fresh object;
		// bestEffort below behaves the same way.
		BigInteger tmpiUserID = dec.deserializeInteger();
		if (null != tmpiUserID) {
			iUserID = tmpiUserID.intValue();
		}
		// strTaskFlag takes whatever the decoder returns, with no presence check.
		strTaskFlag = dec.deserializeOctetString();
		BigInteger tmpBestEffort = dec.deserializeInteger();
		if (null != tmpBestEffort) {
			bestEffort = tmpBestEffort.intValue();
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent+2; ++ii) {
			os.print(' ');
		}
		os.print("lstSrv6TePolicy = ");
		lstSrv6TePolicy.print(os, indent+2);
		os.println(',');
		for (int ii = 0; ii < indent+2; ++ii) {
			os.print(' ');
		}
		os.print("iUserID = ");
		os.print( iUserID );
		os.println(',');
		for (int ii = 0; ii < indent+2; ++ii) {
			os.print(' ');
		}
		os.print("strTaskFlag = ");
		os.print(FStruFormat.convertToString(strTaskFlag));
		os.println(',');
		for (int ii = 0; ii < indent+2; ++ii) {
			os.print(' ');
		}
		os.print("bestEffort = ");
		// Printed as a raw int, so an unset value shows as -1.
		os.print(bestEffort);
		os.println();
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

/*
 * Holds the reply to a general-attribute set request: a result code plus an optional list of the
 * attribute indexes that failed. It converts this reply to and from the fstru sequence encoding,
 * and print renders it as indented text. serialize and deserialize walk the fields in the same
 * order, and the optional list stays last in both.
 */
package com.huawei.nglct.nemgr.q_interface.otn.otngnlcfg;

import com.huawei.network.qasn.m_q_otngnlcfg.QAsnGenCfgAttrIndexList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 设置一般设备特性的响应
 */
@Deprecated
public class QAsnSetGenCfgAttrRsp implements FStruct {

	/**
	 * 查询结果,　返回 0 表示成功，其它表示错误的错误码
	 */
	public BigInteger result;

	/**
	 * 设置一般特性失败的特性列表，result不等于0时可以设置
	 */
	public QAsnGenCfgAttrIndexList errGenCfgAttrList = null;

	/**
	 * The no-argument constructor leaves result null and errGenCfgAttrList null, so both are set
	 * later by deserialize or by direct assignment.
	 */
	public QAsnSetGenCfgAttrRsp() {
	}

	public QAsnSetGenCfgAttrRsp(QAsnSetGenCfgAttrRsp arg) {
		result = arg.result;
		errGenCfgAttrList = new QAsnGenCfgAttrIndexList(arg.errGenCfgAttrList);
	}

	@Override
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(result);
		// The failure list is written only when it is non-null, under the implicit tag built from
		// (2, 0). A null list leaves no trace in the encoding.
		if (errGenCfgAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			errGenCfgAttrList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	@Override
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		result = dec.deserializeInteger();
		// The decoder checks for the same (2, 0) tag. When isNextOptional returns true the list is
		// not read, and errGenCfgAttrList keeps its prior value, which is null on a fresh object.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			errGenCfgAttrList = new QAsnGenCfgAttrIndexList();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			errGenCfgAttrList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	@Override
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("result = ");
		os.print(result.toString());
		os.println(',');
		if (errGenCfgAttrList != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("errGenCfgAttrList = ");
			errGenCfgAttrList.print(os, indent + 2);
		}
		os.println();
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	@Override
	public void print(PrintStream os) {
		print(os, 0);
	}
}

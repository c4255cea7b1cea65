/*
 * Carries a topology-change report for component services: a key list that is always present,
 * followed by an optional task flag under context tag 0. serialize and deserialize must walk these
 * two fields in the same order, because the decoder recognises the optional flag only by the tag
 * it finds next. print writes an indented text form, and toString captures that text as a string.
 */
package com.huawei.network.qasn.m_q_compositeservice_op;

import com.huawei.network.qasn.m_q_compositeservice_model.QAsnComponentServiceKeyList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnTopoChangeComponentServiceRpt implements FStruct {

	/**
	 * Always present on the wire. The default constructor creates an empty list, so serialize and
	 * deserialize never dereference null here.
	 */
	public QAsnComponentServiceKeyList lstComponentServiceKey;// 组件服务键值
	public byte[] strTaskFlag;// 任务标识

	public QAsnTopoChangeComponentServiceRpt() {
		lstComponentServiceKey = new QAsnComponentServiceKeyList();
		strTaskFlag = null;
	}

	/**
	 * The key list is copied through its own copy constructor and the flag bytes go into a fresh
	 * array. A null flag stays null.
	 */
	public QAsnTopoChangeComponentServiceRpt(QAsnTopoChangeComponentServiceRpt arg) {
		lstComponentServiceKey = new QAsnComponentServiceKeyList(
				arg.lstComponentServiceKey);
		if (null != arg.strTaskFlag) {
			strTaskFlag = new byte[arg.strTaskFlag.length];
			System.arraycopy(arg.strTaskFlag, 0, strTaskFlag, 0,
					arg.strTaskFlag.length);
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr;
		seq_nr = enc.serializeSequence();
		lstComponentServiceKey.serialize(enc);
		// A null flag is left out. The implicit tag 0 lets the decoder tell a present flag apart
		// from the end of the sequence.
		if (null != strTaskFlag) {
			enc.setNextImplicit(Encoder.buildTag(2 /* context */, 0));
			enc.serializeOctetString(strTaskFlag);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr;
		seq_nr = dec.deserializeSequence();
		lstComponentServiceKey.deserialize(dec);
		// When isNextOptional returns false, the tag 0 element is present and is decoded.
		// Otherwise strTaskFlag keeps its previous value, which is null on a fresh instance.
		if (!dec.isNextOptional(Decoder.buildTag(2 /* context */, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2 /* context */, 0));
			strTaskFlag = dec.deserializeOctetString();
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		int ii;

		os.println("{ -- SEQUENCE --");

		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("lstComponentServiceKey = ");
		lstComponentServiceKey.print(os, indent + 2);
		os.println(',');

		if (null != strTaskFlag) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("strTaskFlag = ");
			os.print(FStruFormat.convertToString(strTaskFlag));
			os.println();
		}

		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	@Override
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}

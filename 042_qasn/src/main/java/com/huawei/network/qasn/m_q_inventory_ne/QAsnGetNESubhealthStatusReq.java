/*
 * Holds a QAsnNEIDList and an optional QAsnNVSList and encodes them as a SEQUENCE, the ID list
 * first and the optional list after it under the implicit tag buildTag(2,0). The constructors
 * create neIDList so deserialize can fill it in place, while exAttribList is created only when
 * copied from a non-null source or when deserialize finds its tag. print shows exAttribList only
 * when it is set.
 */
package com.huawei.network.qasn.m_q_inventory_ne;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 查询网元亚健康状态.
 * <p>
 * QAsnGetNESubhealthStatusReq::=SEQUENCE{<br>
 *     neIDList QAsnNEIDList,<br>
 *     exAttribList QAsnNVSList OPTIONAL<br>
 * }<br>
 */
public class QAsnGetNESubhealthStatusReq implements FStruct {
	public QAsnGetNESubhealthStatusReq() {
		this.neIDList = new QAsnNEIDList();
		this.exAttribList = null;
	}

	/**
	 * Both lists are rebuilt through their copy constructors, so the copy holds its own list
	 * objects.
	 */
	public QAsnGetNESubhealthStatusReq(QAsnGetNESubhealthStatusReq arg) {
		this.neIDList = new QAsnNEIDList(arg.neIDList);
		if (null != arg.exAttribList) {
			this.exAttribList = new QAsnNVSList(arg.exAttribList);
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		this.neIDList.serialize(enc);
		if (null != this.exAttribList) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			this.exAttribList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		this.neIDList.deserialize(dec);
		// exAttribList is read only when the tag is present, and a new list object replaces any
		// earlier one.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			this.exAttribList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			this.exAttribList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");

		int ii;
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("neIDList = ");
		this.neIDList.print(os, indent + 2);
		// The comma is printed whether or not exAttribList follows, so without it the ID list is
		// followed by ',' and then the closing brace.
		os.println(',');

		if (null != this.exAttribList) {
			for (ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("exAttribList = ");
			this.exAttribList.print(os, indent + 2);
			os.println();
		}

		for (ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		this.print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

	public QAsnNEIDList neIDList = null; // 指定的网元列表
	public QAsnNVSList exAttribList = null;// 扩展属性列表
}

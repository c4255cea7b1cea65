/*
 * Holds an ordered list of QAsnOTNNEXCLevelLimit entries. It writes the list to the Encoder and
 * reads it back from the Decoder as a SEQUENCE OF, and it can also print the list as text. Both
 * serialize and deserialize pass each element to that element's own methods. They do this between
 * an opening call and a finishedBy call that takes the number the opening call returned. print
 * indents each element two spaces deeper than the list, and toString is built on print.
 */
package com.huawei.network.qasn.m_q_otnxc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 网元XC粒度限制信息。
 */
public class QAsnOTNNEXCLevelLimitList extends Vector implements FStruct {
	/**
	 * 说明：OTNNEXCLevelLimitList的构造方法
	 */
	public QAsnOTNNEXCLevelLimitList() {
	}

	/**
	 * 说明：OTNNEXCLevelLimitList的构造方法
	 */
	public QAsnOTNNEXCLevelLimitList(QAsnOTNNEXCLevelLimitList arg) {
		// The new list holds the same element objects as arg, not copies, so a change to an
		// element shows in both lists; an element of any other type fails the cast with
		// ClassCastException.
		final Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((QAsnOTNNEXCLevelLimit) e.nextElement());
		}
	}

	/**
	 * 说明：将ASN对象序列化为ASN
	 */
	public void serialize(Encoder enc) throws FStruException {
		// The number returned here must be passed to finishedBy after the last element, so that
		// the encoder can close this sequence and not some other open one.
		int seq_of_nr = enc.serializeSequenceOf();
		final Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsnOTNNEXCLevelLimit) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	/**
	 * 说明：将ASN反序列化为ASN对象
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// New elements are added after any entries the list already holds, so decoding into a
		// non-empty list keeps the old ones. The loop runs until finishedBy reports the sequence
		// opened at the line above as done, so an empty sequence adds nothing.
		while (!dec.finishedBy(seq_of_nr)) {
			final QAsnOTNNEXCLevelLimit tmp = new QAsnOTNNEXCLevelLimit();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * 说明：打印ASN对象内容
	 */
	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		final Enumeration e = elements();
		while (e.hasMoreElements()) {
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			((QAsnOTNNEXCLevelLimit) e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements()) {
				os.println();
			}
		}
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	/**
	 * 说明：打印ASN对象内容
	 */
	public void print(PrintStream os) {
		print(os, 0);
	}

	/**
	 * 说明：转换成字符串
	 */
	@Override
	public String toString() {
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		final PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}

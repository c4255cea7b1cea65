/*
 * Holds an ordered group of QAsnOTNPortLevel entries. It encodes and decodes the group as a
 * SEQUENCE OF and can print it. QAsnOTNPortLevelGroupList holds a list of these groups. Each entry
 * does its own encoding, decoding and printing inside the group's opening and finishedBy calls.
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
 * 端口下的包含的信号粒度组。
 */
public class QAsnOTNPortLevelGroup extends Vector implements FStruct {
	/**
	 * 说明：OTNPortLevelGroup的构造方法
	 */
	public QAsnOTNPortLevelGroup() {
	}

	/**
	 * 说明：OTNPortLevelGroup的构造方法
	 */
	public QAsnOTNPortLevelGroup(QAsnOTNPortLevelGroup arg) {
		// The copy shares the QAsnOTNPortLevel objects with arg instead of duplicating them, so
		// changing a field through one group also changes it in the other.
		final Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((QAsnOTNPortLevel) e.nextElement());
		}
	}

	/**
	 * 说明：将ASN对象序列化为ASN
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		final Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsnOTNPortLevel) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	/**
	 * 说明：将ASN反序列化为ASN对象
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Entries are appended, so a group that already holds entries keeps them. Each new
		// QAsnOTNPortLevel starts with -1 in its integers and a null reserve before decoding.
		while (!dec.finishedBy(seq_of_nr)) {
			final QAsnOTNPortLevel tmp = new QAsnOTNPortLevel();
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
			// Writing the comma before every element except the first puts separators only between
			// elements. The newline after the last element places the closing brace on its own
			// line.
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			((QAsnOTNPortLevel) e.nextElement()).print(os, indent + 2);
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

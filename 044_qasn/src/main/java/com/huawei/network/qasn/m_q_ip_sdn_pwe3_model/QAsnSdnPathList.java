/*
 * Keeps an ordered list of QAsnSdnPath objects in a Vector and encodes it as a sequence-of.
 * Encoding, decoding and printing of each element are left to QAsnSdnPath. The order of the list
 * is the order on the wire and in the printed output.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnSdnPath列表
 */

public class QAsnSdnPathList extends Vector implements FStruct {

	/**
	 * 构造方法
	 */
	public QAsnSdnPathList() {
	}

	/**
	 * 复制构造方法（元素共享，不做深拷贝）
	 * 
	 * @param src
	 */
	public QAsnSdnPathList(QAsnSdnPathList src) {
		// Each element is cast, so any element of src that is not a QAsnSdnPath throws
		// ClassCastException.
		Enumeration e = src.elements();
		while (e.hasMoreElements()) {
			this.addElement((QAsnSdnPath) e.nextElement());
		}
	}

	/**
	 * 序列化实现
	 * 
	 * @param enc
	 *            编码类。
	 * @throws FStruException
	 *             输出异常。
	 */
	public void serialize(Encoder enc) throws FStruException {
		// An empty list writes a sequence-of that is opened and then closed with nothing in
		// between.
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = this.elements(); e.hasMoreElements();)
			((QAsnSdnPath) e.nextElement()).serialize(enc);
		enc.finishedBy(seq_of_nr);
	}

	/**
	 * 反序列化实现
	 * 
	 * @param dec
	 *            解码类。
	 * @throws FStruException
	 *             解码异常。
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Loops until finishedBy reports true, appending one new QAsnSdnPath per pass after any
		// elements already in the list.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnSdnPath tmp = new QAsnSdnPath();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	/**
	 * 对象的输出部分。
	 * 
	 * @param os
	 *            输出流。
	 * @param indent
	 *            缩排空白数。
	 */
	public void print(PrintStream os, int indent) {
		// A ',' goes before every element but the first, and a plain newline follows the last one.
		// An empty list prints only the header line and the closing brace at indent.
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = this.elements(); e.hasMoreElements();) {
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			((QAsnSdnPath) e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements())
				os.println();
		}
		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	/**
	 * 对象的输出实现。
	 * 
	 * @param os
	 *            输出流。
	 */
	public void print(PrintStream os) {
		print(os, 0);
	}

	/**
	 * 对象字符串化。
	 * 
	 * @return 对象字符串化。
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}

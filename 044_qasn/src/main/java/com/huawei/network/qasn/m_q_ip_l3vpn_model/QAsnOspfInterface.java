/*
 * Defines a record pairing an instance key with a list of keys, plus one optional attribute list,
 * and encodes it as an fstru sequence. The two mandatory fields are always written and read first
 * in that order. The optional list goes under context tag buildTag(2, 0) and is written only when
 * it is non-null. print renders the record as indented text, and toString captures that output.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOspfInterface implements FStruct {
	public QAsnUniResID ospfInstKey = new QAsnUniResID();
	public QAsnUniResIDList ctpKeyList = new QAsnUniResIDList();
	/**
	 * Optional, null means absent, and it is carried only under context tag 0.
	 */
	public QAsnNVSList poExAttrList = null;

	public QAsnOspfInterface() {
	}

	/**
	 * ospfInstKey and ctpKeyList are rebuilt with their own copy constructors, and poExAttrList is
	 * copied only when it is present in arg.
	 */
	public QAsnOspfInterface(QAsnOspfInterface arg) {
		ospfInstKey = new QAsnUniResID(arg.ospfInstKey);
		ctpKeyList = new QAsnUniResIDList(arg.ctpKeyList);
		if (arg.poExAttrList != null) {
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		ospfInstKey.serialize(enc);
		ctpKeyList.serialize(enc);
		if (poExAttrList != null) {
			// Tagging must come immediately before the list so the decoder's isNextOptional check
			// for tag 0 can detect it.
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 0));
			poExAttrList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		ospfInstKey.deserialize(dec);
		ctpKeyList.deserialize(dec);
		// When tag 0 is not next, poExAttrList keeps its current value, which is null on a fresh
		// object.
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 0))) {
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 0));
			poExAttrList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * ctpKeyList always ends with a comma, even when poExAttrList is null and nothing follows it.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("ospfInstKey = ");
		ospfInstKey.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("ctpKeyList = ");
		ctpKeyList.print(os, indent + 2);
		os.println(',');
		if (poExAttrList != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent + 2);
			os.println();
		}
		for (int ii = 0; ii < indent; ii++)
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
		print(ps);
		ps.close();
		return baos.toString();
	}
}

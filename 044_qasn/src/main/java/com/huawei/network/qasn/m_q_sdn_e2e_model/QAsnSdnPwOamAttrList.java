/*
 * Holds a list of OAM attribute records in a Vector and encodes it as a sequence-of, passing each
 * element through its own serialize and deserialize. Elements are cast to QAsnSdnPwOamAttr on
 * every pass, so any other element type throws ClassCastException.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnPwOamAttrList extends Vector implements FStruct {

	public QAsnSdnPwOamAttrList() {}

	/**
	 * Shallow copy: the new list holds the same element objects as arg, so a change to one element
	 * shows in both lists.
	 */
	public QAsnSdnPwOamAttrList(QAsnSdnPwOamAttrList arg) {
		QAsnSdnPwOamAttr tmp;

		for (Enumeration enu = arg.elements(); enu.hasMoreElements();) {
			tmp = ( (QAsnSdnPwOamAttr) enu.nextElement());
			this.addElement(tmp);
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration enu = this.elements(); enu.hasMoreElements();) {
			( (QAsnSdnPwOamAttr) enu.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	/**
	 * Appends to whatever the list already holds, decoding new records until the decoder reports
	 * the sequence-of closed. An empty encoding adds nothing.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		QAsnSdnPwOamAttr tmp;
		int seq_of_nr = dec.deserializeSequenceOf();
		while (dec.finishedBy(seq_of_nr) == false) {
			tmp = new QAsnSdnPwOamAttr();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	/**
	 * Elements are separated by a comma and a line break. With no elements, the output is just the
	 * header line and a brace at indent.
	 */
	public void print(PrintStream os, int indent) {
		int ii;
		boolean nonePrinted = true;

		os.println("{ -- SEQUENCE OF --");
		for (java.util.Enumeration enu = this.elements(); enu.hasMoreElements(); ) {
			if (false == nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (ii = 0; ii < (indent + 2); ii++) {
				os.print(' ');
			}
			( (QAsnSdnPwOamAttr) enu.nextElement()).print(os, indent + 2);
			if (enu.hasMoreElements() == false) {
				os.println();
			}
		}
		for (ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}

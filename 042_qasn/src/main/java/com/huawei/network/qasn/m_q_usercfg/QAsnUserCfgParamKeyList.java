/*
 * Keeps an ordered list of QAsnUserCfgParamKey entries in a Vector and encodes them as one fstru
 * sequence-of, each key as its own nested sequence in list order.
 */
package com.huawei.network.qasn.m_q_usercfg;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnUserCfgParamKeyList extends Vector implements FStruct {

	public QAsnUserCfgParamKeyList() {
	}

	/**
	 * Shares the key objects of arg, so editing a key's arrays shows through both lists.
	 */
	public QAsnUserCfgParamKeyList(QAsnUserCfgParamKeyList arg) {
		for (Enumeration e = arg.elements(); e.hasMoreElements();) {
			addElement((QAsnUserCfgParamKey) (QAsnUserCfgParamKey) e
					.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = this.elements(); e.hasMoreElements();) {
			((QAsnUserCfgParamKey) (QAsnUserCfgParamKey) e.nextElement())
					.serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// The loop asks finishedBy before each read, so an empty sequence-of yields no elements;
		// decoded keys are appended after any existing ones.
		while (dec.finishedBy(seq_of_nr) == false) {
			QAsnUserCfgParamKey tmp = new QAsnUserCfgParamKey();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		int ii;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = this.elements(); e.hasMoreElements();) {
			// nonePrinted holds back the comma before the first key, and the check after each key
			// prints a newline only after the last one, before the closing brace at the caller's
			// indent.
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			((QAsnUserCfgParamKey) (QAsnUserCfgParamKey) e.nextElement()).print(
					os, indent + 2);
			if (!e.hasMoreElements()) {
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

	@Override
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}

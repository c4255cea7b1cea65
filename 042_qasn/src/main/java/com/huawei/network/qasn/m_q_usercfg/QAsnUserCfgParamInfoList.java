/*
 * Holds an ordered, growable list of QAsnUserCfgParamInfo items on top of Vector and encodes them
 * as one fstru sequence-of, one nested sequence per item in list order.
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

public class QAsnUserCfgParamInfoList extends Vector implements FStruct {

	public QAsnUserCfgParamInfoList() {
	}

	/**
	 * Adds the same element objects as arg rather than copies, so edits to an item show through
	 * both lists; an element of another type fails the cast with ClassCastException.
	 */
	public QAsnUserCfgParamInfoList(QAsnUserCfgParamInfoList arg) {
		for (Enumeration e = arg.elements(); e.hasMoreElements();) {
			addElement((QAsnUserCfgParamInfo) (QAsnUserCfgParamInfo) e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = this.elements(); e.hasMoreElements();) {
			((QAsnUserCfgParamInfo) (QAsnUserCfgParamInfo) e.nextElement())
					.serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Reads items until the decoder reports that the sequence-of numbered seq_of_nr is
		// finished; items are appended after any already in the list, which is not cleared first.
		while (dec.finishedBy(seq_of_nr) == false) {
			QAsnUserCfgParamInfo tmp = new QAsnUserCfgParamInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		int ii;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = this.elements(); e.hasMoreElements();) {
			// Commas go between items only: for two items the text is the header, item, comma,
			// item, newline, then the closing brace; an empty list prints the header followed
			// directly by the indent and '}'.
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			((QAsnUserCfgParamInfo) (QAsnUserCfgParamInfo) e.nextElement())
					.print(os, indent + 2);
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

/*
 * Keeps an ordered Vector of QAsnEthOamInfo records and encodes, decodes and prints them as one
 * sequence-of, handing each element to its own methods. Elements of any other type fail the casts
 * with ClassCastException.
 */
package com.huawei.nglct.nemgr.q_interface.ethoam;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnEthOamInfoList extends Vector implements FStruct {
	
	public QAsnEthOamInfoList() {}
	/**
	 * Adds the same element objects as the source, so both lists share the records.
	 */
	public QAsnEthOamInfoList(QAsnEthOamInfoList arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((QAsnEthOamInfo)e.nextElement());
		}
	}
	
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsnEthOamInfo)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}
	
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Appends records until finishedBy reports the end. An empty encoded list adds nothing,
		// and elements already held are kept.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnEthOamInfo tmp = new QAsnEthOamInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}
	
	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			// A comma ends every element but the last, which gets a newline instead. An empty list
			// prints only the header and the brace.
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < indent+2; ii++) {
				os.print(' ');
			}
			((QAsnEthOamInfo)e.nextElement()).print(os,indent+2);
			if (!e.hasMoreElements()) {
				os.println();
			}
		}
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}
	
	public void print(PrintStream os) {
		print(os,0);
	}
	
}

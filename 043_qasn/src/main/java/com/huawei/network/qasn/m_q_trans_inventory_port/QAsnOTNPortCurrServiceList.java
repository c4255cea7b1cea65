/*
 * Keeps an ordered list of QAsnOTNPortCurrService elements in a Vector and encodes it as a
 * sequence-of, with the elements written one after another and no tag on each. deserialize keeps
 * decoding elements until the decoder reports the sequence finished, and print shows them as an
 * indented brace block.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOTNPortCurrServiceList extends Vector implements FStruct {
	public QAsnOTNPortCurrServiceList() {
		super();
	}

	public QAsnOTNPortCurrServiceList(QAsnOTNPortCurrServiceList arg) {
		super();
		// The new list holds the same element objects as arg; the casts only check that each
		// element is a QAsnOTNPortCurrService.
		for (Enumeration e=arg.elements(); e.hasMoreElements() ;)
			addElement((QAsnOTNPortCurrService)(((QAsnOTNPortCurrService)e.nextElement())));
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr=enc.serializeSequenceOf();
		for (Enumeration e=elements(); e.hasMoreElements() ;)
			((QAsnOTNPortCurrService)e.nextElement()).serialize(enc);
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr=dec.deserializeSequenceOf();
		// finishedBy is checked before each element, so an empty encoded list adds nothing.
		// Decoded elements are appended after any elements the list already holds.
		while (dec.finishedBy(seq_of_nr)==false) {
			QAsnOTNPortCurrService tmp = new QAsnOTNPortCurrService();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		boolean nonePrinted=true;
		os.println("{ -- SEQUENCE OF --");
		for ( Enumeration e=elements(); e.hasMoreElements() ;) {
			if (nonePrinted==false) os.println(',');
			nonePrinted=false;
			for ( int ii=0; ii<indent+2; ii++ ) os.print(' ');
			((QAsnOTNPortCurrService)e.nextElement()).print(os,indent+2);
			if (e.hasMoreElements() == false) os.println();
		}
		for ( int ii=0; ii<indent; ii++ ) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
			print(os,0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}

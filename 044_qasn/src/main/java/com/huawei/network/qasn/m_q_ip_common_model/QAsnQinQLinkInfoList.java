/*
 * Keeps an ordered list of QAsnQinQLinkInfo elements in an untyped Vector and writes, reads and
 * prints it as one sequence-of. Each element is handled by its own serialize, deserialize and
 * print, in list order.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQinQLinkInfoList extends java.util.Vector implements FStruct {
	
	public QAsnQinQLinkInfoList() {
	}
	
	/**
	 * The new list refers to the same QAsnQinQLinkInfo objects as arg; the elements themselves are
	 * not copied.
	 */
	public QAsnQinQLinkInfoList(QAsnQinQLinkInfoList arg) {
		for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
			this.addElement((QAsnQinQLinkInfo)((QAsnQinQLinkInfo)e.nextElement()));
		}
	}
	
	public void serialize(Encoder enc) throws FStruException { 
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = elements(); e.hasMoreElements(); ) {
			((QAsnQinQLinkInfo)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}
	
	public void deserialize(Decoder dec) throws FStruException { 
		int seq_of_nr = dec.deserializeSequenceOf();
		// Decoding appends elements until the decoder reports the sequence-of numbered above
		// finished, so an empty sequence adds nothing.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnQinQLinkInfo tmp = new QAsnQinQLinkInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}
	
	/**
	 * Elements are separated by a comma and line break, and a line break follows the last one. For
	 * example, two elements at indent 0 print as "{ -- SEQUENCE OF --", then "  first,", "
	 * second", then "}"; an empty list prints the header line, then "}".
	 */
	public void print(java.io.PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = elements(); e.hasMoreElements(); ) {
			if (!nonePrinted) { os.println(','); }
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
			((QAsnQinQLinkInfo)e.nextElement()).print(os, indent+2);
			if (!e.hasMoreElements()) { os.println(); }
		}
		for (int ii = 0; ii < indent; ++ii) { os.print(' '); }
		os.print('}');
	}
	
	public void print(java.io.PrintStream os) { print(os, 0); }
	
	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
	
}

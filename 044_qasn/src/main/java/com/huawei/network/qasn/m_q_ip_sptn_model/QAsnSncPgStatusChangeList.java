/*
 * Keeps an ordered list of QAsnSncPgStatusChange records and converts it to and from a sequence-of
 * form or a text dump. Each element is encoded, decoded and printed by its own methods, in list
 * order.
 */
package com.huawei.network.qasn.m_q_ip_sptn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This class extends the raw Vector, so it accepts any object, but the methods below cast every
 * element and throw ClassCastException on any other type.
 */
public class QAsnSncPgStatusChangeList extends Vector implements FStruct {
	public QAsnSncPgStatusChangeList() {
	}
	/**
	 * Copies references, not records: the new list shares each element object with other, so a
	 * change to one element shows in both lists.
	 */
	public QAsnSncPgStatusChangeList(QAsnSncPgStatusChangeList other) {
	   for (Enumeration e = other.elements(); e.hasMoreElements(); ) {
		     addElement((QAsnSncPgStatusChange)e.nextElement());
		}
	}
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
	   for (Enumeration e = elements(); e.hasMoreElements(); ) {
		     ((QAsnSncPgStatusChange)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Reads records until finishedBy reports the end of this sequence-of. New records are
		// appended after any already in the list, so decoding into a non-empty list keeps the old
		// entries.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnSncPgStatusChange tmp = new QAsnSncPgStatusChange();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}
	/**
	 * An empty list prints only the header line and the closing brace. Elements are separated by a
	 * comma and newline, and the last one is followed by a plain newline.
	 */
	public void print(PrintStream os, int indent) {
	   boolean nonePrinted = true;
	   os.println("{ -- SEQUENCE OF --");
	   for (Enumeration e = elements(); e.hasMoreElements(); ) {
	      if (!nonePrinted) os.println(',');
	      nonePrinted = false;
		   for (int i=0; i<indent+2; i++) os.print(' ');
		   ((QAsnSncPgStatusChange)e.nextElement()).print(os, indent+2);
		   if (!e.hasMoreElements()) os.println();
     }
     for (int i=0; i<indent; i++) os.print(' ');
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

/*
 * Keeps an ordered list of QAsnSncPmCpStatus records and converts it to and from a sequence-of
 * form or a text dump. Each element is handled by its own methods, in list order.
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
 * Because this class extends the raw Vector, any object can be added, but every method here casts
 * elements and throws ClassCastException on other types.
 */
public class QAsnSncPmCpStatusList extends Vector implements FStruct {
	public QAsnSncPmCpStatusList() {
	}
	/**
	 * Copies references only: both lists share the same element objects afterward.
	 */
	public QAsnSncPmCpStatusList(QAsnSncPmCpStatusList other) {
	   for (Enumeration e = other.elements(); e.hasMoreElements(); ) {
		     addElement((QAsnSncPmCpStatus)e.nextElement());
		}
	}
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
	   for (Enumeration e = elements(); e.hasMoreElements(); ) {
		     ((QAsnSncPmCpStatus)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Loops until finishedBy reports the end of the sequence-of. Decoded records are appended
		// to whatever the list already holds.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnSncPmCpStatus tmp = new QAsnSncPmCpStatus();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}
	/**
	 * An empty list prints just the header and the brace. Between elements a comma ends the line,
	 * and after the last element a plain newline does.
	 */
	public void print(PrintStream os, int indent) {
	   boolean nonePrinted = true;
	   os.println("{ -- SEQUENCE OF --");
	   for (Enumeration e = elements(); e.hasMoreElements(); ) {
	      if (!nonePrinted) os.println(',');
	      nonePrinted = false;
		   for (int i=0; i<indent+2; i++) os.print(' ');
		   ((QAsnSncPmCpStatus)e.nextElement()).print(os, indent+2);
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

/*
 * Holds an ordered list of QAsnPfmUATMonObjMML values and writes or reads it through an Encoder or
 * Decoder as a SEQUENCE OF, with each element coded in turn between an opening call and a closing
 * call. print and toString render the list as an indented block in braces.
 */
package com.huawei.network.qasn.m_q_performance_mml;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPfmUATMonObjMMLList extends Vector implements FStruct {
	public QAsnPfmUATMonObjMMLList() {
	}
	/**
	 * Shares element references with arg rather than copying the elements.
	 */
	public QAsnPfmUATMonObjMMLList(QAsnPfmUATMonObjMMLList arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements())
			addElement((QAsnPfmUATMonObjMML) (QAsnPfmUATMonObjMML) e.nextElement());
	}
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements())
			((QAsnPfmUATMonObjMML) (QAsnPfmUATMonObjMML) e.nextElement())
					.serialize(enc);
		enc.finishedBy(seq_of_nr);
	}
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Reads until the decoder reports the sequence finished, appending after any elements
		// already held.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnPfmUATMonObjMML tmp = new QAsnPfmUATMonObjMML();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}
	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			// Commas go only between elements, so for an empty list at indent 0 the output is the
			// header line followed by '}'.
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			int ii;
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			((QAsnPfmUATMonObjMML) (QAsnPfmUATMonObjMML) e.nextElement())
					.print(os, indent + 2);
			if (!e.hasMoreElements())
				os.println();
		}

		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}
	public void print(PrintStream os) {
		print(os, 0);
	}
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}

/*
 * Holds an ordered list of QAsnPfmUATRptMonObjEidMML records and codes it as a SEQUENCE OF, with
 * each record writing or reading its own inner sequence in turn. QAsnPfmUatPptReq holds one of
 * these lists as its objList. print shows the records one per indented line inside braces.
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

public class QAsnPfmUATRptMonObjEidMMLList extends Vector implements FStruct {
	public QAsnPfmUATRptMonObjEidMMLList() {
	}
	/**
	 * The new list refers to the same record objects as arg, so changing a record through one list
	 * shows in the other.
	 */
	public QAsnPfmUATRptMonObjEidMMLList(QAsnPfmUATRptMonObjEidMMLList arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements())
			addElement((QAsnPfmUATRptMonObjEidMML) (QAsnPfmUATRptMonObjEidMML) e
					.nextElement());
	}
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements())
			((QAsnPfmUATRptMonObjEidMML) (QAsnPfmUATRptMonObjEidMML) e
					.nextElement()).serialize(enc);
		enc.finishedBy(seq_of_nr);
	}
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Each pass builds a fresh record, whose constructor supplies the nested objects that its
		// deserialize then fills in place.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnPfmUATRptMonObjEidMML tmp = new QAsnPfmUATRptMonObjEidMML();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}
	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			int ii;
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			((QAsnPfmUATRptMonObjEidMML) (QAsnPfmUATRptMonObjEidMML) e
					.nextElement()).print(os, indent + 2);
			// A newline follows only the last record, so the closing brace starts its own line.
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

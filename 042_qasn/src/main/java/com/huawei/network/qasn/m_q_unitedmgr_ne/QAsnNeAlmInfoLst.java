/*
 * Holds an ordered list of QAsnNeAlmInfo records, encoded as one sequence-of. serialize asks each
 * record to write itself in list order and then closes the sequence. deserialize creates, decodes
 * and appends one record for each encoded entry until the sequence ends. print and toString
 * produce indented text, with each record nested two spaces deeper.
 */
package com.huawei.network.qasn.m_q_unitedmgr_ne;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNeAlmInfoLst extends Vector implements FStruct
{

	public QAsnNeAlmInfoLst() {}
	/**
	 * Copies only references, so arg and this list hold the same QAsnNeAlmInfo objects.
	 */
	public QAsnNeAlmInfoLst(QAsnNeAlmInfoLst arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((QAsnNeAlmInfo)((QAsnNeAlmInfo)e.nextElement()));
		}
	}

	public void serialize(Encoder enc) throws FStruException {
					int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsnNeAlmInfo)((QAsnNeAlmInfo)e.nextElement())).serialize(enc);
		}
 enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		while (!dec.finishedBy(seq_of_nr)) {
			// Each entry gets a new object, so records decoded earlier are never overwritten.
			QAsnNeAlmInfo tmp = new QAsnNeAlmInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
			((QAsnNeAlmInfo)e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements()) os.println();
		}
		for (int ii = 0; ii < indent; ii++) os.print(' ');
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
		return (baos.toString());
	}
}

/*
 * Holds an ordered list of QAsnStaticData pairs and codes it as a SEQUENCE OF, with each pair
 * coded in turn. deserialize appends one freshly built pair per element until the decoder signals
 * the end. print lays the pairs out one per line inside braces, nesting each at two more spaces.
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

public class QAsnStaticDataList extends Vector implements FStruct {
	public QAsnStaticDataList() {
	}
	/**
	 * Shares the QAsnStaticData objects with arg; only the list itself is new.
	 */
	public QAsnStaticDataList(QAsnStaticDataList arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements())
			addElement((QAsnStaticData) (QAsnStaticData) e.nextElement());
	}
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements())
			((QAsnStaticData) (QAsnStaticData) e.nextElement()).serialize(enc);
		enc.finishedBy(seq_of_nr);
	}
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// An empty sequence gives no passes and leaves the list as it was.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnStaticData tmp = new QAsnStaticData();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}
	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			// For two pairs at indent 0, the output is the header, then two spaces with the first
			// pair's block and a comma, then two spaces with the second pair's block, then '}'.
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			int ii;
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			((QAsnStaticData) (QAsnStaticData) e.nextElement()).print(os,
					indent + 2);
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

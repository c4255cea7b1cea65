/*
 * A Vector of QAsnATMServiceProtectPair objects, held by QAsnATMProtectGroupAttr as servicePPList
 * and encoded as a sequence-of with each pair in index order. deserialize appends pairs until the
 * decoder's finishedBy returns true, so a list that already holds pairs keeps them in front.
 */
package com.huawei.network.qasn.m_q_atm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnATMServiceProtectPairList extends Vector implements FStruct {

	/**
	 * Shares the source's pair objects instead of cloning them, so changing a pair through the
	 * copy also changes it in the source.
	 */
	public QAsnATMServiceProtectPairList(QAsnATMServiceProtectPairList arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			this.addElement((QAsnATMServiceProtectPair)e.nextElement());
		}
	}
	
	public QAsnATMServiceProtectPairList() {
		super();
	}

	/**
	 * Each element is cast to QAsnATMServiceProtectPair, so any other object in the Vector makes
	 * serialize throw ClassCastException.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr= enc.serializeSequenceOf();
		Enumeration e = this.elements();
		while(e.hasMoreElements()) {
			((QAsnATMServiceProtectPair)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr=dec.deserializeSequenceOf();
		while(!dec.finishedBy(seq_of_nr)) {
			QAsnATMServiceProtectPair tmp = new QAsnATMServiceProtectPair();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	/**
	 * For two pairs at indent 0, the output is: the header line, two spaces and the first pair's
	 * block, ',' and a newline, two spaces and the second block, a newline, then '}'.
	 */
	public void print(java.io.PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = this.elements();
		while(e.hasMoreElements()) {
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii=0; ii < indent+2; ii++) os.print(' ');
			((QAsnATMServiceProtectPair)e.nextElement()).print(os,indent + 2);
			if (!e.hasMoreElements())
				os.println();
		}
		for (int ii=0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		print(os,0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}

/*
 * A Vector of QAsnATMProtectGroupInfo elements encoded as one sequence-of. serialize writes each
 * element in index order between serializeSequenceOf and finishedBy. deserialize appends decoded
 * elements until finishedBy reports the end. Every element must be a QAsnATMProtectGroupInfo,
 * because serialize, print and the copy constructor cast each one.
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

public class QAsnATMProtectGroupInfoList extends Vector implements FStruct {
	
	/**
	 * Copies references only: the new list holds the same element objects as the source.
	 */
	public QAsnATMProtectGroupInfoList(QAsnATMProtectGroupInfoList arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			this.addElement((QAsnATMProtectGroupInfo)e.nextElement());
		}
	}	
	public QAsnATMProtectGroupInfoList() {
		super();
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr= enc.serializeSequenceOf();
		Enumeration e = this.elements();
		while(e.hasMoreElements()) {
			((QAsnATMProtectGroupInfo)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr=dec.deserializeSequenceOf();
		// finishedBy is tested before each element, so an empty sequence-of adds nothing, and new
		// elements go after any the list already holds.
		while(!dec.finishedBy(seq_of_nr)) {
			QAsnATMProtectGroupInfo tmp = new QAsnATMProtectGroupInfo();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	/**
	 * Elements are joined by ',' plus a line break, with a newline after the last one; an empty
	 * list prints only the header line and the closing brace.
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
			((QAsnATMProtectGroupInfo)e.nextElement()).print(os,indent + 2);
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

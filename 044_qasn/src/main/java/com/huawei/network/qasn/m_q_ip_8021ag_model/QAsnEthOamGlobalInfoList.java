/*
 * Wraps QAsnEthOamGlobalInfo records in a Vector and encodes them as a SEQUENCE OF, delegating
 * each element's encoding, decoding and printing to the element itself. Encoding follows list
 * order, and decoding rebuilds elements in the order they arrive.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnEthOamGlobalInfoList extends Vector implements FStruct
{
	public QAsnEthOamGlobalInfoList() {
	}

	/**
	 * Copies references only: both lists end up pointing at the same QAsnEthOamGlobalInfo objects.
	 */
	public QAsnEthOamGlobalInfoList(QAsnEthOamGlobalInfoList arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((QAsnEthOamGlobalInfo)e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsnEthOamGlobalInfo)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Loops until finishedBy reports the end of the sequence, decoding each element into a
		// fresh record with -1 defaults before appending it.
		while (false == dec.finishedBy(seq_of_nr)) {
			QAsnEthOamGlobalInfo tmp = new QAsnEthOamGlobalInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * Elements are joined by a comma and newline, the last is followed by a newline, and a list
	 * with no elements prints just the header line and the closing brace.
	 */
	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			if (!nonePrinted) {
				os.println(',');
			} 
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ++ ii) {
				os.print(' ');
			}
			((QAsnEthOamGlobalInfo)e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements()) {
				os.println();
			} 
		}
		for (int ii = 0; ii < indent; ++ ii) {
			os.print(' ');
		}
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

/*
 * Holds an ordered list of QAsnPortMap records and encodes or decodes it as one fstru SEQUENCE OF.
 * Each port, with its nested channel list, handles its own encoding and printing, and the elements
 * keep Vector index order.
 */
package com.huawei.network.qasn.asnptnces;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * asn记录：SeqOf<br>
 */
public class QAsnPortMapList extends Vector implements FStruct {

	public QAsnPortMapList() {
	}

	/**
	 * Shares the QAsnPortMap objects of arg, so a change to a port through one list shows through
	 * the other.
	 */
	public QAsnPortMapList(QAsnPortMapList arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((QAsnPortMap) e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsnPortMap) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	/**
	 * Adds decoded ports after any existing elements, one QAsnPortMap per pass, until finishedBy
	 * reports the sequence complete.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnPortMap tmp = new QAsnPortMap();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(java.io.PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			{
				for (int ii = 0; ii < indent + 2; ii++)
					os.print(' ');
			}
			((QAsnPortMap) e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements()) {
				os.println();
			}
		}
		{
			for (int ii = 0; ii < indent; ii++)
				os.print(' ');
		}
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		this.print(os, 0);
	}

	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

}// ~QAsnPortMapList

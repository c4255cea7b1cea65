/*
 * Holds an ordered list of QAsnHighChannel records and moves it through the fstru encoder and
 * decoder as one SEQUENCE OF. Each element does its own serialize, deserialize and print. The
 * backing Vector is the list itself, so serialize writes elements in index order and deserialize
 * adds decoded ones at the end.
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
public class QAsnHighChannelList extends Vector
		implements FStruct {

	public QAsnHighChannelList() {
	}

	/**
	 * Copies element references, not the elements, so both lists share the same QAsnHighChannel
	 * objects; any other element type fails the cast here.
	 */
	public QAsnHighChannelList(QAsnHighChannelList arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((QAsnHighChannel) e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsnHighChannel) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	/**
	 * Adds to whatever the list already holds, decoding one QAsnHighChannel per pass until
	 * finishedBy returns true for the number returned by deserializeSequenceOf.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnHighChannel tmp = new QAsnHighChannel();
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
			((QAsnHighChannel) e.nextElement()).print(os, indent + 2);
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

}// ~QAsnHighChannelList

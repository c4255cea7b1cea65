/*
 * Holds an ordered list of QAsnAPInfo elements, reads and writes it through an Encoder or Decoder
 * as a sequence-of, and dumps it as text. serialize writes each element between
 * serializeSequenceOf and finishedBy. deserialize reads elements until the decoder reports the
 * sequence finished. toString reuses print.
 */
package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnAPInfoList extends Vector implements FStruct {

	public QAsnAPInfoList() {}

	/**
	 * Copies the Vector but not its elements: each QAsnAPInfo in arg is added by reference, so
	 * both lists share the same element objects.
	 */
	public QAsnAPInfoList(QAsnAPInfoList arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((QAsnAPInfo)(QAsnAPInfo) e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		final int seq_of_nr = enc.serializeSequenceOf();
		{
			Enumeration e = (Enumeration) elements();
			while (e.hasMoreElements()) {
				((QAsnAPInfo)(QAsnAPInfo) e.nextElement()).serialize(enc);
			}
		}
		enc.finishedBy(seq_of_nr);
	}

	/**
	 * Appends to whatever the list already holds; for an empty encoded sequence the loop body
	 * never runs.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		final int seq_of_nr = dec.deserializeSequenceOf();
		while (!dec.finishedBy(seq_of_nr)) {
				QAsnAPInfo tmp = new QAsnAPInfo();
				tmp.deserialize(dec);
				addElement((Object) tmp);
		}
	}

	public void print(java.io.PrintStream os,
	int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		{
			Enumeration e = (Enumeration) elements();
			while (e.hasMoreElements()) {
			// The comma goes before every element except the first. At indent 0, two elements
			// print as "  e1," and then "  e2", followed by a newline before the closing brace.
			if (nonePrinted == false) os.println(',');
nonePrinted = false;
				for (int ii = 0; ii < indent + 2; ii++)
					os.print(' ');
				((QAsnAPInfo)(QAsnAPInfo) e.nextElement()).print(os, indent + 2);
				if (e.hasMoreElements() == false) os.println();
			}
		}
		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		print(os,0);
	}

	public String toString() {
		java.io.ByteArrayOutputStream baos =
			new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return (baos.toString());
	}

}

/*
 * Holds an ordered list of QAsnPortnameInfo entries, encoded as a sequence-of in which each entry
 * writes itself in list order. deserialize reads entries until the decoder reports the end and
 * appends them after any existing contents. print lists the entries comma-separated inside braces,
 * and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_inventory_port;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPortnameInfoList extends Vector implements FStruct {

	public QAsnPortnameInfoList() {
	}

	/**
	 * The new list refers to the same QAsnPortnameInfo objects as arg, so changing an entry
	 * through one list shows through the other.
	 */
	public QAsnPortnameInfoList(QAsnPortnameInfoList arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			this.addElement((QAsnPortnameInfo) ((QAsnPortnameInfo) e.nextElement()));
		}
	}
public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
		((QAsnPortnameInfo) ((QAsnPortnameInfo) e.nextElement())).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}
public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Each pass creates a new entry, so decoded entries never overwrite existing ones; an
		// empty sequence-of leaves the list as it was.
		while(!dec.finishedBy(seq_of_nr)) {
		QAsnPortnameInfo tmp = new QAsnPortnameInfo();
		tmp.deserialize(dec);
		this.addElement(tmp);
		}
	}
/**
 * none_printed keeps the comma off the first element, and the newline is written only after the
 * last element; with no elements, only the header line and the closing brace appear.
 */
public void print(PrintStream os, int indent) {
		boolean none_printed = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			if (!none_printed) {
			os.println(',');
			}
			none_printed = false;
			for(int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
			}
			((QAsnPortnameInfo) ((QAsnPortnameInfo) e.nextElement())).print(os, indent + 2);
			if (!e.hasMoreElements()) {
			os.println();
			}
		}
		for(int ii = 0; ii < indent; ++ii) {
			os.print(' ');
		}
		os.print('}');
	}
public void print(PrintStream os)
{
	print(os, 0);
}
@Override
public String toString()
{
	java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
	java.io.PrintStream ps = new java.io.PrintStream(baos);
	print(ps);
	ps.close();
	return baos.toString();
}
}

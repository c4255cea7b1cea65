/*
 * Holds an ordered list of QAsnPortOpticalPowerEx elements and encodes it as a sequence-of, with
 * each element encoding itself in list order between the opening number and finishedBy.
 * deserialize appends decoded elements to whatever the list already holds, and print renders a
 * bracketed, comma-separated listing that toString returns as text.
 */
package com.huawei.network.qasn.m_q_ip_inventory_port;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPortOpticalPowerExList extends Vector implements FStruct {

	public QAsnPortOpticalPowerExList() {
	}

	/**
	 * Adds the same element references that arg holds, so the two lists share their elements.
	 */
	public QAsnPortOpticalPowerExList(QAsnPortOpticalPowerExList arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			this.addElement((QAsnPortOpticalPowerEx) ((QAsnPortOpticalPowerEx) e.nextElement()));
		}
	}
public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
		((QAsnPortOpticalPowerEx) ((QAsnPortOpticalPowerEx) e.nextElement())).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}
public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Here finishedBy serves as the loop test: a new element is read until the decoder reports
		// the sequence-of closed, so an empty sequence adds nothing.
		while(!dec.finishedBy(seq_of_nr)) {
		QAsnPortOpticalPowerEx tmp = new QAsnPortOpticalPowerEx();
		tmp.deserialize(dec);
		this.addElement(tmp);
		}
	}
/**
 * Elements are separated by a comma and a newline, and a newline follows only the last one. An
 * empty list prints the header line followed directly by the indented closing brace.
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
			((QAsnPortOpticalPowerEx) ((QAsnPortOpticalPowerEx) e.nextElement())).print(os, indent + 2);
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

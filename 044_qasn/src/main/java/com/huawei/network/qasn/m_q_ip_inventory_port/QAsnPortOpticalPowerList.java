/*
 * Holds an ordered list of QAsnPortOpticalPower elements, encoded as a sequence-of in which each
 * element serializes itself in list order. Decoding builds one new element per entry until the
 * decoder reports the end and appends each one to the existing contents. print and toString give
 * the bracketed text form.
 */
package com.huawei.network.qasn.m_q_ip_inventory_port;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPortOpticalPowerList extends Vector implements FStruct {

	public QAsnPortOpticalPowerList() {
	}

	/**
	 * Only the references are copied, so the elements are shared with arg rather than duplicated.
	 */
	public QAsnPortOpticalPowerList(QAsnPortOpticalPowerList arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			this.addElement((QAsnPortOpticalPower) ((QAsnPortOpticalPower) e.nextElement()));
		}
	}
public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
		((QAsnPortOpticalPower) ((QAsnPortOpticalPower) e.nextElement())).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}
public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// The loop ends when finishedBy reports the sequence-of closed; with zero entries it ends
		// at once and the list is unchanged.
		while(!dec.finishedBy(seq_of_nr)) {
		QAsnPortOpticalPower tmp = new QAsnPortOpticalPower();
		tmp.deserialize(dec);
		this.addElement(tmp);
		}
	}
/**
 * For two elements at indent 0, this prints the header, then each element at column 2 with a comma
 * after the first, a newline after the second, and then the closing brace at column 0.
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
			((QAsnPortOpticalPower) ((QAsnPortOpticalPower) e.nextElement())).print(os, indent + 2);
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

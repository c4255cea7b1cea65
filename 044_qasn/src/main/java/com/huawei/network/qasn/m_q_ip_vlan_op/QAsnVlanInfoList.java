/*
 * Stores QAsnVlanInfo records in a raw Vector and encodes them as a SEQUENCE OF. Encoding,
 * decoding and printing of each element are handed to QAsnVlanInfo. Every element is cast on read,
 * so any other type added to the Vector makes serialize and print throw ClassCastException.
 */
package com.huawei.network.qasn.m_q_ip_vlan_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@SuppressWarnings("unchecked")
public class QAsnVlanInfoList extends Vector implements FStruct {

	public QAsnVlanInfoList() {
		// empty
	}

	/**
	 * Shallow copy: the new list holds the same QAsnVlanInfo instances as arg, so changing an
	 * element through one list changes it in both.
	 */
	public QAsnVlanInfoList(QAsnVlanInfoList arg) {
		for (Enumeration e = arg.elements(); e.hasMoreElements();) {
			this.addElement((QAsnVlanInfo) e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf(); 
		for (Enumeration e = this.elements(); e.hasMoreElements();) {
			((QAsnVlanInfo) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	/**
	 * Decodes elements until finishedBy reports the end of the sequence opened here. Records are
	 * appended, so existing contents stay, and an empty encoded sequence adds nothing.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		while (!dec.finishedBy(seq_of_nr)) { 
			QAsnVlanInfo tmp = new QAsnVlanInfo();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	/**
	 * Separates elements with a comma and a line break, and ends the last element with a newline.
	 * An empty list prints only the header line and the closing brace.
	 */
	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --"); 		
		for (Enumeration e = this.elements(); e.hasMoreElements();) {
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			((QAsnVlanInfo) e.nextElement()).print(os, indent + 2); 			
			if (!e.hasMoreElements()) {
				os.println(); 			
			}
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

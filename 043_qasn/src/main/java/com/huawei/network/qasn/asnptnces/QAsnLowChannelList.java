/*
 * Holds an ordered list of QAsnLowChannel entries and encodes or decodes it as one fstru SEQUENCE
 * OF, handing each element to its own methods. Elements are written in Vector index order, and
 * decoding adds them at the end in stream order.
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
public class QAsnLowChannelList extends Vector implements FStruct {
	
	public QAsnLowChannelList() {
	}
	
	/**
	 * Shares the QAsnLowChannel objects of arg rather than cloning them; any other element type
	 * fails the cast.
	 */
	public QAsnLowChannelList(QAsnLowChannelList arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((QAsnLowChannel) e.nextElement());
		}
	}
	
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsnLowChannel) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}
	
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnLowChannel tmp = new QAsnLowChannel();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}
	
	/**
	 * Prints the header, then each element at indent + 2. A comma and line break go between
	 * elements and a plain newline after the last one, and the closing brace goes at indent. Two
	 * elements at indent 0 give "{ -- SEQUENCE OF --", "  a,", "  b", "}", and an empty list gives
	 * only the header line and "}".
	 */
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
			((QAsnLowChannel) e.nextElement()).print(os, indent + 2);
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
	
}// ~QAsnLowChannelList

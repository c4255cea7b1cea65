/*
 * Keeps an ordered, untyped Vector of QAsnTunnelKeyAndSignalTypeInfo entries and encodes them as a
 * sequence-of, with each element serialized in turn along with its own optional tags. deserialize
 * builds one new entry per encoded element until it reaches the end of the sequence. print and
 * toString render the entries as brace-wrapped text.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * List of tunnel key and signaling protocol.
 */

@SuppressWarnings({ "rawtypes", "unchecked" })
public class QAsnTunnelKeyAndSignalTypeInfoList extends Vector implements
		FStruct {
	public QAsnTunnelKeyAndSignalTypeInfoList() {

	}

	// The copy is shallow: each element reference from arg is appended as it is.
	public QAsnTunnelKeyAndSignalTypeInfoList(
			QAsnTunnelKeyAndSignalTypeInfoList arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((QAsnTunnelKeyAndSignalTypeInfo) e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		{
			Enumeration e = this.elements();
			// The Vector accepts any object, so an element of another type fails with
			// ClassCastException at this cast.
			while (e.hasMoreElements()) {
				((QAsnTunnelKeyAndSignalTypeInfo) e.nextElement())
						.serialize(enc);
			}
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy serves as the loop test here, so an empty encoded sequence leaves the list
		// unchanged.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnTunnelKeyAndSignalTypeInfo tmp = new QAsnTunnelKeyAndSignalTypeInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		{
			Enumeration e = this.elements();
			while (e.hasMoreElements()) {
				if (!nonePrinted) {
					os.println(',');
				}
				nonePrinted = false;
				for (int ii = 0; ii < indent + 2; ii++)
					os.print(' ');
				((QAsnTunnelKeyAndSignalTypeInfo) e.nextElement()).print(os,
						indent + 2);
				// The final newline comes only after the last entry, so an empty list prints the
				// header line followed directly by the indented closing brace.
				if (!e.hasMoreElements())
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

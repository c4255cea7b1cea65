/*
 * A Vector of route-preview request elements that encodes as a SEQUENCE OF, with each element
 * written and read through its own serialize and deserialize in list order. deserialize appends to
 * whatever the list already holds, and print lists the elements as nested blocks.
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

public class QAsnPreviewRSVPTnlRouteParamList
			extends Vector			implements FStruct			{
	public QAsnPreviewRSVPTnlRouteParamList() {super();}
	/**
	 * Shallow copy: the new list holds the same element objects as arg, so a change to an element
	 * is seen through both lists.
	 */
	public
	QAsnPreviewRSVPTnlRouteParamList(QAsnPreviewRSVPTnlRouteParamList arg) {
		super();
		Enumeration e = arg.elements();
		while(e.hasMoreElements()) {
			this.addElement((QAsnPreviewRSVPTnlRouteParam)
				((QAsnPreviewRSVPTnlRouteParam)e.nextElement()));
		}
	}
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = this.elements();
		while(e.hasMoreElements())
			((QAsnPreviewRSVPTnlRouteParam)
			((QAsnPreviewRSVPTnlRouteParam)e.nextElement())).serialize(enc);
		enc.finishedBy(seq_of_nr);
	}

	/**
	 * Loops until finishedBy reports the end of the sequence numbered by deserializeSequenceOf, so
	 * an empty encoded sequence adds nothing.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		while(!dec.finishedBy(seq_of_nr)) {
			QAsnPreviewRSVPTnlRouteParam tmp = new QAsnPreviewRSVPTnlRouteParam();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	/**
	 * Separates elements with a comma and line break and follows the last one with a newline. An
	 * empty list prints the header line, then indent spaces and "}".
	 */
	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = this.elements();
		while(e.hasMoreElements()) {
			if(!nonePrinted) os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
			((QAsnPreviewRSVPTnlRouteParam)
				((QAsnPreviewRSVPTnlRouteParam)e.nextElement())).
					print(os, indent + 2);
			if(!e.hasMoreElements()) os.println();
		}
		for (int ii = 0; ii < indent; ii++)os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		this.print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}

/*
 * Holds QAsnLspHop elements, typed through Vector<QAsnLspHop>, and converts them to and from a
 * SEQUENCE OF, with each hop serializing or deserializing itself in list order. print lays the
 * hops out one per entry, indented two spaces deeper than the list, and toString captures that
 * text.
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

public class QAsnLspHopList extends Vector<QAsnLspHop> implements FStruct {
	public QAsnLspHopList() {
		super();
	}

	public QAsnLspHopList(QAsnLspHopList arg) {
		super();

		Enumeration e = arg.elements();
		while(e.hasMoreElements()) {
			// Adds the same QAsnLspHop objects rather than copies, so edits made through either
			// list show in both.
			addElement((QAsnLspHop) e.nextElement());
		}
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration elems = elements();
		while(elems.hasMoreElements())
			((QAsnLspHop)elems.nextElement()).serialize(enc);
		enc.finishedBy( seq_of_nr );
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Reading appends, so calling deserialize on a non-empty list keeps the old hops in front
		// of the decoded ones.
		while(!dec.finishedBy(seq_of_nr)) {
			QAsnLspHop tmp = new QAsnLspHop();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		int ii;
		boolean notFirst = false;

		os.println("{ -- SEQUENCE OF --");
		for(Enumeration e = elements(); e.hasMoreElements(); ) {
			if(notFirst) os.println(',');
			notFirst = true;
			for (ii = 0; ii < (indent + 2); ++ii) os.print(' ');
			((QAsnLspHop) e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements()) os.println();
		}
		for (ii = 0; ii < indent; ++ii) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	@Override
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);

		print(ps);
		ps.close();
		return baos.toString();
	}
}

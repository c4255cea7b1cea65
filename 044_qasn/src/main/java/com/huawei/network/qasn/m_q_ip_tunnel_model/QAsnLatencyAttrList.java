/*
 * Stores QAsnLatencyAttr elements in a Vector and encodes them in index order as a SEQUENCE OF.
 * Each element encodes or decodes itself between the opening call and finishedBy. The Vector is
 * raw, so any object can be added, but serialize, print and the copy constructor cast every
 * element to QAsnLatencyAttr.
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

public class QAsnLatencyAttrList extends Vector implements FStruct {
	public QAsnLatencyAttrList() {
		super();
	}

	public QAsnLatencyAttrList(QAsnLatencyAttrList arg) {
		super();

		Enumeration e = arg.elements();
		while(e.hasMoreElements()) {
			// Adds the source's element objects themselves, so both lists share them.
			addElement((QAsnLatencyAttr) e.nextElement());
		}
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration elems = elements();
		while(elems.hasMoreElements())
			((QAsnLatencyAttr)elems.nextElement()).serialize(enc);
		enc.finishedBy( seq_of_nr );
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// New elements are appended after any already in the list, and finishedBy decides when the
		// sequence has no more elements.
		while(!dec.finishedBy(seq_of_nr)) {
			QAsnLatencyAttr tmp = new QAsnLatencyAttr();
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
			((QAsnLatencyAttr) e.nextElement()).print(os, indent + 2);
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

/*
 * Holds an ordered list of QAsnNetTrailRoute elements and encodes, decodes and prints it as one
 * SEQUENCE OF. Each element handles its own fields, while the list opens the sequence, walks the
 * elements in order and closes it with the number the opening call returned.
 */
package com.huawei.network.qasn.m_u2000_mds6630;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 网络连接列表
 * QAsnNetTrailRouteList ::= SEQUENCE OF QAsnNetTrailRoute
 */
public class QAsnNetTrailRouteList extends Vector implements FStruct {

	/**
	 * default constructor
	 */
	public QAsnNetTrailRouteList() {
	}

	/**
	 * copy constructor
	 */
	public QAsnNetTrailRouteList(QAsnNetTrailRouteList arg) {
		// Copies each element of arg, so the new list shares no element objects with arg.
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement(new QAsnNetTrailRoute((QAsnNetTrailRoute)e.nextElement()));
		}
	}

	public void serialize(Encoder enc)
		throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsnNetTrailRoute)e.nextElement()).serialize(enc);
		}
		
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		
		// Each pass builds a route with empty required lists and null optional ones, lets it read
		// itself and appends it; reading stops when the decoder reports the sequence closed.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnNetTrailRoute tmp = new QAsnNetTrailRoute();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		// nonePrinted puts a comma line between elements, and the last element is followed by a
		// newline. An empty list prints the header line and then the brace at the caller's indent.
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii=0; ii<indent+2; ii++) {
				os.print(' ');
			}
			((QAsnNetTrailRoute)e.nextElement()).print(os, indent+2);
			if (!e.hasMoreElements()) os.println();
		}
		for (int ii=0; ii<indent; ii++) {
			os.print(' ');
		}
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

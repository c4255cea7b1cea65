/*
 * Holds a list of QAsnVplsApsPwAttr and encodes it as a sequence-of, serializing each element in
 * list order between serializeSequenceOf and finishedBy. deserialize reads elements until
 * finishedBy reports the end and appends them. Because the class extends the raw Vector, an
 * element of any other type makes serialize, print or the copy constructor throw
 * ClassCastException.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVplsApsPwAttrList  extends Vector implements FStruct {

	public QAsnVplsApsPwAttrList() {
	}
	
	/**
	 * Copies references only, so the new list shares its elements with arg.
	 */
	public QAsnVplsApsPwAttrList(QAsnVplsApsPwAttrList arg) {
		@SuppressWarnings("rawtypes")
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			this.addElement((QAsnVplsApsPwAttr) e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		@SuppressWarnings("rawtypes")
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsnVplsApsPwAttr) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	/**
	 * Appends to whatever the list already holds and does not clear it first. Decode into an empty
	 * list to get only the decoded elements.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		while (! dec.finishedBy(seq_of_nr)) {
			QAsnVplsApsPwAttr tmp = new QAsnVplsApsPwAttr();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	/**
	 * A comma and newline separate the elements, and only the last is followed by a bare newline.
	 * An empty list prints the header line followed directly by the closing brace at indent.
	 */
	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		@SuppressWarnings("rawtypes")
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			if (nonePrinted)
				nonePrinted = false;
			else
				os.println(',');
			for (int ii = 0; ii < indent+2; ii++) os.print(' ');
			((QAsnVplsApsPwAttr) e.nextElement()).print(os, indent + 2);
			if (! e.hasMoreElements()) os.println();
		}
		for (int ii = 0; ii < indent; ii++) os.print(' ');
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

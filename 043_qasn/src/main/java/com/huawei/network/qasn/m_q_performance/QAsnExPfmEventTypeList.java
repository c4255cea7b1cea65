/*
 * Holds an ordered list of QAsnExPfmEventType records and encodes it as a SEQUENCE OF, delegating
 * each element's encoding and decoding to the record itself. print lays the elements out one per
 * indented line, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_performance;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnExPfmEventTypeList extends Vector 
implements FStruct
{

    public QAsnExPfmEventTypeList() {}
    /**
     * Copies only the references, so the new list and arg share the same record objects. A foreign
     * element type throws ClassCastException.
     */
    public QAsnExPfmEventTypeList(QAsnExPfmEventTypeList arg) {
	Enumeration e = arg.elements();
	while (e.hasMoreElements()) {
	    this.addElement((QAsnExPfmEventType)e.nextElement());
	}
    }

    public void serialize(Encoder enc) throws FStruException {
	// seq_of_nr identifies this open sequence. It is handed to finishedBy once every element is
	// written, so nested sequences close in the right order.
	int seq_of_nr = enc.serializeSequenceOf();
	for (java.util.Enumeration en = elements(); en.hasMoreElements();) {
	    ((QAsnExPfmEventType)en.nextElement()).serialize(enc);
	}
	enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
	int seq_of_nr = dec.deserializeSequenceOf();
	// Each decoded record is added after any existing elements, because the list is not cleared
	// first. An empty encoded sequence adds nothing.
	while (!dec.finishedBy(seq_of_nr)) {
	    QAsnExPfmEventType tmp = new QAsnExPfmEventType();
	    tmp.deserialize(dec);
	    this.addElement(tmp);
	}    
    }

    public void print(PrintStream os, int indent) {
	boolean nonePrinted = true;
	os.println("{ -- SEQUENCE OF --");
	for (java.util.Enumeration en = elements(); en.hasMoreElements();) {
	    // A comma line closes the previous element before the next one starts, and the last
	    // element gets a bare newline so the closing brace sits on its own line.
	    if (!nonePrinted) {
		os.println(',');
	    }
	    nonePrinted = false;
	    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
	    ((QAsnExPfmEventType)en.nextElement()).print(os, indent + 2);
	    if (!en.hasMoreElements()) os.println();
	}
	for (int ii = 0; ii < indent; ++ii) os.print(' ');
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
// end class QAsnExPfmEventTypeList

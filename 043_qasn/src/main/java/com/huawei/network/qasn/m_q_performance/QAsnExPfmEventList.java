/*
 * Holds a growable list of QAsnExPfmEvent objects and encodes it as an ASN.1-style SEQUENCE OF
 * through the Encoder/Decoder pair. Each element encodes and decodes itself between the list's
 * open and finish calls. The same list can be written as indented text, and toString captures that
 * text as a string.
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

public class QAsnExPfmEventList extends Vector 
implements FStruct
{

    public QAsnExPfmEventList() {}
    /**
     * This is a shallow copy: the element objects are shared with arg, not duplicated. An element
     * of any other type makes the cast throw ClassCastException.
     */
    public QAsnExPfmEventList(QAsnExPfmEventList arg) {
	Enumeration e = arg.elements();
	while (e.hasMoreElements()) {
	    this.addElement((QAsnExPfmEvent)e.nextElement());
	}
    }

    public void serialize(Encoder enc) throws FStruException {
	// The number returned here must be passed back to finishedBy so the encoder can close this
	// sequence after the nested elements.
	int seq_of_nr = enc.serializeSequenceOf();
	for (java.util.Enumeration en = elements(); en.hasMoreElements();) {
	    ((QAsnExPfmEvent)en.nextElement()).serialize(enc);
	}
	enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
	int seq_of_nr = dec.deserializeSequenceOf();
	// Elements are appended to what the list already holds, so decoding into a list that is
	// already in use adds to it. The loop ends when the decoder reports that this sequence is
	// consumed.
	while (!dec.finishedBy(seq_of_nr)) {
	    QAsnExPfmEvent tmp = new QAsnExPfmEvent();
	    tmp.deserialize(dec);
	    this.addElement(tmp);
	}    
    }

    public void print(PrintStream os, int indent) {
	boolean nonePrinted = true;
	os.println("{ -- SEQUENCE OF --");
	for (java.util.Enumeration en = elements(); en.hasMoreElements();) {
	    // The separator comes before every element except the first. For indent 0 and two elements
	    // the output is "{ -- SEQUENCE OF --", "  e1,", "  e2" and "}", with no newline after the
	    // brace.
	    if (!nonePrinted) {
		os.println(',');
	    }
	    nonePrinted = false;
	    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
	    ((QAsnExPfmEvent)en.nextElement()).print(os, indent + 2);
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
// end class QAsnExPfmEventList

/*
 * Holds an ordered list of QAsnExPfmFBTag values and encodes it as a SEQUENCE OF, with each tag
 * encoding itself inside the list's open and finish calls. Text output puts each tag on an
 * indented line inside braces.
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

public class QAsnExPfmFBTagList extends Vector 
implements FStruct
{

    public QAsnExPfmFBTagList() {}
    /**
     * The copy shares the tag objects with arg instead of duplicating them. Non-tag elements throw
     * ClassCastException on the cast.
     */
    public QAsnExPfmFBTagList(QAsnExPfmFBTagList arg) {
	Enumeration e = arg.elements();
	while (e.hasMoreElements()) {
	    this.addElement((QAsnExPfmFBTag)e.nextElement());
	}
    }

    public void serialize(Encoder enc) throws FStruException {
	// The value from serializeSequenceOf must be passed back to finishedBy to close this sequence
	// after its elements.
	int seq_of_nr = enc.serializeSequenceOf();
	for (java.util.Enumeration en = elements(); en.hasMoreElements();) {
	    ((QAsnExPfmFBTag)en.nextElement()).serialize(enc);
	}
	enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
	int seq_of_nr = dec.deserializeSequenceOf();
	// New tags are appended after existing elements, and the loop stops once the decoder reports
	// that the sequence is finished.
	while (!dec.finishedBy(seq_of_nr)) {
	    QAsnExPfmFBTag tmp = new QAsnExPfmFBTag();
	    tmp.deserialize(dec);
	    this.addElement(tmp);
	}    
    }

    public void print(PrintStream os, int indent) {
	boolean nonePrinted = true;
	os.println("{ -- SEQUENCE OF --");
	for (java.util.Enumeration en = elements(); en.hasMoreElements();) {
	    // For indent 2 with one element, the output is "{ -- SEQUENCE OF --", then four spaces and
	    // the tag, then a newline and two spaces before "}".
	    if (!nonePrinted) {
		os.println(',');
	    }
	    nonePrinted = false;
	    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
	    ((QAsnExPfmFBTag)en.nextElement()).print(os, indent + 2);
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
// end class QAsnExPfmFBTagList

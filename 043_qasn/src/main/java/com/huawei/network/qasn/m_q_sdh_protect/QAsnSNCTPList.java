/*
 * Keeps an ordered list of QAsnSNCTP entries and moves it through the Encoder and Decoder as one
 * sequence-of. serialize writes the elements in list order between a sequence-of start and its
 * matching finish. deserialize reads elements until the decoder reports that same sequence
 * finished. print and toString render the list as indented text.
 */
package com.huawei.network.qasn.m_q_sdh_protect;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSNCTPList extends Vector
	implements FStruct {

    public QAsnSNCTPList() {
	super();
    }

    /**
     * Copies references only, so both lists hold the same QAsnSNCTP objects. Any element of
     * another type throws ClassCastException at the cast.
     */
    public QAsnSNCTPList(QAsnSNCTPList arg) {
	super();
	for (Enumeration e = arg.elements(); e.hasMoreElements(); )
	    addElement((QAsnSNCTP)e.nextElement());
    }

    public void serialize(Encoder enc) throws FStruException {
	int seq_of_nr = enc.serializeSequenceOf();
	for (Enumeration e = elements(); e.hasMoreElements(); )
	    ((QAsnSNCTP)e.nextElement()).serialize(enc);
	enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
	int seq_of_nr = dec.deserializeSequenceOf();
	// New elements are appended after whatever the list already holds, so deserializing into a
	// non-empty list keeps the old entries in front.
	while (!dec.finishedBy(seq_of_nr)) {
	    QAsnSNCTP tmp = new QAsnSNCTP();
	    tmp.deserialize(dec);
	    addElement(tmp);
	}
    }

    public void print(PrintStream os, int indent) {
	boolean nonePrinted = true;
	// For indent 0 and two elements the output is "{ -- SEQUENCE OF --", then "  A,", "  B" and
	// "}", each on its own line. An empty list prints only the header line and the brace.
	os.println("{ -- SEQUENCE OF --");
	for (Enumeration e = elements(); e.hasMoreElements(); ) {
	    if (!nonePrinted)
		os.println(',');
	    nonePrinted = false;
	    for (int ii=0; ii < indent+2; ii++)
		os.print(' ');
	    ((QAsnSNCTP)e.nextElement()).print(os, indent + 2);
	    if (!e.hasMoreElements())
		os.println();
	}
	for (int ii=0; ii < indent; ii++)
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

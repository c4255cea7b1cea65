/*
 * Holds an ordered list of QAsnResIfIPv6 elements and converts it to and from an encoded SEQUENCE
 * OF through Encoder and Decoder. It also renders the list as indented text. serialize writes the
 * elements in list order, and deserialize appends decoded elements until the decoder reports the
 * sequence finished.
 */
package com.huawei.network.qasn.m_q_ip_resquery;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnResIfIPv6Lst extends Vector implements FStruct
{
    public QAsnResIfIPv6Lst() {}

    /**
     * Copies shallowly: the same element objects are added in the same order, so a change to an
     * element shows in both lists.
     */
    public QAsnResIfIPv6Lst(QAsnResIfIPv6Lst arg) {
	Enumeration e = arg.elements();
	while (e.hasMoreElements())
	    addElement((QAsnResIfIPv6) e.nextElement());
    }

    public void serialize(Encoder enc) throws FStruException {
	/* SEQUENCE OF */
	int seq_of_nr = enc.serializeSequenceOf();
	Enumeration e = elements();
	while (e.hasMoreElements())
	    ((QAsnResIfIPv6) e.nextElement()).serialize(enc);
	enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
	/* SEQUENCE OF */
	int seq_of_nr = dec.deserializeSequenceOf();
	// New elements are appended to what the list already holds, so decoding into a non-empty list
	// keeps the old elements first.
	while (!dec.finishedBy(seq_of_nr)) {
	    QAsnResIfIPv6 tmp = new QAsnResIfIPv6();
	    tmp.deserialize(dec);
	    addElement(tmp);
	}
    }

    public void print(PrintStream os, int indent) {
	boolean nonePrinted = true;
	os.println("{ -- SEQUENCE OF --");
	Enumeration e = elements();
	while (e.hasMoreElements()) {
	    if (!nonePrinted)
		os.println(',');

	    nonePrinted = false;
	    for (int ii = 0; ii < indent+2; ii++)
		os.print(' ');

	    ((QAsnResIfIPv6) e.nextElement()).print(os, indent + 2);
	    // A comma and newline separate the elements, and only the last gets a bare newline, so an
	    // empty list prints the header and then the closing brace on the next line.
	    if (!e.hasMoreElements())
		os.println();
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

/*
 * Holds an ordered list of QAsnAsPathFilterInfo entries and converts it to and from an encoded
 * SEQUENCE OF by delegating each element to its own serialize, deserialize and print methods.
 * Decoding appends elements until the decoder reports the sequence finished, and toString renders
 * the print output.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnAsPathFilterInfoList extends Vector implements FStruct
{
    public QAsnAsPathFilterInfoList() {}

    /**
     * Copies shallowly: the same entry objects are added in order, so editing an entry through one
     * list changes it in the other.
     */
    public QAsnAsPathFilterInfoList(QAsnAsPathFilterInfoList arg) {
	Enumeration e = arg.elements();
	while (e.hasMoreElements())
	    addElement((QAsnAsPathFilterInfo) e.nextElement());
    }

    public void serialize(Encoder enc) throws FStruException {
	/* SEQUENCE OF */
	int seq_of_nr = enc.serializeSequenceOf();
	Enumeration e = elements();
	while (e.hasMoreElements())
	    ((QAsnAsPathFilterInfo) e.nextElement()).serialize(enc);
	enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
	/* SEQUENCE OF */
	int seq_of_nr = dec.deserializeSequenceOf();
	// Decoded entries are appended after any existing ones, so clear the list first to decode it
	// afresh.
	while (!dec.finishedBy(seq_of_nr)) {
	    QAsnAsPathFilterInfo tmp = new QAsnAsPathFilterInfo();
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

	    ((QAsnAsPathFilterInfo) e.nextElement()).print(os, indent + 2);
	    // Entries are separated by a comma and newline, and only the last entry gets a bare
	    // newline. At indent 0, an empty list prints the header line and then "}".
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

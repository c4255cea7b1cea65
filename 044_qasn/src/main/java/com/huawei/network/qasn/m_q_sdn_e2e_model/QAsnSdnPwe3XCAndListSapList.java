/*
 * Wraps a Vector of QAsnSdnPwe3XCAndListSap elements as one encodable sequence-of. serialize
 * writes the elements in list order inside a sequence-of that finishedBy closes. deserialize keeps
 * decoding and appending new elements until the decoder reports the sequence finished. print
 * renders the list as an indented, comma-separated brace block, and toString captures that output.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnPwe3XCAndListSapList extends Vector implements FStruct {
public QAsnSdnPwe3XCAndListSapList ( ) { 
}

/**
 * The new list holds the same element objects as arg, not copies, so a change to an element shows
 * through both lists.
 */
public QAsnSdnPwe3XCAndListSapList ( QAsnSdnPwe3XCAndListSapList arg ) { 
	Enumeration e = arg.elements();
	while (e.hasMoreElements())
		addElement ( (QAsnSdnPwe3XCAndListSap)e.nextElement() );
}

public void serialize ( Encoder enc ) throws FStruException {
	int seq_of_nr = enc.serializeSequenceOf();
	Enumeration e = this.elements();
	while (e.hasMoreElements())
		((QAsnSdnPwe3XCAndListSap)e.nextElement()).serialize(enc);
	enc.finishedBy ( seq_of_nr );
}

public void deserialize ( Decoder dec ) throws FStruException {
	int seq_of_nr = dec.deserializeSequenceOf();
	while ( !dec.finishedBy(seq_of_nr) ) {
		QAsnSdnPwe3XCAndListSap tmp = new QAsnSdnPwe3XCAndListSap();
		tmp.deserialize(dec);
		this.addElement(tmp);
	}
}

public void print ( PrintStream os, int indent ) { 
	boolean nonePrinted = true;
	os.println("{ -- SEQUENCE OF --");
	Enumeration e = this.elements();
	// A comma goes before every element but the first, and a newline follows only the last; e.g.
	// two elements A and B at indent 0 give the header line, then "  A,", "  B", then "}", while
	// an empty list gives the header and "}".
	while (e.hasMoreElements()) {
		if (!nonePrinted)
			os.println(',');
		nonePrinted = false;
		for (int ii=0; ii<indent+2; ++ii)
			os.print(' ');
		((QAsnSdnPwe3XCAndListSap)e.nextElement()).print(os,indent+2);
		if (!e.hasMoreElements())
			os.println();
	}
	for (int ii=0; ii<indent; ++ii)
		os.print(' ');
	os.print('}');
}

public void print ( PrintStream os ) { 
	print ( os, 0 );
}

public String toString ( ) {
	ByteArrayOutputStream baos = new ByteArrayOutputStream();
	PrintStream ps = new PrintStream ( baos );
	print ( ps );
	ps.close ();
	return baos.toString ();
}
}

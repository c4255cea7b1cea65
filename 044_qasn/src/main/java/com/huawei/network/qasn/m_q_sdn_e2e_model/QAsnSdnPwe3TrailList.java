/*
 * Wraps a Vector of QAsnSdnPwe3Trail elements as one encodable sequence-of. serialize opens the
 * sequence-of, writes each element in list order and closes it with finishedBy. deserialize
 * appends decoded elements until the decoder reports that sequence finished. print and toString
 * render the list as an indented brace block.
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

public class QAsnSdnPwe3TrailList extends Vector implements FStruct {
public QAsnSdnPwe3TrailList ( ) { 
}

/**
 * Adds the same element objects that arg holds, so both lists share their elements; a
 * non-QAsnSdnPwe3Trail entry in arg throws ClassCastException.
 */
public QAsnSdnPwe3TrailList ( QAsnSdnPwe3TrailList arg ) { 
	Enumeration e = arg.elements();
	while (e.hasMoreElements())
		addElement ( (QAsnSdnPwe3Trail)e.nextElement() );
}

public void serialize ( Encoder enc ) throws FStruException {
	int seq_of_nr = enc.serializeSequenceOf();
	Enumeration e = this.elements();
	while (e.hasMoreElements())
		((QAsnSdnPwe3Trail)e.nextElement()).serialize(enc);
	enc.finishedBy ( seq_of_nr );
}

public void deserialize ( Decoder dec ) throws FStruException {
	int seq_of_nr = dec.deserializeSequenceOf();
	// Loops on finishedBy rather than on a count, so an empty encoded sequence adds nothing;
	// decoded elements go after any already in the list.
	while ( !dec.finishedBy(seq_of_nr) ) {
		QAsnSdnPwe3Trail tmp = new QAsnSdnPwe3Trail();
		tmp.deserialize(dec);
		this.addElement(tmp);
	}
}

public void print ( PrintStream os, int indent ) { 
	boolean nonePrinted = true;
	os.println("{ -- SEQUENCE OF --");
	Enumeration e = this.elements();
	while (e.hasMoreElements()) {
		if (!nonePrinted)
			os.println(',');
		nonePrinted = false;
		for (int ii=0; ii<indent+2; ++ii)
			os.print(' ');
		((QAsnSdnPwe3Trail)e.nextElement()).print(os,indent+2);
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

/**
 * Prints at indent 0 into an in-memory buffer; closing the PrintStream flushes it before the bytes
 * become a String in the platform default charset.
 */
public String toString ( ) {
	ByteArrayOutputStream baos = new ByteArrayOutputStream();
	PrintStream ps = new PrintStream ( baos );
	print ( ps );
	ps.close ();
	return baos.toString ();
}
}

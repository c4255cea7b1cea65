/*
 * An ordered list of QAsnModifyHPPwe3BW records, built on a raw Vector and encoded as a
 * sequence-of in which each element serializes itself in list order. Decoding appends a new record
 * for each element until the decoder reports the end. Elements must be QAsnModifyHPPwe3BW
 * instances, otherwise the casts in serialize and print throw ClassCastException.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnModifyHPPwe3BWList extends Vector implements  FStruct
{

	 
	public QAsnModifyHPPwe3BWList() {
	}

	/**
	 * Shallow copy: both lists share the same element objects.
	 */
	public QAsnModifyHPPwe3BWList(QAsnModifyHPPwe3BWList arg) {
		Enumeration e = arg.elements();
		while( e.hasMoreElements() )
			addElement((QAsnModifyHPPwe3BW)e.nextElement());
	}

	public void serialize(Encoder enc) throws  FStruException {

		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while( e.hasMoreElements() )
			(((QAsnModifyHPPwe3BW)e.nextElement())).serialize(enc);
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws  FStruException {

		int seq_of_nr = dec.deserializeSequenceOf();
		// Decoded records are appended after any elements already in the list. The loop ends once
		// finishedBy reports that the sequence-of has been fully consumed.
		while(!dec.finishedBy(seq_of_nr) ){
			QAsnModifyHPPwe3BW tmp = new QAsnModifyHPPwe3BW();
			tmp.deserialize(dec);
			addElement((Object)tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");

		Enumeration e = elements();
		while( e.hasMoreElements() ){
			// A comma goes between elements and a newline after the last one. An empty list prints
			// only the header line followed by the closing brace.
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (int ii = 0;ii < indent+2;ii++)
				os.print(' ');
			((QAsnModifyHPPwe3BW)e.nextElement()).print(os, indent+2);
			if (!e.hasMoreElements())
				os.println();
		}
		for (int ii = 0;ii < indent;ii++)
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

/*
 * An ordered list of QAsnModifyLinkQosPolicy records on a raw Vector, encoded as a sequence-of in
 * which each element serializes itself in list order. Decoding creates and appends one record per
 * element until the decoder reports the end. Any element that is not a QAsnModifyLinkQosPolicy
 * makes the casts in serialize and print throw ClassCastException.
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

public class QAsnModifyLinkQosPolicyList extends Vector implements  FStruct
{

	 
	public QAsnModifyLinkQosPolicyList() {
	}

	/**
	 * Shallow copy: the new list holds the same record objects as arg.
	 */
	public QAsnModifyLinkQosPolicyList(QAsnModifyLinkQosPolicyList arg) {
		Enumeration e = arg.elements();
		while( e.hasMoreElements() )
			addElement((QAsnModifyLinkQosPolicy)e.nextElement());
	}

	public void serialize(Encoder enc) throws  FStruException {

		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while( e.hasMoreElements() )
			(((QAsnModifyLinkQosPolicy)e.nextElement())).serialize(enc);
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws  FStruException {

		int seq_of_nr = dec.deserializeSequenceOf();
		// Records are appended after any existing elements, so decoding into a non-empty list
		// keeps the old entries. The loop stops when finishedBy reports that the sequence-of is
		// consumed.
		while(!dec.finishedBy(seq_of_nr) ){
			QAsnModifyLinkQosPolicy tmp = new QAsnModifyLinkQosPolicy();
			tmp.deserialize(dec);
			addElement((Object)tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");

		Enumeration e = elements();
		while( e.hasMoreElements() ){
			// Commas separate elements and a newline follows the last one. An empty list prints
			// just the header line and the closing brace.
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (int ii = 0;ii < indent+2;ii++)
				os.print(' ');
			((QAsnModifyLinkQosPolicy)e.nextElement()).print(os, indent+2);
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

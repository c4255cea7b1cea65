/*
 * Holds an ordered list of route aggregation entries and encodes it as a sequence-of, handing each
 * element's encoding, decoding and printing to the entry class.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnIsisRouteAggrList extends Vector implements FStruct {

	public QAsnIsisRouteAggrList() {
	   super();
	}	

	/**
	 * Copies only element references, so both lists share the same entry objects. An element of
	 * another type throws ClassCastException at the cast.
	 */
	public QAsnIsisRouteAggrList(QAsnIsisRouteAggrList arg) {
	   super();
		
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) this.addElement((QAsnIsisRouteAggr) e.nextElement());
	}

	public void serialize(Encoder enc) throws FStruException {
		
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) ((QAsnIsisRouteAggr)e.nextElement()).serialize(enc);
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
			
		int seq_of_nr = dec.deserializeSequenceOf();
		// Reads entries until finishedBy reports the sequence-of is done, appending them to any
		// existing contents rather than clearing the list first.
		while (! dec.finishedBy(seq_of_nr)) {
			QAsnIsisRouteAggr tmp = new QAsnIsisRouteAggr();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}
	
	public void print(java.io.PrintStream os, int indent) {
		
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			// Elements are separated by a comma and a newline, and only the last one gets a bare
			// newline. An empty list prints the header line and then the closing brace.
			if (! nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii=0; ii<indent+2; ii++)	os.print(' ');
			((QAsnIsisRouteAggr)e.nextElement()).print(os, indent+2);
			if (! e.hasMoreElements()) os.println();
		}
		for (int ii=0; ii<indent; ii++)	os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		print(os, 0);
	}

	public String toString() {
	    
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}

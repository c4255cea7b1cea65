/*
 * A growable list of QAsnBfdInfo elements, each encoded, decoded and printed by its own methods.
 * serialize writes them in list order inside one sequence-of. deserialize appends fresh elements
 * until finishedBy reports the sequence done. The casts throw ClassCastException if the raw Vector
 * holds anything else.
 */
package com.huawei.network.qasn.m_q_ip_bfd_vrrp_model;

import net.quarania.fstru.FStruct;

public class QAsnBfdInfoList extends java.util.Vector implements FStruct{
	public    QAsnBfdInfoList () {
	}

	/**
	 * Shallow copy that adds arg's own element objects, so both lists share every element.
	 */
	public    QAsnBfdInfoList (QAsnBfdInfoList arg) {
    	java.util.Enumeration e = arg.elements();
    	while (e.hasMoreElements()){
      		addElement((QAsnBfdInfo)e.nextElement());
    	}
  	}

/** Encoding:  Sequence OF */
	public void serialize (net.quarania.fstru.Encoder enc)
		throws net.quarania.fstru.FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
    	java.util.Enumeration e = elements();
    	while (e.hasMoreElements()){
      		((QAsnBfdInfo)e.nextElement()).serialize(enc);
    	}
		enc.finishedBy(seq_of_nr);
	}

/** Decoding: Sequence OF */
	public void deserialize (net.quarania.fstru.Decoder dec)
		throws net.quarania.fstru.FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// New elements go after any already present. The list is not cleared first.
		while (! dec.finishedBy (seq_of_nr)) {
      		QAsnBfdInfo tmp = new QAsnBfdInfo();
      		tmp.deserialize(dec);
      		addElement(tmp);
		}
	}

/** Printing this array */
	public void print (java.io.PrintStream os, int indent) {
    	// The flag makes a comma and newline go before every element but the first. The last
    	// element alone is followed by a plain newline.
    	boolean nonePrinted = true;
    	os.println ("{ -- SEQUENCE OF --");
    	java.util.Enumeration e = elements();
    	while (e.hasMoreElements()){
      		if (! nonePrinted) {
        		os.println(',');
			}
      		nonePrinted = false;
      		for (int ii = 0; ii < indent + 2; ii++) os.print (' ');
      		((QAsnBfdInfo)e.nextElement()).print(os,indent + 2);
      		if (! e.hasMoreElements()) os.println(); 
    	}
    	for (int ii = 0; ii < indent; ii++) os.print (' ');
    	os.print ('}');
	}

/** Printing this array with indent 0 */
	public void print (java.io.PrintStream os) {
		print (os, 0);
	}

/** Converting this array to a string using "print" */
	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream (baos);
		print (ps);
		ps.close();
		return baos.toString();
	}
}

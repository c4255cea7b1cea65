/*
 * A growable list of QAsnBfdKeyForVr elements. serialize emits them in list order within one
 * sequence-of. deserialize appends newly decoded elements until finishedBy reports the sequence
 * complete. Any element that is not a QAsnBfdKeyForVr makes the casts in copy, encode or print
 * throw ClassCastException.
 */
package com.huawei.network.qasn.m_q_ip_bfd_vrrp_model;

import net.quarania.fstru.FStruct;

public class QAsnBfdKeyForVrList extends java.util.Vector implements FStruct{
	public    QAsnBfdKeyForVrList () {
	}

	/**
	 * Shallow copy: the same element objects end up in both lists, so editing one element affects
	 * both.
	 */
	public    QAsnBfdKeyForVrList (QAsnBfdKeyForVrList arg) {
    	java.util.Enumeration e = arg.elements();
    	while (e.hasMoreElements()){
      		addElement((QAsnBfdKeyForVr)e.nextElement());
    	}
  	}

/** Encoding:  Sequence OF */
	public void serialize (net.quarania.fstru.Encoder enc)
		throws net.quarania.fstru.FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
    	java.util.Enumeration e = elements();
    	while (e.hasMoreElements()){
      		((QAsnBfdKeyForVr)e.nextElement()).serialize(enc);
    	}
		enc.finishedBy(seq_of_nr);
	}

/** Decoding: Sequence OF */
	public void deserialize (net.quarania.fstru.Decoder dec)
		throws net.quarania.fstru.FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Decoded elements are appended after existing ones, and nothing is removed first.
		while (! dec.finishedBy (seq_of_nr)) {
      		QAsnBfdKeyForVr tmp = new QAsnBfdKeyForVr();
      		tmp.deserialize(dec);
      		addElement(tmp);
		}
	}

/** Printing this array */
	public void print (java.io.PrintStream os, int indent) {
    	// nonePrinted suppresses the separator before the first element. Every later element is
    	// preceded by a comma and newline, and only the final one is followed by a bare newline.
    	boolean nonePrinted = true;
    	os.println ("{ -- SEQUENCE OF --");
    	java.util.Enumeration e = elements();
    	while (e.hasMoreElements()){
      		if (! nonePrinted) {
        		os.println(',');
			}
      		nonePrinted = false;
      		for (int ii = 0; ii < indent + 2; ii++) os.print (' ');
      		((QAsnBfdKeyForVr)e.nextElement()).print(os,indent + 2);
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

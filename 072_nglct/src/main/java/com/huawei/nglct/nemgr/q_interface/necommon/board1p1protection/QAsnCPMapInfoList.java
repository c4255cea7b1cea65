/*
 * Holds an ordered list of connection-point records in a raw Vector and writes, reads and prints
 * them as a SEQUENCE OF. Each element's own serialize, deserialize and print is called in list
 * order. Every element must be a QAsnCPMapInfo, or the casts throw ClassCastException.
 */
package com.huawei.nglct.nemgr.q_interface.necommon.board1p1protection;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The class <code>QAsnCPMapInfoList</code> is an ASN.1 SEQUENCE OF <code>QAsnCPMapInfo</code>.
 */

@Deprecated
public class QAsnCPMapInfoList
    extends Vector
    implements FStruct
{
    public QAsnCPMapInfoList () {
    }
    
    /**
     * The copy holds the same element objects as the source, not copies of them, so changing an
     * element through one list shows in the other.
     */
    public QAsnCPMapInfoList (QAsnCPMapInfoList valueToClone) {
	Enumeration e = valueToClone.elements ();
	while (e.hasMoreElements()) {
	    addElement ((QAsnCPMapInfo) e.nextElement ());
	}
    }
    
    // FStruct
    
    public void serialize (Encoder enc) throws FStruException {
	int seq_of_nr = enc.serializeSequenceOf ();
	Enumeration e = elements();
	while (e.hasMoreElements()) {
	    ((QAsnCPMapInfo) e.nextElement ()).serialize (enc);
	}
	enc.finishedBy (seq_of_nr);
    }
    
    public void deserialize (Decoder dec) throws FStruException {
	int seq_of_nr = dec.deserializeSequenceOf ();
	// Elements are appended until the decoder reports that the SEQUENCE OF has ended; entries
	// already in the list are kept, so decode into an empty list to get only the encoded content.
	while (!dec.finishedBy (seq_of_nr)) {
	    QAsnCPMapInfo tmp = new QAsnCPMapInfo ();
	    tmp.deserialize (dec);
	    addElement (tmp);
	}
    }
    
    // printable
    
    public void print (PrintStream os, int indent) {
	os.println ("-- asn file name: QAsnCPMapInfoList --");
	boolean nonePrinted = true;
	os.println ("{ -- SEQUENCE OF --");
	Enumeration e = elements ();
	while (e.hasMoreElements ()) {
	    // Commas go only between elements, and the last element is followed by a newline instead.
	    // An empty list prints just the header lines and '}'.
	    if (!nonePrinted) {
		os.println (',');
	    }
	    nonePrinted = false;
	    for( int ii = 0; ii < indent + 2; ii++ ) {
		os.print (' ');
	    }
	    ((QAsnCPMapInfo) e.nextElement ()).print (os, indent + 2);
	    if (!e.hasMoreElements ()) {
		os.println ();
	    }
	}
	
	for( int ii = 0; ii < indent; ii++ ) {
	    os.print (' ');
	}
	os.print ('}');
    }
    
    public void print (PrintStream os) {
	print (os, 0);
    }
}
